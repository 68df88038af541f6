/*
 * Holds two int ids, zuche_id and order_id, with a getter and setter for each and a toString for
 * debugging.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class UserCarModel {

    /**
     * Prints both ids, and unset ones show as 0: UserCarModel{zuche_id=0, order_id=0}.
     */
    @Override
    public String toString() {
        return "UserCarModel{" +
                "zuche_id=" + zuche_id +
                ", order_id=" + order_id +
                '}';
    }

    private int zuche_id;
    private int order_id;

    public int getOrder_id() {
        return order_id;
    }

    public int getZuche_id() {
        return zuche_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setZuche_id(int zuche_id) {
        this.zuche_id = zuche_id;
    }
}

/*
 * Holds a list of vehicle-type entries, each pairing a numeric id with a display name. All fields
 * are private, with getters and setters.
 */
package com.peldaza.elongtakevehcle.mvc.module.entity;

import java.util.List;

public class CarTypeModel {

    /**
     * Null until setCartypeList runs or a parser fills it; the getter hands back this same list.
     */
    private List<CartypeListBean> cartypeList;

    public List<CartypeListBean> getCartypeList() {
        return cartypeList;
    }

    public void setCartypeList(List<CartypeListBean> cartypeList) {
        this.cartypeList = cartypeList;
    }

    /**
     * Static nested, so entries can be created without any CarTypeModel instance.
     */
    public static class CartypeListBean {
        /**
         * cartype_id : 1
         * cartypename : 微型车
         */

        private int cartype_id;
        private String cartypename;

        public int getCartype_id() {
            return cartype_id;
        }

        public void setCartype_id(int cartype_id) {
            this.cartype_id = cartype_id;
        }

        public String getCartypename() {
            return cartypename;
        }

        public void setCartypename(String cartypename) {
            this.cartypename = cartypename;
        }
    }

}

/*
 * Holds a user's current order state through plain getters and setters: entity name, order id,
 * status, order type, record id and zuche_type. toString reports every field except entity_name.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class GetUserStatusEntity {

    private String entity_name;
    private int order_id;
    private int order_status;
    private int order_type;

    /**
     * These accessors use record_id before its declaration. Java lets methods use fields declared
     * later in the class, so this placement has no effect on behaviour.
     */
    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    private int record_id;
    private int zuche_type;

    public String getEntity_name() {
        return entity_name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getZuche_type() {
        return zuche_type;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setZuche_type(int zuche_type) {
        this.zuche_type = zuche_type;
    }

    /**
     * The output lists order_id, order_type, order_status, zuche_type and record_id but leaves out
     * entity_name. For example, order_id 7 with all else unset prints
     * GetUserStatusEntity{order_id=7, order_type=0, order_status=0, zuche_type=0, record_id=0}.
     */
    @Override
    public String toString() {
        return "GetUserStatusEntity{" +
                "order_id=" + order_id +
                ", order_type=" + order_type +
                ", order_status=" + order_status +
                ", zuche_type=" + zuche_type +
                ", record_id=" + record_id +
                '}';
    }
}

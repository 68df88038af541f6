/*
 * Holds the three values of a payment push message as strings. It has a no-argument constructor,
 * getters and setters, and a toString that prints all three values.
 */
package com.peldaza.elongtakevehcle.mvc.module.entity;

/**
 * 支付成功推送的消息内容
 */
public class PayPushBean {


    /**
     * The no-argument constructor lets reflection-based parsers create an instance and then fill
     * its fields.
     */
    public PayPushBean() { }
    /**
     *   String result="
     *    {
     *        "order_id" : 1352,
     *       "order_status" : 13,
     *       "total_fee": 1
     *     }"
     */
    String order_id ;
    String order_status;
    String total_fee;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as null; for example:
        // PayPushBean{order_id='1352', order_status='13', total_fee='1'}.
        return "PayPushBean{" +
                "order_id='" + order_id + '\'' +
                ", order_status='" + order_status + '\'' +
                ", total_fee='" + total_fee + '\'' +
                '}';
    }
}

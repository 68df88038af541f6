/*
 * Carries an order's detail as four plain fields: describing text, a status code, a paid amount
 * and a payment type code. Each is read and written through a matching getter and setter, with no
 * checking.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class CancenOrderDetialsInfo {

    private String order_describe;
    private int order_status;
    /**
     * pay_money is a double, so sums of amounts can pick up binary rounding. It reads 0.0 when
     * never set.
     */
    private double pay_money;
    private int pay_type;

    public String getOrder_describe() {
        return order_describe;
    }

    public int getOrder_status() {
        return order_status;
    }

    public double getPay_money() {
        return pay_money;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setOrder_describe(String order_describe) {
        this.order_describe = order_describe;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}

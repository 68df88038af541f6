/*
 * Holds a result code and message alongside distance, price and time totals, each exposed through
 * a plain getter and setter.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class CountDataModel {

    /**
     * code and message travel together, but nothing here links a code value to a message.
     */
    private int code;
    private String message;
    private double total_km;
    private double total_price;
    /**
     * total_time is an int while the other totals are doubles, so a fractional time cannot be
     * stored here. An unset total reads 0.
     */
    private int total_time;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public double getTotal_km() {
        return total_km;
    }

    public double getTotal_price() {
        return total_price;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal_km(double total_km) {
        this.total_km = total_km;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }
}

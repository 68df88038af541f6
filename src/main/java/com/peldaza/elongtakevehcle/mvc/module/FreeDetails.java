/*
 * Holds a payment type code and three price figures, addPrice, carPrice and total_price, as
 * doubles with plain accessors.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class FreeDetails {

    private double addPrice;
    private double carPrice;
    private int pay_type;
    /**
     * total_price is stored as given. Nothing here sums addPrice and carPrice into it, so the
     * three values can differ unless whatever fills them keeps them in step.
     */
    private double total_price;

    public double getAddPrice() {
        return addPrice;
    }

    public double getCarPrice() {
        return carPrice;
    }

    public int getPay_type() {
        return pay_type;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }
}

/*
 * Holds one booked car's order data as plain mutable fields, each with a getter and a setter. The
 * fields carry car and order ids, out and back dates as text, status and type codes, and price,
 * fee and mileage figures. Nothing is computed or checked here: each setter stores its argument as
 * given and each getter returns it, so the object is only as consistent as whatever fills it.
 * Until set, int and double fields read 0 and String fields read null.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class BookingCarModel {

    /**
     * Dates are kept as unparsed text, so the caller must parse them before ordering or comparing
     * car_out_date and car_back_date. An unset date is null, not an empty string.
     */
    private String car_back_date;
    private int car_id;
    private String car_out_date;
    /**
     * Status and type codes are plain ints, and no allowed range is checked here. An unset code
     * reads 0, which cannot be told apart from a code actually set to 0.
     */
    private int car_status;
    private String chexiang;
    private int countdown;
    private String dangwei;
    private String name;
    private int order_id;
    private String pic;
    private String pinpai;
    /**
     * price, total_fee and total_mileage are separate doubles. This class does not derive
     * total_fee from price or total_mileage, so each one must be set on its own.
     */
    private double price;
    private double total_fee;
    private double total_mileage;
    private int use_car_type;
    private String xinghao;
    private int zkrs;
    private int zuche_type;

    public String getCar_back_date() {
        return car_back_date;
    }

    public int getCar_id() {
        return car_id;
    }

    public String getCar_out_date() {
        return car_out_date;
    }

    public int getCar_status() {
        return car_status;
    }

    public String getChexiang() {
        return chexiang;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getDangwei() {
        return dangwei;
    }

    public String getName() {
        return name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getPic() {
        return pic;
    }

    public String getPinpai() {
        return pinpai;
    }

    public double getPrice() {
        return price;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public double getTotal_mileage() {
        return total_mileage;
    }

    public int getUse_car_type() {
        return use_car_type;
    }

    public String getXinghao() {
        return xinghao;
    }

    public int getZkrs() {
        return zkrs;
    }

    public int getZuche_type() {
        return zuche_type;
    }

    public void setCar_back_date(String car_back_date) {
        this.car_back_date = car_back_date;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public void setCar_out_date(String car_out_date) {
        this.car_out_date = car_out_date;
    }

    public void setCar_status(int car_status) {
        this.car_status = car_status;
    }

    public void setChexiang(String chexiang) {
        this.chexiang = chexiang;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setDangwei(String dangwei) {
        this.dangwei = dangwei;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public void setTotal_mileage(double total_mileage) {
        this.total_mileage = total_mileage;
    }

    public void setUse_car_type(int use_car_type) {
        this.use_car_type = use_car_type;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public void setZkrs(int zkrs) {
        this.zkrs = zkrs;
    }

    public void setZuche_type(int zuche_type) {
        this.zuche_type = zuche_type;
    }
}

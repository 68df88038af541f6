/*
 * Holds one finished trip's details through plain getters and setters: start and end times,
 * vehicle text fields, trip status, and price, time, mileage and fee values. Every field except
 * use_car_type is a String, so figures such as price or total_fee stay as text until a caller
 * parses them. By contrast, BookingCarModel keeps the same-named figures as numbers. toString
 * writes all fifteen fields on one line.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class FinishTravel_Bean {

    private int use_car_type;
    private String start_time;
    private String end_time;
    private String pic;
    private String name;
    private String pinpai;
    private String xinghao;
    private String dangwei;
    private String travel_status;
    /**
     * zkrs is text here, while BookingCarModel and both CarsListBean types hold it as an int.
     */
    private String zkrs;
    private String chexiang;
    /**
     * price, total_time, total_mileage and total_fee are text. Double.parseDouble throws
     * NumberFormatException on null or non-numeric text, so an unset field needs a check before
     * parsing.
     */
    private String price;
    private String total_time;
    private String total_mileage;
    private String total_fee;

    public String getChexiang() {
        return chexiang;
    }

    public String getDangwei() {
        return dangwei;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPinpai() {
        return pinpai;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTotal_mileage() {
        return total_mileage;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getTravel_status() {
        return travel_status;
    }

    public int getUse_car_type() {
        return use_car_type;
    }

    public String getXinghao() {
        return xinghao;
    }

    public String getZkrs() {
        return zkrs;
    }

    public void setChexiang(String chexiang) {
        this.chexiang = chexiang;
    }

    public void setDangwei(String dangwei) {
        this.dangwei = dangwei;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setTotal_mileage(String total_mileage) {
        this.total_mileage = total_mileage;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setTravel_status(String travel_status) {
        this.travel_status = travel_status;
    }

    public void setUse_car_type(int use_car_type) {
        this.use_car_type = use_car_type;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public void setZkrs(String zkrs) {
        this.zkrs = zkrs;
    }

    /**
     * The output starts with the label DataBean and wraps most String values in single quotes.
     * zkrs, price and the three totals are printed without quotes. For example, start_time 09:00
     * and price 12.5 appear as start_time='09:00' and price=12.5, and any null field prints as
     * null.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "use_car_type=" + use_car_type +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", pic='" + pic + '\'' +
                ", name='" + name + '\'' +
                ", pinpai='" + pinpai + '\'' +
                ", xinghao='" + xinghao + '\'' +
                ", dangwei='" + dangwei + '\'' +
                ", travel_status='" + travel_status + '\'' +
                ", zkrs=" + zkrs +
                ", chexiang='" + chexiang + '\'' +
                ", price=" + price +
                ", total_time=" + total_time +
                ", total_mileage=" + total_mileage +
                ", total_fee=" + total_fee +
                '}';
    }
}

/*
 * Holds one order's details as plain data: out and back dates and times for car and key, car
 * status, fee, mileage and time totals, several descriptive text and count fields such as pinpai,
 * xinghao and zkrs, a flag, an order number and an id. Every getter and setter stores or returns
 * its field unchanged, with no checks, so the values are only as consistent as whatever filled
 * them.
 */
package com.peldaza.elongtakevehcle.mvc.module;

/****
 * 订单详情实体类
 * flag:1-已预约【用车后】，2-待还车，3根据 已结束
 * car_out_date：出车时间 。car_out_date1：取车时间；
 * car_back_date：还车时间；car_back_date 1预约还车时间
 * car_stats；0-空闲 1-被预约 2-使用中 3-禁用
 * total:订单的费用
 * total_time：订单使用时间/h，
 * total_mileage:订单使用的公里数
 */
public class OrderDetailsModel {
    /**
     * All date and time values are kept as Strings and never parsed here, so sorting or comparing
     * them needs a parse step in the caller; car_out_day and car_back_day are the only day values
     * held as ints.
     */
    private String car_out_date;
    private String car_out_date1;
    private String car_out_time;
    private String car_back_date;
    /**
     * car_back_date and car_back_date1 sit side by side, and the same pair exists for out dates;
     * the suffix 1 keeps them apart, and each has its own getter and setter.
     */
    private String car_back_date1;//预约还车时间
    private String car_back_time;
    private int car_out_day;
    private int car_back_day;
    private String key_out_date;
    private String key_back_date;
    /**
     * car_status is a bare int, stored as given with no range check.
     */
    private int car_status;
    private double total_fee;
    private double total_mileage;
    /**
     * total_time is an int here, while the other models hold their total_time as a String with
     * units, so values from them cannot be copied over without parsing.
     */
    private int total_time;
    private String pic;
    private String name;
    private String dangwei;
    private int zkrs;
    private String chexiang;
    private String pinpai;
    private String xinghao;
    /**
     * flag defaults to 0 when never set, which lies outside the 1 to 3 listed in the class
     * comment, so a 0 can mean the value never arrived.
     */
    private int flag;
    private String order_sn;
    /**
     * id is an int and order_sn a String, and nothing here links one to the other.
     */
    private int id;

    public String getCar_back_date() {
        return car_back_date;
    }

    public String getCar_back_date1() {
        return car_back_date1;
    }

    public int getCar_back_day() {
        return car_back_day;
    }

    public String getCar_back_time() {
        return car_back_time;
    }

    public String getCar_out_date() {
        return car_out_date;
    }

    public String getCar_out_date1() {
        return car_out_date1;
    }

    public int getCar_out_day() {
        return car_out_day;
    }

    public String getCar_out_time() {
        return car_out_time;
    }

    public int getCar_status() {
        return car_status;
    }

    public String getChexiang() {
        return chexiang;
    }

    public String getDangwei() {
        return dangwei;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getKey_back_date() {
        return key_back_date;
    }

    public String getKey_out_date() {
        return key_out_date;
    }

    public String getName() {
        return name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPic() {
        return pic;
    }

    public String getPinpai() {
        return pinpai;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public double getTotal_mileage() {
        return total_mileage;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getXinghao() {
        return xinghao;
    }

    public int getZkrs() {
        return zkrs;
    }

    public void setCar_back_date(String car_back_date) {
        this.car_back_date = car_back_date;
    }

    public void setCar_back_date1(String car_back_date1) {
        this.car_back_date1 = car_back_date1;
    }

    public void setCar_back_day(int car_back_day) {
        this.car_back_day = car_back_day;
    }

    public void setCar_back_time(String car_back_time) {
        this.car_back_time = car_back_time;
    }

    public void setCar_out_date(String car_out_date) {
        this.car_out_date = car_out_date;
    }

    public void setCar_out_date1(String car_out_date1) {
        this.car_out_date1 = car_out_date1;
    }

    public void setCar_out_day(int car_out_day) {
        this.car_out_day = car_out_day;
    }

    public void setCar_out_time(String car_out_time) {
        this.car_out_time = car_out_time;
    }

    public void setCar_status(int car_status) {
        this.car_status = car_status;
    }

    public void setChexiang(String chexiang) {
        this.chexiang = chexiang;
    }

    public void setDangwei(String dangwei) {
        this.dangwei = dangwei;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey_back_date(String key_back_date) {
        this.key_back_date = key_back_date;
    }

    public void setKey_out_date(String key_out_date) {
        this.key_out_date = key_out_date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public void setTotal_mileage(double total_mileage) {
        this.total_mileage = total_mileage;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public void setZkrs(int zkrs) {
        this.zkrs = zkrs;
    }
}

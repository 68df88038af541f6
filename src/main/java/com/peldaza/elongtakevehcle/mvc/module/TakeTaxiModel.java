/*
 * Holds one ride record as plain data: start and end places and coordinates, time, distance and
 * price, car details, order id and two status values. Each getter and setter stores or returns its
 * field unchanged, with no checks, and absent keys leave primitives at 0 and Strings at null.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class TakeTaxiModel {
    /**order_status": 0,
     * "siji_pic": "",
     * "color": "黑色",
     * "total_time": "289分钟",	string	返回的可能是与省略掉的字段
     * "status": 1,
     * "end_lat": 116.29845,
     * "end_lng": 39.97718,
     * "yc_type": 1, 1：保时捷卡宴SUV 2：奔驰商务舱3：普通专车
     * "total_km": 32.8,
     * "pinpai": "路虎",
     * "start_lat": 116.57339,
     * "start_lng": 39.97718,
     * "end_place": "北京大学",
     * "order_id": 98,
     * "start_place": "水立方 国家游泳中心"
     **/
    private int order_status;//!=状态1未付款，2已付款，3待评价，4已评价;//订单的状态//用户端没状态时为走的是DDA
    /**
     * siji_pic, siji_name and siji_phone are Strings and stay null when not set, so a caller must
     * check them before using them.
     */
    private String siji_pic;
    private String color;
    /**
     * Stored as display text, such as the sample's 289 with a unit, not as a number, so totals
     * across records need parsing first.
     */
    private String total_time;//总的使用时间(1天 10小时 54分)
    /**
     * status and order_status are separate ints, each returned by its own getter; setting one
     * never changes the other.
     */
    private int status;//行程状态
    private double end_lat;
    private String cphm;
    /**
     * A primitive double, so when the key is missing the getter returns 0.0, which cannot be told
     * apart from a real 0.0 value.
     */
    private double end_lng;//滴滴A不返回
    /**
     * yc_type is an int here and is stored as given; a value outside those listed in the class
     * comment is kept without complaint.
     */
    private int yc_type;
    private double total_km;//"total_km": 0.1,
    private String pinpai;
    private String siji_phone;//转车二维码的时候返回 不是转车二维码的时候不会返回
    private double start_lat;
    private String siji_name;
    private double start_lng;//为null是过滤掉的字段 无其它解释 
    private String end_place;
    /**
     * order_id is an int that this model carries and JourneyDetialsModel does not, so copying
     * between the two loses it.
     */
    private int order_id;
    private String start_place;
    /**
     * A double, so a whole price such as 25 reads back as 25.0.
     */
    private double total_price;//总的金额

    public String getColor() {
        return color;
    }

    public String getCphm() {
        return cphm;
    }

    public double getEnd_lat() {
        return end_lat;
    }

    public double getEnd_lng() {
        return end_lng;
    }

    public String getEnd_place() {
        return end_place;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getPinpai() {
        return pinpai;
    }

    public String getSiji_name() {
        return siji_name;
    }

    public String getSiji_phone() {
        return siji_phone;
    }

    public String getSiji_pic() {
        return siji_pic;
    }

    public double getStart_lat() {
        return start_lat;
    }

    public double getStart_lng() {
        return start_lng;
    }

    public String getStart_place() {
        return start_place;
    }

    public int getStatus() {
        return status;
    }

    public double getTotal_km() {
        return total_km;
    }

    public double getTotal_price() {
        return total_price;
    }

    public String getTotal_time() {
        return total_time;
    }

    public int getYc_type() {
        return yc_type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCphm(String cphm) {
        this.cphm = cphm;
    }

    public void setEnd_lat(double end_lat) {
        this.end_lat = end_lat;
    }

    public void setEnd_lng(double end_lng) {
        this.end_lng = end_lng;
    }

    public void setEnd_place(String end_place) {
        this.end_place = end_place;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public void setSiji_name(String siji_name) {
        this.siji_name = siji_name;
    }

    public void setSiji_phone(String siji_phone) {
        this.siji_phone = siji_phone;
    }

    public void setSiji_pic(String siji_pic) {
        this.siji_pic = siji_pic;
    }

    public void setStart_lat(double start_lat) {
        this.start_lat = start_lat;
    }

    public void setStart_lng(double start_lng) {
        this.start_lng = start_lng;
    }

    public void setStart_place(String start_place) {
        this.start_place = start_place;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_km(double total_km) {
        this.total_km = total_km;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setYc_type(int yc_type) {
        this.yc_type = yc_type;
    }
}

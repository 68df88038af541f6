/*
 * Holds the details of one trip as plain data: where it started and ended, time and distance,
 * price, the car and the people tied to it, plus status and score values. Each field has one
 * getter and one setter that store and return it unchanged, with no checks or conversions, so all
 * state lives only in the fields of one instance. It implements Serializable, and every field is a
 * primitive or a String, so an instance can be written whole with Java serialization.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.io.Serializable;

public class JourneyDetialsModel implements Serializable {
    /**
     * "order_status": 1,
     * "siji_pic": "78297b8b-6a6f-4bfa-be8c-8eca76b40640",
     * "color": "黑色",
     * "passenger_wait_time": "130秒",
     * "end_lat": 116.96043,
     * "end_lng": 39.38162,
     * "total_time": "17分钟",
     * "credit_score": 0,
     * "yc_type": 1,
     * "total_km": 16.5,
     * "pinpai": "奥迪",
     * "comment_id": 0,
     * "start_lat": 116.37105,
     * "total_price": 25,
     * "start_lng": 39.97559,
     * "end_place": "北京西站",
     * "note": "21231231231231321313132",
     * "start_place": "北京大学红三楼"	string	没有返回省略掉字段
     **/
    private int order_status;//1为未付款，2为已付款，3为未评价，4为已评价
    /**
     * Field names keep the underscored keys of the sample above, so they line up one to one with
     * those keys; cphm, siji_name and siji_phone are fields too, though the sample does not show
     * them.
     */
    private String siji_pic;
    private String color;
    /**
     * Kept as text with its unit attached, as in the sample's 130 followed by a unit suffix, so it
     * must be parsed before any arithmetic or comparison.
     */
    private String passenger_wait_time;//等待时长
    /**
     * Coordinates are primitive doubles, so a key the server leaves out reads back as 0.0 rather
     * than null and cannot be told apart from a real zero.
     */
    private double start_lat;
    private double start_lng;
    private String cphm;
    private double end_lat;
    private String siji_name;
    private double end_lng;//为输入地点时返回空
    private String total_time;//行程耗时
    private String end_place;
    private int credit_score;
    private int yc_type;
    /**
     * A plain double; the sample's 16.5 is stored as given, with no rounding here.
     */
    private double total_km;
    private String pinpai;
    private String start_place;
    private String note;//备注
    private int comment_id;
    /**
     * A whole number in the sample such as 25 becomes 25.0 in this double, and an unset value
     * stays 0.0 like every other primitive field.
     */
    private double total_price;//没有等于0
    private String siji_phone;
    


    /**
     * order_status is returned exactly as stored; nothing here checks that it is one of the listed
     * states.
     */
    public int getOrder_status() {
        return order_status;
    }

    public String getSiji_pic() {
        return siji_pic;
    }

    public String getColor() {
        return color;
    }

    public String getPassenger_wait_time() {
        return passenger_wait_time;
    }

    public double getStart_lat() {
        return start_lat;
    }

    public double getStart_lng() {
        return start_lng;
    }

    public String getCphm() {
        return cphm;
    }

    public double getEnd_lat() {
        return end_lat;
    }

    public String getSiji_name() {
        return siji_name;
    }

    public double getEnd_lng() {
        return end_lng;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getEnd_place() {
        return end_place;
    }

    public int getCredit_score() {
        return credit_score;
    }

    public int getYc_type() {
        return yc_type;
    }

    public double getTotal_km() {
        return total_km;
    }

    public String getPinpai() {
        return pinpai;
    }

    public String getStart_place() {
        return start_place;
    }

    public String getNote() {
        return note;
    }

    public int getComment_id() {
        return comment_id;
    }

    public double getTotal_price() {
        return total_price;
    }

    public String getSiji_phone() {
        return siji_phone;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setCphm(String cphm) {
        this.cphm = cphm;
    }

    public void setCredit_score(int credit_score) {
        this.credit_score = credit_score;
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

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPassenger_wait_time(String passenger_wait_time) {
        this.passenger_wait_time = passenger_wait_time;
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

/*
 * Holds one trip's details as private fields, each with a get/set pair and no other logic: start
 * and end places with latitude and longitude doubles, real_start and real_end places with their
 * own coordinate pairs, start and end times as text, fee, price, time and mileage, realname, and
 * several car descriptors. Nothing is computed from anything else. Fee is not derived from price,
 * time or mileage, and the real coordinates are never compared with the start and end ones. Fields
 * hold 0, 0.0 or null until their setters run.
 */
package com.peldaza.elongtakevehcle.mvc.module;

/**
 * 行程详情
 */

public class TripDetailsModel {
    /**
     * <br/>   name            string          车辆名称
     * <br/>   zkrs            string              几座
     * <br/>   pic         string       车辆图片
     * <br/>   flag      string                     1实行2触发
     * <br/>   total_time         string              总耗时
     * <br/>   real_start_place         string       实际开始地址
     * <br/>   total_fee           string           总费用
     * <br/>   realname            string            用户姓名
     * <br/>   start_place       string             预约开始地址
     * <br/>   use_car_type            string        全天、半天
     * <br/>   real_end_place        string            实际结束地址
     * <br/>   total_mileage        string                实际里程
     * <br/>   pinpai          string               车辆品牌
     * <br/>   start_lng         string         起始点经度
     * <br/>   end_time            string                预约结束时间
     * <br/>   start_time           string               预约开始时间
     * <br/>   real_end_lng        string                 实际结束点经度
     * <br/>   start_lat        string                     起始点纬度
     * <br/>   xinghao         string                 车辆型号
     * <br/>   chexiang          string              车辆车厢
     * <br/>   real_end_lat       string               实际结束点纬度
     * <br/>   end_place             string           预约结束地点
     * <br/>   end_lng         string                  结束点经度
     * <br/>   real_start_lng          string           实际开始点经度
     * <br/>   real_start_lat        string                实际开始点纬度
     * <br/>   dangwei        string                    车辆档位
     * <br/>   price      string                   起步价
     */
    private String name;
    /**
     * Declared int, so the caller must supply a whole number; setZkrs takes no text.
     */
    private int zkrs;
    /**
     * Stored exactly as given; the class neither resolves nor checks this string.
     */
    private String pic;
    /**
     * Holds 0 until set, which is neither of the two codes the table above gives for flag.
     */
    private int flag;
    /**
     * Whole number only, and the class keeps no unit or conversion for it.
     */
    private int total_time;
    /**
     * Coordinates are doubles with no range check. Because 0.0 is both the default and a real
     * value, an unset point reads as 0,0.
     */
    private double real_start_lat;
    private String real_start_place;
    /**
     * Stored as given; no method computes it from price, total_time or total_mileage, so callers
     * must keep them consistent.
     */
    private double total_fee;
    /**
     * Null until setRealname runs, with no trimming or emptiness check.
     */
    private String realname;
    private String start_place;
    /**
     * An int code with no validation; it stays 0 when never set.
     */
    private int use_car_type;
    private String real_end_place;
    /**
     * end_time and start_time are plain strings; no code parses them or checks that end follows
     * start.
     */
    private String end_time;
    private String start_time;
    private double real_end_lat;
    /**
     * xinghao, chexiang, pinpai, dangwei and name are separate strings, and no code joins them
     * into one label.
     */
    private String xinghao;
    private double real_end_lng;
    private String chexiang;
    private String end_place;
    private double end_lat;
    private double end_lng;
    private double real_start_lng;
    /**
     * A double, so a value such as 12.5 keeps its fraction; nothing sums it from the coordinates.
     */
    private double total_mileage;
    private String dangwei;
    /**
     * Independent of total_fee: setting price to 20 leaves total_fee at whatever it already held.
     */
    private double price;
    private String pinpai;
    /**
     * The start_lat/start_lng and end_lat/end_lng pairs sit apart from the real_ pairs, and
     * setting one pair never changes another.
     */
    private double start_lat;
    private double start_lng;

    /**
     * Getters return only the stored value; none falls back to the start coordinate when the real
     * one is unset.
     */
    public double getReal_start_lat() {
        return real_start_lat;
    }

    public void setReal_start_lat(double real_start_lat) {
        this.real_start_lat = real_start_lat;
    }

    public double getEnd_lat() {
        return end_lat;
    }

    public void setEnd_lat(double end_lat) {
        this.end_lat = end_lat;
    }

    public double getEnd_lng() {
        return end_lng;
    }

    public void setEnd_lng(double end_lng) {
        this.end_lng = end_lng;
    }

    public double getReal_start_lng() {
        return real_start_lng;
    }

    public void setReal_start_lng(double real_start_lng) {
        this.real_start_lng = real_start_lng;
    }

    public double getStart_lat() {
        return start_lat;
    }

    public void setStart_lat(double start_lat) {
        this.start_lat = start_lat;
    }

    public double getStart_lng() {
        return start_lng;
    }

    public void setStart_lng(double start_lng) {
        this.start_lng = start_lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getZkrs() {
        return zkrs;
    }

    public void setZkrs(int zkrs) {
        this.zkrs = zkrs;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public String getReal_start_place() {
        return real_start_place;
    }

    public void setReal_start_place(String real_start_place) {
        this.real_start_place = real_start_place;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getStart_place() {
        return start_place;
    }

    public void setStart_place(String start_place) {
        this.start_place = start_place;
    }

    public int getUse_car_type() {
        return use_car_type;
    }

    public void setUse_car_type(int use_car_type) {
        this.use_car_type = use_car_type;
    }

    public String getReal_end_place() {
        return real_end_place;
    }

    public void setReal_end_place(String real_end_place) {
        this.real_end_place = real_end_place;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getXinghao() {
        return xinghao;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public String getChexiang() {
        return chexiang;
    }

    public void setChexiang(String chexiang) {
        this.chexiang = chexiang;
    }

    public String getEnd_place() {
        return end_place;
    }

    public void setEnd_place(String end_place) {
        this.end_place = end_place;
    }

    public double getTotal_mileage() {
        return total_mileage;
    }

    public void setTotal_mileage(double total_mileage) {
        this.total_mileage = total_mileage;
    }

    public String getDangwei() {
        return dangwei;
    }

    public void setDangwei(String dangwei) {
        this.dangwei = dangwei;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPinpai() {
        return pinpai;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public double getReal_end_lat() {
        return real_end_lat;
    }

    public void setReal_end_lat(double real_end_lat) {
        this.real_end_lat = real_end_lat;
    }

    public double getReal_end_lng() {
        return real_end_lng;
    }

    public void setReal_end_lng(double real_end_lng) {
        this.real_end_lng = real_end_lng;
    }
}

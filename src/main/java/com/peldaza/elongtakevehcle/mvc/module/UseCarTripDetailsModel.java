/*
 * Plain data holder for one trip's details: a flag, planned start and end places with coordinates,
 * start and end times, stored totals for time, mileage and fee, a type code, a second set of real
 * places and coordinates, and a group of car and person fields. Each private field has one getter
 * and one setter that read or write it directly, with no validation, conversion or cross-field
 * checks, so values come back exactly as they were stored. Fields never set read as 0 or 0.0 for
 * numbers and null for strings, and callers cannot tell those apart from values that were really
 * set.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class UseCarTripDetailsModel {
    /**
     * An int with no meaning fixed in this class; it reads 0 until setFlag is called, the same as
     * an explicit zero.
     */
    private int flag;
    private String start_place;
    private String end_place;
    /**
     * Coordinates are plain doubles with no range check, and nothing keeps start and end
     * consistent; an unset one reads 0.0, which is itself a legal coordinate.
     */
    private double start_lat;
    private double start_lng;
    private double end_lat;
    private double end_lng;
    /**
     * Times are kept as strings in whatever form they arrive, with no parsing here.
     */
    private String start_time;
    private String end_time;
    /**
     * total_time is stored on its own, not computed from start_time and end_time, so the three can
     * disagree.
     */
    private int total_time;
    private double total_mileage;
    /**
     * total_fee is a stored value: nothing here derives it from price or total_mileage.
     */
    private double total_fee;
    private int use_car_type;
    /**
     * The real_ place and coordinate fields are a second set next to the planned ones; the two
     * sets are independent and may differ or be left unset.
     */
    private String real_start_place;
    private String real_end_place;
    private double real_start_lat;
    private double real_end_lat;
    private double real_start_lng;
    private double real_end_lng;
    /**
     * The remaining fields are kept as received strings, ints and a double, and are used only
     * through their accessors.
     */
    private String xinghao;
    private int zkrs;
    private String pic;
    private String pinpai;
    private String dangwei;
    private double price;
    private String name;
    private String chexiang;
    private String realname;

    /**
     * Getters hand back the stored value or String reference unchanged; a String field returns
     * null when it was never set.
     */
    public String getChexiang() {
        return chexiang;
    }

    public String getDangwei() {
        return dangwei;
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

    public String getEnd_time() {
        return end_time;
    }

    public int getFlag() {
        return flag;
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

    public double getPrice() {
        return price;
    }

    public double getReal_end_lat() {
        return real_end_lat;
    }

    public double getReal_end_lng() {
        return real_end_lng;
    }

    public String getReal_end_place() {
        return real_end_place;
    }

    public double getReal_start_lat() {
        return real_start_lat;
    }

    public double getReal_start_lng() {
        return real_start_lng;
    }

    public String getReal_start_place() {
        return real_start_place;
    }

    public String getRealname() {
        return realname;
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

    public String getStart_time() {
        return start_time;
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

    public int getUse_car_type() {
        return use_car_type;
    }

    public String getXinghao() {
        return xinghao;
    }

    public int getZkrs() {
        return zkrs;
    }

    /**
     * Setters overwrite with no checks; passing null clears a String field.
     */
    public void setChexiang(String chexiang) {
        this.chexiang = chexiang;
    }

    public void setDangwei(String dangwei) {
        this.dangwei = dangwei;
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

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public void setPrice(double price) {
        this.price = price;
    }

    public void setReal_end_lat(double real_end_lat) {
        this.real_end_lat = real_end_lat;
    }

    public void setReal_end_lng(double real_end_lng) {
        this.real_end_lng = real_end_lng;
    }

    public void setReal_end_place(String real_end_place) {
        this.real_end_place = real_end_place;
    }

    public void setReal_start_lat(double real_start_lat) {
        this.real_start_lat = real_start_lat;
    }

    public void setReal_start_lng(double real_start_lng) {
        this.real_start_lng = real_start_lng;
    }

    public void setReal_start_place(String real_start_place) {
        this.real_start_place = real_start_place;
    }

    public void setRealname(String realname) {
        this.realname = realname;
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

    public void setStart_time(String start_time) {
        this.start_time = start_time;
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

    public void setUse_car_type(int use_car_type) {
        this.use_car_type = use_car_type;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public void setZkrs(int zkrs) {
        this.zkrs = zkrs;
    }
}

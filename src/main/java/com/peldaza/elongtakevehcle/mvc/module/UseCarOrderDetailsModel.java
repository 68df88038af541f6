/*
 * Holds one order's details as private fields with get/set pairs: an id and status, car
 * descriptors, out and back times in several string forms, key_out/key_back strings, and fee,
 * mileage and time totals. No method derives one field from another, parses a date string or
 * checks a range. Everything defaults to 0, 0.0 or null until its setter runs.
 */
package com.peldaza.elongtakevehcle.mvc.module;

/**
 * description:包车行程详情
 */

public class UseCarOrderDetailsModel {

    private int id;
    /**
     * Kept as text, so values longer than the int range stay intact.
     */
    private String order_sn;
    /**
     * Holds 0 until set; the class defines no allowed set of values for it.
     */
    private int car_status;
    private String name;
    /**
     * An int here but a String in UseCarOrderInfoEntity, so moving the value between them needs a
     * parse that fails on non-numeric text.
     */
    private int zkrs;
    private String pic;
    private String pinpai;
    private String xinghao;
    private String chexiang;
    /**
     * car_out_date1, car_out_time and car_out_date (below) are independent strings, so a caller
     * changing one must set the others to keep them in step. The back fields work the same way.
     */
    private String car_out_date1;
    private String car_out_time;
    private String car_back_date1;
    private String car_back_time;
    /**
     * These are stored counts, never computed from the date strings.
     */
    private int car_out_day;
    private int car_back_day;
    private String dangwei;
    private String car_out_date;
    /**
     * A double here, whereas UseCarOrderInfoEntity holds total_fee as an int. Copying between the
     * two needs an explicit cast that drops any fraction, so 199.5 becomes 199.
     */
    private double total_fee;

    private String car_back_date;
    /**
     * Stored, not summed from anything; 0.0 reads the same whether it was never set or is a real
     * zero distance.
     */
    private double total_mileage;
    private int total_time;

    /**
     * key_out_date and key_back_date are plain strings with no link to the car_out and car_back
     * fields.
     */
    private String key_out_date;
    private String key_back_date;
    /**
     * 1是 2否
     */
    private int flag;

    public String getKey_out_date() {
        return key_out_date;
    }

    public void setKey_out_date(String key_out_date) {
        this.key_out_date = key_out_date;
    }

    public String getKey_back_date() {
        return key_back_date;
    }

    public void setKey_back_date(String key_back_date) {
        this.key_back_date = key_back_date;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * Returns 0 when setFlag was never called, which matches neither value in the comment on the
     * field.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public double getTotal_mileage() {
        return total_mileage;
    }

    public void setTotal_mileage(double total_mileage) {
        this.total_mileage = total_mileage;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public String getCar_out_date() {
        return car_out_date;
    }

    public void setCar_out_date(String car_out_date) {
        this.car_out_date = car_out_date;
    }

    public String getCar_back_date() {
        return car_back_date;
    }

    public void setCar_back_date(String car_back_date) {
        this.car_back_date = car_back_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCar_status() {
        return car_status;
    }

    public void setCar_status(int car_status) {
        this.car_status = car_status;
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

    public String getPinpai() {
        return pinpai;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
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

    public String getCar_out_date1() {
        return car_out_date1;
    }

    public void setCar_out_date1(String car_out_date1) {
        this.car_out_date1 = car_out_date1;
    }

    public String getCar_out_time() {
        return car_out_time;
    }

    public void setCar_out_time(String car_out_time) {
        this.car_out_time = car_out_time;
    }

    public String getCar_back_date1() {
        return car_back_date1;
    }

    public void setCar_back_date1(String car_back_date1) {
        this.car_back_date1 = car_back_date1;
    }

    public String getCar_back_time() {
        return car_back_time;
    }

    public void setCar_back_time(String car_back_time) {
        this.car_back_time = car_back_time;
    }

    public int getCar_out_day() {
        return car_out_day;
    }

    public void setCar_out_day(int car_out_day) {
        this.car_out_day = car_out_day;
    }

    public int getCar_back_day() {
        return car_back_day;
    }

    public void setCar_back_day(int car_back_day) {
        this.car_back_day = car_back_day;
    }

    public String getDangwei() {
        return dangwei;
    }

    public void setDangwei(String dangwei) {
        this.dangwei = dangwei;
    }
}

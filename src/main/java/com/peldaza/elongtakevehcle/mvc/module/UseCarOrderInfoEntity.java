/*
 * Holds one order record as private fields with get/set pairs and no other logic. It carries every
 * field of UseCarOrderDetailsModel except flag, plus car_id and price, but some share a name and
 * not a type: zkrs is text here and total_fee is a whole number. Nothing is derived, parsed or
 * checked, and every field keeps its default until set.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class UseCarOrderInfoEntity {

    /**
     * id : 65
     * order_sn : 1492687705358
     * car_id : 16
     * car_status : 2
     * price : 20
     * total_fee : 200
     * name : 朗运 2013款 2013款 思铂睿 2.0T 旗舰版
     * zkrs : 5
     * pic : /img/file/2016_12_24/upload/24/20161224215520_272.jpg
     * pinpai : 本田
     * xinghao : 2013款
     * chexiang : 2013款 思铂睿 2.0T 旗舰版
     * car_out_date1 : 2017-04-22
     * car_out_time : 08:47:29
     * car_back_date1 : 2017-04-22
     * car_back_time : 08:48:18
     * car_out_day : 1
     * car_back_day : 1
     * dangwei : •
     * total_mileage : 0
     * car_out_date : 2017-04-22 08:47
     * key_out_date : 2017-04-22 08:47:49
     * car_back_date : 2017-04-22 08:48
     * key_back_date : 2017-04-22 08:48:49
     * total_time : 1
     */

    private int id;
    /**
     * Kept as text, so a 13-digit value like the sample's fits; as an int it would pass the
     * 2147483647 limit.
     */
    private String order_sn;
    /**
     * No code links car_id to name, pinpai or the other car fields; each is set separately.
     */
    private int car_id;
    private int car_status;
    /**
     * price is a double while total_fee is an int, and neither is computed from the other or from
     * total_time. Setting price to 20 does not change total_fee.
     */
    private double price;
    /**
     * Whole numbers only: passing 199.5 needs a cast that stores 199. UseCarOrderDetailsModel
     * keeps the same name as a double.
     */
    private int total_fee;
    private String name;
    /**
     * Text here, so a numeric value such as 5 must be given as "5", and getZkrs returns that same
     * string, not a number.
     */
    private String zkrs;
    private String pic;
    private String pinpai;
    private String xinghao;
    private String chexiang;
    private String car_out_date1;
    private String car_out_time;
    private String car_back_date1;
    private String car_back_time;
    /**
     * car_out_day and car_back_day are stored as given and never worked out from the date strings.
     */
    private int car_out_day;
    private int car_back_day;
    private String dangwei;
    /**
     * A double, so the sample's 0 is held as 0.0, which is also the value when never set.
     */
    private double total_mileage;
    /**
     * car_out_date, key_out_date, car_back_date and key_back_date are independent strings. No code
     * checks their order or format, so a back time earlier than the out time is accepted.
     */
    private String car_out_date;
    private String key_out_date;
    private String car_back_date;
    private String key_back_date;
    /**
     * An int, so a fractional duration must be converted by the caller before calling
     * setTotal_time.
     */
    private int total_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getCar_status() {
        return car_status;
    }

    public void setCar_status(int car_status) {
        this.car_status = car_status;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZkrs() {
        return zkrs;
    }

    public void setZkrs(String zkrs) {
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

    public double getTotal_mileage() {
        return total_mileage;
    }

    public void setTotal_mileage(double total_mileage) {
        this.total_mileage = total_mileage;
    }

    public String getCar_out_date() {
        return car_out_date;
    }

    public void setCar_out_date(String car_out_date) {
        this.car_out_date = car_out_date;
    }

    public String getKey_out_date() {
        return key_out_date;
    }

    public void setKey_out_date(String key_out_date) {
        this.key_out_date = key_out_date;
    }

    public String getCar_back_date() {
        return car_back_date;
    }

    public void setCar_back_date(String car_back_date) {
        this.car_back_date = car_back_date;
    }

    public String getKey_back_date() {
        return key_back_date;
    }

    public void setKey_back_date(String key_back_date) {
        this.key_back_date = key_back_date;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }
}

/*
 * Holds one incoming event message as plain data: a code naming the event, the order it concerns,
 * its places, time and type, and an added price. Getters and setters only store and return values,
 * so deciding what each code means happens in code that reads this object.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class JpushEventMo {
    /**
     * code =ZC_03 发车成功。(乘客提醒)；
     * 	ZC_05还车成功。(乘客提醒)；
     * 	ZC_02 申请用车成功（会用到的字段：start_place,end_place,yc_time,price3);
     * 	UR 紧急指令，退出登录。;
     * 	ZC_04 取消订单；
     * 	ZC_06更换车辆；
     * 	ZC_08 订单删除）；
     * 	ZC_12 取消订单（乘客提醒）；
     * 	ZC_10 订单修改。
     */
     private String addPrice;//订单的加价费用

    /**
     * code is a String; the class comment lists the values it may carry, and nothing here
     * restricts it to them.
     */
    private String code;//ZC_05
    private String end_place;//北京市...（车子停放的位置）
    private int order_id;//46
    private int order_status;//（订单状态，1为未付款，2为已付款，3为未评价，4为已评价 ）
//    全部（0）、待取车(1)、正在用车(2)、待还车(3)、已完成(4)（已结束、已评价），
    private String start_place;//北京市海淀区上地创新大厦（需要去预约的车子的位置）
    /**
     * yc_time and yc_type are kept as text, unlike the int yc_type in JourneyDetialsModel, so a
     * caller must parse them itself.
     */
    private String yc_time;//2016-07-05 12:00:00（使用车子开始日期）
    private String yc_type;

    public String getAddPrice() {
        return addPrice;
    }

    public String getCode() {
        return code;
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

    public String getStart_place() {
        return start_place;
    }

    public String getYc_time() {
        return yc_time;
    }

    public String getYc_type() {
        return yc_type;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setStart_place(String start_place) {
        this.start_place = start_place;
    }

    public void setYc_time(String yc_time) {
        this.yc_time = yc_time;
    }

    public void setYc_type(String yc_type) {
        this.yc_type = yc_type;
    }
}

/*
 * Holds an int flag and a list of unfinished-order rows, with OrderListBean as the element type.
 * The outer class stores and returns the list reference it is given, so a null or empty list
 * passes through unchanged. Each OrderListBean keeps its out and back timing in several
 * independent forms: two date strings each, a day int, and a time string. Nothing here parses them
 * or keeps them consistent. OrderListBean has no toString of its own, so printing a row falls back
 * to Object.toString.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.util.List;

public class UseCarUnFinishOrderListModel {

    /**
     * Reads 0 until setFlag is called.
     */
    private int flag;

    public int getFlag() {
        return flag;
    }

    /**
     * Returns the stored list object or null before setOrderList; no copy is made.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Declared after the accessors that use it, which Java allows.
     */
    private List<OrderListBean> orderList;


    public static class OrderListBean {
        /**
         * car_back_date and car_back_date1, like car_out_date and car_out_date1, are separate
         * strings; setting one leaves the other as it was.
         */
        private String car_back_date;
        private String car_out_date1;
        private String car_back_date1;
        private String pic;
        private String dangwei;
        private String order_sn;
        /**
         * id is an int here, unlike the String id of the route list row, so the two cannot be
         * compared directly.
         */
        private int id;
        private int total_time;
        private String car_out_date;
        private String xinghao;
        private String chexiang;
        private String pinpai;
        /**
         * Day counts and car_status are ints with no range check, and they default to 0 when never
         * set.
         */
        private int car_out_day;
        private int car_status;
        private int car_back_day;
        /**
         * The time strings are kept apart from the date and day fields and are never combined
         * here.
         */
        private String car_back_time;
        private String car_out_time;
        private int zkrs;
        private String name;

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

        public int getId() {
            return id;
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

        public void setId(int id) {
            this.id = id;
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
}

/*
 * Holds an int flag beside a list of order beans, where each bean pairs text and int fields with
 * get/set methods and nothing else. Related out and back times are kept as several independent
 * strings that no method parses or joins. Both levels store whatever is set without checks, and
 * every field keeps its default of 0 or null until its setter runs.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.util.List;

/**
 * 已完成包车订单列表
 */

public class UseCarFinishOrderListModel {

    /**
     * Holds 0 until set; the class gives no meaning to any value, so callers decide what it
     * signals.
     */
    private int flag;
    /**
     * Null until setOrderList runs, so callers must check before iterating. The setter stores the
     * caller's reference, not a copy.
     */
    private List<OrderListBean> orderList;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Static nested, so entries can be made without an outer instance. Unlike
     * UnFinishOrderListModel.OrderListBean, it does not implement Serializable.
     */
    public static class OrderListBean {
        /**
         * name : 奔驰S级 2014款 2014款 S 320 L 4MATIC 豪华型
         * zkrs : 5
         * pic : /img/file/2016_12_24/upload/24/20161224144650_379.jpg
         * car_out_date : 2017-04-01 08:48
         * car_back_date : 2017-04-01 17:39
         * total_time : 1
         */
        private String name;
        private int zkrs;
        private String pic;
        /**
         * car_out_date, car_out_date1 and car_out_time are separate strings, and setting one never
         * updates the others. A caller changing the out time must set all three to keep them in
         * step.
         */
        private String car_out_date;
        /**
         * The same holds for car_back_date, car_back_date1 and car_back_time: no code keeps them
         * consistent.
         */
        private String car_back_date;
        /**
         * Whole numbers only; the class does no rounding, so any fraction must be dropped before
         * calling setTotal_time.
         */
        private int total_time;
        /**
         * id : 39
         * order_sn : 1491037634921
         * car_status : 5
         * pinpai : 奔驰
         * xinghao : 2014款
         * chexiang : 2014款 S 320 L 4MATIC 豪华型
         * car_out_date1 : 2017-04-01
         * car_out_time : 08:48:52
         * car_back_date1 : 2017-04-01
         * car_back_time : 17:39:53
         * car_out_day : 1
         * car_back_day : 1
         * dangwei : 自动
         */

        private int id;
        /**
         * Kept as text, because a 13-digit value like the one in the comment above exceeds the int
         * maximum of 2147483647.
         */
        private String order_sn;
        /**
         * Holds 0 until set; the class defines no allowed set of values.
         */
        private int car_status;
        private String pinpai;
        private String xinghao;
        private String chexiang;
        private String car_out_date1;
        private String car_out_time;
        private String car_back_date1;
        private String car_back_time;
        /**
         * These int counters sit beside the string dates. Like total_time, they are stored as
         * given and never derived from the date fields.
         */
        private int car_out_day;
        private int car_back_day;
        private String dangwei;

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

        public int getTotal_time() {
            return total_time;
        }

        public void setTotal_time(int total_time) {
            this.total_time = total_time;
        }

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

        public int getCar_status() {
            return car_status;
        }

        public void setCar_status(int car_status) {
            this.car_status = car_status;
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
}

/*
 * Holds a list of order records whose fields match GetKeyListEntity's, except that order_status is
 * an int here. The list is read through getOrderList and written through setDataBeans. Because the
 * field is also public, callers can read or replace it directly. Each record is a plain holder of
 * public fields with paired getters and setters and no logic of its own.
 */
package com.peldaza.elongtakevehcle.mvc.module.entity;

import java.util.List;

/**
 * 可申请还钥匙的订单列表
 */
public class BackKeyListEntity {
    /**
     * order_id : 1927
     * order_sn : TestPend
     * car_out_date : 2017-08-06 10:45:00
     * car_back_date : 2017-08-07 20:04:00
     * user_name : 乘车人
     * order_status : 13
     * cphm : 长安CS35
     */

    public List<OrderListBean> orderList;

    /**
     * Returns the stored list itself, not a copy, so changes to it show through this entity. It
     * stays null until something assigns it.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * The name does not pair with getOrderList, so JavaBeans-style property code that looks for
     * setOrderList will find no setter for this list.
     */
    public void setDataBeans(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * This is a non-static inner class, so every instance needs an enclosing BackKeyListEntity,
     * whether it is built with new or by reflection.
     */
    public class OrderListBean {
        public int order_id;
        public String order_sn;
        public String car_out_date;
        public String car_back_date;
        public String user_name;
        /**
         * The status is an int here but a String in GetKeyListEntity; the sample in the class
         * comment shows 13.
         */
        public int order_status;
        public String cphm;

        public String getCar_back_date() {
            return car_back_date;
        }

        public String getCar_out_date() {
            return car_out_date;
        }

        public String getCphm() {
            return cphm;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setCar_back_date(String car_back_date) {
            this.car_back_date = car_back_date;
        }

        public void setCar_out_date(String car_out_date) {
            this.car_out_date = car_out_date;
        }

        public void setCphm(String cphm) {
            this.cphm = cphm;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}

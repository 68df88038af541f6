/*
 * Holds a list of order records whose fields match BackKeyListEntity's, except that order_status
 * is a String here. The list is read through getOrderList and written through setDataBeans, and
 * the public field also allows direct access. Each record is a holder of public fields with paired
 * getters and setters and no logic of its own.
 */
package com.peldaza.elongtakevehcle.mvc.module.entity;

import java.util.List;

public class GetKeyListEntity {

    /**
     * Null until assigned; getOrderList returns this same list, not a copy.
     */
    public List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * The setter name does not pair with getOrderList, so bean-property code expecting
     * setOrderList will not find it.
     */
    public void setDataBeans(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * This is a non-static inner class, so each record needs an enclosing GetKeyListEntity
     * instance to be created, including by reflection.
     */
    public class OrderListBean {
        /**
         * order_id : 订单ID
         * order_sn : 订单号
         * car_out_date : 计划用车时间
         * car_back_date : 计划还车时间
         * cphm : 车牌号
         * order_status : 订单状态(1等待审核，2待拿钥匙，3用车中等超时，4待还钥匙，5已取消,13申请还钥匙)
         * user_name : 乘车人名字
         */

        public int order_id;
        public String order_sn;
        public String car_out_date;
        public String car_back_date;
        public String cphm;
        /**
         * Stored as a String, not an int as in BackKeyListEntity, so checking a listed code such
         * as 2 or 13 needs a string comparison or a parse first.
         */
        public String order_status;
        public String user_name;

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

        public String getOrder_status() {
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

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

}

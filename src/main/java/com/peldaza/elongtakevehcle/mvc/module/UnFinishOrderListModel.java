/*
 * Wraps a list of order entries, each a static nested bean of text and int fields with get/set
 * pairs. Both levels implement Serializable, so a whole list can go through Java serialization
 * when the List implementation supports it. No method copies, sorts or checks the entries.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.io.Serializable;
import java.util.List;

/**
 * 租车中订单列表
 */

public class UnFinishOrderListModel implements Serializable {

    /**
     * Null until setOrderList runs. The setter keeps the caller's list reference, so later changes
     * to that list show through getOrderList.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Static, so entries exist without an outer instance, and each entry must be Serializable for
     * the outer list to serialize. With no declared serial version, adding, removing or retyping a
     * field changes the computed one, and earlier serialized copies stop reading back.
     */
    public static class OrderListBean implements Serializable {
        /**
         * 出行时间
         */
        private String yc_time;
        /**
         * 订单id
         */
        private int order_id;
        /**
         *1实时 2预约
         */
        private int yc_type;
        /**
         *开始地点
         */
        private String start_place;
        /**
         *1开始运行 2前往门店 3前往门店-已到达 4已完成
         */
        private int order_status;
        /**
         *结束地点
         */
        private String end_place;

        /**
         * 下单时间
         */
        private String order_dt;

        public String getOrder_dt() {
            return order_dt;
        }

        public void setOrder_dt(String order_dt) {
            this.order_dt = order_dt;
        }

        public String getEnd_place() {
            return end_place;
        }

        public void setEnd_place(String end_place) {
            this.end_place = end_place;
        }

        public String getYc_time() {
            return yc_time;
        }

        public void setYc_time(String yc_time) {
            this.yc_time = yc_time;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getYc_type() {
            return yc_type;
        }

        public void setYc_type(int yc_type) {
            this.yc_type = yc_type;
        }

        public String getStart_place() {
            return start_place;
        }

        public void setStart_place(String start_place) {
            this.start_place = start_place;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }
    }
}

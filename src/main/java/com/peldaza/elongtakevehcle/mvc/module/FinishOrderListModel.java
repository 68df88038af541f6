/*
 * Holds a list of finished-order entries. The outer class only stores the list reference. Each
 * OrderListBean carries place names, order date text, order id and status, and a type code through
 * plain getters and setters.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.util.List;

public class FinishOrderListModel {

    /**
     * The list is null until setOrderList runs, so callers should check for null before iterating.
     * The setter keeps the given reference, so later changes to that list show through
     * getOrderList.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Because OrderListBean is static, it can be created without an instance of the outer class.
     */
    public static class OrderListBean {

        private String end_place;
        private String order_dt;
        private int order_id;
        /**
         * order_status and yc_type are unchecked ints that read 0 when unset.
         */
        private int order_status;
        private String start_place;
        private int yc_type;

        public String getEnd_place() {
            return end_place;
        }

        public String getOrder_dt() {
            return order_dt;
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

        public int getYc_type() {
            return yc_type;
        }

        public void setEnd_place(String end_place) {
            this.end_place = end_place;
        }

        public void setOrder_dt(String order_dt) {
            this.order_dt = order_dt;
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

        public void setYc_type(int yc_type) {
            this.yc_type = yc_type;
        }
    }
}

/*
 * Holds an int flag and a list of trip rows, with RoutelistBean as the element type. The outer
 * class keeps only the list reference it is given, so the caller's list object is shared, and a
 * null or empty list passes through unchanged. Each RoutelistBean carries a subset of the trip
 * fields through plain getters and setters, plus a toString that prints all sixteen of its fields.
 * Part of the row's fields are declared after its methods; Java lets methods use fields declared
 * anywhere in the class.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.util.List;

public class UseCarTripListModel {
    private int flag;
    /**
     * Null until setRoutelist is called, so code that walks it must check for null first.
     */
    private List<RoutelistBean> routelist;
    public int getFlag() {
        return flag;
    }

    /**
     * Returns the stored list object itself, not a copy, so changes made through it show up in
     * this model.
     */
    public List<RoutelistBean> getRoutelist() {
        return routelist;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setRoutelist(List<RoutelistBean> routelist) {
        this.routelist = routelist;
    }


    /**
     * Static nested, so rows can be created without an outer instance.
     */
    public static class RoutelistBean {

        private String real_start_place;
        /**
         * car_id is an int, while id declared further down is a separate String field.
         */
        private int car_id;
        private String xinghao;
        private int use_car_type;

        public int getCar_id() {
            return car_id;
        }

        public String getChexiang() {
            return chexiang;
        }

        public String getDangwei() {
            return dangwei;
        }

        public String getId() {
            return id;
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

        public String getReal_end_place() {
            return real_end_place;
        }

        public String getReal_start_place() {
            return real_start_place;
        }

        public String getRealname() {
            return realname;
        }

        public String getStart_time() {
            return start_time;
        }

        public double getTotal_fee() {
            return total_fee;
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

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public void setChexiang(String chexiang) {
            this.chexiang = chexiang;
        }

        public void setDangwei(String dangwei) {
            this.dangwei = dangwei;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setReal_end_place(String real_end_place) {
            this.real_end_place = real_end_place;
        }

        public void setReal_start_place(String real_start_place) {
            this.real_start_place = real_start_place;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTotal_fee(double total_fee) {
            this.total_fee = total_fee;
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

        /**
         * Builds a debug string in a fixed order that differs from the declaration order. String
         * fields are wrapped in single quotes and numbers are printed bare, so a fresh row prints
         * as RoutelistBean{real_start_place='null', car_id=0, ... price=0.0, ...}.
         */
        @Override
        public String toString() {
            return "RoutelistBean{" +
                    "real_start_place='" + real_start_place + '\'' +
                    ", car_id=" + car_id +
                    ", xinghao='" + xinghao + '\'' +
                    ", use_car_type=" + use_car_type +
                    ", zkrs=" + zkrs +
                    ", pic='" + pic + '\'' +
                    ", real_end_place='" + real_end_place + '\'' +
                    ", pinpai='" + pinpai + '\'' +
                    ", dangwei='" + dangwei + '\'' +
                    ", id='" + id + '\'' +
                    ", price=" + price +
                    ", total_fee=" + total_fee +
                    ", name='" + name + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", chexiang='" + chexiang + '\'' +
                    ", realname='" + realname + '\'' +
                    '}';
        }

        /**
         * These fields are the ones the accessors above read and write.
         */
        private String pic;
        private String real_end_place;
        private String pinpai;
        private String dangwei;
        private String id;
        private double price;
        private String name;
        private String chexiang;
        private String realname;
        private int zkrs;
        private String start_time;
        private double total_fee;

    }
}

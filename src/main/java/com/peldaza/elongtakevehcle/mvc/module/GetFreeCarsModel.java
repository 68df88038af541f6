/*
 * Holds an int flag and a list of car entries. Each CarsListBean has int id, dept_id and zkrs
 * fields plus eight text fields, including cartype_name, leixing, sim and tc. Everything is read
 * and written through plain getters and setters with no checks, and unset fields read 0 or null.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.util.List;

public class GetFreeCarsModel {

    /**
     * carsList is null until set, so callers should null-check before iterating. The setter keeps
     * the given list object, so edits made to that list afterwards appear here.
     */
    private List<CarsListBean> carsList;
    private int flag;

    public List<CarsListBean> getCarsList() {
        return carsList;
    }

    public int getFlag() {
        return flag;
    }

    public void setCarsList(List<CarsListBean> carsList) {
        this.carsList = carsList;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * This nested CarsListBean shares its simple name with FreeCarModel.CarsListBean but has
     * different fields. The two are not interchangeable and must be referred to through their
     * outer classes.
     */
    public static class CarsListBean {

        private String cartype_name;
        /**
         * dept_id and dept_name are stored independently. Nothing ties the name to the id, so
         * setting one leaves the other unchanged.
         */
        private int dept_id;
        private String dept_name;
        private int id;
        private String leixing;
        private String name;
        private String pinpai;
        private String sim;
        private String tc;
        private String used_type_name;
        private int zkrs;

        public String getCartype_name() {
            return cartype_name;
        }

        public int getDept_id() {
            return dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public int getId() {
            return id;
        }

        public String getLeixing() {
            return leixing;
        }

        public String getName() {
            return name;
        }

        public String getPinpai() {
            return pinpai;
        }

        public String getSim() {
            return sim;
        }

        public String getTc() {
            return tc;
        }

        public String getUsed_type_name() {
            return used_type_name;
        }

        public int getZkrs() {
            return zkrs;
        }

        public void setCartype_name(String cartype_name) {
            this.cartype_name = cartype_name;
        }

        public void setDept_id(int dept_id) {
            this.dept_id = dept_id;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeixing(String leixing) {
            this.leixing = leixing;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPinpai(String pinpai) {
            this.pinpai = pinpai;
        }

        public void setSim(String sim) {
            this.sim = sim;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }

        public void setUsed_type_name(String used_type_name) {
            this.used_type_name = used_type_name;
        }

        public void setZkrs(int zkrs) {
            this.zkrs = zkrs;
        }
    }
}

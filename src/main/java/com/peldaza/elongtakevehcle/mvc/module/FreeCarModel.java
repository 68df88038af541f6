/*
 * Holds an int flag and a list of car entries. Each CarsListBean has an int id, a double price, an
 * int zkrs and six text fields, all read and written through plain getters and setters with no
 * checks.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.util.List;

/**
 * 获取空汽车列表
 */
public class FreeCarModel {

    /**
     * flag reads 0 until set and carsList reads null, so check for null before iterating the list.
     * The setter keeps the caller's list reference rather than a copy, so later edits to that list
     * show here.
     */
    private int flag;
    private List<CarsListBean> carsList;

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
     * This CarsListBean is a separate type from GetFreeCarsModel.CarsListBean despite the same
     * simple name, so code using both must qualify each by its outer class.
     */
    public static class CarsListBean {

        private String chexiang;
        private String dangwei;
        private int id;
        private String name;
        private String pic;
        private String pinpai;
        /**
         * price is a double here, whereas FinishTravel_Bean keeps its price as text.
         */
        private double price;
        private String xinghao;
        private int zkrs;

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

        public String getPic() {
            return pic;
        }

        public String getPinpai() {
            return pinpai;
        }

        public double getPrice() {
            return price;
        }

        public String getXinghao() {
            return xinghao;
        }

        public int getZkrs() {
            return zkrs;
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

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPinpai(String pinpai) {
            this.pinpai = pinpai;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setXinghao(String xinghao) {
            this.xinghao = xinghao;
        }

        public void setZkrs(int zkrs) {
            this.zkrs = zkrs;
        }
    }
}

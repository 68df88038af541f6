/*
 * Holds summary values (car_name, total_fee, total_time, total_km) next to a list of ListBean
 * entries, each a static nested bean of int, long and double fields with get/set pairs. The
 * summary values are stored, not computed: nothing sums fee, time or distance from the list, so
 * the two can disagree if set from different sources. Every field keeps 0, 0.0 or null until its
 * setter runs.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.util.List;

/**
 * 包车历史行程
 */

public class UseCarHistoryTripModel {

    private String car_name;
    private double total_fee;
    private int total_time;
    /**
     * Stored as given; no code sums the list's mi or mileage values into it, so callers must set
     * it themselves.
     */
    private double total_km;
    /**
     * Null until setList runs. The setter keeps the caller's reference, so edits to that list show
     * through getList.
     */
    private List<ListBean> list;

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public double getTotal_km() {
        return total_km;
    }

    public void setTotal_km(double total_km) {
        this.total_km = total_km;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type for one list entry. Every numeric field defaults to 0 or 0.0, so a
     * missing value reads the same as a real zero.
     */
    public static class ListBean {

        /**
         * j_id : 3443112
         * driver_id : 15
         * acc : 1
         * e_time : 5
         * t : 0
         * keepSecond : 20768
         * time : 1488457093
         * outArea : 0
         * mi : 0.1
         * s_time : 5
         * direction : 180
         * mileage : 111943.1
         * stop_time : 1
         * max_speed : 4
         * oil : 0
         * oilDianZu : 0
         * lng : 116.462524
         * lat : 39.869768
         * speed : 2.7
         * overSpeed : 0
         */

        private int j_id;
        /**
         * Absent from the sample comment above but handled like the rest: an int with a plain
         * get/set pair.
         */
        private int card_id;
        private int driver_id;
        private int acc;
        private int e_time;
        private int t;
        private int keepSecond;
        /**
         * The only long field, so values above the int maximum of 2147483647 are kept without
         * overflow.
         */
        private long time;
        private int outArea;
        /**
         * A double, so fractional values like the sample's 0.1 keep their fraction; mileage below
         * works the same way.
         */
        private double mi;
        private int s_time;
        /**
         * An int with no range check; the class neither wraps nor bounds it, so any int, such as
         * 180 or 400, is stored as given.
         */
        private int direction;
        private double mileage;
        private int stop_time;
        /**
         * A double like speed, so an int such as 4 widens to 4.0 when set.
         */
        private double max_speed;
        private double oil;
        private double oilDianZu;
        /**
         * lng and lat are doubles with no range check. Because 0.0 is both the default and a valid
         * coordinate, an unset entry cannot be told apart from one at 0,0.
         */
        private double lng;
        private double lat;
        private double speed;
        /**
         * An int like outArea; no code ties either one to speed or to lng/lat.
         */
        private int overSpeed;

        public int getJ_id() {
            return j_id;
        }

        public void setJ_id(int j_id) {
            this.j_id = j_id;
        }

        public int getCard_id() {
            return card_id;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(int driver_id) {
            this.driver_id = driver_id;
        }

        public int getAcc() {
            return acc;
        }

        public void setAcc(int acc) {
            this.acc = acc;
        }

        public int getE_time() {
            return e_time;
        }

        public void setE_time(int e_time) {
            this.e_time = e_time;
        }

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }

        public int getKeepSecond() {
            return keepSecond;
        }

        public void setKeepSecond(int keepSecond) {
            this.keepSecond = keepSecond;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getOutArea() {
            return outArea;
        }

        public void setOutArea(int outArea) {
            this.outArea = outArea;
        }

        public double getMi() {
            return mi;
        }

        public void setMi(double mi) {
            this.mi = mi;
        }

        public int getS_time() {
            return s_time;
        }

        public void setS_time(int s_time) {
            this.s_time = s_time;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public double getMileage() {
            return mileage;
        }

        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        public int getStop_time() {
            return stop_time;
        }

        public void setStop_time(int stop_time) {
            this.stop_time = stop_time;
        }

        public double getMax_speed() {
            return max_speed;
        }

        public void setMax_speed(double max_speed) {
            this.max_speed = max_speed;
        }

        public double getOil() {
            return oil;
        }

        public void setOil(double oil) {
            this.oil = oil;
        }

        public double getOilDianZu() {
            return oilDianZu;
        }

        public void setOilDianZu(double oilDianZu) {
            this.oilDianZu = oilDianZu;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public int getOverSpeed() {
            return overSpeed;
        }

        public void setOverSpeed(int overSpeed) {
            this.overSpeed = overSpeed;
        }
    }
}

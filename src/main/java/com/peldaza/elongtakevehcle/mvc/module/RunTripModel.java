/*
 * Holds one trip's start and end places and coordinates plus its price, each field with a plain
 * getter and setter.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class RunTripModel {
    /**
     * "start_lat": 116.37105,
     * "start_place": "北京大学红三楼",
     * "end_lat": 116.96043,
     * "end_lng": 39.38162,
     * "price": 25,
     * "start_lng": 39.97559,
     * "end_place": "北京西站"
     */
    private double start_lat;
    private String start_place;
    private double end_lat;
    private double end_lng;
    /**
     * price is a String although the sample shows the number 25, so it reads back as text and must
     * be parsed for sums; JourneyDetialsModel and TakeTaxiModel keep their price as a double
     * instead.
     */
    private String price;
    /**
     * Coordinates are primitive doubles, so a missing one reads 0.0 and looks like a real zero.
     */
    private double start_lng;
    private String end_place;

    public double getEnd_lat() {
        return end_lat;
    }

    public double getEnd_lng() {
        return end_lng;
    }

    public String getEnd_place() {
        return end_place;
    }

    public String getPrice() {
        return price;
    }

    public double getStart_lat() {
        return start_lat;
    }

    public double getStart_lng() {
        return start_lng;
    }

    public String getStart_place() {
        return start_place;
    }

    public void setEnd_lat(double end_lat) {
        this.end_lat = end_lat;
    }

    public void setEnd_lng(double end_lng) {
        this.end_lng = end_lng;
    }

    public void setEnd_place(String end_place) {
        this.end_place = end_place;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_lat(double start_lat) {
        this.start_lat = start_lat;
    }

    public void setStart_lng(double start_lng) {
        this.start_lng = start_lng;
    }

    public void setStart_place(String start_place) {
        this.start_place = start_place;
    }
}

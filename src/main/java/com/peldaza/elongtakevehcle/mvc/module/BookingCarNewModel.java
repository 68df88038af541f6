/*
 * Read-only position data with longitude, latitude and place text; the boxed Double fields can be
 * null.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class BookingCarNewModel {

    private Double lng;
    private Double lat;
    private String local_place;

    public Double getLng() {
        return lng;
    }

    public Double getLat() {
        return lat;
    }

    public String getLocal_place() {
        return local_place;
    }
}

/*
 * Holds an order's message fields as Strings with plain accessors: an added price, start and end
 * places, order id and status, and yc_time and yc_type values.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class GetMessage {

    /**
     * addPrice is text here, while FreeDetails holds a field of the same name as a double.
     */
    private String addPrice;
    private String end_place;
    /**
     * order_id and order_status are text here, while other models hold them as ints.
     * Integer.parseInt throws NumberFormatException on null or non-digit text, so an unset field
     * needs a check before converting.
     */
    private String order_id;
    private String order_status;
    private String start_place;
    private String yc_time;
    private String yc_type;

    public String getAddPrice() {
        return addPrice;
    }

    public String getEnd_place() {
        return end_place;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getStart_place() {
        return start_place;
    }

    public String getYc_time() {
        return yc_time;
    }

    public String getYc_type() {
        return yc_type;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public void setEnd_place(String end_place) {
        this.end_place = end_place;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setStart_place(String start_place) {
        this.start_place = start_place;
    }

    public void setYc_time(String yc_time) {
        this.yc_time = yc_time;
    }

    public void setYc_type(String yc_type) {
        this.yc_type = yc_type;
    }
}

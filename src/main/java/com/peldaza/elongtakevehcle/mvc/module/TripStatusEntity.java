/*
 * Carries a record id and a travel status as two ints with get/set pairs and prints both through
 * toString; each stays 0 until set.
 */
package com.peldaza.elongtakevehcle.mvc.module;

/**
 * 行程详情JPush+ Webservice传递参数
 */
public class TripStatusEntity {

    /**
     * record_id : 49
     * travel_status : 2
     */

    private int record_id;
    private int travel_status;

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getTravel_status() {
        return travel_status;
    }

    public void setTravel_status(int travel_status) {
        this.travel_status = travel_status;
    }

    @Override
    public String toString() {
        // With record_id 49 and travel_status 2, this returns TripStatusEntity{record_id=49,
        // travel_status=2}.
        return "TripStatusEntity{" +
                "record_id=" + record_id +
                ", travel_status=" + travel_status +
                '}';
    }
}

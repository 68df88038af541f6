/*
 * Event carrying a start time string and an end time string. The constructor sets both, and the
 * setters can replace either one later. The values are stored as given, with no parsing and no
 * check that the start comes before the end.
 */
package com.peldaza.elongtakevehcle.mvc.module.eventbus;

public class SelTimeEvent {
    private String starTime;
    private String endTime;
    public SelTimeEvent(String starTime,String endTime){
        this.starTime=starTime;
        this.endTime=endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStarTime() {
        return starTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }
}

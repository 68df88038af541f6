/*
 * Event carrying one time string, set in the constructor and never changed afterwards.
 */
package com.peldaza.elongtakevehcle.mvc.module.eventbus;

/**
 * managerAddPeople选择的用车时间，预约用车时间事件事件
 */
public class TimeEvent {
    private String time;
    public TimeEvent(String time){
        this.time=time;
    }

    public String getTime() {
        return time;
    }
}

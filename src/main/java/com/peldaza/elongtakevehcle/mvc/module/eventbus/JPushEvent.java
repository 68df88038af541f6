package com.peldaza.elongtakevehcle.mvc.module.eventbus;

/**
 * Posted (sticky) after an order is cancelled so that order screens refresh.
 */
public class JPushEvent {
    private int order_id;
    private int order_status;

    public JPushEvent(int order_id, int order_status) {
        this.order_id = order_id;
        this.order_status = order_status;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }
}

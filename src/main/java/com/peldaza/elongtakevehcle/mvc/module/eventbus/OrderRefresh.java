/*
 * Event carrying one message string, fixed at construction with no setter.
 */
package com.peldaza.elongtakevehcle.mvc.module.eventbus;

/**
 * 总通知刷新订单
 */
public class OrderRefresh {
    private String mMsg;

    public OrderRefresh(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}

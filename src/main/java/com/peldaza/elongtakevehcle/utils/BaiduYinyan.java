/*
 * Holds one Baidu trace client and at most one running Trace for the whole process. setEntityName
 * must come before startYinyanService, because the Trace is built from the stored name.
 */
package com.peldaza.elongtakevehcle.utils;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.peldaza.elongtakevehcle.http.BaseApp;

/**
 * Baidu "Yingyan" trace of a trip: setEntityName names the traced entity, then start/stop.
 */
public class BaiduYinyan {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static BaiduYinyan instance;
    private LBSTraceClient client;
    private Trace trace;
    private String entityName;

    public static synchronized BaiduYinyan getInstance() {
        if (instance == null) {
            instance = new BaiduYinyan();
        }
        return instance;
    }

    public BaiduYinyan setEntityName(String entityName) {
        this.entityName = entityName;
        return this;
    }

    /**
     * A second start stops the current trace before it makes a new one, so only one trace is ever
     * running; with no name set, the Trace gets a null entity name.
     */
    public void startYinyanService() {
        if (client == null) {
            client = new LBSTraceClient(BaseApp.context);
        }
        if (trace != null) {
            client.stopTrace(trace);
        }
        trace = new Trace(entityName);
        client.startTrace(trace);
    }

    /**
     * Does nothing if no trace was started; clearing trace lets the next start skip its stop step.
     */
    public void stopYinyanService() {
        if (client != null && trace != null) {
            client.stopTrace(trace);
            trace = null;
        }
    }
}

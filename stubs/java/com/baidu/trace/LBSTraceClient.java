// Stand-in for the Baidu trace SDK (com.baidu.trace): remembers which trace runs; start/stop only, nothing is uploaded.
package com.baidu.trace;

import android.content.Context;
import android.util.Log;

public class LBSTraceClient {
    private Trace running;

    public LBSTraceClient(Context context) {
    }

    public void startTrace(Trace trace) {
        running = trace;
        Log.i("LBSTraceClient", "trace started: " + trace.getEntityName());
    }

    public void stopTrace(Trace trace) {
        if (running == trace) {
            running = null;
            Log.i("LBSTraceClient", "trace stopped: " + trace.getEntityName());
        }
    }
}

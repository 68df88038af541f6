/*
 * Sends info and error logs to Android's Log, by default under one fixed tag.
 */
package com.peldaza.elongtakevehcle.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "elong";
    private static final LogUtils instance = new LogUtils();

    public static LogUtils getInstance() {
        return instance;
    }

    public void showLogI(String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.i(TAG, String.valueOf(msg));
    }

    public void showLogI(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void showLogE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

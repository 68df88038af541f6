/*
 * Reports the active network as a small integer code, read from ConnectivityManager through the
 * application context.
 */
package com.peldaza.elongtakevehcle.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peldaza.elongtakevehcle.http.BaseApp;

/**
 * getNetworkType: 0 none, 1 wifi, 2 mobile, 3 other.
 */
public class NetWorkType {
    private static final NetWorkType instance = new NetWorkType();

    public static NetWorkType getInstance() {
        return instance;
    }

    public int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any connected type that is neither Wi-Fi nor mobile, such as Ethernet, maps to 3.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }
}

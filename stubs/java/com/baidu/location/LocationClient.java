// Stand-in for the Baidu location client (com.baidu.location): each start() reports once, on the main thread, the fix from system property "location" ("lat,lng", taken as bd09ll), or a failed fix when unset.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean pending;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * One fix per start() whatever scan span is set, where the Baidu client keeps locating at a
     * set span.
     */
    public void start() {
        started = true;
        if (pending) return;
        pending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending = false;
            if (!started) return;
            BDLocation fix = fix();
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }

    /**
     * The fix comes from the "location" property, never a sensor: always a GPS fix with radius 10,
     * with an address only when asked for.
     */
    private BDLocation fix() {
        String p = System.getProperty("location");
        if (p == null || p.trim().isEmpty()) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, 0, null);
        }
        String[] ll = p.split(",");
        LatLng at = new LatLng(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
        List<PoiInfo> near = option.needAddress ? Places.near(at, 1) : new ArrayList<>();
        return new BDLocation(BDLocation.TypeGpsLocation, at.latitude, at.longitude, 10, near.isEmpty() ? null : near.get(0).address);
    }
}

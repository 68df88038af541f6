// Place list behind the Baidu search and location stand-ins: /baidu/places.txt (name, address, city, lat, lng per line).
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Places {
    private static final double NEAR_METRES = 50000;
    private static List<PoiInfo> all;

    public static synchronized List<PoiInfo> all() {
        if (all == null) {
            List<PoiInfo> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(Places.class.getResourceAsStream("/baidu/places.txt"), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split("\t");
                    if (f.length < 5) continue;
                    PoiInfo p = new PoiInfo();
                    p.name = f[0];
                    p.address = f[1];
                    p.city = f[2];
                    p.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    list.add(p);
                }
            } catch (Exception e) {
                throw new IllegalStateException("place list /baidu/places.txt", e);
            }
            all = Collections.unmodifiableList(list);
        }
        return all;
    }

    /** Places within 50 km of the point, nearest first, at most max. */
    public static List<PoiInfo> near(LatLng point, int max) {
        List<PoiInfo> list = new ArrayList<>();
        for (PoiInfo p : all()) {
            if (distance(point, p.location) <= NEAR_METRES) list.add(p);
        }
        Collections.sort(list, (a, b) -> Double.compare(distance(point, a.location), distance(point, b.location)));
        return new ArrayList<>(list.subList(0, Math.min(max, list.size())));
    }

    public static boolean inCity(PoiInfo p, String city) {
        return city == null || city.isEmpty() || p.city.startsWith(city) || city.startsWith(p.city);
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

// Stand-in for the Baidu map projection (com.baidu.mapapi.map): linear around the map centre, 2^(18-zoom) metres per pixel.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus s = map.getMapStatus();
        Point c = map.screenTarget();
        double deg = Math.pow(2, 18 - s.zoom) / 111320;
        return new LatLng(s.target.latitude - (point.y - c.y) * deg,
                s.target.longitude + (point.x - c.x) * deg / Math.cos(Math.toRadians(s.target.latitude)));
    }
}

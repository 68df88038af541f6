// Stand-in for the Baidu coordinate converter (com.baidu.mapapi.utils): GPS (WGS-84) -> GCJ-02 -> BD-09 with the usual published offset formulas.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType { GPS }

    private LatLng coord;

    /**
     * The type is ignored and convert always treats the input as GPS, whereas the Baidu converter
     * converts from whichever source type is set.
     */
    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        double a = 6378245.0, ee = 0.00669342162296594323;
        double lat = coord.latitude, lng = coord.longitude, x = lng - 105, y = lat - 35;
        double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + wave(x) + (20 * sinPi(y) + 40 * sinPi(y / 3)) * 2 / 3
                + (160 * sinPi(y / 12) + 320 * sinPi(y / 30)) * 2 / 3;
        double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + wave(x) + (20 * sinPi(x) + 40 * sinPi(x / 3)) * 2 / 3
                + (150 * sinPi(x / 12) + 300 * sinPi(x / 30)) * 2 / 3;
        double rad = Math.toRadians(lat), magic = 1 - ee * Math.sin(rad) * Math.sin(rad), sqrtMagic = Math.sqrt(magic);
        double gLat = lat + dLat * 180 / (a * (1 - ee) / (magic * sqrtMagic) * Math.PI);
        double gLng = lng + dLng * 180 / (a / sqrtMagic * Math.cos(rad) * Math.PI);
        double xPi = Math.PI * 3000 / 180;
        double z = Math.sqrt(gLng * gLng + gLat * gLat) + 0.00002 * Math.sin(gLat * xPi);
        double theta = Math.atan2(gLat, gLng) + 0.000003 * Math.cos(gLng * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static double sinPi(double v) {
        return Math.sin(v * Math.PI);
    }

    private static double wave(double x) {
        return (20 * sinPi(6 * x) + 20 * sinPi(2 * x)) * 2 / 3;
    }
}

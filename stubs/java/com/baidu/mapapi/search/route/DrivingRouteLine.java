// Stand-in for the Baidu driving route (com.baidu.mapapi.search.route): straight line, haversine metres, seconds at 30 km/h.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;

    DrivingRouteLine(LatLng from, LatLng to) {
        starting = RouteNode.location(from);
        terminal = RouteNode.location(to);
        distance = (int) Math.round(Places.distance(from, to));
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Derived from distance at a fixed 30 km/h (8.33 m/s), so 1000 m gives 120 s, whereas the
     * Baidu SDK reports the planned travel time.
     */
    public int getDuration() {
        return (int) Math.round(distance / (30 / 3.6));
    }
}

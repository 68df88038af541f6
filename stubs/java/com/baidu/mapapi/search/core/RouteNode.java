// Stand-in for the Baidu route node (com.baidu.mapapi.search.core.RouteNode): a point of a route.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private LatLng location;

    public static RouteNode location(LatLng location) {
        RouteNode n = new RouteNode();
        n.location = location;
        return n;
    }

    public LatLng getLocation() {
        return location;
    }
}

// Stand-in for the Baidu driving route result (com.baidu.mapapi.search.route): the route lines found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    final List<DrivingRouteLine> lines = new ArrayList<>();

    public List<DrivingRouteLine> getRouteLines() {
        return lines;
    }
}

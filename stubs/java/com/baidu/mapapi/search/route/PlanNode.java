// Stand-in for the Baidu route end (com.baidu.mapapi.search.route.PlanNode): a point, or a place name in a city looked up in the place list.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;

public class PlanNode {
    LatLng location;
    private String city;
    private String name;

    public static PlanNode withLocation(LatLng location) {
        PlanNode n = new PlanNode();
        n.location = location;
        return n;
    }

    public static PlanNode withCityNameAndPlaceName(String city, String name) {
        PlanNode n = new PlanNode();
        n.city = city;
        n.name = name;
        return n;
    }

    /** Number of places this node may mean (0 unknown, 1 found and set, more ambiguous). */
    int resolve() {
        if (name == null) return 1;
        int count = 0;
        for (PoiInfo p : Places.all()) {
            if (!Places.inCity(p, city) || !p.name.contains(name)) continue;
            if (p.name.equals(name)) {
                location = p.location;
                return 1;
            }
            location = p.location;
            count++;
        }
        return count;
    }
}

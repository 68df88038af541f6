// Stand-in for the Baidu route planner (com.baidu.mapapi.search.route): a driving route is the straight line between the ends, answered on the main thread.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult r = new DrivingRouteResult();
        int from = option.from.resolve(), to = option.to.resolve();
        if (from == 0 || to == 0) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else if (from > 1 || to > 1) {
            r.error = SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR;
        } else {
            r.error = SearchResult.ERRORNO.NO_ERROR;
            // The route is one straight segment between the ends, whereas the Baidu planner
            // follows roads.
            r.lines.add(new DrivingRouteLine(option.from.location, option.to.location));
        }
        Places.post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

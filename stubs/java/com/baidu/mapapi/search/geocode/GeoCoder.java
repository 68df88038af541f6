// Stand-in for the Baidu geocoder (com.baidu.mapapi.search.geocode): reverse geocodes from the place list, answering on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        // Answers from at most 10 listed places within 50 km, not from the Baidu geocoding
        // service.
        List<PoiInfo> near = Places.near(option.location, 10);
        r.error = near.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        if (!near.isEmpty()) {
            r.poiList = near;
            r.address = near.get(0).address;
            r.businessCircle = near.get(0).name;
        }
        Places.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

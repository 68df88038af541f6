// Stand-in for the Baidu place search (com.baidu.mapapi.search.poi): city + keyword filter over the place list, answered on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> hits = new ArrayList<>();
        for (PoiInfo p : Places.all()) {
            // A plain substring match on name or address over the bundled list stands in for the
            // Baidu server search.
            if (Places.inCity(p, option.city) && (p.name.contains(option.keyword) || p.address.contains(option.keyword))) hits.add(p);
        }
        int from = option.pageNum * option.pageCapacity;
        final PoiResult r = new PoiResult();
        r.error = hits.size() > from ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
        if (hits.size() > from) r.allPoi = new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + option.pageCapacity)));
        Places.post(() -> {
            if (listener != null) listener.onGetPoiResult(r);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

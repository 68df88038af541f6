// Stand-in for the Baidu map sample helper OverlayManager (overlayutil): adds a group of overlays to a map and fits the view to its markers.
package overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected BaiduMap mBaiduMap;
    protected final List<Overlay> mOverlayList = new ArrayList<>();
    private final List<LatLng> mMarkerPoints = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public void addToMap() {
        for (OverlayOptions options : getOverlayOptions()) {
            mOverlayList.add(mBaiduMap.addOverlay(options));
            if (options instanceof MarkerOptions) mMarkerPoints.add(((MarkerOptions) options).getPosition());
        }
    }

    /** Centres on the markers' box, at the zoom (2^(18-zoom) metres per pixel) that fits it in about 600 pixels. */
    public void zoomToSpan() {
        if (mMarkerPoints.isEmpty()) return;
        double n = -90, s = 90, e = -180, w = 180;
        for (LatLng p : mMarkerPoints) {
            n = Math.max(n, p.latitude);
            s = Math.min(s, p.latitude);
            e = Math.max(e, p.longitude);
            w = Math.min(w, p.longitude);
        }
        double lat = (n + s) / 2, metres = Math.max(n - s, (e - w) * Math.cos(Math.toRadians(lat))) * 111320;
        float zoom = (float) Math.max(4, Math.min(21, 18 - Math.log(Math.max(metres, 1) / 600) / Math.log(2)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat, (e + w) / 2)).zoom(zoom).build()));
    }
}

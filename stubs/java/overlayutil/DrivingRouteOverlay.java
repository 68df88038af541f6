// Stand-in for the Baidu map sample helper DrivingRouteOverlay (overlayutil): a driving route's line plus start and end markers.
package overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> list = new ArrayList<>();
        if (mRouteLine == null) return list;
        LatLng start = mRouteLine.getStarting().getLocation(), end = mRouteLine.getTerminal().getLocation();
        // One straight segment joins start and end; the real overlay follows every step's way
        // points and adds node markers.
        list.add(new PolylineOptions().width(10).color(0xAA3A8EE6).points(Arrays.asList(start, end)));
        list.add(new MarkerOptions().position(start).icon(getStartMarker()).zIndex(10));
        list.add(new MarkerOptions().position(end).icon(getTerminalMarker()).zIndex(10));
        return list;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return mOverlayList.contains(marker);
    }
}

/*
 * Shows a driving route on a Baidu map and lets the user toggle an info card. initDate takes the
 * map from the bound MapView, hides a logo view and the scale and zoom controls, then starts a
 * driving route search between two fixed places. The SDK calls back into onGetDrivingRouteResult,
 * which draws the first returned route through MyDrivingRouteOverlay with custom start and end
 * markers. The activity forwards resume, pause and destroy to the MapView and frees the route
 * search on destroy. The toolbar gets a message icon with a badge that a tap clears.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;

import java.util.List;

import overlayutil.DrivingRouteOverlay;
import overlayutil.OverlayManager;

public class TravelSupervisionActivity extends BaseAppCompatActivity implements OnGetRoutePlanResultListener {
    /**
     * Created in initDate and released in onDestroy, so initDate must have run before the activity
     * is destroyed.
     */
    private RoutePlanSearch mSearch;
    private Polyline mPolyline;
    /**
     * Taken from mapView in initDate; route overlays and the marker click listener are attached to
     * it.
     */
    private BaiduMap mBaiduMap;

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.btn_sup)
    Button btnSup;
    @BindView(R.id.cv_window)
    CardView cvWindow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_icn)
    ImageView ivIcn;
    private List<RouteNode> lines;


    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("行车监管");
        getmToolbarMineIcn().setVisibility(View.VISIBLE);
        // The badge stays until onMessageIconClick hides it.
        getmToolbarMineIcn().showCirclePointBadge();
        getmToolbarMineIcn().setImageResource(R.drawable.sup_message);
        getmToolbarMineIcn().setOnClickListener(v -> onMessageIconClick(v));
    }

    /**
     * Shows a toast and removes the badge set up in initActionBar; nothing here shows it again.
     */
    void onMessageIconClick(View v) {
        showToast("消息");
        getmToolbarMineIcn().hiddenBadge();
    }


    @Override
    protected void initDate() {

        mBaiduMap = mapView.getMap();
        //不显示百度地图Logo 通过获取view的方法
        View child = mapView.getChildAt(1);
        // The type check leaves a child of any other kind at that position visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //不显示比例尺
        mapView.showScaleControl(false);
        //不显示地图缩放控件（按钮控制栏）
        mapView.showZoomControls(false);
        mSearch = RoutePlanSearch.newInstance();
        // The listener is set before drivingSearch so the result reaches this activity's
        // callbacks.
        mSearch.setOnGetRoutePlanResultListener(this);
        PlanNode stNode = PlanNode.withCityNameAndPlaceName("北京", "龙泽");
        PlanNode enNode = PlanNode.withCityNameAndPlaceName("北京", "西单");
        // The search runs asynchronously; the route is drawn only when onGetDrivingRouteResult is
        // called.
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));

    }


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_supervision_travel;
    }

    @Override
    protected void onDestroy() {
        // Tears down the map with the activity and frees the route search created in initDate.
        mapView.onDestroy();
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // A failed or null walking result only produces a toast; no walking route is drawn.
        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未找到结果");
        }
        if (walkingRouteResult == null || walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        // As with walking, transit results are only reported on failure and never drawn.
        if (transitRouteResult == null || transitRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未找到结果");
        }
        if (transitRouteResult == null || transitRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // Three checks run in order: a null or failed result shows the toast, a null or
        // ambiguous-address result stops there, and only NO_ERROR draws the route. For example, a
        // result with some other error code gets the toast and then falls through without drawing.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未找到结果");
        }
        if (drivingRouteResult == null || drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {

            // Clearing first removes any earlier route and markers, so repeated results don't
            // stack on the map.
            mBaiduMap.clear();
            DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
            // Kept in routeOverlay so the drawn overlay stays reachable after this callback.
            routeOverlay = overlay;
            // Marker taps on the map are handled by the overlay.
            mBaiduMap.setOnMarkerClickListener(overlay);
            // Only the first route line is drawn, and a NO_ERROR result needs at least one route
            // line here, or get(0) throws.
            overlay.setData(drivingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            // Moves the camera so the whole route fits in view.
            overlay.zoomToSpan();
        }
    }

    /**
     * Holds the last overlay drawn by onGetDrivingRouteResult; null until a route search succeeds.
     */
    OverlayManager routeOverlay = null;
    boolean useDefaultIcon = true; //是否使用默认图片
    private DrivingRouteLine line;

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    /**
     * Overrides only the start and end marker icons of the driving overlay. It reads the outer
     * useDefaultIcon flag at the moment the markers are requested.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.loc_star);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.loc_over);
            }
            return null;
        }
    }

    @Override
    protected void onResume() {
        // Forwarded before super so the map resumes together with the activity.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }


    @OnClick(R.id.btn_sup)
    public void onViewClicked() {
        // The button's selected state drives the card: a selected button shows the card, and the
        // flip below then unselects it. Starting unselected, the first tap hides the card and
        // selects the button, and the second tap shows the card again.
        if (btnSup.isSelected()) {
            cvWindow.setVisibility(View.VISIBLE);
        } else {
            cvWindow.setVisibility(View.GONE);
        }
        btnSup.setSelected(!btnSup.isSelected());
    }

}

/*
 * Shows the details of one vehicle trip. It reads a flag and a record id from the launching Intent
 * and the stored user id, then centres the Baidu map on a fixed default point. It then posts two
 * requests tagged with the activity. The first fills the text and image views and adds start and
 * end markers. The second converts the recorded GPS track to Baidu coordinates, draws it as a
 * polyline, and re-centres and zooms the map. The two callbacks share the details model field,
 * onDestroy cancels both requests by their tag, and a button toggles a card view.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.UseCarHistoryTripModel;
import com.peldaza.elongtakevehcle.mvc.module.UseCarTripDetailsModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.NetWorkType;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车详情界面
 */
public class UseCarTripDetailsActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_cy)
    ImageView ivCy;
    @BindView(R.id.iv_selCar)
    ImageView ivSelCar;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_all_man)
    TextView tvAllMan;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.rl_car_loc)
    LinearLayout rlCarLoc;
    @BindView(R.id.real_nonetworkview)
    RelativeLayout realNonetworkview;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.btn_sup)
    Button btnSup;
    @BindView(R.id.tv_cartype_name)
    TextView tvCartypeName;
    @BindView(R.id.cv_window)
    CardView cvWindow;
    @BindView(R.id.usecartrip_details_framelayout_view)
    FrameLayout usecartripDetailsFramelayoutView;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_user_car)
    LinearLayout llUserCar;
    @BindView(R.id.tv_all_dis)
    TextView tvAllDis;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    /**
     * Set only inside the details callback, so it stays null until that response arrives with
     * data.
     */
    private LatLng endLatLng;
    private LatLng startLatLng;
    /**
     * Written by the details callback and read by the history callback for the zoom choice, so the
     * order the two responses arrive in decides whether the zoom uses real mileage or the -1
     * fallback.
     */
    UseCarTripDetailsModel tripDetailsModel;
    private BaiduMap mBaiduMap;
    /**
     * Icon descriptors for the start and end markers, built from drawable resources on each
     * successful details response.
     */
    private BitmapDescriptor mCurrentMarker;
    private BitmapDescriptor mCurrentMarker1;
    private MarkerOptions option;
    private MarkerOptions option1;
    /**
     * First holds the start marker and is then reassigned to the end marker, so afterwards it
     * refers to the end marker, which carries no extra info.
     */
    private Marker marker;

    /**
     * 默认地图中心点
     */
    private void moveDeafaultCenter(BaiduMap b) {
        // 地理坐标基本数据结构
        LatLng latLng = new LatLng(25.098207, 104.902054);
        // One status holds both the target and zoom 13, so the map jumps there in a single update
        // before any trip data is known.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(13f).build());
        b.setMapStatus(msu);
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("行程详情");
    }

    @Override
    protected void initDate() {
        // flag defaults to 0 when absent, and then neither switch branch runs and llUserCar keeps
        // its layout visibility.
        Intent intent = getIntent();
        int flag = intent.getIntExtra("flag", 0);
        String record_id = intent.getStringExtra("record_id");
        // Stored user id, falling back to an empty string when none was saved; it is sent as
        // user_id with both requests.
        String caruser_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");
        // The map must be fetched before moveDeafaultCenter and before either callback adds
        // overlays, since all of them go through mBaiduMap.
        mBaiduMap = mapView.getMap();
        //地图移动至我定义的位置
        moveDeafaultCenter(mBaiduMap);
        //百度地图的logo以及比例尺隐藏
        View child = mapView.getChildAt(1);
        // Only the child at index 1 is checked, and it is hidden only if it is an ImageView or
        // ZoomControls; INVISIBLE keeps its space in the layout.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        switch (flag) {
            case 1:
                llUserCar.setVisibility(View.GONE);
                break;
            case 2:
                llUserCar.setVisibility(View.VISIBLE);
                break;
        }
        // tag(this) lets onDestroy cancel this request; DialogCallback is built with the activity
        // as its context.
        OkGo.<LwxResponse<UseCarTripDetailsModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_record_info.json").tag(this)//
                .params("user_id", caruser_id)//
                .params("record_id", record_id)//
                .execute(new DialogCallback<LwxResponse<UseCarTripDetailsModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarTripDetailsModel>> response) {
                        // A null data field ends the callback with no view or map changes.
                        tripDetailsModel = response.body().data;
                        if (tripDetailsModel == null) return;
                        tvAllDis.setText(tripDetailsModel.getTotal_mileage() + " km");
                        tvAllMan.setText(tripDetailsModel.getRealname());
                        tvAllMoney.setText(tripDetailsModel.getTotal_fee() + " 元");
                        tvAllTime.setText(tripDetailsModel.getTotal_time() + "分钟");
                        tvCarName.setText(tripDetailsModel.getName());
                        tvPinpai.setText(tripDetailsModel.getPinpai());
                        tvCartypeName.setText(tripDetailsModel.getXinghao());
                        tvGear.setText(tripDetailsModel.getDangwei());
                        tvZkrs.setText(tripDetailsModel.getZkrs() + "座");
                        // Appending an empty string makes setText receive a String whatever type
                        // getPrice returns.
                        tvMoney.setText(tripDetailsModel.getPrice() + "");
                        int use_car_type = tripDetailsModel.getUse_car_type();
                        // Values other than 1 or 2 leave ivSelCar with whatever image it already
                        // had.
                        switch (use_car_type) {
                            case 1:
                                //私车
                                ivSelCar.setImageResource(R.drawable.icn_order_si);
                                break;
                            case 2:
                                //公车
                                ivSelCar.setImageResource(R.drawable.icn_order_gong);
                                break;
                        }
                        //这里需要设置默认图片
                        Glide.with(UseCarTripDetailsActivity.this)
                                .load(tripDetailsModel.getPic())
                                .placeholder(R.drawable.demo_1)
                                .error(R.drawable.demo_1)
                                .into(ivShopImg);
                        // 定制标记
                        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.loc_star);
                        // Latitude comes first in LatLng, taken straight from the detail
                        // response's start fields.
                        startLatLng = new LatLng(tripDetailsModel.getStart_lat(), tripDetailsModel.getStart_lng());
                        option = new MarkerOptions().position(startLatLng).icon(mCurrentMarker);
                        marker = (Marker) mBaiduMap.addOverlay(option);
                        // The start place name is attached under the key name, so a marker handler
                        // can read it from the marker; the end marker gets no bundle.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("name", tripDetailsModel.getStart_place());
                        marker.setExtraInfo(bundle);


                        // 定制标记
                        mCurrentMarker1 = BitmapDescriptorFactory.fromResource(R.drawable.loc_over);
                        endLatLng = new LatLng(tripDetailsModel.getEnd_lat(), tripDetailsModel.getEnd_lng());
                        option1 = new MarkerOptions().position(endLatLng).icon(mCurrentMarker1);
                        //   在地图上添加该图层
                        marker = (Marker) mBaiduMap.addOverlay(option1);

                    }

                    @Override
                    public void onError(Response<LwxResponse<UseCarTripDetailsModel>> response) {
                        // The base callback's error handling runs before the toast that shows the
                        // exception message.
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
        // Second request with the same parameters fetches the recorded track; it has no onError
        // override, so failures go only to DialogCallback's handling.
        OkGo.<LwxResponse<UseCarHistoryTripModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_history.json").tag(this)//
                .params("user_id", caruser_id)//
                .params("record_id", record_id)//
                .execute(new DialogCallback<LwxResponse<UseCarHistoryTripModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarHistoryTripModel>> response) {

                        UseCarHistoryTripModel useCarHistoryTripModel = response.body().data;
                        if (useCarHistoryTripModel == null) return;
                        // Kept in the list field; a null or empty list skips drawing and leaves
                        // the map at its default centre.
                        list = useCarHistoryTripModel.getList();
                        if (list != null && list.size() != 0) {
                            LogUtils.getInstance().showLogI("经纬度集合大小" + list.size());
                            //经纬度集合
                            List<LatLng> points = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                // A fresh converter is made for each point and set to convert from
                                // GPS, so every drawn point is in Baidu coordinates.
                                CoordinateConverter converter;
                                converter = new CoordinateConverter();
                                converter.from(CoordinateConverter.CoordType.GPS);
                                converter.coord(new LatLng(list.get(i).getLat(), list.get(i).getLng()));
                                // GPS 坐标转换为百度坐标
                                LatLng sourceLatLng = converter.convert();
                                points.add(sourceLatLng);
                            }
                            //画线的设置
                            PolylineOptions polylineOp1 = new PolylineOptions()
                                    .width(13)  //线的宽度
                                    .color(getResources().getColor(R.color.top_blue))
                                    .points(points)
                                    ;
                            //画线
                            mBaiduMap.addOverlay(polylineOp1);

                            // The first and last converted points define the route's ends, and the
                            // centre is their plain average, e.g. (30.0, 120.0) and (30.2, 120.4)
                            // give (30.1, 120.2).
                            double startLatitude = points.get(0).latitude;
                            double startLongitude = points.get(0).longitude;
                            double endLatitude = points.get(points.size() - 1).latitude;
                            double endLongitude = points.get(points.size() - 1).longitude;
                            //中间的经纬度
                            LatLng latLng = new LatLng((startLatitude + endLatitude) / 2, (startLongitude + endLongitude) / 2);

                            LatLng latLng1 = new LatLng(startLatitude, startLongitude);
                            LatLng latLng2 = new LatLng(endLatitude, endLongitude);
                            //地图放大级别（行程详情未返回时按最小级别）
                            double total_mileage = tripDetailsModel != null ? tripDetailsModel.getTotal_mileage() : -1;
                            int zoom;
                            // Mileage bands pick the zoom: 3 km gives 17, 7.5 km gives 16, 15 km
                            // gives 15, 30 km gives 14, 50 km gives 13, and -1 or 80 km fall
                            // through to 12.
                            if (total_mileage <= 5 && total_mileage >= 0) {
                                //最极致的放大
                                zoom = 17;
                            } else if (total_mileage >= 5 && total_mileage < 10) {
                                //更大距离的放大
                                zoom = 16;
                            } else if (total_mileage > 10 && total_mileage < 20) {
                                zoom = 15;
                            } else if (total_mileage > 20 && total_mileage < 40) {
                                zoom = 14;
                            } else if (total_mileage > 40 && total_mileage < 60) {
                                zoom = 13;
                            } else {
                                zoom = 12;
                            }
                            // One status update sets both the midpoint target and the chosen zoom,
                            // replacing the default view.
                            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(zoom).build());
                            mBaiduMap.setMapStatus(msu);

                        }


                    }
                });
        // Checked after both requests are already queued; a network type of 0 shows the no-network
        // view and hides the main frame.
        if (NetWorkType.getInstance().getNetworkType() == 0) {
            realNonetworkview.setVisibility(View.VISIBLE);
            usecartripDetailsFramelayoutView.setVisibility(View.GONE);
        }
    }

    /**
     * Track points from the latest history response; only the history callback assigns it.
     */
    private List<UseCarHistoryTripModel.ListBean> list;

    @Override
    protected int initView(Bundle savedInstanceState) {
        // Supplies this screen's layout resource id to the base activity.
        return R.layout.activity_usecar_trip_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the btn_sup click through the generated binding;
        // views used before this line would be null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // MapView gets destroy, pause and resume forwarded from the matching activity lifecycle
        // calls.
        mapView.onDestroy();
        super.onDestroy();
        // Cancels both requests tagged with this activity, so their callbacks do not write into a
        // destroyed activity's views.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @OnClick(R.id.btn_sup)
    public void onViewClicked() {
        // The state before the flip decides visibility: if the button starts unselected, the first
        // tap hides the card and selects it, and the next tap shows the card and clears the
        // selection.
        if (btnSup.isSelected()) {
            cvWindow.setVisibility(View.VISIBLE);
        } else {
            cvWindow.setVisibility(View.GONE);
        }
        btnSup.setSelected(!btnSup.isSelected());
    }
}

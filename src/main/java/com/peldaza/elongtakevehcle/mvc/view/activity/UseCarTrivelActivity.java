/*
 * Runs a vehicle-trip screen on a Baidu map. It reads the user id from preferences and the order
 * id, page code and screen type from the launching "comfrom" bundle, then picks a panel layout:
 * the booking fragment, the trip-not-started view, or the running-trip view. Start and end
 * coordinates live in fields that are filled from preferences, server replies or the address
 * picker, and they feed both the driving-route search and the start-trip request. Starting a trip
 * stores the server's record id in preferences and starts tracing. Finishing reads that id back,
 * posts it, and swaps in the finish fragment, while EventBus push events can close the screen or
 * switch it to the not-started view.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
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
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.BookingCarNewModel;
import com.peldaza.elongtakevehcle.mvc.module.FinishTravel_Bean;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.RunTripModel;
import com.peldaza.elongtakevehcle.mvc.module.SaveRecordModel;
import com.peldaza.elongtakevehcle.mvc.module.UseCarStatusEntity_Jpush;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine.SelectLocationAddressActivity;
import com.peldaza.elongtakevehcle.mvc.view.fragment.UseCarFinishFragment;
import com.peldaza.elongtakevehcle.mvc.view.fragment.UseCarTripingCarInfoFragment;
import com.peldaza.elongtakevehcle.mvc.view.fragment.YuyueFragment;
import com.peldaza.elongtakevehcle.mvc.view.ui.dialog.CommonlyusedDialog;
import com.peldaza.elongtakevehcle.utils.BaiduYinyan;
import com.peldaza.elongtakevehcle.utils.DoubleClickUtils;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.NetWorkType;
import com.peldaza.elongtakevehcle.utils.PermissionUseUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.StringUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import overlayutil.DrivingRouteOverlay;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the click listener for its own bound views; initEvent attaches it, and onClick
 * dispatches on the view id.
 */
public class UseCarTrivelActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * These three values are compared with the INTENT_TYPE string of the "comfrom" bundle in
     * viewShow. Any other value leaves every panel as the layout inflated it.
     */
    public static final String SELECT_TIME_FRAGMENT = "selectTimeFragment";
    public static final String USECAR_COMPANYORDER_LISTVIEW = "usecar_companyorder_listview";
    public static final String USECAR_MINEORDER_LISTVIEW = "usecar_mineorder_listview";
    public static final String INTENT_TYPE = "intent_type";

    @BindView(R.id.rl_select_startaddress)
    RelativeLayout rlSelStaraddres;

    @BindView(R.id.rl_select_endaddress)
    RelativeLayout rlSelectendAddress;

    @BindView(R.id.ic_car_pic)
    ImageView icCarPic;

    @BindView(R.id.rl_car)
    RelativeLayout rlCar;

    @BindView(R.id.ll_conter)
    LinearLayout llConter;

    @BindView(R.id.usecar_trivel_finish_travel)
    Button usecarFinishTravel;

    @BindView(R.id.usecartrip_fg_start_travel)
    Button usecarStartTravel;

    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Taken from mapView in initDate; move2CurrentPoint checks it for null before moving the
     * camera.
     */
    BaiduMap baiduMap;

    @BindView(R.id.usecarvp_pager)
    FrameLayout vpPager;

    @BindView(R.id.ll_select_loc)
    LinearLayout llSelectLoc;
    @BindView(R.id.ll_trip_loc)
    LinearLayout llTripLoc;
    @BindView(R.id.rl_end_loc)
    RelativeLayout rlEndLoc;

    @BindView(R.id.tv_star_loc)
    TextView tvStarLoc;
    @BindView(R.id.tv_over_loc)
    TextView tvOverLoc;
    @BindView(R.id.imgpoint_start)
    ImageView imgpointStart;
    @BindView(R.id.imgpoint_end)
    ImageView imgpointEnd;
    private String start_place;
    private String end_place;

    /**
     * The booking and car-info fragments are built eagerly and reused on every show. The finish
     * fragment is created on first need in finishTravel.
     */
    YuyueFragment yuyueFragment = new YuyueFragment();
    UseCarTripingCarInfoFragment useCarTripingCarInfoFragment = new UseCarTripingCarInfoFragment();
    UseCarFinishFragment useCarFinishFragment;

    @BindView(R.id.ic_anim_xiala)
    ImageView icAnimXiala;

    @BindView(R.id.tv_sel_star_loc)
    TextView tvSelStarLoc;
    @BindView(R.id.tv_sel_over_loc)
    TextView tvSelOverLoc;


    @BindView(R.id.rl_star_loc)
    RelativeLayout rlStarLoc;

    @BindView(R.id.iv_selCar)
    SwitchButton ivSelCar;

    private int zuche_type = 1;

    /**
     * Start coordinates sent by startTrip and used as the route origin. They stay at these
     * defaults until getCarPlace, getOrderInfo or the start picker (request 201) overwrites them.
     */
    private double start_lng = 104.902034;
    private double start_lat = 25.09772;

    /**
     * End coordinates stay 0 until the destination picker (request 100) or a running-trip reply
     * sets them.
     */
    private double end_lng;
    private double end_lat;

    /**
     * Comes from the launching bundle; a ZC_02 push event can replace it before the car location
     * is fetched again.
     */
    private int order_id;
    private String user_id;
    /**
     * Mirrors the "record_id" preference. startTrip writes only the preference, so getOrderInfo
     * and finishTravel re-read it before each request instead of trusting this field.
     */
    private int record_id;
    private int zuche_id;
    private String type;
    /**
     * Set in startTrip: 1 when the switch is checked, 2 when it is not.
     */
    private int use_type = 1;
    /**
     * From the launching bundle: 1 shows the not-started view, 2 fetches the running trip, and
     * other values only reveal the pager.
     */
    private int page_code;

    /**
     * Stored as strings in preferences with string defaults, and parsed with Double.parseDouble
     * wherever coordinates are needed.
     */
    private String mCurrentLon;
    private String mCurrentLat;
    private String mCurrentAddres;


    /**
     * Hands the layout id to the base activity, which inflates it.
     */
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_usecar;
    }

    @Override
    protected void initActionBar() {
        // Keeps the display awake while this screen is up; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Order matters here: ids and stored location are read first, the map is centred, the search
     * object is created, and only then does viewShow choose a layout, because that step can fire
     * requests that use these fields.
     */
    @Override
    protected void initDate() {
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");
        record_id = (int) PrefUtils.get(BaseApp.context, "record_id", 0);
        if (mapView != null) {
            baiduMap = mapView.getMap();
        }

        mCurrentLat = (String) PrefUtils.get(BaseApp.context, "main_current_latitude", "25.098113");
        mCurrentLon = (String) PrefUtils.get(BaseApp.context, "main_current_longtitude", "104.901549");
        mCurrentAddres = (String) PrefUtils.get(BaseApp.context, "addres", "兴义市");

        // getInt returns 0 when a key is absent, so a missing order_id or page_code becomes 0.
        Bundle getBundle = getIntent().getBundleExtra("comfrom");
        order_id = getBundle.getInt("order_id");
        page_code = getBundle.getInt("page_code");

        LogUtils.getInstance().showLogI("page_code=" + page_code);

        type = getBundle.getString(INTENT_TYPE);
        // Centres the camera on the last stored location at zoom 19 before any server data
        // arrives.
        move2CurrentPoint(new LatLng(Double.parseDouble(mCurrentLat), Double.parseDouble(mCurrentLon)), 0);

        mapView.showScaleControl(false);//隐藏比例尺
        mapView.showZoomControls(true);//显示缩放按钮

        // Created once here; GetResultCodeDate attaches its listener just before each search.
        mSearch = RoutePlanSearch.newInstance();

        // The whole launching bundle is passed on so the booking fragment gets the same extras.
        viewShow(getBundle);

        initEvent();
    }

    /**
     * Checks the three types independently. Only the mine-order type branches further on
     * page_code.
     */
    private void viewShow(Bundle bundle) {

        if (type.equals(SELECT_TIME_FRAGMENT)) {

            getToolbarTitle().setText("预约用车");
            // Uses the key "page_Code", with a capital C, which is separate from the page_code
            // bundle value; finishTravel later writes 4 under the same key.
            PrefUtils.put(BaseApp.context, "page_Code", 0);

            if (vpPager != null) {
                vpPager.setVisibility(View.VISIBLE);
            }
            // Adds the booking fragment on first use or shows it again later, then passes it the
            // launching bundle as its arguments.
            showDesFramgent(yuyueFragment);
            yuyueFragment.setArguments(bundle);

        }
        if (type.equals(USECAR_COMPANYORDER_LISTVIEW)) {//企业订单界面

            vpPager.setVisibility(View.VISIBLE);

        }

        if (type.equals(USECAR_MINEORDER_LISTVIEW)) {//我的订单界面
            if (vpPager != null) {
                vpPager.setVisibility(View.VISIBLE);
            }
            // Page code 1 means a booked car whose trip has not begun, so it shows the address
            // selectors and loads the car's location.
            if (1 == page_code) {
                showTripNoStartView();
            }
            if (2 == page_code) {
                getOrderInfo();
            }
        }
    }

    /**
     * Reloads a trip already in progress. Nothing is sent when the stored record id is 0, which
     * means no trip has been saved.
     */
    public void getOrderInfo() {
        record_id = (int) PrefUtils.get(BaseApp.context, "record_id", 0);
        if (record_id != 0) {
            OkGo.<LwxResponse<RunTripModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_running_stat.json").tag(this)
                    .params("user_id", user_id)
                    .params("record_id", record_id)
                    .execute(new DialogCallback<LwxResponse<RunTripModel>>(this) {
                        @Override
                        public void onSuccess(Response<LwxResponse<RunTripModel>> response) {
                            LwxResponse<RunTripModel> lwxResponse = response.body();
                            RunTripModel runTripModel = lwxResponse.data;
                            if (runTripModel == null) return;

                            // Restarts tracing under the same entity name used when the trip
                            // began, so the track continues for that record.
                            startTraceByYiyan(record_id + "");

                            // The labels show the server's place names, and the coordinates below
                            // are then replaced with the trip's stored ones.
                            showTripStartingView(runTripModel.getStart_place(), runTripModel.getEnd_place());

                            start_lat = runTripModel.getStart_lat();
                            start_lng = runTripModel.getStart_lng();

                            end_lat = runTripModel.getEnd_lat();
                            end_lng = runTripModel.getEnd_lng();
                        }

                        @Override
                        public void onError(Response<LwxResponse<RunTripModel>> response) {
                            super.onError(response);
                            showToast(response.getException().getMessage());
                        }
                    });
        }
    }

    /**
     * Ignores a null fragment, so callers can pass a fragment that was never created.
     */
    public void hideDesFragent(Fragment fragment) {
        if (fragment != null) {
            hideFrag(fragment);
        }
    }

    /**
     * On the first call the fragment is added into the usecarvp_pager container; after that it is
     * only shown again.
     */
    public void showDesFramgent(Fragment fragment) {
        if (fragment.isAdded()) {
            showFrag(fragment);
        } else {
            addFragment(R.id.usecarvp_pager, fragment);
        }
    }

    /*
    获取车辆即时位置
     */
    private void getCarPlace() {
        // Fetches the booked car's last reported place for order_id and makes it the trip start.
        zuche_id = (int) PrefUtils.get(BaseApp.context, "zuche_id", 0);
        OkGo.<LwxResponse<BookingCarNewModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_yuyue_info.json")
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<BookingCarNewModel>>(this) {

                    @Override
                    public void onError(Response<LwxResponse<BookingCarNewModel>> response) {
                        super.onError(response);
                        // This text is the one choiceDestinationAddress checks for, so after a
                        // failed fetch the destination picker stays blocked until a start is
                        // picked.
                        tvSelStarLoc.setText("请输入始发地");
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<BookingCarNewModel>> response) {
                        LwxResponse<BookingCarNewModel> lwxResponse = response.body();
                        BookingCarNewModel data = lwxResponse.data;
                        // A position counts only when both coordinates are present and the
                        // latitude is not exactly 0; anything else falls back to the device's
                        // stored location.
                        if (data != null && data.getLng() != null && data.getLat() != null && data.getLat().doubleValue() != 0) {
                            tvSelStarLoc.setText(data.getLocal_place());
                            start_lat = data.getLat();
                            start_lng = data.getLng();

                            LogUtils.getInstance().showLogI("获取车辆的最新位置" + data + "getNoSelLoc()");

                            move2CurrentPoint(new LatLng(start_lat, start_lng), 0);
                        } else {
                            // With no stored address, the label shows the prompt that startTrip
                            // rejects, and the start coordinates keep their previous values.
                            if (mCurrentAddres == null || "".equals(mCurrentAddres)) {
                                tvSelStarLoc.setText("请选择始发地");
                            } else {
                                tvSelStarLoc.setText(mCurrentAddres);
                                start_lat = Double.parseDouble(mCurrentLat);
                                start_lng = Double.parseDouble(mCurrentLon);

                                LogUtils.getInstance().showLogI("没有获取到车辆的最新位置,使用当前位置" + data + "getNoSelLoc()");
                            }
                        }
                    }
                });
    }

    /**
     * The trace entity name is the stored phone value followed by the record id, so record 57
     * gives the phone string with "57" appended.
     */
    public void startTraceByYiyan(String recordId) {
        String userphone = (String) PrefUtils.get(BaseApp.context, "userphone", "");
        BaiduYinyan.getInstance().setEntityName(userphone + recordId).startYinyanService();
    }

    /**
     * Stops the tracing service; the record id argument plays no part in stopping.
     */
    public void stopTraceByYiyan(String recordId) {
        String userphone = (String) PrefUtils.get(BaseApp.context, "userphone", "");
        BaiduYinyan.getInstance().stopYinyanService();
    }


    /*
   用车信息——开始行程,保存响应数据record_id,并更新View
    */
    private void startTrip() {

        /*上车地点*/
        start_place = EmptyUtils.getTextViewEmtity(tvSelStarLoc);
        /*下车地点*/
        end_place = EmptyUtils.getTextViewEmtity(tvSelOverLoc);
        // Re-read from preferences on each start, since another screen may have changed the booked
        // car.
        zuche_id = (int) PrefUtils.get(BaseApp.context, "zuche_id", 0);


        // Validation compares the labels with their placeholder texts. A label still showing the
        // placeholder means nothing was picked.
        if ("请选择始发地".equals(EmptyUtils.getTextViewEmtity(tvSelStarLoc))) {
            showToast("请先选择始发地");
            return;
        }
        if ("请选择目的地".equals(EmptyUtils.getTextViewEmtity(tvSelOverLoc))) {
            showToast("请选择目的地");
            return;
        }
        // The fast-double-click guard runs after validation, so a second tap within the guard
        // window is dropped without a message.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        if (NetWorkType.getInstance().getNetworkType() == 0) {
            showToast(getString(R.string.no_network_connet));
            return;
        }

        // Returns false both when permission is denied and when the request has just been raised,
        // so the user must tap start again after granting.
        if (!requestLocationAndContacts()) {
            showToast("您未授权定位权限,无法开始行程");
            return;
        }
        if (ivSelCar.isChecked()) {
            use_type = 1;
        } else {
            use_type = 2;
        }

        // Sends whatever start and end coordinates the fields hold, which may still be the
        // defaults if no picker result or server location replaced them.
        OkGo.<LwxResponse<SaveRecordModel>>post("http://203.0.113.10:81/rest/app/ylcx/save_travel_record.json")
                .tag(this)
                .params("user_id", user_id)
                .params("zuche_id", zuche_id)
                .params("order_id", order_id)//插入预约订单ID
                .params("start_place", start_place)
                .params("start_lng", start_lng)
                .params("start_lat", start_lat)
                .params("end_place", end_place)
                .params("end_lng", end_lng)
                .params("end_lat", end_lat)
                .execute(new DialogCallback<LwxResponse<SaveRecordModel>>(this) {

                    @Override
                    public void onSuccess(Response<LwxResponse<SaveRecordModel>> response) {
                        LwxResponse<SaveRecordModel> saveRecordModelLwxResponse = response.body();
                        // A non-zero code means the server refused the record; its message is
                        // shown and the view stays unchanged.
                        if (saveRecordModelLwxResponse.code != 0) {
                            showToast(saveRecordModelLwxResponse.message);
                            return;
                        }
                        // Persisting the record id lets getOrderInfo resume the trip and
                        // finishTravel close it, even after the activity is recreated.
                        PrefUtils.put(BaseApp.context, "record_id", saveRecordModelLwxResponse.data.getRecord_id());
                        showTripStartingView(start_place, end_place);
                        LogUtils.getInstance().showLogI("---------开启行程成功getRecord_id=" + saveRecordModelLwxResponse.data.getRecord_id());
                        // The trip view has already copied end_place, so the selector label can go
                        // back to its placeholder for the next trip.
                        if (tvSelOverLoc != null) {
                            tvSelOverLoc.setText("请选择目的地");
                        }

                        startTraceByYiyan(saveRecordModelLwxResponse.data.getRecord_id() + "");
                    }

                    @Override
                    public void onError(Response<LwxResponse<SaveRecordModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }


    /**
     * Each view is null-checked before this activity is attached as its click handler.
     */
    private void initEvent() {
        if (rlSelStaraddres != null) {
            rlSelStaraddres.setOnClickListener(this);
        }
        if (rlSelectendAddress != null) {
            rlSelectendAddress.setOnClickListener(this);
        }
        if (rlCar != null) {
            rlCar.setOnClickListener(this);
        }
        if (usecarFinishTravel != null) {
            usecarFinishTravel.setOnClickListener(this);
        }
        if (usecarStartTravel != null) {
            usecarStartTravel.setOnClickListener(this);
        }
        if (icAnimXiala != null) {
            icAnimXiala.setOnClickListener(this);
        }
    }

    /**
     * Checks only fine location. It returns true when that is already granted; otherwise it raises
     * the request with code 102 and returns false.
     */
    public boolean requestLocationAndContacts() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "未授权定位权限", 102, perms);
        }
        return false;
    }


    /**
     * Switches to the running layout: it hides the selectors, shows the car bar and the fixed
     * start and end labels, and collapses the pager.
     */
    private void showTripStartingView(String startPlace, String endPlace) {
        getToolbarTitle().setText("行程中");

        if (llSelectLoc != null) {
            llSelectLoc.setVisibility(View.GONE);
        }
        if (rlCar != null) {
            rlCar.setVisibility(View.VISIBLE);
            // The pager is hidden only when the car bar is bound; otherwise just a log line is
            // written.
            if (vpPager != null) {
                vpPager.setVisibility(View.GONE);
            }
        } else {
            LogUtils.getInstance().showLogI("rlCar=" + rlCar);
        }
        if (llTripLoc != null) {
            llTripLoc.setVisibility(View.VISIBLE);
        }
        if (tvStarLoc != null)
            tvStarLoc.setText(startPlace);

        if (tvOverLoc != null)
            tvOverLoc.setText(endPlace);
    }

    /**
     * Shows the address selectors and the car bar without the trip labels, then loads the car's
     * position to prefill the start.
     */
    public void showTripNoStartView() {
        getToolbarTitle().setText("行程中");

        if (llSelectLoc != null) {
            llSelectLoc.setVisibility(View.VISIBLE);
        }
        if (rlCar != null) {
            rlCar.setVisibility(View.VISIBLE);
        }
        if (llTripLoc != null) {
            llTripLoc.setVisibility(View.GONE);
        }
        if (vpPager != null) {
            vpPager.setVisibility(View.GONE);
        }

        getCarPlace();
    }

    public void startBtnTrip() {
    }

    /**
     * Always moves the camera to zoom 19 on the point; the int argument does not affect the
     * result.
     */
    public void move2CurrentPoint(LatLng point, int type) {
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(19).build());
        if (baiduMap != null) {
            baiduMap.setMapStatus(update);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both pickers reply with result code 101. Request 201 fills the start, and request 100
        // fills the end and then plans a route.
        if (201 == requestCode && 101 == resultCode) {
            // getDoubleExtra falls back to 0 when the picker sends no coordinate.
            start_lat = data.getDoubleExtra("latitude", 0);
            start_lng = data.getDoubleExtra("longitude", 0);
            tvSelStarLoc.setText(data.getStringExtra("name"));
        }
        if (100 == requestCode && 101 == resultCode) {
            end_lat = data.getDoubleExtra("latitude", 0);
            end_lng = data.getDoubleExtra("longitude", 0);
            tvSelOverLoc.setText(data.getStringExtra("name"));

            // The route is planned from the start fields as they are now, so a start picked
            // earlier or fetched from the car is used.
            GetResultCodeDate();
        }

    }

    /**
     * Chooses the marker icon from code: 0 gives car1, 1 gives car2, 2 gives car3, and 3 or any
     * other value ends on car4.
     */
    private void drawMaker(LatLng latLng, int code) {

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car4);

        if (code == 0) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.blue_gride);
        }

        if (code == 0)
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car1);

        if (1 == code)
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car2);

        if (2 == code)
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car3);

        if (3 == code)
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car4);

        MarkerOptions ooA = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .zIndex(9)
                .draggable(false);
        // z-index 9 keeps this marker above overlays drawn at lower indexes.
        Marker marker = (Marker) (baiduMap.addOverlay(ooA));

    }


    /**
     * Blocks only when the start label shows the text set by getCarPlace's error path. The picker
     * is seeded with the device's stored location, not the chosen start.
     */
    private void choiceDestinationAddress() {
        if ("请输入始发地".equals(EmptyUtils.getTextViewEmtity(tvSelStarLoc))) {
            showToast("请先输入始发地");
        } else {
            Intent intent = new Intent(this, SelectLocationAddressActivity.class);
            //将标志flag与当前位置传给SelectLocationAddressActivity
            intent.putExtra("flag", 1);
            intent.putExtra("starLocLat", mCurrentLat);
            intent.putExtra("starLocLng", mCurrentLon);
            intent.putExtra("addres", mCurrentAddres);
            // The result comes back through onActivityResult with request code 100.
            startActivityForResult(intent, 100);//跳转到SelectLocationAddressActivity,requestCode(请求码)=100
        }
    }


    private RoutePlanSearch mSearch;

    /**
     * Replaces the route listener each time, then starts an asynchronous driving search from the
     * start fields to the end fields; the result arrives in onGetDrivingRouteResult.
     */
    private void GetResultCodeDate() {
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // Any error, including an ambiguous address, shows the not-found message first.
                // The checks below then decide whether anything is drawn.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，未找到结果");
                }
                if (drivingRouteResult == null || drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义
                    return;
                }
                // Only a clean result is drawn. All existing overlays are cleared, the first route
                // line is drawn, and the camera is fitted to it; other routes in the result are
                // ignored.
                if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    baiduMap.clear();
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
                    baiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    mDrivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                }

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });


        PlanNode stNode = PlanNode.withLocation(new LatLng(start_lat, start_lng));
        PlanNode endNode = PlanNode.withLocation(new LatLng(end_lat, end_lng));

        DrivingRoutePlanOption mDrivingRoutePlanOption = (new DrivingRoutePlanOption()).from(stNode).to(endNode);
        mSearch.drivingSearch(mDrivingRoutePlanOption);

    }

    //驾车路线
    private DrivingRouteLine mDrivingRouteLine;

    /**
     * Draws the route with its own start and end pin images. useDefaultIcon is never changed here,
     * so these images are always used.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        boolean useDefaultIcon = true;

        private MyDrivingRouteOverlay(BaiduMap map) {
            super(map);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return this.useDefaultIcon ? BitmapDescriptorFactory.fromResource(R.drawable.loc_star) : null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return this.useDefaultIcon ? BitmapDescriptorFactory.fromResource(R.drawable.loc_over) : null;
        }


    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_select_startaddress:

                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                choiceStartAddress();
                break;

            case R.id.rl_select_endaddress:

                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }

                choiceDestinationAddress();

                break;

            case R.id.usecartrip_fg_start_travel:
                // A true return from Request_LOCATION is handled as missing permission; only false
                // goes on to startTrip, which checks permission again itself.
                if (PermissionUseUtils.getInstance().Request_LOCATION(UseCarTrivelActivity.this)) {

                    showToast("您没有授予定位权限，将无法开启行程");
                } else {
                    startTrip();
                }
                break;

            case R.id.usecar_trivel_finish_travel:
                showFinishTripRemind();
                break;

            // Expands the car-info panel. Arguments carrying order_id are set before each show,
            // then the collapse arrow replaces the car bar.
            case R.id.rl_car:
                vpPager.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", order_id);
                useCarTripingCarInfoFragment.setArguments(bundle);
                showDesFramgent(useCarTripingCarInfoFragment);

                icAnimXiala.setVisibility(View.VISIBLE);
                rlCar.setVisibility(View.GONE);

                break;

            // Reverses the expand: it hides the car-info fragment and the pager, and shows the car
            // bar instead of the arrow.
            case R.id.ic_anim_xiala:
                hideDesFragent(useCarTripingCarInfoFragment);

                vpPager.setVisibility(View.GONE);
                rlCar.setVisibility(View.VISIBLE);
                icAnimXiala.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Opens the picker seeded with the stored current location; onActivityResult handles its reply
     * under request code 201.
     */
    private void choiceStartAddress() {

        Intent intent = new Intent(this, SelectLocationAddressActivity.class);
        //将标志flag与当前位置传给SelectLocationAddressActivity
        intent.putExtra("flag", 1);
        intent.putExtra("starLocLat", mCurrentLat);
        intent.putExtra("starLocLng", mCurrentLon);
        intent.putExtra("addres", mCurrentAddres);
        startActivityForResult(intent, 201);//跳转到SelectLocationAddressActivity,requestCode(请求码)=201

    }

    /**
     * Hides the trip labels and car bar and reveals the centre area and pager, where the finish
     * fragment is placed next.
     */
    private void stopTravelDismiss() {
        llTripLoc.setVisibility(View.GONE);
        rlCar.setVisibility(View.GONE);

        llConter.setVisibility(View.VISIBLE);
        vpPager.setVisibility(View.VISIBLE);
    }

    /**
     * The checks run in order: network first, then a fresh read of the stored record id, the
     * double-click guard, and a non-empty user id.
     */
    private void finishTravel() {
        if (NetWorkType.getInstance().getNetworkType() == 0) {
            showToast(getString(R.string.no_network_connet));
            return;
        }
        record_id = (int) PrefUtils.get(BaseApp.context, "record_id", 0);
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        if (StringUtils.isEmptyOrNull(user_id)) {
            showToast("登录失效，请重新登录!");
            return;
        }

        LogUtils.getInstance().showLogI("user_id=" + user_id + ",record_id=" + record_id);
        LogUtils.getInstance().showLogI("Urls.FINISH_TRAVEL=http://203.0.113.10:81/rest/app/ylcx/finish_travel.json");
        OkGo.<LwxResponse<FinishTravel_Bean>>post("http://203.0.113.10:81/rest/app/ylcx/finish_travel.json")
                .tag(this)
                .params("user_id", user_id)
                .params("record_id", record_id)
                .execute(new DialogCallback<LwxResponse<FinishTravel_Bean>>(UseCarTrivelActivity.this) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<LwxResponse<FinishTravel_Bean>> response) {
                        LogUtils.getInstance().showLogI("----finish_traveleoor" + response.getException().getMessage());
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LwxResponse<FinishTravel_Bean>> response) {

                        // Proceeds whenever the body is non-null; the body's code field is not
                        // examined before the layout switches.
                        if (response.body() != null) {
                            String responseData = response.body().toString();
                            LogUtils.getInstance().showLogI("----finish_travel_result=" + responseData);
                            // Records page state 4 under "page_Code" after the server accepts the
                            // finish.
                            PrefUtils.put(BaseApp.context, "page_Code", 4);
                            stopTravelDismiss();
                            if (useCarFinishFragment == null) {
                                useCarFinishFragment = new UseCarFinishFragment();
                            }

                            // Placed into the same pager container, so it reuses the area that
                            // stopTravelDismiss just made visible.
                            showDesFramgent(useCarFinishFragment);

                            stopTraceByYiyan(record_id + "");
                        }
                    }
                });
    }

    /**
     * Asks for confirmation first. Cancel does nothing, and confirming runs finishTravel with all
     * of its guards.
     */
    public void showFinishTripRemind() {


        new CommonlyusedDialog(UseCarTrivelActivity.this, R.style.ActionSheetDialogStyle)
                .setTitleText("消息提示")
                .setContentText("是否要结束当前行程？")
                .setSureText("确定")
                .setCancelText("取消")
                .setCancelClick(() -> {
                })
                .setSureClick(() -> {
                    finishTravel();
                }).showDialog();
    }

    /**
     * Runs on the main thread, so views can be changed directly. ZC_04 shows a message and closes
     * the screen, while ZC_02 swaps in the pushed order id and moves from booking to the
     * not-started view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jpushReceiver(UseCarStatusEntity_Jpush mUseCarStatusEntity) {
        if ("ZC_04".equals(mUseCarStatusEntity.getPage())) {
            showToast(getString(R.string.back_key));
            finish();
        }
        if ("ZC_02".equals(mUseCarStatusEntity.getPage())) {
            order_id = mUseCarStatusEntity.getOrder_id();
            hideDesFragent(yuyueFragment);
            // This reloads the car position for the new order id through getCarPlace.
            showTripNoStartView();
        }
    }

    /**
     * Binds the views and registers for push events; onDestroy unregisters, so events stop once
     * the activity is gone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus, forwards destroy to the map view, and drops the keep-awake flag
     * set in initActionBar.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mapView != null) {
            mapView.onDestroy();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * The map view needs the activity's pause and resume forwarded to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }

    }
}

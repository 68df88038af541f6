/*
 * Runs a ride-booking screen on a Baidu map, covering confirming a ride, waiting for a driver, the
 * trip itself, payment and rating. For a new trip, initDate reads the trip details from the
 * launching Bundle, plans a driving route and fetches a fare quote. For an existing trip, it reads
 * an order id and calls getOrderInfo, which shows or hides the panels according to the trip type
 * (use_type) and the order status; EventBus push events call getOrderInfo again. Booking, raising
 * the fare, cancelling with a possible penalty, paying by Alipay or WeChat, and rating each post
 * to the backend with OkGo. These steps share fields such as orderId, status, total_price, value
 * and isPei, so each step reads what an earlier one left there. Location fixes re-centre the map
 * only on the first fix, and each time the map stops moving its centre is reverse-geocoded.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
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
import com.peldaza.elongtakevehcle.http.callback.JsonCallback;
import com.peldaza.elongtakevehcle.mvc.module.CompenStationEntity;
import com.peldaza.elongtakevehcle.mvc.module.CountDataModel;
import com.peldaza.elongtakevehcle.mvc.module.JourneyDetialsModel;
import com.peldaza.elongtakevehcle.mvc.module.JpushEventMo;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.PhoneModel;
import com.peldaza.elongtakevehcle.mvc.module.SaveAppraise;
import com.peldaza.elongtakevehcle.mvc.module.SeeCommentAppraiseEntity;
import com.peldaza.elongtakevehcle.mvc.module.TakeTaxiModel;
import com.peldaza.elongtakevehcle.mvc.module.entity.AliPayResult;
import com.peldaza.elongtakevehcle.mvc.module.entity.Alipay;
import com.peldaza.elongtakevehcle.mvc.module.entity.WXPay;
import com.peldaza.elongtakevehcle.mvc.module.entity.WXPayResult;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.LookDetailsActivity_PayResult;
import com.peldaza.elongtakevehcle.mvc.view.ui.dialog.AppraiseDialog;
import com.peldaza.elongtakevehcle.utils.AliPayUtil;
import com.peldaza.elongtakevehcle.utils.LocationObserver.LocationData;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.WeixinPayUtil;
import com.bumptech.glide.Glide;
import com.cncoderx.wheelview.OnWheelChangedListener;
import com.cncoderx.wheelview.WheelView;
import com.dou361.dialogui.DialogUIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import overlayutil.DrivingRouteOverlay;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own map-status listener, geocoder listener and plain click listener, so the
 * wheel and cancel dialogs route their buttons to onClick(View) below, and panning the map calls
 * back into this instance.
 */
public class TakeTaxiAboutCarActivity extends BaseAppCompatActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, View.OnClickListener {

    public static final String TAG = TakeTaxiAboutCarActivity.class.getSimpleName();
    /**
     * MapView 是地图主控件
     */
    @BindView(R.id.mapView)
    MapView mMapView;
    /**
     * Taken from mMapView in initDate. It is cleared before each route is redrawn in
     * GetResultCodeDate and getOrderInfo, and on a successful cancel it is taken from the map view
     * again.
     */
    private BaiduMap mBaiduMap;

    /**
     * getOrderInfo replaces this planner with a new one on every order refresh, and
     * GetResultCodeDate sets a fresh route listener on it each time it runs; onDestroy destroys
     * whichever instance is current.
     */
    private RoutePlanSearch mSearch;    // 搜索模块，也可去掉地图模块独立使用
    /**
     * Registered with mLocClient in initDate, so each location fix from the client arrives in
     * MyLocationListenner.onReceiveLocation.
     */
    public BDLocationListener myListener = new MyLocationListenner();
    /**
     * 是否首次定位
     */
    boolean isFirstLoc = true;    // 是否首次定位
    /**
     * The latest fix, rebuilt on every location callback and pushed to the map's my-location
     * layer.
     */
    private MyLocationData locData;
    /**
     * No shown code changes this, so every location marker is built with direction 0.
     */
    private int mCurrentDirection = 0;
    private GeoCoder geoCoder;
    /**
     * The label last picked on the fare-raise wheel, kept only long enough to parse it into value.
     */
    private String mItem;
    /**
     * Extra fare parsed from the wheel labels. takeTaxi sends it as addprice, and addMoneyTaxi
     * sends it for an existing order. It is reset to 0 after a booking succeeds and as soon as a
     * cancel request is queued.
     */
    private int value = 0;
    /**
     * Read from preferences when the activity object is constructed; -1 is the default when no
     * user id is stored.
     */
    public int user_id = (Integer) PrefUtils.get(BaseApp.context, "user_id", -1);
    /**
     * Booking time from the launching Bundle (empty by default). It is passed to takeTaxi for
     * use_type 1 and shown on the appointment panel.
     */
    private String time;
    /**
     * Trip type: 0 is real-time and 1 is an appointment, per the Bundle comment in initDate. The
     * initial 6 is replaced in initDate or getOrderInfo. The booking button and the status
     * switches only act on 0 or 1.
     */
    private int use_type = 6;
    /**
     * Created and started in initDate with a 1000 ms scan span, and stopped in onDestroy.
     */
    private LocationClient mLocClient;


    @BindView(R.id.yuan_call_image)
    ImageView yuanCallImage;
    @BindView(R.id.time_wait)
    TextView waitTime;
    @BindView(R.id.xinyong_fen)
    TextView xinyong;
    @BindView(R.id.car_color)
    TextView color;
    @BindView(R.id.pinpai)
    TextView pinpai;
    @BindView(R.id.car_id)
    TextView carId;
    /**
     * Driver phone taken from the loaded order; the call-driver buttons dial it.
     */
    private String sijiPhone;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;

    @BindView(R.id.add_price_tv)
    TextView addPrice;
    @BindView(R.id.callcar_dissorder)
    RelativeLayout mCallcarDissorder;
    @BindView(R.id.takercar_aboutcar_info_topay)
    Button takercarAboutcarInfoTopay;
    @BindView(R.id.yuyue_topInfo)
    LinearLayout mYuyueTopInfo;
    @BindView(R.id.yuyue_BottomInfo)
    LinearLayout mYuyueBottomInfo;
    @BindView(R.id.toolbar_backimage)
    Button mToolBarBackImage;
    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    /**
     * 查看详情
     */
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.imge1)
    ImageView mImge1;
    @BindView(R.id.pay_image)
    ImageView payImage;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.off_image)
    ImageView offImage;
    @BindView(R.id.image_time)
    ImageView imageTime;
    @BindView(R.id.two_line)
    View two_line;
    /**
     * 查看详情结束
     */
    @BindView(R.id.diss_order)
    TextView mDissOrder;

    @BindView(R.id.call_car_tv)
    TextView mCallCarTv;
    @BindView(R.id.diss_order_phone)
    RelativeLayout mDissOrderPhone;
    @BindView(R.id.call_pay)
    RelativeLayout mCallPay;


    @BindView(R.id.plan_time)
    TextView mPlanTime;

    @BindView(R.id.plan_layout)
    LinearLayout mPlanLayout;
    @BindView(R.id.call_car_peplo_number)
    TextView mCallCarPeploNumber;
    @BindView(R.id.plan_number)
    TextView mPlanNumber;
    @BindView(R.id.btn_diss_order)
    TextView mBtnDissOrder;
    @BindView(R.id.btn_call_phone)
    TextView btnCallPhone;
    @BindView(R.id.add_money)
    TextView mAddMoney;
    @BindView(R.id.plan_addmoney)
    TextView mPlanAddMoney;

    @BindView(R.id.plan_money)
    TextView mPlanMoney;
    @BindView(R.id.call_car)
    TextView mCallCar;
    @BindView(R.id.show_money)
    TextView mShowMoney;
    @BindView(R.id.call_car_linear)
    LinearLayout mCallCarLinear;

    @BindView(R.id.call_car_dialog)
    Button mCallCarDialog;
    private int cTvNumber = 0;//成人数量
    private int eTvNumber = 0;//儿童数量
    private int yTvNumber = 0;//老人数量
    private int number = 0;//总数量
    private String tvSelStarLoc;//起点名
    /**
     * Filled only from the loaded order in getOrderInfo; GetResultCodeDate(6) routes from this
     * pair, while a new trip uses the _put pair.
     */
    private double starLocLat;//起点维度
    private double starLocLng;//起点经度
    private String tvSelOverLoc;//终点名
    private double endLocLat;//终点维度
    private double endLocLng;//终点经度
    /**
     * Copied from the launching Bundle and forwarded unchanged in the booking request.
     */
    private int hasyunfu = 0;
    /**
     * Start coordinates of a new trip, from the launching Bundle. They feed the route search in
     * GetResultCodeDate(0) and are sent as start_lng/start_lat by takeTaxi.
     */
    private double starLocLng_put,starLocLat_put;
    /**
     * Copies of the _put coordinates made in GetResultCodeDate; the fare-quote request sends these
     * as its start point.
     */
    private double starLocLng_forguide,starLocLat_forguide;
    /**
     * Booking response from takeTaxi; its order id becomes orderId.
     */
    private TakeTaxiModel takeCar;
    /**
     * The order every request targets: cancel, raise, pay, rate and reload. It is set from the
     * intent extras, from a successful booking and from each push event in onEvent.
     */
    private int orderId;
    private JourneyDetialsModel mListModel = new JourneyDetialsModel();
    /**
     * Amount shown in the payment dialog. It is overwritten by each order load and order-pay
     * check, and by the penalty amount in getOrderState, so dialogShow("赔偿") shows the penalty.
     */
    private double total_price;
    /**
     * Driver name from the last order load or pay check; dialogShow formats it for the payment
     * sheet.
     */
    private String siji_name;
    /**
     * Order status from the intent or the last order load. getOrderPayInfo checks it for 10 before
     * making any request.
     */
    private int status;
    /**
     * The two payment-method boxes in the payment sheet; their click listeners make them behave as
     * a radio pair.
     */
    private CheckBox zfb_cb, wx_cb;
    /**
     * Set to true when a payment SDK call starts and back to false when it reports an outcome or
     * fails to start.
     */
    private boolean isPaying;
    private RelativeLayout pay_button;
    private View pay_view;
    private TextView paydriver_name;
    private TextView paymoney_tv;
    /**
     * The payment sheet; dialogShow returns early while it is showing, so a second tap does not
     * stack another sheet.
     */
    private Dialog dialog;
    private TakeTaxiModel takeModel = new TakeTaxiModel();
    /**
     * Customer-service number fetched by getServicePhone; it stays null until that request
     * succeeds.
     */
    private String servicePhone;
    /**
     * The cancel or penalty dialog built by selectDissORsure. It is dismissed when an order
     * reloads, when a cancel succeeds, and from its own buttons.
     */
    private Dialog calling;
    /**
     * The finished-trip popup from openPopGetPhone; onDestroy dismisses it so the window does not
     * outlive the activity.
     */
    private PopupWindow popupWindow;
    /**
     * The fare-raise wheel dialog, dismissed by its own buttons in onClick.
     */
    private Dialog dialogMoney;
    /**
     * Trip distance: first from the Bundle, then replaced by the fare quote; takeTaxi sends it as
     * total_km.
     */
    private double mTotal_km;
    /**
     * Trip price: first from the Bundle, then replaced by the fare quote; shown on the booking
     * panel and sent as total_price.
     */
    private double mTotal_price;
    /**
     * Rating button in the finished-trip popup. Its text switches from 评价服务 to 查看评价 after a rating
     * is saved, which changes what a tap does.
     */
    private TextView evaluate;
    /**
     * Saved rating returned by Appraise; its comment id lets the rating button open the stored
     * review.
     */
    SaveAppraise saveAppraise;
    /**
     * Text views of the cancel dialog. They only exist after selectDissORsure inflates it, and
     * getOrderState fills them when a penalty applies.
     */
    private TextView tv_content;
    private TextView tv_content_paymoney;
    /**
     * Confirm button of the cancel dialog. Its label decides in onClick whether a tap pays the
     * penalty or cancels the order.
     */
    private Button agenCar;
    /**
     * Estimated trip time from the fare quote, sent as total_time when booking.
     */
    private int total_time;
    /**
     * Row in the payment sheet that opens the fare details; it is hidden when paying a penalty.
     */
    private RelativeLayout money_des;
    private TextView addMoney;
    @BindView(R.id.root_main)
    FrameLayout mRootMain;
    @BindView(R.id.dialog_root)
    LinearLayout mDialogRoot;
    @BindView(R.id.phone_image)
    ImageView mPhoneImage;
    /**
     * 设置计费的单位
     */
    @BindView(R.id.pay_type)
    TextView textView;
    @BindView(R.id.status_id_7)
    LinearLayout status7;
    @BindView(R.id.siji_touxiang)
    CircleImageView touxiang;
    /**
     * True while the payment being made is a penalty. After a confirmed payment, this makes the
     * result handlers reload the order instead of opening the pay-result screen, and resets the
     * flag.
     */
    private boolean isPei = false;

    @Override
    protected int initView(Bundle savedInstanceState) {
        // Layout id that the base class uses for this screen.
        return R.layout.takecar_aboutcar_info;
    }

    /**
     * Starts the customer-service number request early, so the contact-service buttons usually
     * have a number by the time they are tapped.
     */
    @Override
    protected void initActionBar() {
        getServicePhone();
        mToolBarTitle.setText("确认呼叫");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity once the superclass
        // setup has run.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.plan_money)
    public void onViewClicked() {
    }

    @OnClick({R.id.diss_order,R.id.call_car,R.id.plan_money,R.id.call_car_dialog,
            R.id.takercar_aboutcar_info_topay,R.id.plan_addmoney,R.id.toolbar_backimage,
            R.id.pay_money_tv,R.id.call_car_tv,R.id.btn_call_phone,R.id.btn_diss_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.diss_order://取消订单
                getOrderState();
                break;
            case R.id.call_car://我要叫车
                addMoneyCallCar();
                break;
            case R.id.plan_addmoney://我要加价
                addMoneyCallCar();
                break;
            case R.id.plan_money:
                addMoneyCallCar();
                break;
            case R.id.call_car_dialog:
                // Booking depends on the trip type: 0 books immediately with an empty time and 1
                // books for the stored time. Any other type does nothing here.
                switch (use_type) {
                    /*实时用车*/
                    case 0:
                        takeTaxi("");
                        break;
                    /*预约用车*/
                    case 1:
                        takeTaxi(time);
                        break;
                }
                break;
            case R.id.takercar_aboutcar_info_topay:
                getOrderPayInfo(orderId);
                break;
            case R.id.toolbar_backimage:
                // Notifies the LocationData observers before returning to MainActivity, the same
                // as the system back key.
                LocationData.getInstance().notifyObserver();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.pay_money_tv:
                // getOrderInfo relabels this button 联系客服 for statuses 7, 8 and 10; with that label
                // it dials customer service, otherwise it starts the pay check.
                if (payMoneyTv.getText().toString().equals("联系客服")) {
                    call(servicePhone);
                } else {
                    getOrderPayInfo(orderId);
                }
                break;
            case R.id.call_car_tv:
                call(sijiPhone);
                break;
            case R.id.btn_call_phone:
                call(sijiPhone);
                break;
            case R.id.btn_diss_order:
               getOrderState();
                break;

        }
    }

    /**
     * 可以写附近的司机功能
     */
    public void drawCarMaker(LatLng latGood, double LatitudeOne, double LongitudeOne) {
        LatLng pt = new LatLng(39.963175, 116.400244);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.car1);
        MarkerOptions mMarkerOptions = new MarkerOptions().position(pt).icon(bitmapDescriptor).rotate(90);
        mBaiduMap.addOverlay(mMarkerOptions);
    }

    public void getDriverPlaceByNow() {
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(5);
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                System.out.println("delay 3 seconds");
            }
        }, 3, TimeUnit.SECONDS);
    }

    @Override
    protected void initDate() {
        /**
         * 注册微信支付模块
         */
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        // Registers the app with the WeChat SDK before any payment request can be built in
        // callwxPay.
        wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        LogUtils.getInstance().showLogI("-----------注册到微信====");
        mBaiduMap = mMapView.getMap();
        mAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMoneyCallCar();
            }
        });


        // 隐藏缩放控件
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //在地图中隐藏缩放控件
        mMapView.showZoomControls(false);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The planner is created before the intent is read, because the new-trip branch below
        // calls GetResultCodeDate, which uses it straight away.
        mSearch = RoutePlanSearch.newInstance();
        mLocClient = new LocationClient(TakeTaxiAboutCarActivity.this);
        mLocClient.registerLocationListener(myListener);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        //打开gps
        option.setOpenGps(true); // 打开gps
        // bd09ll matches the coordinate system the Baidu map uses for LatLng, so fixes can be
        // drawn without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix about every 1000 ms, so onReceiveLocation keeps updating the location
        // layer.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        initSearchListener();
        mBaiduMap.setOnMapStatusChangeListener(this);
        // Two extra keys, order_id and orderId, lead to the same order-loading path. Either one
        // needs string extras status and yctype; Integer.parseInt throws NumberFormatException on
        // null or non-numeric text.
        Intent intent = this.getIntent();
        String order_id = intent.getStringExtra("order_id");
        String orderIdExtra = intent.getStringExtra("orderId");
        if (order_id != null) {
            orderId = Integer.parseInt(order_id);
            String statusd = intent.getStringExtra("status");
            status = Integer.parseInt(statusd);
            String yctype = intent.getStringExtra("yctype");
            use_type = Integer.parseInt(yctype);
            Log.e(TAG, "initDate: ----------------" + orderId);
            getOrderInfo(orderId);
        } else if (orderIdExtra != null) {
            orderId = Integer.parseInt(orderIdExtra);
            String statusd = intent.getStringExtra("status");
            status = Integer.parseInt(statusd);
            String yctype = intent.getStringExtra("yctype");
            use_type = Integer.parseInt(yctype);
            getOrderInfo(orderId);
        } else {
            //获取intent返回值
            Bundle bundle = this.getIntent().getExtras();
            use_type = bundle.getInt("use_type", 0);//用车类型 0：实时用车 ， 1：预约用车 ，2：包车
            hasyunfu = bundle.getInt("hasyunfu");
            cTvNumber = bundle.getInt("cTvNumber");//成人数量
            eTvNumber = bundle.getInt("eTvNumber");//儿童数量
            yTvNumber = bundle.getInt("yTvNumber");//老人数量
            number = bundle.getInt("number");//总数量
            tvSelStarLoc = bundle.getString("tvSelStarLoc");//起点名
            starLocLng_put = bundle.getDouble("starLocLng");//起点经度
            starLocLat_put = bundle.getDouble("starLocLat");//起点纬度
            tvSelOverLoc = bundle.getString("tvSelOverLoc");//终点名
            endLocLng = bundle.getDouble("endLocLng");//终点经度
            endLocLat = bundle.getDouble("endLocLat");//终点纬度
            mTotal_km = bundle.getDouble("mTotal_km");
            mTotal_price = bundle.getDouble("mTotal_price");
            time = bundle.getString("time", "");
            // Shows the booking panel that matches the trip type: the real-time row with 点击叫车, or
            // the appointment row with 点击约车. Other types leave both panels as the layout set them.
            if (use_type == 0) {
                mCallCarLinear.setVisibility(View.VISIBLE);
                mPlanLayout.setVisibility(View.GONE);
                mCallCarDialog.setVisibility(View.VISIBLE);
                mCallCarDialog.setText("点击叫车");
            } else if (use_type == 1) {
                mPlanLayout.setVisibility(View.VISIBLE);
                mCallCarLinear.setVisibility(View.GONE);
                mCallCarDialog.setVisibility(View.VISIBLE);
                mCallCarDialog.setText("点击约车");
            }
            // Plans the route from the Bundle's start point and requests the fare quote; index 0
            // is the only value that triggers the quote request.
            GetResultCodeDate(0);
        }
    }
    /**
     * Route overlay that supplies this app's start and end icons. useDefaultIcon is true and
     * nothing here changes it, so both markers always use the custom images.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        boolean useDefaultIcon = true;

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory
                        .fromResource(R.mipmap.start2);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory
                        .fromResource(R.mipmap.end2);
            }
            return null;
        }
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        LocationData.getInstance().notifyObserver();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 后台进行异步是否是下单时候加钱
     */
    public void addMoneyTaxi(int addprice) {
        LogUtils.getInstance().showLogI(value + "元");
        OkGo.<LwxResponse<CountDataModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/addPrice.json")
                .params("user_id", user_id)
                .params("order_id", orderId)
                .params("addprice", addprice)
                .execute(new DialogCallback<LwxResponse<CountDataModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<CountDataModel>> response) {
                        if (response.body().code == 0) {
                            int error_code = response.body().code;
                            LogUtils.getInstance().showLogI(response.body().message);
                            //后台调用返回的结果
                            Log.i("value：",""+value);
                            switch (error_code) {
                                case 0:
                                    showToast("加价成功");
                                    break;
                                case 1:
                                    showToast("加价失败");
                                    break;
                            }
                        }else if (response.body().code == 1006){
                            Jpush(true);
                            super.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<CountDataModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * 后台进行异步是否可以正常加收费里程的
     */
    private void GetResultCodeDate(int i) {
        // The listener is replaced on each call, so only the latest search draws its route.
        // Walking, transit, indoor and biking results are ignored.
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // A null result shows the toast and returns. Other errors also toast, then fall
                // through: an ambiguous address returns with its own message, and any remaining
                // error draws nothing because only NO_ERROR reaches the overlay.
                if (null == result || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("线路未找到结果");
                    if (null == result) {
                        return;
                    }
                }
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    showToast("起终点或途经点地址有岐义，线路规划失败");
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Clears earlier overlays so the new route does not draw on top of an old one.
                    // The overlay also becomes the marker-click listener.
                    mBaiduMap.clear();
                    DrivingRouteOverlay mRouteOverlay = new MyDrivingRouteOverlay(mBaiduMap);
                    mBaiduMap.setOnMarkerClickListener(mRouteOverlay);
                    // Only the first route line the planner returns is drawn and zoomed to.
                    mRouteOverlay.setData(result.getRouteLines().get(0));
                    mRouteOverlay.addToMap();
                    mRouteOverlay.zoomToSpan();
                    mtransitRouteLines = result.getRouteLines().get(0);
                }

            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }

            private DrivingRouteLine mtransitRouteLines;
        });
        // Example: after an order load, getOrderInfo has just set starLocLat/starLocLng from the
        // server, so i == 6 routes from there. For a new trip, i == 0 uses the coordinates copied
        // from the launching Bundle.
        PlanNode stNode;
        if (i==6){
            stNode = PlanNode.withLocation(new LatLng(starLocLat, starLocLng));
        }else{
            stNode = PlanNode.withLocation(new LatLng(starLocLat_put, starLocLng_put));
        }
        // The quote coordinates are always taken from the Bundle pair, whatever i is.
        starLocLat_forguide = starLocLat_put;
        starLocLng_forguide = starLocLng_put;
        PlanNode enNode = PlanNode.withLocation(new LatLng(endLocLat, endLocLng));
        LogUtils.getInstance().showLogI("starLocLat"+starLocLat+"starLocLng"+starLocLng);
        LogUtils.getInstance().showLogI("endLocLat"+endLocLat+"endLocLng"+endLocLng);
        // The search is asynchronous: the result arrives in onGetDrivingRouteResult above, after
        // this method has already gone on to the quote request.
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
        switch (i) {
            case 0:
                OkGo.<LwxResponse<CountDataModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_km_cost_time.json")
                        .params("user_id", user_id)
                        .params("start_place","")
                        .params("start_lng",starLocLng_forguide)
                        .params("start_lat",starLocLat_forguide)
                        .params("end_place","")
                        .params("end_lng",endLocLng)
                        .params("end_lat",endLocLat)
                        .execute(new DialogCallback<LwxResponse<CountDataModel>>(this) {
                            @Override
                            public void onSuccess(Response<LwxResponse<CountDataModel>> response) {
                                // On code 0, the quote replaces the fare and the trip time, then
                                // shows the fare and passenger count on whichever booking panel
                                // matches use_type. The appointment panel also shows the booking
                                // time.
                                if (response.body().code == 0) {
                                    CountDataModel data = response.body().data;
                                    mTotal_price = data.getTotal_price();
                                    total_time = data.getTotal_time();
                                    switch (use_type) {
                                        case 0://实时用车
                                            mShowMoney.setText(mTotal_price+"");
                                            mCallCarPeploNumber.setText(number+"");
                                            break;
                                        case 1://预约用车
                                            mPlanMoney.setText(mTotal_price+"");
                                            mPlanNumber.setText(number+ "");
                                            mPlanTime.setText(time);
                                            break;
                                    }
                                    // Distance is kept so takeTaxi can send the quoted total_km
                                    // with the booking.
                                    mTotal_km = data.getTotal_km();
                                }else if (response.body().code == 1006){
                                    Jpush(true);
                                    super.onSuccess(response);
                                }
                            }
                        });

                break;


        }

    }

    /**
     * 设置地图监听
     */
    private void initSearchListener() {
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A missing result or RESULT_NOT_FOUND shows a toast and stops. Other errors, or a hit
        // with no POIs, are ignored without any message.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            showToast("未找到附近结果");
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR && result.getPoiList().size() > 0) {
            String locationDescribe;  //获取反地理编码结果
            // Only the first POI's address is read, and it is only logged; nothing on screen
            // changes.
            PoiInfo poiInfo = result.getPoiList().get(0);
            locationDescribe = poiInfo.address;
            Log.i("YYYYYYYYYYY", "" + result.getAddress());
            Log.i("YYYYYYYYYYY1", "" + locationDescribe);
            Log.i("YYYYYYYYYYY2", "" + result);
        }
    }

    /**
     * 定位回调，更新当前位置图层，首次定位时移动地图并反地理编码
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // After onDestroy sets mMapView to null, late fixes are dropped here instead of
            // touching a destroyed map.
            if (location == null || mMapView == null) {
                return;
            }
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (EasyPermissions.hasPermissions(TakeTaxiAboutCarActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(18.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
                }
            }
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    /**
     * Every time the map stops moving, its centre is reverse-geocoded, so a pan or zoom leads to
     * onGetReverseGeoCodeResult.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
    }

    @Override
    public void onPause() {
        // Forwards the lifecycle to the map view so it pauses rendering with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        // Registration is guarded because onStart runs again each time the screen returns, while
        // unregistering only happens in onDestroy.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        // Teardown order: stop events and location updates, turn off the location layer and
        // release the planner, then destroy the map view and null it. Nulling it is what the
        // location callback checks.
        EventBus.getDefault().unregister(this);
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mSearch != null) {
            mSearch.destroy();
        }
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
        // The popup is dismissed after super.onDestroy if one was opened by openPopGetPhone.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 极光推送过来判断订单的状态
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JpushEventMo event) {
        orderId = event.getOrder_id();
        getOrderInfo(event.getOrder_id());
    }

    /**
     * 根据不同的订单状态更改页面
     */
    public void getOrderInfo(final int orderId) {
        LogUtils.getInstance().showLogI("---获取乘客行程信息---");
        OkGo.<LwxResponse<JourneyDetialsModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_order_info.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", orderId)
                .execute(new DialogCallback<LwxResponse<JourneyDetialsModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<JourneyDetialsModel>> response) {
                        // The map is cleared, the planner recreated and the cancel dialog
                        // dismissed before the response code is checked, so even a failed load
                        // resets these.
                        mBaiduMap.clear();
                        if (mSearch != null) {
                            mSearch.destroy();
                            mSearch = RoutePlanSearch.newInstance();
                        }
                        if (calling != null) {
                            calling.dismiss();
                        }
                        if (response.body().code == 0) {
                            use_type = response.body().data.getYc_type();
                            status = response.body().data.getOrder_status();
                            total_price = response.body().data.getTotal_price();
                            siji_name = response.body().data.getSiji_name();
                            // The driver is shown by the first character of the name followed by
                            // 师傅; an empty name is shown as it is.
                            if (siji_name.length()>0){
                                String substring = siji_name.substring(0, 1);
                                name.setText(substring+"师傅");
                            }else{
                                name.setText(response.body().data.getSiji_name());
                            }
                            totalPrice.setText(response.body().data.getTotal_price()+"");
                            waitTime.setText(response.body().data.getPassenger_wait_time());
                            color.setText(response.body().data.getColor());
                            pinpai.setText(response.body().data.getPinpai());
                            carId.setText(response.body().data.getCphm());
                            sijiPhone = response.body().data.getSiji_phone();
                            // The avatar is only loaded when the picture address is not empty, so
                            // an empty value keeps the layout's default image.
                            if (!response.body().data.getSiji_pic().equals("")) {
                                Glide.with(TakeTaxiAboutCarActivity.this)
                                        .load(response.body().data.getSiji_pic())
                                        .into(touxiang);
                            }
                            // Any loaded order hides the booking controls, because it has already
                            // been placed.
                            mCallCarLinear.setVisibility(View.GONE);
                            mCallCarDialog.setVisibility(View.GONE);
                            starLocLng = response.body().data.getStart_lng();
                            starLocLat = response.body().data.getStart_lat();
                            endLocLng = response.body().data.getEnd_lng();
                            endLocLat = response.body().data.getEnd_lat();
                            switch (use_type) {
                                // Real-time trips start with the back button hidden; statuses 1,
                                // 5, 7, 8 and 10 turn it back on.
                                case 0:
                                    mToolBarBackImage.setVisibility(View.GONE);
                                    //实时用车
                                    Log.e(TAG, "onSuccess: ==========="+status );
                                    switch (status) { //订单状态
                                        // Statuses 1 and 5 show the same waiting-for-pickup
                                        // layout, with the driver card and the cancel and phone
                                        // row.
                                        case 1:
                                            mCallPay.setVisibility(View.GONE);
                                            mInfoTv.setVisibility(View.GONE);
                                            mCallcarDissorder.setVisibility(View.GONE);
                                            mToolBarBackImage.setVisibility(View.VISIBLE);
                                            mToolBarTitle.setText("等待接驾");
                                            mYuyueTopInfo.setVisibility(View.VISIBLE);
                                            mDissOrderPhone.setVisibility(View.VISIBLE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            break;
                                        //行程中 司机接到用户
                                        case 6:
                                            mInfoTv.setVisibility(View.GONE);
                                            mCallcarDissorder.setVisibility(View.GONE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            mToolBarBackImage.setVisibility(View.GONE);
                                            mToolBarTitle.setText("行程中");
                                            mDissOrderPhone.setVisibility(View.GONE);
                                            mCallPay.setVisibility(View.VISIBLE);
                                            break;
                                        //等待司机赶往上车点的状态
                                        case 5:
                                            mCallPay.setVisibility(View.GONE);
                                            mInfoTv.setVisibility(View.GONE);
                                            mCallcarDissorder.setVisibility(View.GONE);
                                            mToolBarBackImage.setVisibility(View.VISIBLE);
                                            mToolBarTitle.setText("等待接驾");
                                            mYuyueTopInfo.setVisibility(View.VISIBLE);
                                            mDissOrderPhone.setVisibility(View.VISIBLE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            break;
                                        // Just placed and not yet accepted: shows the waiting text
                                        // and the cancel row.
                                        case 0:
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mYuyueBottomInfo.setVisibility(View.GONE);
                                            mToolBarBackImage.setVisibility(View.GONE);
                                            mToolBarTitle.setText("等待应答");
                                            mInfoTv.setVisibility(View.VISIBLE);
                                            mCallcarDissorder.setVisibility(View.VISIBLE);
                                            break;
                                        // Trip ended: status7 shows the fare line, and the pay
                                        // button reads 联系客服, so that button dials customer service
                                        // while the separate pay button still runs the pay check.
                                        case 7:
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mToolBarBackImage.setVisibility(View.VISIBLE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            status7.setVisibility(View.VISIBLE);
                                            mToolBarTitle.setText("行程结束");
                                            payMoneyTv.setText("联系客服");
                                            mDissOrderPhone.setVisibility(View.GONE);
                                            mCallPay.setVisibility(View.VISIBLE);
                                            break;
                                        // Already paid: most panels are hidden and the
                                        // finished-trip popup shows driver details, a rating
                                        // button and a details link.
                                        case 8:
                                             mBaiduMap.clear();
                                             mCallCarLinear.setVisibility(View.GONE);
                                             mCallCarDialog.setVisibility(View.GONE);
                                             mYuyueTopInfo.setVisibility(View.GONE);
                                             openPopGetPhone(response.body().data,orderId);
                                             mToolBarBackImage.setVisibility(View.VISIBLE);
                                             mCallcarDissorder.setVisibility(View.GONE);
                                             mInfoTv.setVisibility(View.GONE);
                                             mYuyueTopInfo.setVisibility(View.GONE);
                                             mYuyueBottomInfo.setVisibility(View.GONE);
                                             payMoneyTv.setText("联系客服");
                                             mToolBarTitle.setText("行程结束");
                                             status7.setVisibility(View.GONE);
                                             mCallPay.setVisibility(View.GONE);
                                             mDissOrderPhone.setVisibility(View.GONE);
                                            break;
                                        // Ended with a penalty: the fare label becomes 违约金.
                                        // getOrderPayInfo sees status 10 and goes straight to the
                                        // penalty payment.
                                        case 10:
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mToolBarBackImage.setVisibility(View.VISIBLE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            status7.setVisibility(View.VISIBLE);
                                            textView.setText("违约金");
                                            mToolBarTitle.setText("行程结束");
                                            payMoneyTv.setText("联系客服");
                                            mCallPay.setVisibility(View.VISIBLE);
                                            mDissOrderPhone.setVisibility(View.GONE);
                                            break;
                                        // Hands off to the journey details screen with
                                        // order_status 3 and closes this one.
                                        case 3:
                                            Intent intent = new Intent(TakeTaxiAboutCarActivity.this, JourneyDetialsActivity.class);
                                            intent.putExtra("order_id", orderId);
                                            intent.putExtra("order_status", 3);
                                            startActivity(intent);
                                            finish();
                                            break;
                                        // Hands off to the journey details screen without an
                                        // order_status extra and closes this one.
                                        case 4:
                                            Intent mIntent = new Intent(TakeTaxiAboutCarActivity.this, JourneyDetialsActivity.class);
                                            mIntent.putExtra("order_id", orderId);
                                            startActivity(mIntent);
                                            finish();
                                            mCallCarLinear.setVisibility(View.VISIBLE);
                                            mCallCarDialog.setVisibility(View.VISIBLE);
                                            mCallcarDissorder.setVisibility(View.GONE);
                                            mInfoTv.setVisibility(View.GONE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mYuyueBottomInfo.setVisibility(View.GONE);
                                            mToolBarTitle.setText("确认呼叫");
                                            break;
                                    }
                                    break;
                                case 1:
                                    // Appointment trips start with the back button visible;
                                    // statuses 0, 5 and 6 hide it again.
                                    mToolBarBackImage.setVisibility(View.VISIBLE);
                                    //预约用车
                                    switch (status) {
                                        case 0:
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mYuyueBottomInfo.setVisibility(View.GONE);
                                            mToolBarBackImage.setVisibility(View.GONE);
                                            mToolBarTitle.setText("等待应答");
                                            mInfoTv.setVisibility(View.VISIBLE);
                                            mCallcarDissorder.setVisibility(View.VISIBLE);
                                            break;
                                        case 1:
                                            mPlanLayout.setVisibility(View.GONE);
                                            mCallPay.setVisibility(View.GONE);
                                            mInfoTv.setVisibility(View.GONE);
                                            mCallcarDissorder.setVisibility(View.GONE);
                                            mToolBarBackImage.setVisibility(View.VISIBLE);
                                            mToolBarTitle.setText("等待接驾");
                                            mYuyueTopInfo.setVisibility(View.VISIBLE);
                                            mDissOrderPhone.setVisibility(View.VISIBLE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            break;
                                        // Same as status 1, except the back button is hidden while
                                        // the driver is on the way.
                                        case 5:
                                            mPlanLayout.setVisibility(View.GONE);
                                            mCallPay.setVisibility(View.GONE);
                                            mInfoTv.setVisibility(View.GONE);
                                            mCallcarDissorder.setVisibility(View.GONE);
                                            mToolBarBackImage.setVisibility(View.GONE);
                                            mToolBarTitle.setText("等待接驾");
                                            mYuyueTopInfo.setVisibility(View.VISIBLE);
                                            mDissOrderPhone.setVisibility(View.VISIBLE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            break;
                                        case 6:
                                            mPlanLayout.setVisibility(View.GONE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mInfoTv.setVisibility(View.GONE);
                                            mCallcarDissorder.setVisibility(View.GONE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            mToolBarBackImage.setVisibility(View.GONE);
                                            mToolBarTitle.setText("行程中");
                                            // Unlike the real-time branch, the in-trip status for
                                            // appointments also relabels the button 支付, so a tap
                                            // runs the pay check.
                                            payMoneyTv.setText("支付");
                                            mDissOrderPhone.setVisibility(View.GONE);
                                            mCallPay.setVisibility(View.VISIBLE);
                                            break;
                                        case 7:
                                            mPlanLayout.setVisibility(View.GONE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mDissOrderPhone.setVisibility(View.GONE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            mToolBarBackImage.setVisibility(View.VISIBLE);
                                            status7.setVisibility(View.VISIBLE);
                                            mToolBarTitle.setText("行程结束");
                                            payMoneyTv.setText("联系客服");
                                            mCallPay.setVisibility(View.VISIBLE);
                                            break;
                                        case 8:
                                            // Copies the loaded order id into the field before the
                                            // popup opens, so the popup's details link targets
                                            // this order.
                                            TakeTaxiAboutCarActivity.this.orderId = orderId;
                                            mPlanLayout.setVisibility(View.GONE);
                                            mCallCarLinear.setVisibility(View.GONE);
                                            mCallCarDialog.setVisibility(View.GONE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            openPopGetPhone(response.body().data,orderId);
                                            mToolBarBackImage.setVisibility(View.VISIBLE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mDissOrderPhone.setVisibility(View.GONE);
                                            mCallcarDissorder.setVisibility(View.GONE);
                                            mInfoTv.setVisibility(View.GONE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mYuyueBottomInfo.setVisibility(View.GONE);
                                            mToolBarTitle.setText("行程结束");
                                            payMoneyTv.setText("联系客服");
                                            status7.setVisibility(View.GONE);
                                            mCallPay.setVisibility(View.GONE);
                                            break;
                                        case 10:
                                            mPlanLayout.setVisibility(View.GONE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mDissOrderPhone.setVisibility(View.GONE);
                                            mToolBarBackImage.setVisibility(View.VISIBLE);
                                            mYuyueBottomInfo.setVisibility(View.VISIBLE);
                                            status7.setVisibility(View.VISIBLE);
                                            textView.setText("违约金");
                                            mToolBarTitle.setText("行程结束");
                                            payMoneyTv.setText("联系客服");
                                            mCallPay.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            Intent intent = new Intent(TakeTaxiAboutCarActivity.this, JourneyDetialsActivity.class);
                                            intent.putExtra("order_id", orderId);
                                            intent.putExtra("order_status", 3);
                                            startActivity(intent);
                                            finish();
                                            break;
                                        case 4:
                                            Intent mIntent = new Intent(TakeTaxiAboutCarActivity.this, JourneyDetialsActivity.class);
                                            mIntent.putExtra("order_id", orderId);
                                            startActivity(mIntent);
                                            finish();
                                            mCallCarLinear.setVisibility(View.VISIBLE);
                                            mCallCarDialog.setVisibility(View.VISIBLE);
                                            mCallcarDissorder.setVisibility(View.GONE);
                                            mInfoTv.setVisibility(View.GONE);
                                            mYuyueTopInfo.setVisibility(View.GONE);
                                            mYuyueBottomInfo.setVisibility(View.GONE);
                                            mToolBarTitle.setText("确认呼叫");
                                            break;
                                    }
                                    break;
                            }
                            // After the panels are set, the route is redrawn from the order's
                            // start point, using the coordinates stored above.
                            GetResultCodeDate(6);
                        }else if (response.body().code == 1006){
                            Jpush(true);
                            super.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<JourneyDetialsModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * 后台进行异步是否支付
     */
    public void getOrderPayInfo(int orderId) {
        if (status == 10) {
            dialogShow("赔偿");
        } else {
            LogUtils.getInstance().showLogI("--支付前先查询订单状态，是否是已结束行程的-orderid--" + orderId);
            OkGo.<LwxResponse<JourneyDetialsModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_order_info.json")
                    .tag(this)
                    .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                    .params("order_id", orderId)
                    .execute(new DialogCallback<LwxResponse<JourneyDetialsModel>>(this) {
                        @Override
                        public void onSuccess(Response<LwxResponse<JourneyDetialsModel>> response) {
                            if (response.body().code == 0) {
                                // Price, driver name and status are refreshed before the decision,
                                // so the sheet opened by dialogShow shows current values.
                                total_price = response.body().data.getTotal_price();
                                siji_name = response.body().data.getSiji_name();
                                status = response.body().data.getOrder_status();
                                if (7==status) {
                                    dialogShow("");
                                }else if (8==status){
                                    showToast("行程已结束，您已支付过该订单！");
                                }
                                else {
                                    showToast("行程未结束，请结束后再支付!");
                                }
                            }
                        }

                        @Override
                        public void onError(Response<LwxResponse<JourneyDetialsModel>> response) {
                            super.onError(response);
                            showToast(response.getException().getMessage());
                        }
                    });
        }
    }

    /**
     * 后台异步调用订单取消
     */
    public void dissTaxiOrder() {

        OkGo.<LwxResponse<CountDataModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/cancel_order.json")
                .params("user_id", user_id)
                .params("order_id", orderId)
                .execute(new DialogCallback<LwxResponse<CountDataModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<CountDataModel>> response) {
                        if (response.body().code == 0) {
                            if (mInfoTv.getVisibility() == View.VISIBLE) {
                                mInfoTv.setVisibility(View.GONE);
                                mCallcarDissorder.setVisibility(View.GONE);
                            }
                            if (mYuyueTopInfo.getVisibility() == View.VISIBLE) {
                                mYuyueTopInfo.setVisibility(View.GONE);
                                mYuyueBottomInfo.setVisibility(View.GONE);
                            }
                            mSearch = null;
                            mSearch = RoutePlanSearch.newInstance();
                            mBaiduMap.clear();
                            mBaiduMap = mMapView.getMap();
                            showToast("订单取消成功");
                            // Reached from the cancel dialog, so calling is set when this runs
                            // from there.
                            calling.dismiss();
                            LocationData.getInstance().notifyObserver();
                            startActivity(new Intent(TakeTaxiAboutCarActivity.this, MainActivity.class));
                            finish();
                        }else if (response.body().code == 1006){
                            Jpush(true);
                            super.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<CountDataModel>> response) {
                        super.onError(response);
                    }
                });
        // The raise is reset as soon as the request is queued, without waiting for the response.
        value = 0;
    }

    /**
     * Opens the dialer with the number when CALL_PHONE is held. Without it, if the platform says a
     * rationale should be shown, it sends the user to this app's settings page. Otherwise it asks
     * for the permission with request code 110, and nothing is dialled on this tap.
     */
    private void call(String phone) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(TakeTaxiAboutCarActivity.this,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(TakeTaxiAboutCarActivity.this, "请授权！",
                        Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(TakeTaxiAboutCarActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, 110);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Builds and shows the payment sheet. A reason of 赔偿 means a penalty: isPei is set and the
     * details row is hidden. Any other reason is a normal fare. The pay button starts WeChat or
     * Alipay with the same reason.
     */
    private void dialogShow(final String reason) {
        if (dialog!=null&&dialog.isShowing()){
            return;
        }
        dialog = new Dialog(this,R.style.ActionSheetDialogStyle);
        pay_view = LayoutInflater.from(this).inflate(R.layout.dialog_payfromoney, null);
        money_des = (RelativeLayout) pay_view.findViewById(R.id.money_des);
        // isPei is set here, before any payment starts, because the result handlers read it later
        // to choose between reloading the order and opening the result screen.
        if ("赔偿".equals(reason)){
            isPei = true;
            money_des.setVisibility(View.GONE);
        }else{
            isPei = false;
            money_des.setVisibility(View.VISIBLE);
        }
        paydriver_name = (TextView) pay_view.findViewById(R.id.dialogpay_driver_name);
        // Same driver-name format as the main screen: first character plus 师傅, or the name
        // unchanged when it is empty.
        if (siji_name.length()>0){
            String substring = siji_name.substring(0, 1);
            paydriver_name.setText(substring+"师傅");
        }else	{
            paydriver_name.setText(siji_name);
        }
        paymoney_tv = (TextView) pay_view.findViewById(R.id.dialog_paymoney);
        paymoney_tv.setText(total_price+"");
        zfb_cb = (CheckBox) pay_view.findViewById(R.id.zfb);
        // Alipay is preselected. Once either box is tapped, the two listeners leave exactly one
        // checked.
        zfb_cb.setChecked(true);
        wx_cb = (CheckBox) pay_view.findViewById(R.id.wx);
        pay_button = (RelativeLayout) pay_view.findViewById(R.id.pay_sure);
        dialog.setContentView(pay_view);
        zfb_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zfb_cb.setChecked(true);
                wx_cb.setChecked(false);
            }
        });
        wx_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wx_cb.setChecked(true);
                zfb_cb.setChecked(false);
            }
        });
        /**
         * 点击支付按钮
         */
        pay_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   // Each checked box starts its own payment, and the sheet is dismissed in either
                   // case.
                   if (wx_cb.isChecked()) {
                        getWXPayOrderInfo(reason);
                    }
                    if (zfb_cb.isChecked()) {
                        getAliPayOrderInfo(reason);
                    }
                    dialog.dismiss();
            }
        });
        /**
         * 查看详情的点击事件
         */
        money_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TakeTaxiAboutCarActivity.this,LookDetailsActivity.class);
                intent.putExtra("order_id",orderId);
                intent.putExtra("looktype","nopay");
                startActivity(intent);
            }
        });
        // Places the sheet at the bottom of the screen with a 10 px side inset and 30 px bottom
        // padding.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置;
        getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setPadding(10,0,10,30);//设自定义局距离左右左边的距离
        window.setAttributes(attributes);
        dialog.show();
    }

    /**
     * 后台异步调用获取支付宝支付订单信息orderId
     */
    public void getAliPayOrderInfo(final String reason) {
        OkGo.<LwxResponse<Alipay>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/getAliPrepayOrderInfo.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", orderId)
                .execute(new DialogCallback<LwxResponse<Alipay>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<Alipay>> response) {
                        if (response.body().code == 0) {
                            Alipay data = response.body().data;
                            callzfbPay(data, reason);
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<Alipay>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * 后台异步调用获取支付宝后台返回的结果orderId
     */
    public void getAliPayResult() {
        OkGo.<LwxResponse<AliPayResult>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/getAliPayResult.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", orderId)
                .execute(new DialogCallback<LwxResponse<AliPayResult>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<AliPayResult>> response) {
                        if (response.body().code == 0) {
                            if (isPei){

                                getOrderInfo(orderId);
                                isPei = false;
                            }else{
                                showToast("支付宝支付成功");
                                LogUtils.getInstance().showLogI("后台异步结果——支付支付成功");
                                Intent intent = new Intent(TakeTaxiAboutCarActivity.this, LookDetailsActivity_PayResult.class);
                                intent.putExtra("order_id", orderId);
                                intent.putExtra("looktype", "pay");
                                intent.putExtra("paytype","ali");
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<AliPayResult>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Launches the Alipay SDK. Success continues to the server check in getAliPayResult, a failure
     * shows the SDK message, and a pending confirmation only logs. The reason parameter is not
     * used in this method.
     */
    public void callzfbPay(Alipay alipay, final String reason) {
        isPaying = true;

        try {
            AliPayUtil.getInstance().callAliPay(this, alipay, new AliPayUtil.OnPayResultCallBack() {
                @Override
                public void paySuccess(String message) {
                        LogUtils.getInstance().showLogE("支付成功");
                        getAliPayResult();
                    isPaying = false;
                }

                @Override
                public void payFaild(String message) {
                        isPaying = false;
                        LogUtils.getInstance().showLogE(message);
                        showToast(message);
                }

                @Override
                public void payWaitForConfirm(String message) {
                    isPaying = false;
                    LogUtils.getInstance().showLogE("支付失败");
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 后台进行异步获取微信支付订单信息
     */
    public void getWXPayOrderInfo(final String reason) {
        OkGo.<LwxResponse<WXPay>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/getWxPrepayOrderInfo.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", orderId)
                .execute(new DialogCallback<LwxResponse<WXPay>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<WXPay>> response) {
                        if (response.body().code == 0) {
                            PrefUtils.put(BaseApp.context,"payorderId",orderId);
                            WXPay data = response.body().data;
                            callwxPay(data);
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<WXPay>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * 后台进行异步判断微信支付回来是否成功
     *
     * @param result
     */
    @Subscribe
    public void getWxPayResult(WXPayResult result) {
        final int payorderId = (int) PrefUtils.get(BaseApp.context,"payorderId",0);
        OkGo.<LwxResponse<WXPayResult>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/getWxPayResult.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", payorderId)
                .execute(new DialogCallback<LwxResponse<WXPayResult>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<WXPayResult>> response) {
                        if (response.body().code == 0) {
                            LogUtils.getInstance().showLogI("后台异步结果——微信支付成功");
                            showToast("微信支付成功");
                            // A confirmed penalty payment reloads that order. A normal fare opens
                            // the pay-result screen with the field orderId and finishes.
                            if (isPei){
                                getOrderInfo(payorderId);
                                isPei = false;
                            }else{
                                Intent intent = new Intent(TakeTaxiAboutCarActivity.this, LookDetailsActivity_PayResult.class);
                                intent.putExtra("order_id", orderId);
                                intent.putExtra("looktype", "pay");
                                startActivity(intent);
                                finish();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<WXPayResult>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Builds the WeChat request from the prepay data and launches it. If the data cannot be parsed
     * as JSON, isPaying is reset and the payment does not start.
     */
    public void callwxPay(WXPay wxPay) {
        isPaying = true;
        try {
            WeixinPayUtil.callWXPay(this, WeixinPayUtil.getRequest(wxPay));
        } catch (JSONException e) {
            isPaying = false;
            e.printStackTrace();
        }
    }

    /**
     * Shows the bottom wheel for picking a fare raise; its two buttons go to onClick below. value
     * only changes when the wheel moves, so confirming without scrolling keeps the previous value.
     */
    private void addMoneyCallCar() {

        View view = View.inflate(this, R.layout.dialog_wheel_layout, null);
        view.findViewById(R.id.btn_miss).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel3d);
        wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView view, int oldIndex, int newIndex) {
                 // Labels are a number plus a one-character unit, and 不加价 counts as 0. Example: 5元
                 // loses its last character, becoming 5, and value becomes 5. A label outside that
                 // pattern makes parseInt throw.
                 mItem = (String) wheelView.getItem(newIndex);
                if (mItem.equals("不加价")) mItem = "0元";
                String substring = mItem.substring(0, mItem.length() - 1);
                value = Integer.parseInt(substring);
                LogUtils.getInstance().showLogI("加价===" + value + "元");
            }
        });
        //显示自定义底部视图AlertDialog
        dialogMoney = DialogUIUtils.showCustomBottomAlert(this, view, true, false).show();
    }

    /**
     * Handles buttons inflated in code, which do not go through the ButterKnife handler. The
     * wheel's confirm button decides what to do from whichever booking panel is visible.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_miss:
                dialogMoney.dismiss();
                break;
            case R.id.btn_sure:
                // Before booking, the raise is only written on the visible panel; takeTaxi sends
                // value later. With both panels gone, the order already exists, so a nonzero raise
                // is posted at once and a zero raise leaves the wheel open.
                if (mCallCarLinear.getVisibility() == View.VISIBLE) {
                    mAddMoney.setText("加价: " + value + "元");
                    dialogMoney.dismiss();
                } else if (mPlanLayout.getVisibility() == View.VISIBLE) {
                    mPlanAddMoney.setText("加价: " + value + "元");
                    dialogMoney.dismiss();
                } else if (mCallCarLinear.getVisibility() == View.GONE) {
                    if (value != 0) {
                        addMoneyTaxi(value);
                        dialogMoney.dismiss();
                    }
                }
                break;
            case R.id.diss_car:
                calling.dismiss();
                break;
            case R.id.agen_car:
                // The label set by getOrderState decides: 赔付该订单 opens the penalty payment, and
                // anything else cancels the order. Either way the dialog closes.
                if ("赔付该订单".equals(agenCar.getText().toString())){
                    dialogShow("赔偿");
                }else{
                    dissTaxiOrder();
                }
                calling.dismiss();
                break;
        }
    }

    /**
     * Shows the finished-trip popup at the bottom of the screen with the car, the driver, a status
     * message, call buttons, a rating button and a details link.
     */
    public void openPopGetPhone(final JourneyDetialsModel model, final int orderIds) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_pop, null);//绑定布局
        RelativeLayout carLoactionRl = (RelativeLayout) contentView.findViewById(R.id.look_xiangqing_rl);
        TextView carType = (TextView) contentView.findViewById(R.id.car_type);
        TextView carColor = (TextView) contentView.findViewById(R.id.car_color);
        TextView carNum = (TextView) contentView.findViewById(R.id.car_num);
        TextView call_phone = (TextView) contentView.findViewById(R.id.call_phone);
        TextView driver_name = (TextView) contentView.findViewById(R.id.driver_name);
        TextView call_kefu = (TextView) contentView.findViewById(R.id.call_kefu);
        evaluate = (TextView) contentView.findViewById(R.id.evaluate);
        TextView money_msg = (TextView) contentView.findViewById(R.id.money_msg);
        TextView look_details = (TextView)contentView.findViewById(R.id.look_detials);
        ImageView driverIcon = (ImageView)contentView.findViewById(R.id.driver_icon);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);//得到视图
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//必要还有下面这句
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);//布局位置
        carType.setText(model.getPinpai());
        carColor.setText(model.getColor());
        carNum.setText(model.getCphm());
        String siji_name = model.getSiji_name();
        if (siji_name.length()>0){
            String substring = siji_name.substring(0, 1);
            driver_name.setText(substring+"师傅");
        }else{
            driver_name.setText(model.getSiji_name());
        }
        // An empty picture address shows the bundled default avatar; a failed load falls back to
        // the same image.
        if (model.getSiji_pic().equals("")){
            driverIcon.setImageResource(R.mipmap.morentouxing2);
        }else{
            Glide.with(this).load(model.getSiji_pic()).error(R.mipmap.morentouxing2).into(driverIcon);
        }
        // Each listed status sets the message, and only status 8 keeps the car-details row.
        // Statuses not listed leave the layout's own text and visibility.
        switch (model.getOrder_status()) {
            case 2:
                money_msg.setText("已取消订单");
                carLoactionRl.setVisibility(View.GONE);
                break;
            case 3:
                money_msg.setText("已取消订单");
                carLoactionRl.setVisibility(View.GONE);
                break;
            case 4:
                money_msg.setText("司机已取消订单");
                carLoactionRl.setVisibility(View.GONE);
                break;
            case 8:
                money_msg.setText("司机已收款");
                carLoactionRl.setVisibility(View.VISIBLE);
                break;
            case 9:
                money_msg.setText("系统已关闭订单");
                carLoactionRl.setVisibility(View.GONE);
                break;
            case 10:
                money_msg.setText(model.getNote());
                carLoactionRl.setVisibility(View.GONE);
                break;
        }
        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(model.getSiji_phone());
            }
        });
        call_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(servicePhone);
            }
        });
        evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before rating, the button opens a blank rating dialog that submits through
                // Appraise. After a successful save the label reads 查看评价, and a tap loads the
                // stored review by its comment id.
                if (evaluate.getText().equals("评价服务")) {
                    final AppraiseDialog appraiseDialog = new AppraiseDialog(TakeTaxiAboutCarActivity.this,
                            R.style.ActionSheetDialogStyle, 0, "");
                    appraiseDialog.setCanceledOnTouchOutside(false);
                    appraiseDialog.setCommitOnClick(new AppraiseDialog.CommitI() {
                        @Override
                        public void commitData(int numbers, String content) {
                            Appraise(numbers, content, orderIds, appraiseDialog);
                        }
                    });
                    appraiseDialog.showDialog();
                } else {
                    seeAppraise(saveAppraise.getComment_id());
                }
            }
        });
        look_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The details link uses the activity field orderId, not the orderIds parameter.
                Log.e(TAG, "onClick: -------------"+orderId);
                Intent intent = new Intent(TakeTaxiAboutCarActivity.this, LookDetailsActivity.class);
                intent.putExtra("order_id",orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * Saves the star count and text for the order. On code 0 with data, it keeps the saved rating,
     * shows the server message, relabels the rating button and closes the dialog; otherwise the
     * dialog stays open.
     */
    public void Appraise(int numbers, final String content, int orderIds, final AppraiseDialog appraiseDialog) {
        OkGo.<LwxResponse<SaveAppraise>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/save_order_comment.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", orderIds)
                .params("star_num", numbers)
                .params("content", content)
                .execute(new DialogCallback<LwxResponse<SaveAppraise>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<SaveAppraise>> response) {
                        if (response.body().code == 0) {
                            if (response.body().data != null) {
                                saveAppraise = response.body().data;
                                LogUtils.getInstance().showLogI("-----Appraise----" + response.body().message);
                                showToast(response.body().message);
                                evaluate.setText("查看评价");
                                appraiseDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<SaveAppraise>> response) {
                        super.onError(response);
                        // Prefers the server's message body, then the exception text, and shows
                        // null when neither exists.
                        String message = response.body() != null ? response.body().message
                                : (response.getException() != null ? response.getException().getMessage() : null);
                        LogUtils.getInstance().showLogI("-----Appraise----" + message);
                        showToast(message);
                    }
                });
    }

    /**
     * Loads a stored review and shows it in a dialog opened with its star count and text.
     */
    public void seeAppraise(int comment_id) {
        OkGo.<LwxResponse<SeeCommentAppraiseEntity>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_order_comment.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("comment_id", comment_id)
                .execute(new DialogCallback<LwxResponse<SeeCommentAppraiseEntity>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<SeeCommentAppraiseEntity>> response) {
                        if (response.body().code == 0) {
                            if (response.body().data != null) {
                                AppraiseDialog appraiseDialog = new AppraiseDialog(TakeTaxiAboutCarActivity.this,
                                        R.style.ActionSheetDialogStyle, response.body().data.getStar_num(), response.body().data.getContent());
                                appraiseDialog.setCanceledOnTouchOutside(false);
                                appraiseDialog.showDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<SeeCommentAppraiseEntity>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    //是否需要交纳费用
    public void getOrderState() {
        OkGo.<LwxResponse<CompenStationEntity>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/is_need_compensation.json")
                .tag(this)
                .params("user_id",user_id)
                .params("order_id",orderId)
                .execute(new JsonCallback<LwxResponse<CompenStationEntity>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<CompenStationEntity>> response) {
                        CompenStationEntity data = response.body().data;
                        if (data!=null) {
                            if (data.getFlag()==1){
                                // The dialog must be inflated first, because it creates the
                                // agenCar and text views that the lines below write to.
                                selectDissORsure();
                                isPei = true;
                                //违约
                                agenCar.setText("赔付该订单");
                                tv_content.setText("您已超出免赔偿时间,司机已接单,请耐心等待!");
                                total_price = data.getMoney();
                                tv_content_paymoney.setText("赔偿金额:"+data.getMoney()+"元");
                            }else{
                                //未违约
                                selectDissORsure();
                            }
                        }else{
                            selectDissORsure();
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<CompenStationEntity>> response) {
                        super.onError(response);
                        showToast(response.body() != null ? response.body().message
                                : (response.getException() != null ? response.getException().getMessage() : null));
                    }
                });
    }
    //获取客服电话
    private void getServicePhone() {
        OkGo.<LwxResponse<PhoneModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_customerService_phone.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .execute(new DialogCallback<LwxResponse<PhoneModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<PhoneModel>> response) {
                        if (response.body().code == 0) {
                            PhoneModel data = response.body().data;
                            servicePhone = data.getPhone();
                        }else if (response.body().code == 1006){
                            Jpush(true);
                            super.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<PhoneModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }
    /**
     * Inflates a new cancel dialog each time and reassigns the shared view fields, so
     * getOrderState and onClick always work with the dialog that is currently showing.
     */
    public void selectDissORsure(){
        View view = View.inflate(this, R.layout.dialog_center_info, null);
        tv_content = (TextView) view.findViewById(R.id.tv_1);
        tv_content_paymoney = (TextView)view.findViewById(R.id.tv_2);
        Button diss_car = (Button) view.findViewById(R.id.diss_car);
         agenCar = (Button) view.findViewById(R.id.agen_car);
        diss_car.setOnClickListener(TakeTaxiAboutCarActivity.this);
        agenCar.setOnClickListener(TakeTaxiAboutCarActivity.this);
        calling = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, true).show();
    }
    //约车
    public void takeTaxi(String time) {
        LogUtils.getInstance().showLogI("for-response——starLocLat"+starLocLat+"starLocLng"+starLocLng);
        OkGo.<LwxResponse<TakeTaxiModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/save_yueche_info.json")
                .params("user_id", user_id)
                .params("yc_type", use_type)
                .params("chr_num", cTvNumber)
                .params("hasyunfu", hasyunfu)
                .params("ert_num", eTvNumber)
                .params("yer_num", yTvNumber)
                .params("total_num", number)
                .params("start_place", tvSelStarLoc)
                .params("start_lng", starLocLng_put)
                .params("start_lat", starLocLat_put)
                .params("end_place", tvSelOverLoc)
                .params("end_lng", endLocLng)
                .params("end_lat", endLocLat)
                .params("addprice", value)
                .params("total_km", mTotal_km)
                .params("total_price", mTotal_price)
                .params("yc_time", time)
                .params("total_time", total_time)
                .execute(new DialogCallback<LwxResponse<TakeTaxiModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<TakeTaxiModel>> response) {
                        if (response.body().code == 0) {
                            LogUtils.getInstance().showLogI("response_starLocLat"+starLocLat+"starLocLng"+starLocLng);
                            takeCar = response.body().data;
                            // From here on, cancel, raise and pay requests target the order the
                            // server just created.
                            orderId = takeCar.getOrder_id();
                            value = 0;
                            showToast("叫车成功");
                            mToolBarBackImage.setVisibility(View.GONE);
                            mToolBarTitle.setText("等待应答");
                            switch (use_type) {
                                case 0://实时用车
                                    mPlanLayout.setVisibility(View.GONE);
                                    mCallCarLinear.setVisibility(View.GONE);
                                    mCallCarDialog.setVisibility(View.GONE);
                                    mInfoTv.setVisibility(View.VISIBLE);
                                    mCallcarDissorder.setVisibility(View.VISIBLE);
                                    break;
                                case 1://预约用车
                                    mInfoTv.setVisibility(View.VISIBLE);
                                    mCallcarDissorder.setVisibility(View.VISIBLE);
                                    mPlanLayout.setVisibility(View.GONE);
                                    mCallCarLinear.setVisibility(View.GONE);
                                    mCallCarDialog.setVisibility(View.GONE);
                                    break;
                            }
                        }else if (response.body().code == 1006){
                            Jpush(true);
                            super.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<TakeTaxiModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }
}

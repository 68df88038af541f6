/*
 * Runs the passenger app's main screen: a Baidu map with a fixed pickup marker, a tab pager of
 * booking fragments above it, and a navigation drawer of order, trip, key, support and settings
 * entries. The base class hooks supply the layout (initView), build the views and listeners
 * (initActionBar), then load server data (initDate). Location comes from a one-shot LocationClient
 * fix or from reverse-geocoding the point under the marker after a map drag. Either way it lands
 * in the current_* fields, and vipFragment is notified. Each server call is an OkGo POST tagged
 * with the activity that sends the stored user_id. JpushTag is shared between the response
 * handlers, the EventBus subscriber and the back-key handling.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.design.internal.NavigationMenuPresenter;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.http.callback.JsonCallback;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.TabAdapter;
import com.peldaza.elongtakevehcle.mvc.module.FengModel;
import com.peldaza.elongtakevehcle.mvc.module.GetUserStatusEntity;
import com.peldaza.elongtakevehcle.mvc.module.JourneyDetialsModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.MsgMainModel;
import com.peldaza.elongtakevehcle.mvc.module.PhoneModel;
import com.peldaza.elongtakevehcle.mvc.module.TripStatusEntity;
import com.peldaza.elongtakevehcle.mvc.module.UseCarOrderInfoEntity;
import com.peldaza.elongtakevehcle.mvc.module.entity.EmptyEntity;
import com.peldaza.elongtakevehcle.mvc.module.entity.HeadUrlEntity;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.fragment.main.MainClassification.vipFragment;
import com.peldaza.elongtakevehcle.mvc.view.fragment.main.SelectTimeFragment;
import com.peldaza.elongtakevehcle.mvc.view.ui.MyViewPager;
import com.peldaza.elongtakevehcle.mvc.view.ui.dialog.CommonlyusedDialog;
import com.peldaza.elongtakevehcle.utils.BaiduYinyan;
import com.peldaza.elongtakevehcle.utils.LocationObserver.LocationData;
import com.peldaza.elongtakevehcle.utils.LocationObserver.LocationObserver;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.NetWorkType;
import com.peldaza.elongtakevehcle.utils.PermissionUseUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.StringUtils;
import com.peldaza.elongtakevehcle.utils.U;
import com.peldaza.elongtakevehcle.utils.takephoto.RxFileTool;
import com.peldaza.elongtakevehcle.utils.takephoto.RxPhotoTool;
import com.peldaza.elongtakevehcle.utils.version.UpdateMain;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.flyco.systembar.SystemBarHelper;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the listener for map loading and map status changes, EasyPermissions results, TakePhoto
 * permission checks, drawer menu selection, drawer body clicks and LocationData updates. initMap,
 * initDraerEvent, initDate and initActionBar register it for these.
 */
public class MainActivity extends BaseAppCompatActivity
        implements BaiduMap.OnMapLoadedCallback, EasyPermissions.PermissionCallbacks, NavigationView.OnNavigationItemSelectedListener, InvokeListener, BaiduMap.OnMapStatusChangeListener, LocationObserver, View.OnClickListener {
    @BindView(R.id.toolbar_fragment)
    Toolbar toolbarFragment;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.base_personal)
    BGABadgeImageView basePersonal;
    @BindView(R.id.base_message)
    BGABadgeImageView baseMessage;
    @BindView(R.id.tab_title)
    TabLayout tabLayout;
    @BindView(R.id.myviewpager)
    MyViewPager myviewpager;
    @BindView(R.id.scroll_rl)
    RelativeLayout scroll_rl;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.main_appbar)
    AppBarLayout mainAppbar;
    @BindView(R.id.location_point)
    ImageView locationPoint;

    /**
     * Shown or hidden by getMsgData according to the unread-message flag returned by the server.
     */
    @BindView(R.id.red_point)
    CircleImageView redPoint;
    /**
     * Obtained in initMap; move2CurrentPoint checks it for null, but screenToLatlng and
     * onMapLoaded assume initMap has already run.
     */
    private BaiduMap baiduMap;

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Not bound by ButterKnife because it lives in the drawer_body view inflated at runtime, so it
     * stays null until initDraerEvent runs; getHeadImg and upheadImg load images into it.
     */
    private CircleImageView headImageView;

    @BindView(R.id.main_mianview_map)
    MapView mainMianviewMap;
    @BindView(R.id.main_mapview_lcmaker)
    ImageView mainMapviewLcmaker;
    /**
     * Holds the id of the last drawer menu item matched in onNavigationItemSelected; items outside
     * the five handled ids leave it unchanged.
     */
    public int code;//判断drawlayout 点击的对象
    /**
     * Replaced by a new window on every successful openPopGetPhone call; dispatchKeyEvent
     * dismisses it on back and consumes that press.
     */
    public PopupWindow popupWindow;
    /**
     * Filled from the customer-service phone response in both getServicePhone and openPopGetPhone.
     */
    private String servicePhone;
    private static final int CAMERA_REQUESTCODE = 101;
    /**
     * Request code passed to EasyPermissions for the fine-location request; onPermissionsGranted
     * starts the location client only when this code comes back.
     */
    private static final int LOCATION_CONTACTS_REQUESTCODE = 102;
    /**
     * Starts at 101 and switches to 110 after a code 1006 response or a FengModel event carrying
     * 110; at 110, back presses are no longer swallowed by onKeyDown and dispatchKeyEvent skips
     * the exit prompt.
     */
    private int JpushTag = 101;

    //--------------------抽屉布局内的按钮
    private LinearLayout company_order, company_trivel;
    private LinearLayout myself_order, myself_trivel;
    private LinearLayout drawer_body_getkey_manage;
    private LinearLayout drawer_body_backkey_manage;
    private View lineview2;

    //-----------------------------------拍照图片---------------
    private File file;
    /**
     * Rebuilt in clipPhoto with the current millisecond time, so each crop request gets a distinct
     * path under /temp/ on external storage.
     */
    private String FILE_PATH;
    private final int ALBUM_OK = 1;
    private final int CAMERA_OK = 2;
    /**
     * Request code used by clipPhoto for the crop activity; takeHeadPhoto matches it to read the
     * cropped image and upload it.
     */
    private final int CUT_OK = 3;
    /**
     * Snapshot of the drawer layout's drawing cache, taken once by the pre-draw listener in
     * initActionBar; the null check keeps it from being rebuilt on every frame.
     */
    Bitmap bmp;
    /**
     * Created in initLocation with a scan span of 0, so each start() yields a single fix; the
     * listener stops the client after every callback.
     */
    private LocationClient location;
    //-----------------定位----------------------------
    private double current_latitude = 25.098113;
    /**
     * These fallback coordinates and the placeholder address stay in use until a location fix or a
     * reverse-geocode result overwrites them.
     */
    private double current_longtitude = 104.901549;
    private String current_address = "暂无位置信息";

    /**
     * Tab对应的Fragment
     */
    vipFragment vipFragment = new vipFragment();
    /**
     * Both fragments are created with the activity, so the location callbacks and the tab listener
     * can call them even before their tab has been displayed.
     */
    SelectTimeFragment selectTimeFragment = new SelectTimeFragment();
    /**
     * Set by getUseCarOrderInfo from the order status (2 or 3 give 1, 4 gives 2); any other status
     * leaves the previous value in place, and that value is sent as page_code.
     */
    private int pagecode;
    /**
     * Avatar source dialog; takePhotoDialogShow keeps this reference so a second tap while it is
     * showing does not stack another dialog.
     */
    private Dialog dialog;

    @Override
    protected int initView(Bundle savedInstanceState) {
        // Supplies the layout resource for this screen to the base class.
        return R.layout.activity_main;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto permission hook: asks PermissionManager whether the requested method's
        // permissions are held and returns that type unchanged. Results of any request it starts
        // come back through onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        PermissionManager.TPermissionType.WAIT.equals(type);
        return type;
    }

    @Override
    protected boolean isShowBacking() {
        return false;
    }

    /**
     * 初始化地图和顶部Tab
     */
    private void initMainView() {
        // initMap runs first so that baiduMap and the map listeners exist before the location flow
        // can move the map.
        initMap();
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());
        // Stored as an int and defaulting to 2; only the value 1 restricts the pager to the single
        // fast-ride tab, and any other value adds the rental tab as well.
        int isExternalPerson = (int) PrefUtils.get(BaseApp.context, "is_external_person", 2);
        if (1 != isExternalPerson) {
            tabLayout.setMinimumWidth(450);
            // Adapter titles have no space, but the tab texts do ("快 车", "租 车"); onTabSelected
            // compares against the spaced text, so both strings must change together.
            tabAdapter.addFrag(vipFragment, "快车");
            tabAdapter.addFrag(selectTimeFragment, "租车");
            myviewpager.setAdapter(tabAdapter);//设置适配器
            tabLayout.addTab(tabLayout.newTab().setText("快 车"));
            tabLayout.addTab(tabLayout.newTab().setText("租 车"));
            // Runs after both tabs exist, because it sizes each tab from the texts and the tab
            // count it finds at the next layout pass.
            showTabTextAdapteIndicator(tabLayout);
        } else {
            tabAdapter.addFrag(vipFragment, "快车");
            myviewpager.setAdapter(tabAdapter);
            tabLayout.addTab(tabLayout.newTab().setText("快 车"));
        }
        // Walks the TabLayout's internal views: child 0 is the tab strip, its child 0 is the first
        // tab, and child 1 of a tab view is its TextView. Tab 0 is styled here because the
        // selection listener does not fire for the initially selected tab.
        LinearLayout tabLayoutLinearlayout = (LinearLayout) tabLayout.getChildAt(0);//获取 TabLayout 的 LinearLayout 布局
        LinearLayout tabText = (LinearLayout) tabLayoutLinearlayout.getChildAt(0);// 获取 tab 的LinearLayout 布局
        TextView text1 = (TextView) tabText.getChildAt(1);//获取 tab 的 TextView 部分
        text1.setTextSize(18);//初始化选中tab，标签大小
        text1.setTextAppearance(this, R.style.TabLayoutTextStyle);//动态设置字体样式
        // Keeps the tab indicator in step when the user swipes the pager; the tab listener below
        // drives the pager the other way, so both directions stay synchronized.
        TabLayout.TabLayoutOnPageChangeListener simpleOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        myviewpager.addOnPageChangeListener(simpleOnPageChangeListener);
        //初始化设置TabLayout的监听器
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                assert tab.getText() != null;
                // Refreshes the rental fragment's time view each time its tab is chosen, so it
                // does not keep the time shown when it was last visible.
                if ("租 车".equals(tab.getText().toString().trim())) {
                    if (selectTimeFragment != null) {
                        selectTimeFragment.upDataTimeView();
                    }
                }
                Log.d("", "tab被选中时，手动设置viewpager的选中项");
                myviewpager.setCurrentItem(tab.getPosition());//将当前tab对应的界面显示出来
                //标签选中后改变字体大小
                TextView text = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                text.setTextSize(18);
                text.setTextAppearance(MainActivity.this, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //标签释放后改变字体大小
                TextView text = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                text.setTextSize(16);
                text.setTextAppearance(MainActivity.this, 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    protected void initActionBar() {
        // Order matters here: the map and tabs exist before location starts, because the location
        // callback moves the map and calls vipFragment.
        initMainView();
        //-----动态申请读取权限---------
        PermissionUseUtils.getInstance().Requst_ALLUsePermission(MainActivity.this);
        //--------------------------

        initLocation();
        // The subscriber is sticky, so a FengModel posted before registration is delivered right
        // away and can already set JpushTag; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        View headCehuaView = View.inflate(this, R.layout.drawer_body, null);
        // initDraerEvent assigns the drawer item fields that initCehuaViewStatus then shows or
        // hides, so it must run first.
        initDraerEvent(headCehuaView);
        initCehuaViewStatus();
        /**
         * 设置侧边
         */
        navView.addView(headCehuaView);
        int top_blue = getResources().getColor(R.color.top_blue);
        SystemBarHelper.tintStatusBarForDrawer(this, drawerLayout, top_blue);
        navView.setItemIconTintList(null);
        final Menu menu = navView.getMenu();
        final View headerLayout = navView.getHeaderView(0);//获取头布局
        TextView usrname = (TextView) headCehuaView.findViewById(R.id.tv_name);
        TextView usrphone = (TextView) headCehuaView.findViewById(R.id.tv_phone);
        // The avatar itself is loaded from the server in getHeadImg; the stored name and phone
        // fill the drawer header text.
        String picStr = (String) PrefUtils.get(this, "pic", "");
        final String name = (String) PrefUtils.get(this, "realname", "用户");
        usrname.setText(name);
        String phone = (String) PrefUtils.get(this, "phone", "****");
        // Masks the middle four digits when the number has more than 10 characters, e.g.
        // "12345678901" becomes "123****8901"; shorter or default values collapse to "***".
        if (phone.length() > 10) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        } else {
            phone = "***";
        }
        usrphone.setText(phone);

        // The height is applied directly as layout params, so 20 is in pixels, not dp.
        setNavigationMenuLineStyle(navView, getResources().getColor(R.color.main_bg), 20);//左边侧滑菜单分割线背景色修改
        // Measures the navigation view with unspecified specs so it has measured sizes before its
        // first layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        navView.measure(w, h);
        // A pre-draw listener fires before every frame and stays registered; returning true lets
        // each frame draw, and the null check means the cache is captured only once.
        navView.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (bmp == null) {
                drawerLayout.setDrawingCacheEnabled(true);
                drawerLayout.buildDrawingCache();
                bmp = drawerLayout.getDrawingCache();
            }
            int[] location = new int[2];
            navView.getLocationInWindow(location);
            return true;
        });
        // Re-locates on demand: if fine location is already granted, it tells vipFragment a lookup
        // is in progress and starts the one-shot client. Otherwise requestLocationAndContacts has
        // just launched the permission request and a toast points the user to settings.
        locationPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取动态定位权限
                boolean islocation = requestLocationAndContacts(MainActivity.this);
                LogUtils.getInstance().showLogI("islocation" + islocation);
                if (islocation) {
                    location.isStarted();
                    if (vipFragment != null) {
                        vipFragment.onMapMove("正在获取上车位置..");
                    } else {
                        LogUtils.getInstance().showLogI("vipFragment=" + vipFragment);
                    }
                    location.start();
                } else {
                    Toast.makeText(MainActivity.this, "您未授权应用定位权限,请到设置中打开定位权限", Toast.LENGTH_LONG).show();
                    LogUtils.getInstance().showLogI("islocation_没有定位权限");
                }
            }
        });
        // The avatar button opens or closes the drawer; the message button opens the message list.
        basePersonal.setOnClickListener(view -> {
            toggleDrawer();


        });
        baseMessage.setOnClickListener(view -> {
            startActivity(new Intent(this, MsgActivity.class));

        });
        // Asked for at startup only, so the red dot reflects unread news as of this moment.
        getMsgData();
    }

    @Override
    protected void initDate() {
        // Loads data once the views exist: avatar, location observer registration (removed in
        // onDestroy), pending order check, battery-optimization prompt and version update check.
        getHeadImg();
        //注册定位变化通知
        LocationData.getInstance().registerObserver(this);

        selectUserOrderStatus();
        //-----------保活------------------------------
        setLock();
        //-------------App版本更新检测------------------------------------
        new UpdateMain().Update(this, false);
    }

    /**
     * 根据用户类型设置侧滑菜单项的显示
     */
    private void initCehuaViewStatus() {
        // Visibility table: is_external_person 1 hides every company, personal and key entry plus
        // the divider. Value 2 shows the divider and, with is_guanli 2, all entries, or only the
        // two personal entries otherwise. Any other value leaves the layout's own visibility.
        int isExternalPerson = (int) PrefUtils.get(BaseApp.context, "is_external_person", 2);
        int is_guanli = (int) PrefUtils.get(BaseApp.context, "is_guanli", 1);
        if (1 == isExternalPerson) {
            company_order.setVisibility(View.GONE);
            company_trivel.setVisibility(View.GONE);
            myself_order.setVisibility(View.GONE);
            myself_trivel.setVisibility(View.GONE);
            lineview2.setVisibility(View.GONE);
            drawer_body_backkey_manage.setVisibility(View.GONE);
            drawer_body_getkey_manage.setVisibility(View.GONE);
        }
        if (2 == isExternalPerson) {
            lineview2.setVisibility(View.VISIBLE);
            if (2 == is_guanli) {
                drawer_body_backkey_manage.setVisibility(View.VISIBLE);
                drawer_body_getkey_manage.setVisibility(View.VISIBLE);
                company_order.setVisibility(View.VISIBLE);
                company_trivel.setVisibility(View.VISIBLE);
                myself_order.setVisibility(View.VISIBLE);
                myself_trivel.setVisibility(View.VISIBLE);
            } else {
                drawer_body_backkey_manage.setVisibility(View.GONE);
                drawer_body_getkey_manage.setVisibility(View.GONE);
                company_order.setVisibility(View.GONE);
                company_trivel.setVisibility(View.GONE);
                myself_order.setVisibility(View.VISIBLE);
                myself_trivel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化抽屉布局按钮事件
     *
     * @param headCehuaView
     */
    private void initDraerEvent(View headCehuaView) {
        // The taxi order, support and settings entries are kept as locals because no role check
        // hides them; every entry routes its clicks to onClick(View).
        LinearLayout usetaxi_order = (LinearLayout) headCehuaView.findViewById(R.id.drawer_body_takecar_order);
        company_order = (LinearLayout) headCehuaView.findViewById(R.id.drawer_body_compayorder);
        company_trivel = (LinearLayout) headCehuaView.findViewById(R.id.drawer_body_companytrivel);
        myself_order = (LinearLayout) headCehuaView.findViewById(R.id.drawer_body_myselforder);
        myself_trivel = (LinearLayout) headCehuaView.findViewById(R.id.drawer_body_myselftrivel);
        lineview2 = headCehuaView.findViewById(R.id.lineview2);
        LinearLayout kefu = (LinearLayout) headCehuaView.findViewById(R.id.drawer_body_kefu);
        LinearLayout setting = (LinearLayout) headCehuaView.findViewById(R.id.drawer_body_setting);
        drawer_body_getkey_manage = (LinearLayout) headCehuaView.findViewById(R.id.drawer_body_getkey_manage);
        drawer_body_backkey_manage = (LinearLayout) headCehuaView.findViewById(R.id.drawer_body_backkey_manage);
        headImageView = (CircleImageView) headCehuaView.findViewById(R.id.iv_icn);
        usetaxi_order.setOnClickListener(this);
        company_order.setOnClickListener(this);
        company_trivel.setOnClickListener(this);
        myself_order.setOnClickListener(this);
        myself_trivel.setOnClickListener(this);
        drawer_body_getkey_manage.setOnClickListener(this);
        drawer_body_backkey_manage.setOnClickListener(this);
        kefu.setOnClickListener(this);
        setting.setOnClickListener(this);
        headImageView.setOnClickListener(this);
    }

    public void toggleDrawer() {
        // Operates on the start edge, the same edge dispatchKeyEvent and onNavigationItemSelected
        // check.
        boolean state = drawerLayout.isDrawerOpen(Gravity.START);
        if (state) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.getInstance().showLogI("mainactivity_restart=");
    }

    /**
     * 打开GPS
     */
    public static final void openGPS(Context context) {
        // Builds an explicit intent for the system settings widget provider and fires it as a
        // broadcast through a PendingIntent; a cancelled PendingIntent is only printed.
        Intent gpsIntent = new Intent();
        gpsIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
        gpsIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, gpsIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses reflection on the support library's private "presenter" and "menuView" fields to reach
     * the menu RecyclerView. Each separator view holder, recognized by its simple class name, is
     * recolored and resized as it attaches, which also covers recycled rows. Any reflection
     * failure is caught as Throwable and printed, leaving the default dividers.
     */
    public static void setNavigationMenuLineStyle(NavigationView navigationView, @ColorInt final int color, final int height) {
        try {
            Field presenterField = navigationView.getClass().getDeclaredField("presenter");
            presenterField.setAccessible(true);
            NavigationMenuPresenter presenter = (NavigationMenuPresenter) presenterField.get(navigationView);

            Field menuRecyclerViewField = presenter.getClass().getDeclaredField("menuView");
            menuRecyclerViewField.setAccessible(true);
            final NavigationMenuView menuRecyclerView = (NavigationMenuView) menuRecyclerViewField.get(presenter);

            menuRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    RecyclerView.ViewHolder holder = menuRecyclerView.getChildViewHolder(view);
                    if (holder != null) {
                        if ("SeparatorViewHolder".equals(holder.getClass().getSimpleName())) {
                            if (holder.itemView != null && holder.itemView instanceof FrameLayout) {
                                View separator = ((FrameLayout) holder.itemView).getChildAt(0);
                                separator.setBackgroundColor(color);
                                separator.getLayoutParams().height = height;
                                separator.setLayoutParams(separator.getLayoutParams());
                            }
                        }
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void call(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        String phone = "tel:" + phoneNum;
        intent.setData(Uri.parse(phone));
        startActivity(intent);
    }

    /**
     * 获取客服电话
     */
    private void getServicePhone() {
        // Sends -1 as the user id when none is stored; a code 0 response caches the phone, while
        // code 1006 calls the base class's Jpush(true), sets JpushTag to 110 and only then hands
        // the response to the superclass.
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        OkGo.<LwxResponse<PhoneModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_customerService_phone.json").tag(this).params("user_id", user_id).execute(new DialogCallback<LwxResponse<PhoneModel>>(MainActivity.this) {
            @Override
            public void onError(Response<LwxResponse<PhoneModel>> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<LwxResponse<PhoneModel>> response) {
                if (response.body().code == 0) {
                    servicePhone = response.body().data.getPhone();
                } else if (response.body().code == 1006) {
                    Jpush(true);
                    JpushTag = 110;
                    super.onSuccess(response);
                }
            }

        });
    }

    /**
     * 首页校对用户的状态
     */
    public void selectUserOrderStatus() {
        // Reconciles the user's open order at startup. The callback returns silently on a non-zero
        // code, null data or order id 0, and a non-empty entity name starts trace upload. A status
        // other than 5 fetches the trip status, and the resume dialog is shown only when
        // zuche_type is not 2.
        LogUtils.getInstance().showLogE("--------进了这个地方");
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        OkGo.<LwxResponse<GetUserStatusEntity>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_user_status.json")
                .tag(this)
                .params("user_id", user_id)
                .execute(new JsonCallback<LwxResponse<GetUserStatusEntity>>(MainActivity.this) {

                    @Override
                    public void onError(Response<LwxResponse<GetUserStatusEntity>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<GetUserStatusEntity>> response) {
                        if (response.body().code == 0) {
                            GetUserStatusEntity getUserStatusEntity = response.body().data;
                            if (getUserStatusEntity == null) {
                                return;
                            }
                            //没有订单时不处理
                            if (getUserStatusEntity.getOrder_id() == 0) {
                                return;
                            }
                            //-开启 行程||用车易燕定位-----
                            String start_yiyanTrace = getUserStatusEntity.getEntity_name();
                            int order_id = getUserStatusEntity.getOrder_id();
                            int order_status = getUserStatusEntity.getOrder_status();
                            int order_type = getUserStatusEntity.getOrder_type();
                            String record_id = getUserStatusEntity.getRecord_id() + "";
                            int zuche_type = getUserStatusEntity.getZuche_type();
                            if (!StringUtils.isEmptyOrNull(start_yiyanTrace)) {
                                startTraceByYiyan(start_yiyanTrace);
                            }
                            LogUtils.getInstance().showLogE("--------进了这个地方" + response.body().data.getOrder_status());
                            //---------行程码编号去请求用车行程的ID-----------------
                            if (response.body().data.getOrder_status() != 5) {
                                getOrder_Trip_status(getUserStatusEntity.getOrder_id());//接口请求拿去行程码
                                if (getUserStatusEntity.getZuche_type() == 2) {
                                    LogUtils.getInstance().showLogE("--------进了这个地方getUserStatusEntity.getZuche_type()=" + getUserStatusEntity.getZuche_type());
                                    return;
                                }

                                showRemindNewTaskDialog(getUserStatusEntity);
                            }
                        }
                    }
                });
    }

    /**
     * 获取行程id并保存在PrefUtils中，为了进入行程页面
     */
    public void getOrder_Trip_status(int order_id) {
        // Stores the trip's record_id in preferences so trip pages opened later can find it; the
        // travel status is only logged, and a non-zero code or null data changes nothing.
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        OkGo.<LwxResponse<TripStatusEntity>>post("http://203.0.113.10:81/rest/app/ylcx/get_order_status.json").tag(this).params("user_id", user_id).params("order_id", order_id).execute(new DialogCallback<LwxResponse<TripStatusEntity>>(MainActivity.this) {
            @Override
            public void onError(Response<LwxResponse<TripStatusEntity>> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<LwxResponse<TripStatusEntity>> response) {
                if (response.body().code != 0 || response.body().data == null) {
                    return;
                }
                int travelStatus = response.body().data.getTravel_status();
                LogUtils.getInstance().showLogI("------orderDetailsActivity_page_code=" + travelStatus);
                PrefUtils.put(BaseApp.context, "record_id", response.body().data.getRecord_id());
            }
        });
    }

    /**
     * 提醒用户已有的新的唯一的行程或者订单
     */
    private void showRemindNewTaskDialog(GetUserStatusEntity getUserStatusEntity) {
        // The dialog's "yes" dispatches on order type: 2 opens the taxi flow through getOrderInfo,
        // 1 opens the vehicle-use flow through getUseCarOrderInfo with the current status, and any
        // other type does nothing; "no" just closes.
        new CommonlyusedDialog(this, R.style.ActionSheetDialogStyle)
                .setTitleText("消息提示")
                .setContentText("你有未完成的订单，是否继续")
                .setSureText("是")
                .setCancelText("否")
                .setCancelClick(new CommonlyusedDialog.onCancelClickLister() {
                    @Override
                    public void onCancelClickLister() {

                    }
                })
                .setSureClick(new CommonlyusedDialog.onSureClickLister() {

                    @Override
                    public void onSureClickLister() {
                        if (2 == getUserStatusEntity.getOrder_type()) {
                            getOrderInfo(MainActivity.this, getUserStatusEntity.getOrder_id());
                        }
                        if (1 == getUserStatusEntity.getOrder_type()) {
                            getUseCarOrderInfo(MainActivity.this, getUserStatusEntity.getOrder_id(), getUserStatusEntity.getOrder_status());
                        }

                    }
                })
                .showDialog();
    }

    /**
     * 获取用车订单当前状态
     */
    public void getUseCarOrderInfo(Context context, int order_id, int status) {
        // Rebuilds the vehicle-use screen from the order details. Status decides page_code and
        // intent_type: 2 gives 1 with "selectTimeFragment", 3 gives 1 and 4 gives 2 with
        // "usecar_mineorder_listview". Start and end times are the date and time joined by one
        // space, and order_id is taken from the response's id.
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        OkGo.<LwxResponse<UseCarOrderInfoEntity>>post("http://203.0.113.10:81/rest/app/ylcx/get_order_info.json")
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new JsonCallback<LwxResponse<UseCarOrderInfoEntity>>(MainActivity.this) {

                    @Override
                    public void onError(Response<LwxResponse<UseCarOrderInfoEntity>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarOrderInfoEntity>> response) {
                        if (response.body().code == 0) {
                            UseCarOrderInfoEntity data = response.body().data;
                            Intent usecarIntent = new Intent(context, UseCarTrivelActivity.class);
                            if (data == null) {
                                return;
                            }
                            Bundle bundle_ = new Bundle();
                            int car_status = data.getCar_status();
                            if (status == 2) {
                                pagecode = 1;
                                bundle_.putString("intent_type", "selectTimeFragment");
                            }
                            if (status == 3) {
                                pagecode = 1;
                                bundle_.putString("intent_type", "usecar_mineorder_listview");
                            }
                            if (status == 4) {
                                pagecode = 2;
                                bundle_.putString("intent_type", "usecar_mineorder_listview");
                            }
                            bundle_.putString("chexing", data.getChexiang());
                            bundle_.putString("dangwei", data.getDangwei());
                            bundle_.putInt("id", data.getId());
                            bundle_.putString("name", data.getName());
                            bundle_.putString("pic", data.getPic());
                            bundle_.putString("pinpai", data.getPinpai());
                            bundle_.putInt("price", data.getTotal_fee());
                            bundle_.putString("zkrs", data.getZkrs());
                            bundle_.putString("xinghao", data.getXinghao());
                            bundle_.putString("price", data.getPrice() + "");
                            bundle_.putInt("order_id", data.getId());
                            bundle_.putInt("car_id", data.getCar_id());
                            bundle_.putInt("page_code", pagecode);
                            bundle_.putString("requetStartTime", data.getCar_out_date() + " " + data.getCar_out_time());
                            bundle_.putString("requetEndTime", data.getCar_back_date() + " " + data.getCar_back_time());
                            bundle_.putString("requetStartTime1", data.getCar_out_date1() + " " + data.getCar_out_time());
                            bundle_.putString("requetEndTime1", data.getCar_back_date1() + " " + data.getCar_back_time());
                            usecarIntent.putExtra("comfrom", bundle_);
                            context.startActivity(usecarIntent);
                        }
                    }
                });
    }

    /**
     * 请求订单详情，判断状况
     */
    public void getOrderInfo(Context context, int order_id) {
        // Opens TakeTaxiAboutCarActivity for the order; the order id, status and yc_type are
        // prefixed with "" so all three travel as String extras and must be read with
        // getStringExtra.
        LogUtils.getInstance().showLogI("--支付前先查询订单状态，是否是已结束行程的---");
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        OkGo.<LwxResponse<JourneyDetialsModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_order_info.json").tag(this).params("user_id", user_id).params("order_id", order_id).execute(new JsonCallback<LwxResponse<JourneyDetialsModel>>(MainActivity.this) {
            @Override
            public void onError(Response<LwxResponse<JourneyDetialsModel>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LwxResponse<JourneyDetialsModel>> response) {
                if (response.body().code == 0) {
                    JourneyDetialsModel data = response.body().data;
                    if (data == null) {
                        return;
                    }
                    Intent confrom = new Intent(context, TakeTaxiAboutCarActivity.class);
                    confrom.putExtra("orderId", "" + order_id);//orderId
                    confrom.putExtra("status", "" + data.getOrder_status());//status
                    confrom.putExtra("yctype", "" + data.getYc_type());//yc_type
                    LogUtils.getInstance().showLogI("orderId=" + order_id);
                    LogUtils.getInstance().showLogI("status=" + response.body().data.getOrder_status());
                    LogUtils.getInstance().showLogI("yctype=" + response.body().data.getYc_type());
                    context.startActivity(confrom);
                }
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gives the avatar photo flow first look at every result before the base class sees it;
        // takeHeadPhoto ignores request codes it does not know.
        takeHeadPhoto(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back press-down is always consumed here and never reaches super. It closes an open
        // drawer, dismisses a showing popup and stops there, or else asks whether to quit unless
        // JpushTag is 110. Key-up events and other keys pass through unchanged.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
            if (!drawerLayout.isDrawerOpen(Gravity.START) && JpushTag != 110) {
                showTips();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * 接收侧滑菜单的点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Every drawer entry closes the drawer after acting except the avatar, which opens the
        // photo source dialog and leaves the drawer open behind it.
        switch (view.getId()) {
            case R.id.iv_icn:
                //头像更换
                takePhotoDialogShow();
                break;
            case R.id.drawer_body_takecar_order:
                startActivity(new Intent(MainActivity.this, MyJourneyActivity.class));
                toggleDrawer();
                break;
            case R.id.drawer_body_compayorder:
                startActivity(new Intent(MainActivity.this, UseCarCompanyOrderActivity.class));
                toggleDrawer();
                break;

            case R.id.drawer_body_companytrivel:
                startActivity(new Intent(MainActivity.this, UseCarCompanyTripActivity.class));
                toggleDrawer();
                break;
            case R.id.drawer_body_myselforder:
                startActivity(new Intent(MainActivity.this, MineOrderActivity.class));
                toggleDrawer();
                break;
            case R.id.drawer_body_myselftrivel:
                startActivity(new Intent(MainActivity.this, UseCarMineTripActivity.class));
                toggleDrawer();
                break;
            case R.id.drawer_body_getkey_manage:
                startActivity(new Intent(MainActivity.this, GetKeyActivity.class));
                toggleDrawer();
                break;
            case R.id.drawer_body_backkey_manage:
                startActivity(new Intent(MainActivity.this, BackKeyActivity.class));
                toggleDrawer();
                break;
            case R.id.drawer_body_kefu:
                openPopGetPhone();
                toggleDrawer();
                break;
            case R.id.drawer_body_setting:
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                toggleDrawer();
                break;
            default:
                break;
        }
    }

    public void openPopGetPhone() {
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        // Fetches the support number anew on each tap and shows it in a centered popup; the dial
        // button calls the number from this response, and code 1006 takes the same JpushTag path
        // as getServicePhone.
        OkGo.<LwxResponse<PhoneModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_customerService_phone.json").tag(this).params("user_id", user_id).execute(new DialogCallback<LwxResponse<PhoneModel>>(MainActivity.this) {
            @Override
            public void onError(Response<LwxResponse<PhoneModel>> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<LwxResponse<PhoneModel>> response) {
                if (response.body().code == 0) {
                    servicePhone = response.body().data.getPhone();
                    View viewPopwindow = LayoutInflater.from(MainActivity.this).inflate(R.layout.get_ohone_item, null);
                    viewPopwindow.setFocusable(true);
                    TextView cancel = (TextView) viewPopwindow.findViewById(R.id.cancel);
                    TextView sure = (TextView) viewPopwindow.findViewById(R.id.sure);
                    TextView phone = (TextView) viewPopwindow.findViewById(R.id.phone);
                    phone.setText(servicePhone);
                    Log.e(TAG, "openPopGetPhone: ===========" + phone);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            call(response.body().data.getPhone());
                            popupWindow.dismiss();
                        }
                    });

                    popupWindow = new PopupWindow(viewPopwindow, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A background drawable plus focusability lets the popup close on outside
                    // touches and on back, which in turn fires the dismiss listener.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setFocusable(true);
                    popupWindow.showAtLocation(viewPopwindow, Gravity.CENTER, 0, 0);
                    // 监听，消失后恢复 背景透明
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            // Restores the window to full opacity whenever the popup closes,
                            // whichever path dismissed it.
                            setBackgroundAlpha(1f);
                        }
                    });
                } else if (response.body().code == 1006) {
                    Jpush(true);
                    JpushTag = 110;
                    super.onSuccess(response);
                }
            }

        });
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // 1f leaves the whole activity window opaque; smaller values make it translucent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 逆向地理编码：根据Latlng获取附近地址
     */
    public void LatLngToAddress(LatLng searchLatLnt) {
        // Reverse-geocodes asynchronously with a new GeoCoder per call. A missing or not-found
        // result shows a toast, and an empty POI list returns, keeping the previous pickup.
        // Otherwise the first POI's name and coordinates replace the current pickup, so it snaps
        // to that POI rather than the exact point, and vipFragment is told.
        GeoCoder mSearch = GeoCoder.newInstance();
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(searchLatLnt);
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                //地理编码查询结果回调函数
                LogUtils.getInstance().showLogI("----------------逆向地理=" + result.getAddress());
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {//逆地理编码查询结果回调函数
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    showToast("未找到定位附近结果");
                    return;
                }
                if (result == null) {
                    System.out.println("----------------逆向地理=" + result.getAddress() + "," + result.getBusinessCircle());//返回struct（商圈名称）
                    return;
                }
                System.out.println("----------------逆向地理=" + result.getAddress() + "," + result.getPoiList());//返回结构体列表（名称，坐标）
                //获取到周边同名地址
                List<PoiInfo> poiInfos = result.getPoiList();
                if (poiInfos == null || poiInfos.isEmpty()) {
                    System.out.println("----------------逆向地理=" + result.getAddress() + "," + result.getBusinessCircle());
                    return;
                }
                for (int i = 0; i < poiInfos.size(); i++) {
                    System.out.println("----------------逆向地理i=" + poiInfos.get(i).name);
                    System.out.println("----------------逆向地理i=" + poiInfos.get(i).address);
                }
                current_address = poiInfos.get(0).name;
                current_latitude = poiInfos.get(0).location.latitude;
                current_longtitude = poiInfos.get(0).location.longitude;
                if (vipFragment != null) {
                    //通知vipFragment刷新数据
                    vipFragment.onMapMoveFinish(current_latitude, current_longtitude, current_address);
                }
            }
        });
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }


    /**
     * 自定义定位器中心图标
     *
     * @param latNew
     */
    public void LocatPoint(LatLng latNew) {
        //移除以前添加的定位点
        baiduMap.clear();
        //定位点图标
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.blue_gride);
        //设置覆盖物，摆放的位置
        MarkerOptions options = new MarkerOptions()
                .position(latNew)  //添加定位图标的坐标
                .icon(icon)  //添加定位图标
                .zIndex(9)  //设置定位图标的位置(z轴)
                .draggable(false);
        //在地图上添加定位图标
        Marker marker = (Marker) baiduMap.addOverlay(options);

    }


    //------------------拍照--------------------------------------------

    /**
     * 头像拍照dialog
     */
    private void takePhotoDialogShow() {
        // Guards against opening a second dialog while one is showing; the dialog is a bottom
        // sheet with 10px side and 20px bottom padding on a transparent background.
        if (null != dialog && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.takephoto_item, null);
        LinearLayout cameraLinear = (LinearLayout) view.findViewById(R.id.takephoto);
        LinearLayout pictureLinear = (LinearLayout) view.findViewById(R.id.selectbypicture);
        LinearLayout cancelLinear = (LinearLayout) view.findViewById(R.id.takephoto_cancel);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialogWindow.setGravity(Gravity.BOTTOM);
        this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.getDecorView().setPadding(10, 0, 10, 20);
        dialogWindow.setAttributes(lp);
        dialog.setContentView(view);
        cameraLinear.setOnClickListener(view1 -> {
                    //调用系统相机拍照
                    if (PermissionUseUtils.getInstance().Request_CAMERA(MainActivity.this)) {
                        showToast("您没有授予相机权限");
                        return;
                    }
                    RxPhotoTool.openCameraImage(MainActivity.this);
                    dialog.dismiss();

                }
        );
        pictureLinear.setOnClickListener(view1 -> {
                    //图库中取 获取读取内存卡的权限
                    if (PermissionUseUtils.getInstance().Request_READ_AND_WRITE_EXTERNAL_STORAGE(MainActivity.this)) {
                        showToast("您已没有授予SD卡权限");
                        return;
                    }
                    RxPhotoTool.openLocalImage(MainActivity.this);
                    dialog.dismiss();

                }
        );
        cancelLinear.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        dialog.show();

    }

    public void takeHeadPhoto(int requestCode, int resultCode, Intent data) {
        // Routes three results: a gallery pick is cropped from its returned URI, and a camera shot
        // is cropped from the returned URI or, when the intent carries none, from the URI
        // RxPhotoTool saved when it launched the camera. A finished crop is read back from
        // cropImageUri and uploaded.
        switch (requestCode) {

            case RxPhotoTool.GET_IMAGE_FROM_PHONE:
                //系统相册选取的图片
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK is handled; a cancelled pick or shot leaves the avatar
                    // untouched.
                    clipPhoto(data.getData(), -1);
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA:
                //系统相机拍照的图片
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null || data.getData() == null) {
                        clipPhoto(RxPhotoTool.imageUriFromCamera, -1);
                        LogUtils.getInstance().showLogI("imag_data" + data);
                        LogUtils.getInstance().showLogI("RxPhotoTool" + RxPhotoTool.imageUriFromCamera);
                    } else {
                        clipPhoto(data.getData(), -1);
                    }
                }
                break;
            case CUT_OK:

                if (resultCode == Activity.RESULT_OK) {

                    file = RxFileTool.getFilePhotoFromUri(this, RxPhotoTool.cropImageUri);
                    upheadImg(file);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown: ------" + JpushTag);
        // Back is swallowed here unless JpushTag is 110, in which case the default back handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && JpushTag != 110) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 裁剪
     *
     * @param uri 原始uri
     */
    public void clipPhoto(Uri uri, int type) {
//		发送裁剪图片的意图
        FILE_PATH = Environment.getExternalStorageDirectory()
                + "/temp/" + System.currentTimeMillis() + ".jpg";
        // The crop intent asks for a 1:1 square scaled to 200x200 and, with return-data false,
        // writes to an output URI instead of returning a bitmap. With type 2 the source URI is
        // overwritten; any other type (every shown caller passes -1) writes to a fresh
        // cropImageUri. The timestamped file here is replaced by takeHeadPhoto once cropping
        // succeeds.
        file = new File(FILE_PATH);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        //发送裁剪信号
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);

        intent.putExtra("return-data", false);// 不以Bitmap的形式返回

        if (type == 2) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            RxPhotoTool.cropImageUri = RxPhotoTool.createImagePathUri(this);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, RxPhotoTool.cropImageUri);
        }

        startActivityForResult(intent, CUT_OK);

    }

    //---------------------------------------------------
    //头像上传
    public void upheadImg(File filepath) {
        // Posts the cropped file as the face_pic form field. Code 0 shows the server message and
        // loads the local file into the avatar at half-size thumbnail quality, without fetching it
        // back from the server.
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        OkGo.<LwxResponse<EmptyEntity>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/change_face_pic.json")
                .tag(this)
                .params("user_id", user_id)
                .params("face_pic", filepath)
                .execute(new DialogCallback<LwxResponse<EmptyEntity>>(MainActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<EmptyEntity>> response) {
                        super.onError(response);
                        if (response.body() == null) {
                            showToast(response.getException().getMessage());
                        } else {
                            showToast(response.getException().getMessage());
                            LogUtils.getInstance().showLogI("上传失败");
                        }
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<EmptyEntity>> response) {
                        super.onSuccess(response);
                        if (response.body().code == 0) {
                            LogUtils.getInstance().showLogI("上传=" + response.message());
                            if (response.body() == null) {
                                return;
                            }
                            showToast(response.body().message);
                            Glide.with(MainActivity.this).load(filepath).thumbnail(0.5f).into(headImageView);
                            LogUtils.getInstance().showLogI("上传成功");
                        }
                    }
                });

    }

    //第一次进来的头像
    public void getHeadImg() {
        // Loads the avatar URL from the server into the drawer image, falling back to the default
        // mipmap when Glide fails; null data leaves the image as it is.
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        OkGo.<LwxResponse<HeadUrlEntity>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_face_pic.json").tag(this).params("user_id", user_id).execute(new DialogCallback<LwxResponse<HeadUrlEntity>>(MainActivity.this) {
            @Override
            public void onError(Response<LwxResponse<HeadUrlEntity>> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
                LogUtils.getInstance().showLogI("获取头像url=" + response.message());
            }

            @Override
            public void onSuccess(Response<LwxResponse<HeadUrlEntity>> response) {
                super.onSuccess(response);

                if (response.body().code == 0) {
                    if (response.body().data == null) {
                        return;
                    }
                    String headImgUrl = response.body().data.getFace_pic();
                    LogUtils.getInstance().showLogI("获取=" + headImgUrl);
                    Glide.with(MainActivity.this)
                            .load(headImgUrl)
                            .error(R.mipmap.morentouxing2)
                            .into(headImageView);
                }
            }
        });
    }


    //--------------------------------------------------------------
    @Override
    protected void onDestroy() {
        // Undoes the EventBus and LocationData registrations from initActionBar and initDate; the
        // MapView is sent onDestroy here, onResume and onPause below, as the Baidu map view needs
        // its host's lifecycle.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocationData.getInstance().removeObserver(this);
        if (mainMianviewMap != null) {
            mainMianviewMap.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainMianviewMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainMianviewMap.onPause();
    }

    private void showTips() {
        // A positive answer kills the app's own process and exits the VM rather than finishing the
        // activity, so no later lifecycle callbacks run.
        DialogUIUtils.showMdAlert(this, "", "是否要退出App", new DialogUIListener() {
            @Override
            public void onPositive() {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onNegative() {
            }
        }).show();
    }

    /**
     * 对TabLayout的Tab 文字大小监听 调整
     *
     * @param tab
     */
    public static void showTabTextAdapteIndicator(final TabLayout tab) {
        // Runs once at the next global layout and removes itself, then reaches the tab strip
        // through the private "slidingTabIndicator" field. Every tab gets weight 1 and equal side
        // margins, so the tab width closely hugs the longest label.
        tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //利用反射获取LinearLayout
                Class tabClass = tab.getClass();
                Field tabStrip = null;
                try {
                    tabStrip = tabClass.getDeclaredField("slidingTabIndicator");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                // If the field lookup fails, only the stack trace is printed and tabStrip stays
                // null here.
                tabStrip.setAccessible(true);
                LinearLayout layout = null;
                try {
                    layout = (LinearLayout) tabStrip.get(tab);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                int childCount = layout.getChildCount();
                int maxTextSize = 0;
                //用于存放每个item的字符数
                int maxChildCount = 0;
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);
                    if (child instanceof ViewGroup) {
                        ViewGroup children = (ViewGroup) child;
                        for (int i1 = 0; i1 < layout.getChildCount(); i1++) {
                            View view = children.getChildAt(i1);//获取每个Tab里面的内容
                            if (view instanceof TextView) {
                                TextView textView = (TextView) view;
                                // The character count includes the space in labels such as "快 车",
                                // which is 3; the text size is in pixels.
                                int mTextViewCharCount = textView.getText().length();
                                int mTextViewTextSize = (int) textView.getTextSize();
                                if (mTextViewTextSize > maxTextSize) {
                                    maxTextSize = mTextViewTextSize;
                                }
                                if (mTextViewCharCount > maxChildCount) {
                                    maxChildCount = mTextViewCharCount;
                                }
                            }
                        }
                    }
                    //总宽度与所有TabItem的宽度差
                    int paddingLength = (tab.getWidth() / childCount - (U.dip2px(BaseApp.context, 2) + maxTextSize) * maxChildCount) / 2
                            - U.dip2px(BaseApp.context, 2);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, MATCH_PARENT, 1);
                    params.leftMargin = paddingLength;
                    params.rightMargin = paddingLength;
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Closes the drawer, clears the item's checkable state so no highlight persists, and
        // records the id of any of the five known items in code; returning true marks the
        // selection as handled.
        int id = item.getItemId();
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        }
        item.setCheckable(false);
        item.setChecked(false);
        switch (id) {
            case R.id.nav_camera:
                code = id;
                break;
            case R.id.nav_gallery:
                code = id;
                break;
            case R.id.nav_slideshow:
                code = id;
                break;
            case R.id.nav_manage:
                code = id;
                break;
            case R.id.nav_exit:
                code = id;
                break;
            default:
                break;
        }

        return true;
    }

    //气泡设置
    private void getMsgData() {

        // Shows the red dot when the unread flag is 1 and hides it for any other flag.
        Log.e(TAG, "onSuccess: 66666666622");
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        OkGo.<LwxResponse<MsgMainModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/has_unread_news.json").tag(this)
                .params("user_id", user_id).execute(new DialogCallback<LwxResponse<MsgMainModel>>(MainActivity.this) {
            @Override
            public void onSuccess(Response<LwxResponse<MsgMainModel>> response) {
                if (response.body().code == 0) {
                    Log.e(TAG, "onSuccess: 666666666" + response.body().data.getFlag());
                    if (response.body().data.getFlag() == 1) {
                        redPoint.setVisibility(View.VISIBLE);
                    } else {
                        redPoint.setVisibility(View.GONE);
                    }

                }
            }

        });

    }

    public void drawStartMaker(LatLng latNew, boolean isDraw) {
        // Centers the map on the given point at the fixed zoom of move2CurrentPoint.
        move2CurrentPoint(latNew, 0);
    }

    public void move2CurrentPoint(LatLng latLng, final int animate) {
        //定义MapStatus,定位到特定的zoom
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(17 + 2)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        if (baiduMap != null) {
            baiduMap.setMapStatus(mMapStatusUpdate);
        }
    }


    /**
     * Configures a one-shot, high-accuracy client in bd09ll, Baidu's latitude/longitude system, so
     * fixes can be placed on the Baidu map unconverted. Address, description and POI data are
     * requested with GPS enabled.
     */
    private void initLocation() {
        // -----------location config ------------
        location = new LocationClient(MainActivity.this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //LocationMode.Hight_Accuracy:高精度；
        //LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；

        /*gcj02	国测局经纬度坐标系
        bd09	百度墨卡托坐标系
        bd09ll	百度经纬度坐标系*/
        option.setCoorType("bd09ll");
        option.setScanSpan(0);//0 表示只定位一次
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(false);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(true);
        location.setLocOption(option);
        location.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.i("asia", "location" + String.valueOf(location));
                // Stopping on each callback keeps the client one-shot, so later fixes only arrive
                // when something calls start() again.
                if (location != null) {
                    location.stop();
                }

                // GPS, network and offline fixes update the coordinates alike, with "中国" stripped
                // from the address; a criteria exception only shows a toast and keeps the previous
                // values.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                    current_latitude = bdLocation.getLatitude();
                    current_longtitude = bdLocation.getLongitude();
                    if (bdLocation.hasAddr()) {
                        current_address = bdLocation.getAddrStr().replace("中国", "");
                    }
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    current_latitude = bdLocation.getLatitude();
                    current_longtitude = bdLocation.getLongitude();
                    if (bdLocation.hasAddr()) {
                        current_address = bdLocation.getAddrStr().replace("中国", "");
                    }
                } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                    //离线
                    current_latitude = bdLocation.getLatitude();
                    current_longtitude = bdLocation.getLongitude();
                    if (bdLocation.hasAddr()) {
                        current_address = bdLocation.getAddrStr().replace("中国", "");
                    }
                } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                    showToast("定位失败，请检查网络和定位权限是否开启");
                }

                // Skips points with a zero coordinate or Double.MIN_VALUE. A usable point centers
                // the map, saves coordinates and address in preferences as strings, and notifies
                // vipFragment.
                if (current_latitude != 0 && current_longtitude != 0 && current_latitude != Double.MIN_VALUE) {
                    LatLng baiduLat = new LatLng(current_latitude, current_longtitude);
                    //设置地图中心
                    move2CurrentPoint(baiduLat, 0);
                    //存储数据
                    PrefUtils.put(BaseApp.context, "main_current_latitude", current_latitude + "");
                    PrefUtils.put(BaseApp.context, "main_current_longtitude", current_longtitude + "");
                    PrefUtils.put(BaseApp.context, "addres", current_address);
                    if (vipFragment != null) {
                        vipFragment.onMapMoveFinish(current_latitude, current_longtitude, current_address);
                    }
                }
            }
        });
        location.start();
        // -----------动态获取定位权限------------
        boolean islocation = requestLocationAndContacts(MainActivity.this);
        LogUtils.getInstance().showLogI("islocation" + islocation);
        if (islocation) {
            location.start();
        } else {
            Toast.makeText(MainActivity.this, "您未授权应用定位权限,请到设置中打开定位权限", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gets the map controller and registers this activity for load and status-change callbacks.
     * No-network state only raises a toast.
     */
    private void initMap() {
        /**
         * 获取地图控制器
         */
        baiduMap = mainMianviewMap.getMap();
        /**
         * 设置地图加载的回调函数
         */
        baiduMap.setOnMapLoadedCallback(this);
        mainMianviewMap.showScaleControl(false);//比例尺
        mainMianviewMap.showZoomControls(false);//缩放图标

        // 设置将要开始地图状态改变的监听者
        baiduMap.setOnMapStatusChangeListener(this);
        if (NetWorkType.getInstance().getNetworkType() == 0) {
            showToast("无网络！");
        }

        Point mapStatus_centerPoint = new Point();
        MapStatus.Builder builder = new MapStatus.Builder();

        // Pins the map center to the screen point under the marker's bottom edge; onMapLoaded
        // later sets it again with the tab and scroll offsets subtracted.
        mapStatus_centerPoint.x = (mainMianviewMap.getWidth() / 2);
        mapStatus_centerPoint.y = mainMapviewLcmaker.getBottom();
        builder.targetScreen(mapStatus_centerPoint);

        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Used by showTabTextAdapteIndicator when giving each tab a full-height weighted layout.
     */
    private static final int MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // While byhand1 is true, finished map movements are ignored and the pickup is not
        // re-resolved.
        if (byhand1) {
            return;
        }
        //拖动地图后刷新上车位置
        if (vipFragment != null) {
            // Tells the fast-ride fragment a new pickup is being resolved as soon as the drag
            // ends.
            vipFragment.onMapMove("正在获取上车位置..");//快车
        }
        LogUtils.getInstance().showLogI("--mapStatus-移动--" + mapStatus.target.latitude + "lin" + mapStatus.target.longitude);
        // Defers the screen-to-coordinate lookup by one second so the map has settled; every
        // finished gesture posts its own message and none is cancelled.
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 1000);
    }

    //----重写 LocationObserver 让所有页面更新定位
    @Override
    public void startLocationUpdate() {
        //获取动态定位权限
        boolean islocation = requestLocationAndContacts(MainActivity.this);
        // LocationObserver entry point, reached through LocationData, so other pages can ask for a
        // fresh one-shot fix; without permission the request is launched and a toast is shown.
        LogUtils.getInstance().showLogI("islocation" + islocation);

        if (islocation) {
            if (location != null) {
                location.start();
            }


        } else {
            Toast.makeText(MainActivity.this, "您未授权应用定位权限,请到设置中打开定位权限", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 接收推送事件，更新返回键处理标记
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(FengModel event) {
        // Runs on the main thread; only a jpush value of 110 changes the tag, and no shown path
        // resets it to 101.
        if (event.getJpush() == 110) {
            JpushTag = 110;
        }

    }

    private boolean byhand1 = false;

    /**
     * Converts the point under the marker tip to map coordinates, then reverse-geocodes it. y is
     * the marker's bottom minus the tab and scroll bar bottoms, e.g. 900 − 120 − 200 = 580, and x
     * is the map's horizontal center. The point must stay identical to the one in onMapLoaded, or
     * the address will not match the marker.
     */
    public void screenToLatlng() {
        Point point = new Point();
        point.y = mainMapviewLcmaker.getBottom();
        point.y = point.y - tabLayout.getBottom() - scroll_rl.getBottom();
        LogUtils.getInstance().showLogI("view_y" + mainMapviewLcmaker.getBottom());
        point.x = mainMianviewMap.getWidth() / 2;
        LatLng latLng = baiduMap.getProjection().fromScreenLocation(point);
        LogUtils.getInstance().showLogI("---移动-转换-" + latLng.latitude + "lon" + latLng.longitude);

        LatLngToAddress(latLng);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                //---------将定位中心移动到图标中心点-------------
                screenToLatlng();


            }
        }
    };

    @Override
    public void onMapLoaded() {
        MapStatus.Builder builder = new MapStatus.Builder();

        // Uses the same offsets as screenToLatlng, so the map's center sits exactly where the
        // pickup is later read from the screen.
        builder.targetScreen(new Point(mainMianviewMap.getWidth() / 2,
                (mainMapviewLcmaker.getBottom()) - tabLayout.getBottom() - scroll_rl.getBottom()));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Location is the only request code acted on; camera grants and all denials are left to
        // the request sites.
        if (requestCode == LOCATION_CONTACTS_REQUESTCODE) {
            location.start();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards each result to PermissionManager for TakePhoto and to EasyPermissions, which
        // calls back onPermissionsGranted or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);//take
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void requestCamera() {
        // Requests camera access under CAMERA_REQUESTCODE when missing; onPermissionsGranted takes
        // no action for that code.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            //已经打开权限
            LogUtils.getInstance().showLogI("已授权 Camera");
        } else {
            //没有打开相机权限，现在去打开
            EasyPermissions.requestPermissions(this, "未授权", CAMERA_REQUESTCODE, Manifest.permission.CAMERA);
        }
    }


    public void requestLocationAndContacts() {
        // A true return from the helper is treated as location not granted and shows a toast.
        if (PermissionUseUtils.getInstance().Request_LOCATION(MainActivity.this)) {
            showToast("您未授权位置信息");
        }

    }


    public boolean requestLocationAndContacts(Activity activity) {
        // Checks only fine location. When it is missing it starts the request and returns false at
        // once, so callers treat the request as not granted even if the user grants it a moment
        // later.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            //已经打开权限
            LogUtils.getInstance().showLogI("已授权 联系人和 位置信息");
            return true;
        } else {
            //没有定位权限，现在去申请
            EasyPermissions.requestPermissions(activity, "未授权定位权限", LOCATION_CONTACTS_REQUESTCODE, perms);
            return false;
        }
    }

    /**
     * From API 23, asks the system to exempt the app from battery optimization when not already
     * exempt; a failure to start the settings screen is caught and printed.
     */
    public void setLock() {
        /**
         * 请求忽略电池优化，使锁屏时仍能定位
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            System.out.println("-------packageName=" + packageName);
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    //鹰眼轨迹上传
    public void startTraceByYiyan(String start_yiyanTrace) {
        // Gives the BaiduYinyan singleton the server-supplied entity name and starts its service
        // to upload the order's trace.
        String userPhone = (String) PrefUtils.get(BaseApp.context, "userphone", "");
        BaiduYinyan.getInstance().setEntityName(start_yiyanTrace).startYinyanService();
    }

}

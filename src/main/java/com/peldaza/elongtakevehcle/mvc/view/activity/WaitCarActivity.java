/*
 * Shows the passenger a booked trip: the car, the driver and the start and end points on a map.
 * initActionBar finds the text and image views, hides or removes two of the map view's children,
 * and picks the toolbar title from the order_status extra. initDate then sends two POST requests:
 * one for the order details, keyed by the stored user_id and the order_id extra, and one for the
 * customer service phone number. The order reply fills in the car and driver views, centres the
 * map between the start and end points and adds a marker at each. Both replies write phone1, so
 * whichever arrives last decides the number that is kept.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.JourneyDetialsModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.PhoneModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class WaitCarActivity extends BaseAppCompatActivity {

    @BindView(R.id.map_view)
    MapView mapView;

    private BaiduMap map;
    /**
     * This field and the other plain fields below are found by id in initActionBar, not bound by
     * annotation.
     */
    private TextView carId;
    private TextView carColor;
    private TextView sijiName;
    private ImageView sijiIcon;
    private String phone1;
    private LinearLayout topInfo;
    private LinearLayout bottomInfo;
    private int order_id;
    /**
     * The number is dialled only when CALL_PHONE is already granted. If not, and the system says a
     * rationale should be shown because the user refused before, the method shows a toast and
     * opens this app's settings page. Otherwise it requests the permission with request code 110;
     * in that case nothing is dialled during this call.
     */
    private void call(String phone) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                //跳转到应用设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI holding this app's package name selects this app's details page
                // in system settings.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {

                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        110);
            }
        } else {
            // ACTION_DIAL opens the dialler with the number filled in; the user still has to press
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            //开启系统拨号器
            startActivity(intent);
        }
    }


    /**
     * Fetches the order details and fills the screen from them. When no user id is stored, user_id
     * is sent as -1, and a missing order_id extra is sent as 0. Tagging the request with the
     * activity lets OkGo cancel it by that tag.
     */
    private void getData() {
        OkGo.<LwxResponse<JourneyDetialsModel>>post("http://203.0.113.33:81/rest/app/ylcx/passenger/get_order_info.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", getIntent().getIntExtra("order_id", 0))
                .execute(new DialogCallback<LwxResponse<JourneyDetialsModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<JourneyDetialsModel>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<JourneyDetialsModel>> response) {
                        super.onSuccess(response);
                        // Any reply code other than 0 stops here, so the views keep what the
                        // layout gave them.
                        if (response.body().code != 0) {
                            return;
                        }
                        JourneyDetialsModel data = response.body().data;
                        carId.setText(data.getPinpai());
                        carColor.setText(data.getColor());
                        sijiName.setText(data.getSiji_name());
                        Glide.with(WaitCarActivity.this).load(data.getSiji_pic()).into(sijiIcon);


                        phone1 = data.getSiji_phone();
                        // This local variable shadows the map field; only the map taken from
                        // mapView here is used.
                        final BaiduMap map = mapView.getMap();
                        // Takes the midpoint by adding half of each coordinate. For example, a
                        // start latitude of 26.0 and an end latitude of 26.4 give 13.0 + 13.2 =
                        // 26.2.
                        final LatLng latLng = new LatLng((data.getStart_lat() / 2 + data.getEnd_lat() / 2),
                                (data.getStart_lng() / 2 + data.getEnd_lng() / 2));
                        // The zoom is fixed at 18 whatever the distance, so start and end points
                        // that are far apart can fall outside the first view.
                        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(18f).build();
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                        map.setMapStatus(mapStatusUpdate);
                        // The descriptor variable is reused for the end marker below; each
                        // addOverlay call places its own marker.
                        BitmapDescriptor ygzDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.start);
                        LatLng point = new LatLng(data.getStart_lat(), data.getStart_lng());
                        OverlayOptions option = new MarkerOptions().position(point).icon(ygzDescriptor);
                        map.addOverlay(option);
                        ygzDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.end);
                        point = new LatLng(data.getEnd_lat(), data.getEnd_lng());
                        option = new MarkerOptions().position(point).icon(ygzDescriptor);
                        map.addOverlay(option);
                    }
                });
    }

    /**
     * Besides setting the title, this finds the views that getData's reply writes to, so it has to
     * run before that reply arrives.
     */
    @Override
    protected void initActionBar() {
        topInfo = findViewById(R.id.yuyue_topInfo);
        bottomInfo = findViewById(R.id.yuyue_BottomInfo);
        carId = findViewById(R.id.car_id);
        carColor = findViewById(R.id.car_color);
        sijiName = findViewById(R.id.siji_name);
        sijiIcon = findViewById(R.id.siji_touxiang);
        // Views are picked by position here: child 1 is hidden and child 2 is removed. These
        // indexes depend on the map view's own child order.
        mapView.getChildAt(1).setVisibility(View.GONE);
        mapView.removeViewAt(2);
        order_id = getIntent().getIntExtra("order_id", 0);
        // When the extra is missing, the status defaults to 6. Statuses 2 and 3 share the same
        // title, and any value outside 0–7 matches no case, so the title stays as it was.
        int order_status = getIntent().getIntExtra("order_status", 6);
        switch (order_status) {
            case 0:
                getToolbarTitle().setText("等待应答");
                break;
            case 1:
                getToolbarTitle().setText("等待接驾");
                break;
            case 2:
                getToolbarTitle().setText("行程结束");
                break;
            case 3:
                getToolbarTitle().setText("行程结束");
                break;
            case 4:
                getToolbarTitle().setText("司机到达上车点");
                break;
            case 5:
                getToolbarTitle().setText("行程开始");
                break;
            case 6:
                getToolbarTitle().setText("行程结束，未支付");
                break;
            case 7:
                getToolbarTitle().setText("订单完成");
                break;
        }

    }

    @Override
    protected void initDate() {
        // Both requests start one after the other without waiting, so their replies can arrive in
        // either order.
        getData();
        getServicePhone();
    }


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_wait_car;
    }

    @Override
    protected void onDestroy() {
        // mapView is checked for null before its onDestroy is called, and that call comes before
        // super.onDestroy.
        if (null != mapView) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    private void getServicePhone() {
        OkGo.<LwxResponse<PhoneModel>>post("http://203.0.113.33:81/rest/app/ylcx/passenger/get_customerService_phone.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .execute(new DialogCallback<LwxResponse<PhoneModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<PhoneModel>> response) {
                        super.onError(response);
                        // Shows the message of the exception that the failed response carries.
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<PhoneModel>> response) {
                        // Code 0 stores the service number in phone1, replacing the driver's
                        // number if the order reply came first. Code 1006 calls Jpush(true) and
                        // only then hands the response to the base callback. Any other code is
                        // ignored.
                        if (response.body().code == 0) {
                            phone1 = response.body().data.getPhone();
                        } else if (response.body().code == 1006) {
                            Jpush(true);
                            super.onSuccess(response);

                        }
                    }
                });
    }
}

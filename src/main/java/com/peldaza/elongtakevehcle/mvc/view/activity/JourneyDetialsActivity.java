/*
 * Shows the details of one finished trip. The order id and a provisional status arrive as intent
 * extras, and initDate starts two independent requests: one for the order and one for the
 * customer-service number. When the order request succeeds, the server's status replaces the
 * intent value. The bottom popup is then filled from the model, and the map is centred between the
 * start and end points with a marker on each. The popup's buttons use the stored phone numbers,
 * comment id and status to dial, submit or view a rating, or open a further details screen, and
 * leaving by back or home posts the same EventBus event and notifies the location observers.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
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
import com.peldaza.elongtakevehcle.mvc.module.SaveAppraise;
import com.peldaza.elongtakevehcle.mvc.module.SeeCommentAppraiseEntity;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.ui.dialog.AppraiseDialog;
import com.peldaza.elongtakevehcle.utils.LocationObserver.LocationData;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class JourneyDetialsActivity extends BaseAppCompatActivity {

    public static final String TAG = JourneyDetialsActivity.class.getSimpleName();
    @BindView(R.id.map_view)
    MapView mapView;
    private BaiduMap map;
    /**
     * Order whose trip is shown; read from the intent with 0 when missing, and sent with the order
     * and rating requests.
     */
    private int order_id;
    /**
     * Starts as the intent extra, or -1 when absent, and is overwritten by the server's status in
     * getData before the popup reads it; the toolbar switch and the details button read whichever
     * value is current when they run.
     */
    private int order_status;
    /**
     * Customer-service number; stays null until getServicePhone's request succeeds.
     */
    private String servicePhone;

    private PopupWindow popupWindow;

    SaveAppraise saveAppraise;
    /**
     * Id of this trip's rating, where 0 from the server means no rating yet; set from the order,
     * then from a successful save, and sent by seeAppraise.
     */
    private int comment_id;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_look_menue;
    }

    @Override
    protected void initActionBar() {

        // 隐藏地图自带的子控件
        mapView.getChildAt(1).setVisibility(View.GONE);
        mapView.removeViewAt(2);

        order_id = getIntent().getIntExtra("order_id", 0);
        order_status = getIntent().getIntExtra("order_status", -1);
    }


    @Override
    protected void initDate() {

        // Both requests run asynchronously, so the switch below still sees the status from the
        // intent, not the server's.
        getData();
        getServicePhone();


        // Every listed status, including the -1 default, sets the same title text; any other value
        // leaves the title unchanged.
        switch (order_status) {
            case -1:

                getToolbarTitle().setText("行程结束");
                break;
            case 2:
            case 8:
                getToolbarTitle().setText("行程结束");
                break;
            case 3:
            case 4://取消
                getToolbarTitle().setText("行程结束");
                break;
            case 9://系统已关闭单
                getToolbarTitle().setText("行程结束");
                break;

        }

    }


    @Override
    protected void onPause() {
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        if (null != mapView) {
            mapView.onPause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        if (null != mapView) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图

            if (null != mapView) {
                mapView.onDestroy();
            }

            // Dismissing here keeps a popup that is still showing from outliving the activity's
            // window.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }


        super.onDestroy();
    }

    private void getPopWindow() {
        // Shows the bare bottom_pop layout in a bottom alert without filling any of its fields;
        // openPopGetPhone is the variant that populates it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_pop, null);
        DialogUIUtils.showCustomBottomAlert(this,inflate,false,true).show();
    }



    /**
     * 拨打电话
     *
     * @param phone
     */
    private void call(String phone) {

        //检查是否获得了权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                // Permission is missing and the system says a rationale is due, so instead of
                // asking again the user is sent to this app's settings page to grant it by hand;
                // without a rationale, the request goes out with code 110 and no dial happens now.
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                //打开设置页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                //请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 110);
            }
        } else {
            // With permission held, ACTION_DIAL opens the dialer prefilled through a tel: URI; the
            // user still has to confirm the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back and toolbar-home both post the string event "move" and notify the LocationData
        // observers, so subscribers get the same signal on either exit.
        EventBus.getDefault().post("move");
        LocationData.getInstance().notifyObserver();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            EventBus.getDefault().post("move");
            LocationData.getInstance().notifyObserver();
            // Home does not just finish: it starts MainActivity explicitly, finishes this one and
            // returns true to consume the item.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetTextI18n")
    public void openPopGetPhone(JourneyDetialsModel model) {
        // Builds and shows the trip popup from the server model; it is called from getData's
        // success path after order_status has been updated, and the listeners attached below read
        // that field when clicked.
        View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_pop, null);

        RelativeLayout lookDetailsLayout = inflate.findViewById(R.id.look_xiangqing_rl);
        TextView carType = inflate.findViewById(R.id.car_type);
        TextView carColor = inflate.findViewById(R.id.car_color);
        TextView callPhone = inflate.findViewById(R.id.call_phone);
        TextView carNum = inflate.findViewById(R.id.car_num);
        TextView driverName = inflate.findViewById(R.id.driver_name);
        TextView callKefu = inflate.findViewById(R.id.call_kefu);
        TextView evaluate = inflate.findViewById(R.id.evaluate);
        RelativeLayout appraiseLayout = inflate.findViewById(R.id.pingjia);
        View lvView = inflate.findViewById(R.id.lv);
        TextView moneyMsg = inflate.findViewById(R.id.money_msg);
        TextView lookDetails = inflate.findViewById(R.id.look_detials);


        ImageView driverIcon = inflate.findViewById(R.id.driver_icon);
        try {
            // WRAP_CONTENT sizes the popup to the inflated layout, and it is anchored at the
            // bottom centre, 20 px above the edge.
            popupWindow = new PopupWindow(inflate,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //可设置是否允许点击弹窗外 Dismiss
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //在底部居中弹出
            popupWindow.showAtLocation(inflate, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 20);

            carType.setText(model.getPinpai());
            carColor.setText(model.getColor());
            String siji_name = model.getSiji_name();
            // Only the first character of the driver's name is kept, followed by the honorific
            // suffix; an empty name is shown as is.
            if (siji_name.length()>0){
                driverName.setText(siji_name.substring(0,1)+"师傅");
            }else driverName.setText(siji_name);

            // A comment id of 0 selects the rate-service label; the evaluate listener later
            // branches on this label text, not on comment_id.
            if (model.getComment_id()==0){
                evaluate.setText("评价服务");
            }else {
                evaluate.setText("查看评价");
            }
            carNum.setText(model.getCphm());

            // An empty picture field shows the bundled default avatar; otherwise Glide loads the
            // picture and falls back to the same image on error.
            if (model.getSiji_pic().equals("")){
                driverIcon.setImageResource(R.mipmap.morentouxing2);
            }else {
                Log.e(TAG, "openPopGetPhone:33333333333 "+model.getSiji_pic() );
                Glide.with(this)
                        .load(model.getSiji_pic())
                        .error(R.mipmap.morentouxing2)
                        .into(driverIcon);
            }


           // Status 4 takes this branch, which hides only the rating row and leaves lvView
           // visible; all other statuses go through the switch.
           if (order_status==4){//取消订单
               appraiseLayout.setVisibility(View.GONE);
               moneyMsg.setText("司机已取消订单");
           }else {
               // Each case hides the rows that do not apply to it. Statuses 2 and 3 (cancelled by
               // the passenger) and 10 hide the divider and rating rows, 9 hides rating and
               // details, and 8 (driver has been paid) keeps details visible. Unlisted statuses
               // change nothing.
               switch (order_status) {
                       case 2:
                           appraiseLayout.setVisibility(View.GONE);
                           lvView.setVisibility(View.GONE);
                           moneyMsg.setText("您已取消订单");
                           break;
                       case 3:
                           lvView.setVisibility(View.GONE);
                           appraiseLayout.setVisibility(View.GONE);
                           moneyMsg.setText("您已取消订单");
                           break;
                       case 4://取消
                           lvView.setVisibility(View.GONE);
                           appraiseLayout.setVisibility(View.GONE);
                           moneyMsg.setText("司机已取消订单");
                           break;
                       case 9://系统已关闭单
                           moneyMsg.setText("系统已关闭订单");
                           lookDetailsLayout.setVisibility(View.GONE);
                           appraiseLayout.setVisibility(View.GONE);
                           break;
                       case 8:
                           //司机已收款
                           moneyMsg.setText("司机已收款");
                           lookDetailsLayout.setVisibility(View.VISIBLE);
                           break;
                       case 10://司机取消，待赔付
                           lvView.setVisibility(View.GONE);
                           appraiseLayout.setVisibility(View.GONE);
                           moneyMsg.setText("司机取消，待赔付");
                           lookDetailsLayout.setVisibility(View.GONE);
                           break;

                       default:
                           break;

                   }
           }


        } catch (Exception e) {

        }
        //拨打司机电话
        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The driver's number comes from the model captured by this listener.
                call(model.getSiji_phone());
            }
        });
        //拨打客服电话
        callKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // servicePhone is read at click time, so it holds a number only if the
                // customer-service request has already succeeded.
                call(servicePhone);
            }
        });
        //去评价
        evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label set above decides the flow: the rate-service label opens an empty
                // dialog with 0 stars and no text, and any other label fetches the saved rating.
                if (evaluate.getText().equals("评价服务")){

                    final AppraiseDialog appraiseDialog = new AppraiseDialog(JourneyDetialsActivity.this, R.style.ActionSheetDialogStyle, 0,"");
                    appraiseDialog.setCanceledOnTouchOutside(false);  //触摸选择框之外的地方，注意这里是false，不会关闭该dialog
                    appraiseDialog.setCommitOnClick(new AppraiseDialog.CommitI() {
                        @Override
                        public void commitData(int starNum, String content) {
                            Appraise(starNum,content,appraiseDialog);
                            // The label switches as soon as the user submits, before Appraise's
                            // reply arrives; comment_id changes only when the save succeeds.
                            evaluate.setText("查看评价");
                        }
                    });
                    appraiseDialog.showDialog();
                }else{
                    seeAppraise();
                }

            }
        });

        //查看详情
        lookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 8 opens the fare details and every other status opens the cancellation
                // details; both pass the order id read again from the intent.
                if (order_status==8){
                    Intent intent=new Intent(JourneyDetialsActivity.this,LookDetailsActivity.class);
                    intent.putExtra("order_id",getIntent().getIntExtra("order_id",0));
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(JourneyDetialsActivity.this,CancelOrderDetialsInfoActivity.class);
                    intent.putExtra("order_id",getIntent().getIntExtra("order_id",0));
                    startActivity(intent);
                }

            }
        });

    }

    public void onClicPop(View v) {
        switch (v.getId()) {
            case R.id.call_kefu:

                break;
            case R.id.call_phone:

                break;

        }
    }

    private void getData(){
        // Posts the stored user id (-1 if none) and the order id; the reply drives the whole
        // screen.
        OkGo.<LwxResponse<JourneyDetialsModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_order_info.json")
                .tag(this)
                .params("user_id", (int)PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<JourneyDetialsModel>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<JourneyDetialsModel>> response) {
                if (response.body().code == 0) {

                    // The server status must be stored before openPopGetPhone runs, because that
                    // method's switch and its details listener read this field.
                    order_status = response.body().data.getOrder_status();

                    JourneyDetialsModel data = response.body().data;
                    comment_id = data.getComment_id();
                    openPopGetPhone(data);
                    BaiduMap map = mapView.getMap();
                    // The camera centre is the midpoint of the two points, with each coordinate
                    // halved before adding: a start latitude of 30.0 and an end latitude of 31.0
                    // give 30.5.
                    LatLng target = new LatLng((data.getStart_lat() / 2) + (data.getEnd_lat() / 2), (data.getStart_lng() / 2) + (data.getEnd_lng() / 2));
                    double total_km = data.getTotal_km();
                    // Zoom comes from the trip distance through getScanZoom, so longer trips are
                    // shown further out.
                    map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(getScanZoom(total_km)).build()));
                    //声明起点
                    BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.mipmap.start2);

                    LatLng latLng1 = new LatLng(data.getStart_lat(), data.getStart_lng());
                    //构建MarkerOption,用于标识在地图上
                    OverlayOptions option1 = new MarkerOptions().position(latLng1).icon(bitmap1);
                    map.addOverlay(option1);
                    //声明终点
                    BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromResource(R.mipmap.end2);

                    LatLng latLng2 = new LatLng(data.getEnd_lat(), data.getEnd_lng());
                    //构建MarkerOption,用于标识在地图上
                    OverlayOptions option2 = new MarkerOptions().position(latLng2).icon(bitmap2);
                    map.addOverlay(option2);
                } else {
                    // Only code 1006 gets any handling: Jpush(true) is called and the base
                    // callback's onSuccess runs, while other non-zero codes leave the screen
                    // unchanged.
                    if (response.body().code == 1006) {
                        Jpush(true);
                        super.onSuccess(response);
                    }
                    //request请求失败
                }
            }

            @Override
            public void onError(Response<LwxResponse<JourneyDetialsModel>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 根据行程公里数返回地图缩放级别
     */
    public int getScanZoom(double totalKm) {
        // Picks a zoom level by distance band: 3 km gives 16, 10 km gives 14 and 18 km gives 13,
        // while 30 km, 0 or a negative distance fall through to the final 12.
        if ((0 < totalKm && totalKm < 5)) {
            return 16;

        } else if (totalKm < 15 && totalKm > 5) {
            return 14;
        } else {
            return
                    totalKm > 15 & totalKm < 20 ? 13 : 12;
        }
    }

    private void getServicePhone() {

        // Fetches the customer-service number for the stored user; on a transport error, the
        // exception message is shown as a toast.
        OkGo.<LwxResponse<PhoneModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_customerService_phone.json")
                .tag(this)
                .params("user_id", (int)PrefUtils.get(BaseApp.context, "user_id", -1))
                .execute(new DialogCallback<LwxResponse<PhoneModel>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<PhoneModel>> response) {
                if (response.body().code == 0) {
                    servicePhone = response.body().data.getPhone();
                } else {
                    if (response.body().code == 1006) {
                        Jpush(true);
                        super.onSuccess(response);
                    }
                    //request请求失败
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
     * 评价服务  提交服务
     */
    //提交乘车评价
    public void Appraise(int star_num, String content,AppraiseDialog appraiseDialog) {
        // Submits the rating together with the order id; only a code-0 reply that carries data
        // updates comment_id and closes the dialog, so any other reply leaves the dialog open.
        OkGo.<LwxResponse<SaveAppraise>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/save_order_comment.json")
                .tag(this)
                .params("user_id", (int)PrefUtils.get(BaseApp.context,"user_id", -1))
                .params("order_id", order_id)
                .params("star_num", star_num)
                .params("content", content)
                .execute(new DialogCallback<LwxResponse<SaveAppraise>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<SaveAppraise>> response) {
                if (response.body().code == 0&&response.body().data!=null) {
                    saveAppraise = response.body().data;
                    comment_id = saveAppraise.getComment_id();
                    LogUtils.getInstance().showLogI("保存评价内容="+response.message());

                    showToast(response.body().message);
                    appraiseDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<LwxResponse<SaveAppraise>> response) {
                super.onError(response);
                LogUtils.getInstance().showLogI("保存评价内容="+response.getException().getMessage());
                showToast(response.getException().getMessage());
            }
        });

    }

    /**
     * 查看评价  查看服务
     */
    //查看提交评价
    public void seeAppraise() {

        // Loads the rating by comment_id and opens a new AppraiseDialog prefilled with its stars
        // and text; a reply without code 0 or without data shows nothing.
        OkGo.<LwxResponse<SeeCommentAppraiseEntity>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_order_comment.json")
                .tag(this)
                .params("user_id", (int)PrefUtils.get(BaseApp.context,"user_id", -1))
                .params("comment_id", comment_id)
                .execute(new DialogCallback<LwxResponse<SeeCommentAppraiseEntity>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<SeeCommentAppraiseEntity>> response) {
                if (response.body().code == 0&&response.body().data!=null) {

                    AppraiseDialog appraiseDialog = new AppraiseDialog(JourneyDetialsActivity.this, R.style.ActionSheetDialogStyle, response.body().data.getStar_num(), response.body().data.getContent());
                    appraiseDialog.setCanceledOnTouchOutside(false);  //触摸选择框之外的地方，注意这里是false，不会关闭该dialog
                    appraiseDialog.showDialog();

                }
            }

            @Override
            public void onError(Response<LwxResponse<SeeCommentAppraiseEntity>> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });

    }
}

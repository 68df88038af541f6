/*
 * Shows one car-use order and lets the user cancel it or move on to its trip screen. initDate
 * reads the order id, status and type from the launching Intent, sets which buttons show, and
 * fires two POST requests: one for the order's details, which fill the bound views, and one for
 * its trip status, which sets page_Code. Both requests and the cancel request send user_id, which
 * initActionBar loads from preferences, with order_id. All requests use this activity as their
 * OkGo tag so onDestroy can drop them. Cancelling finishes with result 1001; the other button
 * packs the loaded order into a Bundle, finishes with 1004 and opens UseCarTrivelActivity.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.TripStatusEntity;
import com.peldaza.elongtakevehcle.mvc.module.UseCarOrderInfoEntity;
import com.peldaza.elongtakevehcle.mvc.module.entity.CancelOrder_Bean;
import com.peldaza.elongtakevehcle.mvc.module.eventbus.JPushEvent;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarTrivelActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.ui.wheeview.DateUtils;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.NetWorkType;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * View fields are filled by ButterKnife.bind in onCreate and stay null before it.
 */
public class OrderDetailsActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.btn_trip_details_waitfor_backkey)
    Button btn_trip_details_waitfor_backkey;
    @BindView(R.id.btn_trip_details_waitfor_getkey)
    Button btnTripDetailsWaitforGetkey;
    @BindView(R.id.btn_trip_details)
    Button btnTripDetails;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_huan_time)
    LinearLayout llHuanTime;
    @BindView(R.id.ll_qu_time)
    LinearLayout llQuTime;
    @BindView(R.id.tv_all_dis)
    TextView tvAllDis;
    @BindView(R.id.tv_all_fee)
    TextView tvAllFee;
    @BindView(R.id.tv_all_time_day)
    TextView tvAllTimeDay;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.tv_huan_time_hour)
    TextView tvHuanTimeHour;
    @BindView(R.id.tv_huan_time_mouth)
    TextView tvHuanTimeMouth;
    @BindView(R.id.tv_key_huan_time)
    TextView tvKeyHuanTime;
    @BindView(R.id.tv_key_qu_time)
    TextView tvKeyQuTime;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_qu_time_hour)
    TextView tvQuTimeHour;
    @BindView(R.id.tv_qu_time_mouth)
    TextView tvQuTimeMouth;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;

    /**
     * Stays null until the detail request succeeds; the trip button checks it before reading any
     * getter.
     */
    private UseCarOrderInfoEntity orderDetailsModel;
    /**
     * Intent extra "type", 0 when absent. Value 2 hides the trip button, and value 1 makes a
     * successful cancel post a sticky JPushEvent.
     */
    private int type;
    private int code;
    /**
     * Code of the page to open next, sent as "page_code". initDate sets it to 1 for car_status 0,
     * and the status callback may overwrite it later.
     */
    private int page_Code = 0;
    /**
     * Intent extra, 0 when absent. 0 shows the cancel and waiting-page buttons, 1 shows the
     * trip-page button, and other values hide both.
     */
    private int car_status;
    /**
     * Starts as the Intent extra (0 when absent) and is replaced by the server's id once the
     * details load, so a later cancel sends that id.
     */
    private int order_id;
    private String user_id;
    private int carid;

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // The request is tagged with this activity, so onDestroy cancels it if it is still
        // running. DialogCallback receives the activity for its dialog.
        OkGo.<LwxResponse<CancelOrder_Bean>>post("http://203.0.113.1:81/rest/app/ylcx/cancel_order.json")
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<CancelOrder_Bean>>(this) {

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LwxResponse<CancelOrder_Bean>> response) {
                        super.onError(response);
                        // A network or parse failure shows the exception's own message as a toast.
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LwxResponse<CancelOrder_Bean>> response) {
                        // A nonzero body code means the server refused the cancel. Its message is
                        // shown and the screen stays open.
                        if (response.body().code != 0) {
                            showToast(response.body().message);
                            return;
                        }
                        showToast("取消成功");
                        // Only orders opened with type 1 post the event. Because it is sticky, a
                        // subscriber that registers later still receives it.
                        if (1 == type) {
                            EventBus.getDefault().postSticky(new JPushEvent(0, 0));
                        }

                        // Result 1001 tells the caller the order was cancelled.
                        setResult(1001);
                        finish();
                    }
                });

    }

    /**
     * 获取订单状态
     */
    public void getOrder_Trip_status() {
        // The response arrives asynchronously, after initDate has returned, so its page_Code
        // assignment runs after the one in initDate.
        OkGo.<LwxResponse<TripStatusEntity>>post("http://203.0.113.1:81/rest/app/ylcx/get_order_status.json")
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<TripStatusEntity>>(OrderDetailsActivity.this) {

                    @Override
                    public void onError(Response<LwxResponse<TripStatusEntity>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<TripStatusEntity>> response) {
                        super.onSuccess(response);
                        // With no data, page_Code and the stored record_id keep their previous
                        // values.
                        if (response.body().data == null) return;
                        int travel_status = response.body().data.getTravel_status();
                        LogUtils.getInstance().showLogI("------orderDetailsActivity_page_code=" + travel_status);
                        // Example: travel_status 2 gives page_Code 1 and travel_status 1 gives 2.
                        // Any other value leaves page_Code as initDate set it.
                        if (travel_status == 2)
                            page_Code = 1;
                        if (travel_status == 1)
                            page_Code = 2;
                        // Saved to preferences so the record id outlives this activity.
                        PrefUtils.put(BaseApp.context, "record_id", response.body().data.getRecord_id());
                    }
                });
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        // The base class inflates this layout.
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler through
        // OrderDetailsActivity_ViewBinding. Views are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initActionBar() {
        // Every request in this class sends this value as user_id.
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");
        getToolbarTitle().setText("订单详情");
    }

    @Override
    protected void initDate() {
        Intent intent = getIntent();
        // Missing extras default to 0, which is the same as car_status "waiting" and an order_id
        // of 0.
        code = intent.getIntExtra("code", 0);
        car_status = intent.getIntExtra("car_status", 0);
        order_id = intent.getIntExtra("order_id", 0);
        // The status request starts here, using the order_id just read and before type is read.
        getOrder_Trip_status();
        type = intent.getIntExtra("type", 0);
        // Type 2 hides the trip button whatever car_status is, but the cancel button still follows
        // car_status below.
        if (type == 2) {
            btnTripDetailsWaitforGetkey.setVisibility(View.GONE);
        } else {
            if (car_status == 0) {
                // 待领取
                btnTripDetailsWaitforGetkey.setVisibility(View.VISIBLE);
                btnTripDetailsWaitforGetkey.setText("进入待领取页");
                // A waiting order opens the next screen with page code 1, unless the status
                // response changes it.
                page_Code = 1;
            } else if (car_status == 1) {
                // 用车中
                btnTripDetailsWaitforGetkey.setVisibility(View.VISIBLE);
                btnTripDetailsWaitforGetkey.setText("进入行程页");
                btn_trip_details_waitfor_backkey.setVisibility(View.GONE);
            } else {

                btnTripDetailsWaitforGetkey.setVisibility(View.GONE);
                btn_trip_details_waitfor_backkey.setVisibility(View.GONE);
            }
        }
        // Cancelling is offered only while the order is still waiting (car_status 0).
        if (car_status == 0) {
            btnTripDetails.setVisibility(View.VISIBLE);
        } else {
            btnTripDetails.setVisibility(View.GONE);
        }

        // 请求订单详情信息
        OkGo.<LwxResponse<UseCarOrderInfoEntity>>post("http://203.0.113.1:81/rest/app/ylcx/get_order_info.json")
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<UseCarOrderInfoEntity>>(OrderDetailsActivity.this) {

                    @Override
                    public void onError(Response<LwxResponse<UseCarOrderInfoEntity>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarOrderInfoEntity>> response) {
                        super.onSuccess(response);
                        // Kept in a field so onViewClicked can build the next screen's Bundle from
                        // it. A null body is logged and the views keep their layout text.
                        orderDetailsModel = response.body().data;
                        if (null == orderDetailsModel) {
                            LogUtils.getInstance().showLogE("订单详情数据异常");
                            return;
                        }
                        carid = orderDetailsModel.getCar_id();
                        // The label follows the server's status, not the Intent's car_status.
                        // Codes 2 and 4 show the same label, and unknown codes leave the text
                        // unchanged.
                        switch (orderDetailsModel.getCar_status()) {
                            case 0:
                                tvStatus.setText("待领取");

                                break;

                            case 1:
                                tvStatus.setText("用车中");

                                break;

                            case 2:
                                tvStatus.setText("已完成");

                                break;

                            case 3:
                                tvStatus.setText("已取消");

                                break;

                            case 4:
                                tvStatus.setText("已完成");

                                break;

                            default:
                                break;

                        }
                        order_id = orderDetailsModel.getId();
                        tvOrderId.setText(orderDetailsModel.getOrder_sn()); // 设置订单号
                        tvCarNumber.setText(orderDetailsModel.getName());
                        tvCarName.setText(orderDetailsModel.getPinpai()); // 品牌
                        tvGear.setText(orderDetailsModel.getDangwei());
                        tvPinpai.setText(orderDetailsModel.getChexiang());
                        // The seat count is shown with a one-character unit appended.
                        tvZkrs.setText(orderDetailsModel.getZkrs() + "座");
                        tvQuTimeMouth.setText(orderDetailsModel.getCar_out_date());
                        tvHuanTimeMouth.setText(orderDetailsModel.getCar_back_date());
                        // Shows the weekday name from DateUtils.getWeek for the pick-up day,
                        // followed by the time.
                        tvQuTimeHour.setText(DateUtils.getWeek(orderDetailsModel.getCar_out_day())
                                + " " + orderDetailsModel.getCar_out_time());
                        tvHuanTimeHour.setText(DateUtils.getWeek(orderDetailsModel.getCar_back_day())
                                + " " + orderDetailsModel.getCar_back_time());
                        // Numbers are joined with "" to make text, because TextView.setText(int)
                        // would treat an int as a string resource id.
                        tvAllTimeDay.setText("" + orderDetailsModel.getTotal_time());
                        tvKeyQuTime.setText(orderDetailsModel.getKey_out_date()); // 钥匙取车时间
                        tvKeyHuanTime.setText(orderDetailsModel.getKey_back_date()); // 钥匙还车时间
                        tvAllDis.setText("" + orderDetailsModel.getTotal_mileage());
                        tvAllFee.setText("" + orderDetailsModel.getTotal_fee());
                        // Glide is given the application context. demo_1 shows while loading and
                        // also when the load fails.
                        Glide.with(BaseApp.context) // 设置图片
                                .load(orderDetailsModel.getPic())
                                .placeholder(R.drawable.demo_1)
                                .error(R.drawable.demo_1).into(ivShopImg);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.getInstance().showLogI("OrderDetailsActivity_onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request still tagged with this activity, so its callbacks do not touch views
        // after destroy.
        OkGo.getInstance().cancelTag(this);
        LogUtils.getInstance().showLogI("OrderDetailsActivity_onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.getInstance().showLogI("OrderDetailsActivity_onStop");
    }

    @OnClick({R.id.btn_trip_details, R.id.btn_trip_details_waitfor_getkey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_trip_details:
                // A network type of 0 is treated as no connection, and no cancel request is sent.
                if (NetWorkType.getInstance().getNetworkType() == 0) {
                    showToast("请检查您的网络是否可用");
                    return;
                }
                // The cancel request is sent without a confirmation step.
                cancelOrder();
                break;
            case R.id.btn_trip_details_waitfor_getkey:
                // 订单详情尚未加载成功时不跳转
                if (orderDetailsModel == null) {
                    return;
                }
                // 待领取页
                Intent intent = new Intent(OrderDetailsActivity.this, UseCarTrivelActivity.class);
                Bundle bundle = new Bundle();
                // A waiting order stores page code 1 in preferences and opens the time-selection
                // fragment. Any other status opens the order-list entry.
                if (car_status == 0) {
                    PrefUtils.put(BaseApp.context, "page_Code", 1);
                    bundle.putString("intent_type", "selectTimeFragment");
                } else {
                    bundle.putString("intent_type", "usecar_mineorder_listview");
                }

                bundle.putString("chexing", orderDetailsModel.getChexiang());
                bundle.putString("dangwei", orderDetailsModel.getDangwei());
                // The order id is put under both "id" and "order_id".
                bundle.putInt("id", orderDetailsModel.getId());
                bundle.putString("name", orderDetailsModel.getName());
                bundle.putString("pic", orderDetailsModel.getPic());
                bundle.putString("pinpai", orderDetailsModel.getPinpai());
                bundle.putString("price", "" + orderDetailsModel.getPrice());
                // Parsing throws NumberFormatException if zkrs is not integer text, so the click
                // fails before any navigation.
                bundle.putString("zkrs", "" + Integer.parseInt(orderDetailsModel.getZkrs()));
                bundle.putString("xinghao", orderDetailsModel.getXinghao());
                bundle.putInt("order_id", orderDetailsModel.getId());
                bundle.putInt("car_id", carid);
                bundle.putInt("page_code", page_Code);
                // The start and end strings join date and time with a space. The "1" variants use
                // the alternate date getters with the same times.
                bundle.putString("requetStartTime", orderDetailsModel.getCar_out_date() + " " +
                        orderDetailsModel.getCar_out_time());
                bundle.putString("requetEndTime", orderDetailsModel.getCar_back_date() + " " +
                        orderDetailsModel.getCar_back_time());
                bundle.putString("requetStartTime1", orderDetailsModel.getCar_out_date1() + " " +
                        orderDetailsModel.getCar_out_time());
                bundle.putString("requetEndTime1", orderDetailsModel.getCar_back_date1() + " " +
                        orderDetailsModel.getCar_back_time());
                // The next screen reads everything from this nested Bundle under "comfrom".
                intent.putExtra("comfrom", bundle);
                // The result must be set before finishing, because the caller receives it when
                // this activity closes.
                setResult(1004);
                finish();
                super.finish();
                // 跳转到行程界面
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}

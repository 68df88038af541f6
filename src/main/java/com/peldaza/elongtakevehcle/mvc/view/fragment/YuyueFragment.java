/*
 * Shows one rental car and handles booking it or cancelling its booking over HTTP. The launch
 * Bundle fills every field and label in setShowViewType, then init reads the stored user id and
 * asks the server for the car's location. Choosing another car opens SelectCarActivity with
 * request code 200. A result code of 101 copies that car's details into the fields and fetches its
 * location again. The book button posts the times, car id and zuche_type; on success it stores
 * order_id and zuche_id and switches the screen to its booked state, where the cancel button posts
 * order_id and closes the activity.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.CarNewModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.UserCarModel;
import com.peldaza.elongtakevehcle.mvc.module.entity.CancelOrder_Bean;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarTrivelActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine.SelectCarActivity;
import com.peldaza.elongtakevehcle.mvc.view.fragment.base.BasicFragment;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.NetWorkType;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class YuyueFragment extends BasicFragment {

    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.iv_cy)
    ImageView ivCy;
    @BindView(R.id.tv_car_sure)
    TextView tvCarSure;
    @BindView(R.id.tv_car_loc)
    TextView tvCarLoc;
    @BindView(R.id.rl_car_loc)
    RelativeLayout rlCarLoc;
    @BindView(R.id.btn_yuyue_car)
    Button btnYuyueCar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_cartype_name)
    TextView tvCartypeName;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_time_back)
    LinearLayout llTimeBack;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.locsel_fg)
    LinearLayout locselFg;
    private Unbinder unbinder;
    /**
     * Display form of the pickup and return times, shown in tvStartTime and tvEndTime. The ...1
     * pair below is what yuYueCar posts as car_out_date and car_back_date. Both pairs come from
     * the launch Bundle and both are forwarded to SelectCarActivity.
     */
    private String requetStartTime="";
    private String requetEndTime="";
    private String price = "";
    /**
     * Seat count text, shown with a 座 suffix. The initial "5" is replaced by the Bundle value as
     * soon as setShowViewType runs.
     */
    private String zkrs = "5";
    private String pic = "";
    private String chexiang = "";
    private String xinghao = "";
    private String dangwei = "";
    private String pinpai = "";
    private String name = "";
    private String requetStartTime1 = "";
    private String requetEndTime1 = "";
    private String user_id = "";
    /**
     * Set from the Bundle or from a successful booking response, and read by cancelOrder. It stays
     * 0 if neither supplies it, because Bundle.getInt defaults to 0.
     */
    int order_id;
    private int car_id;
    private String place = "";
    /**
     * 1 unless the Bundle's "zuche_type" says otherwise. It is sent with the booking and to
     * SelectCarActivity, and a value of 2 makes a successful booking leave the screen through
     * onBackPressed.
     */
    private int zuche_type = 1;
    private int zuche_id;
    private String type;
    /**
     * Starts from the "page_Code" preference, but setShowViewType overwrites it with the Bundle's
     * "page_code" (default 0) before it is ever compared. Only the value 1 changes the screen.
     */
    private int page_Code = (int) PrefUtils.get(BaseApp.context, "page_Code", 0);

    public Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yuyue_car;
    }

    /**
     * The arguments must be applied before init. getCarPlays posts car_id, which is still 0 until
     * setShowViewType copies it from the Bundle.
     */
    @Override
    public void operation() {
        setShowViewType(getArguments());
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        // Reads the same "caruser_id" preference that setShowViewType just read; a missing key
        // yields "" rather than null.
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");
        getCarPlays();
    }

    /**
     * Finds the views directly by id instead of through the binding, then refills them from the
     * arguments. rlCarLoc is not looked up here.
     */
    private void initView(View view) {
        llTimeBack = (LinearLayout) view.findViewById(R.id.ll_time_back);
        ivShopImg = (ImageView) view.findViewById(R.id.iv_shop_img);
        tvCarName = (TextView) view.findViewById(R.id.tv_car_name);
        ivCy = (ImageView) view.findViewById(R.id.iv_cy);
        tvPinpai = (TextView) view.findViewById(R.id.tv_pinpai);
        tvCartypeName = (TextView) view.findViewById(R.id.tv_cartype_name);
        tvZkrs = (TextView) view.findViewById(R.id.tv_zkrs);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);
        tvCarSure = (TextView) view.findViewById(R.id.tv_car_sure);
        tvCarLoc = (TextView) view.findViewById(R.id.tv_car_loc);
        btnYuyueCar = (Button) view.findViewById(R.id.btn_yuyue_car);
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        cancelOrder = (TextView) view.findViewById(R.id.cancel_order);
        tvGear = (TextView) view.findViewById(R.id.tv_gear);
        iv1 = (ImageView) view.findViewById(R.id.iv_1);
        locselFg = (LinearLayout) view.findViewById(R.id.locsel_fg);
        setShowViewType(getArguments());
    }

    /**
     * The parent inflates the layout first, and binding must follow so the annotated fields point
     * into this view. The Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //填充view
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //Butterknife中需要用到unbinder的实例
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Calling it a second time on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the request code used in onViewClicked, and only result code 101 with
        // non-null data is applied. Any other result leaves the current car shown.
        if (requestCode == 200) {
            if (resultCode == 101) {
                if (data != null) {
                    name = data.getStringExtra("car_name");
                    dangwei = data.getStringExtra("gear");
                    xinghao = data.getStringExtra("model");
                    // Appending "" turns a missing extra into the text "null" instead of a null
                    // reference. With "zkrs" absent, for example, the label reads "null座".
                    zkrs = data.getStringExtra("zkrs") + "";
                    price = data.getStringExtra("price") + "";
                    pinpai = data.getStringExtra("pinpai");
                    // Defaults to 0 when the selection returned no car_id; that 0 is then posted
                    // in the location request below.
                    car_id = data.getIntExtra("car_id", 0);
                    pic=data.getStringExtra("pic");
                    tvCarName.setText("车牌号:" + name);
                    tvPinpai.setText(pinpai);
                    tvMoney.setText(price);
                    tvCartypeName.setText(xinghao);
                    tvGear.setText(dangwei);
                    tvZkrs.setText(zkrs + "座");
                    //图片显示
                    Glide.with(getActivity())
                            .load(pic)
                            .placeholder(R.drawable.demo_1)
                            .error(R.drawable.demo_1)
                            .into(ivShopImg);
                    // 获取所选车辆的位置
                    OkGo.<LwxResponse<CarNewModel>>post("http://203.0.113.1:81/rest/app/ylcx/get_car_place.json").tag(this)
                            .params("user_id", user_id)
                            .params("car_id", car_id)
                            .execute(new DialogCallback<LwxResponse<CarNewModel>>(getActivity()) {

                                @Override
                                public void onError(Response<LwxResponse<CarNewModel>> response) {
                                    super.onError(response);
                                    showToast(response.getException().getMessage());
                                }

                                @Override
                                public void onSuccess(Response<LwxResponse<CarNewModel>> response) {
                                    // Same lookup and display as getCarPlays, but for the newly
                                    // chosen car_id. A null data object leaves the previous
                                    // location text in place.
                                    CarNewModel carNewModel = response.body().data;
                                    if (carNewModel == null) return;
                                    place = carNewModel.getLocal_place();
                                    // Null and empty both fall back to the no-location text. A
                                    // place of "" is shown as "所在位置: 暂无车辆位置信息".
                                    if (!"".equals(place) && place != null) {
                                        tvCarLoc.setText("所在位置: " + place);
                                    } else {
                                        tvCarLoc.setText("所在位置: " + "暂无车辆位置信息");
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Books the current car for the stored times and, on success, moves the screen into the booked
     * state.
     */
    private void yuYueCar()
    {

        // A network type of 0 is treated as offline, so the method returns before any request is
        // sent and nothing changes.
        if(NetWorkType.getInstance().getNetworkType() == 0)
        {
            showToast("请检查您的网络是否可用");
            return;
        }

        OkGo.<LwxResponse<UserCarModel>>post("http://203.0.113.1:81/rest/app/ylcx/save_yuyue_car.json").tag(this)
                .params("user_id",user_id)
                .params("car_id",car_id)
                .params("car_out_date", requetStartTime1)
                .params("car_back_date",requetEndTime1)
                .params("zuche_type",zuche_type)
                .execute(new DialogCallback<LwxResponse<UserCarModel>>(getActivity()) {

                    @Override
                    public void onError(Response<LwxResponse<UserCarModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<UserCarModel>> response) {
                        // Any non-zero code is a server-side refusal: its message is shown and the
                        // screen stays bookable.
                        if (response.body().code != 0) {
                            showToast(response.body().message);
                            return;
                        }
                        UserCarModel userCarModel = response.body().data;
                        // Kept in fields so cancelOrder can post order_id, and also saved to
                        // preferences under "order_id" and "zuche_id".
                        order_id = userCarModel.getOrder_id();
                        zuche_id = userCarModel.getZuche_id();
                        PrefUtils.put(BaseApp.context,"order_id",order_id);
                        PrefUtils.put(BaseApp.context,"zuche_id",zuche_id);
                        // These switches match the page_Code == 1 branch in setShowViewType, so a
                        // change to one should be made in both.
                        llTimeBack.setEnabled(false);
                        tvCarSure.setVisibility(View.GONE);
                        btnYuyueCar.setVisibility(View.GONE);
                        cancelOrder.setVisibility(View.VISIBLE);
                        rlCarLoc.setEnabled(false);
                        ivCy.setImageResource(R.drawable.select_dlq);
                        showToast("预约成功");
                        // The cast requires the host activity to be UseCarTrivelActivity; any
                        // other host throws ClassCastException here.
                        if(zuche_type==2)
                        {
                            ((UseCarTrivelActivity)getActivity()).onBackPressed();
                        }
                    }
                });
    }
    /**
     * Five views are wired to this handler, but only three ids have cases. Clicks on ll_time_back
     * and rl_car_loc do nothing.
     */
    @OnClick({R.id.tv_car_sure, R.id.btn_yuyue_car,R.id.ll_time_back,R.id.rl_car_loc,R.id.cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_sure: //选择车辆
                Intent intent = new Intent(getActivity(), SelectCarActivity.class);
                // Passes both time pairs and zuche_type on to the selection screen.
                intent.putExtra("requetStartTime", requetStartTime).putExtra("requetEndTime",requetEndTime).putExtra("requetStartTime1", requetStartTime1).putExtra("requetEndTime1",requetEndTime1)
                        .putExtra("zuche_type", zuche_type);
                // The result returns to onActivityResult, which acts only on request code 200.
                startActivityForResult(intent, 200);
                break;

            case R.id.btn_yuyue_car: //预约车辆
                yuYueCar();
                break;

            case R.id.cancel_order: //取消订单
                cancelOrder();
                break;



        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Cancels the booking by order_id. That id comes from the Bundle or from the last
        // successful yuYueCar call.
        OkGo.<LwxResponse<CancelOrder_Bean>>post("http://203.0.113.1:81/rest/app/ylcx/cancel_order.json").tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<CancelOrder_Bean>>(getActivity()) {

                    @Override
                    public void onError(Response<LwxResponse<CancelOrder_Bean>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());

                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<CancelOrder_Bean>> response) {
                        // A non-zero code shows the server message and keeps the screen open.
                        // Success finishes the whole host activity, not only this fragment.
                        if (response.body().code != 0) {
                            showToast(response.body().message);
                            return;
                        }
                        showToast("取消成功");
                        getActivity().finish();
                    }
                });
    }
    /**
     * 获取车辆位置
     */
    public void getCarPlays() {
        BitmapDescriptorFactory.fromView(new View(getContext()));
        // Uses the car_id copied from the arguments. A Bundle without "car_id" makes this a lookup
        // for 0.
        OkGo.<LwxResponse<CarNewModel>>post("http://203.0.113.1:81/rest/app/ylcx/get_car_place.json").tag(this)
                .params("user_id", user_id)
                .params("car_id", car_id)
                .execute(new DialogCallback<LwxResponse<CarNewModel>>(getActivity()) {

                    @Override
                    public void onError(Response<LwxResponse<CarNewModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());

                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<CarNewModel>> response) {

                        CarNewModel carNewModel = response.body().data;
                        if (carNewModel == null) return;
                        place = carNewModel.getLocal_place();
                        if (!"".equals(place) && place != null) {
                            tvCarLoc.setText("所在位置: " + place);
                        } else {
                            tvCarLoc.setText("所在位置: " + "暂无车辆位置信息");
                        }

                    }
                });
    }
    //获取参数

    public void setShowViewType(Bundle bundle) {
        // The bundle must not be null, because the first getString call on it would throw. Missing
        // string keys give null, so labels such as "车牌号:"+name then read "车牌号:null".
        LogUtils.getInstance().showLogI("LocSelFragment_初始化");
        user_id=(String) PrefUtils.get(BaseApp.context, "caruser_id", "");
        // 预计取车时间
        requetStartTime=bundle.getString("requetStartTime");
        //预计还车时间
        requetEndTime=bundle.getString("requetEndTime");
        //预计取车时间
        requetStartTime1=bundle.getString("requetStartTime1");
        //预计还车时间
        requetEndTime1=bundle.getString("requetEndTime1");
        car_id=bundle.getInt("car_id");
        name=bundle.getString("name");
        pinpai=bundle.getString("pinpai");
        dangwei=bundle.getString("dangwei");
        xinghao=bundle.getString("xinghao");
        // Stored from the key "chexing" and not displayed anywhere in this method.
        chexiang=bundle.getString("chexing");
        pic=bundle.getString("pic");
        zkrs=bundle.getString("zkrs");
        price=bundle.getString("price");
        place=bundle.getString("place");
        order_id = bundle.getInt("order_id");
        // Replaces the value read from preferences at construction. The key here is lowercase
        // "page_code", while the preference key is "page_Code".
        page_Code=bundle.getInt("page_code",0);
        zuche_type=bundle.getInt("zuche_type",1);
        // 取车时间
        tvStartTime.setText(requetStartTime);
        // 还车时间
        tvEndTime.setText(requetEndTime);
        // 车牌号
        tvCarName.setText( "车牌号:"+name);
        // 品牌，车型
        tvPinpai.setText( pinpai);
        // 价格
        tvMoney.setText(price);
        // 车型号
        tvCartypeName.setText( xinghao);
        // 挡位
        tvGear.setText( dangwei);
        // 座位
        tvZkrs.setText( zkrs+"座");
        // 车辆位置
        if (!"".equals(place) && place != null) {
            tvCarLoc.setText("所在位置: " + place);
        } else {
            tvCarLoc.setText("所在位置: " + "暂无车辆位置信息");
        }
        Glide.with(getActivity())
                .load(pic)
                .placeholder(R.drawable.demo_1)
                .error(R.drawable.demo_1)
                .into(ivShopImg);
        // A value of 1 opens the screen already booked: car choice and booking are hidden, cancel
        // is shown, and the time and location rows are disabled.
        if (page_Code==1){
            llTimeBack.setEnabled(false);
            tvCarSure.setVisibility(View.GONE);
            btnYuyueCar.setVisibility(View.GONE);
            cancelOrder.setVisibility(View.VISIBLE);
            rlCarLoc.setEnabled(false);
            ivCy.setImageResource(R.drawable.select_dlq);
        }
    }
}

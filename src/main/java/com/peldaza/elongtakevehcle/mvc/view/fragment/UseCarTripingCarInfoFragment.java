/*
 * Shows the car tied to an ongoing order, together with a live countdown. operation() takes
 * order_id from the fragment arguments and posts it, with the stored user id, to the car-info
 * endpoint. On success it fills the car, time and fee views, then starts a Handler that ticks once
 * a second and writes hours, minutes and seconds into three text views. The fragment owns both the
 * request and the Handler and releases them in onDestroyView. The trip row opens
 * UseCarMineTripActivity with the same order_id.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.BookingCarModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarMineTripActivity;
import com.peldaza.elongtakevehcle.mvc.view.fragment.base.BasicFragment;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class UseCarTripingCarInfoFragment extends BasicFragment {
    Unbinder unbinder;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.btn_yuyue_car)
    LinearLayout btnYuyueCar;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.rl_sel_trip)
    RelativeLayout rlSelTrip;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    @BindView(R.id.rl_time_limit)
    RelativeLayout rlTimeLimit;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.tv_all_dis)
    TextView tvAllDis;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_time_back)
    LinearLayout llTimeBack;
    @BindView(R.id.rl_car_loc)
    LinearLayout rlCarLoc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_cy)
    ImageView ivCy;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_cartype_name)
    TextView tvCartypeName;
    /**
     * Read once when the fragment is constructed; empty when no user id has been saved.
     */
    private String user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");
    /**
     * Seconds left on the countdown. The success callback sets it and the ticking Runnable
     * decrements it.
     */
    private long time;
    private int order_id;
    private int zuche_id;
    private String requetStartTime;
    private String requetEndTime;
    /**
     * Created in the success callback, so it stays null until a usable response arrives;
     * onDestroyView checks for that case.
     */
    private Handler handler;

    /**
     * Splits a second count into zero-padded hours, minutes and seconds by cascading division. For
     * example, 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, so "01:02:05".
     * Hours are not capped at 24, so 90000 gives "25:00:00". The long is narrowed with intValue().
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Values under ten get a literal "0" prepended; two or more digits are shown as they are.
        return (hour < 10 ? 0 + "" + hour : "" + hour) + ":" + (minute < 10 ? 0 + "" + minute : "" + minute) + ":" + (second < 10 ? 0 + "" + second : "" + second);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usecartrip_carinfo;
    }

    @OnClick(R.id.rl_sel_trip)
    public void onViewClicked(View view) {
        // Only rl_sel_trip is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_sel_trip:
                Intent intent = new Intent(getActivity(), UseCarMineTripActivity.class);
                // This is the order_id read in operation(); until that runs it is 0.
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void operation() {

        // getArguments() must be non-null here. A missing key yields 0, and that 0 is sent to the
        // server.
        order_id = getArguments().getInt("order_id");
        PostRequest<LwxResponse<BookingCarModel>> request = OkGo.<LwxResponse<BookingCarModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_car_info.json")
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id);
        request.execute(new DialogCallback<LwxResponse<BookingCarModel>>(getActivity()) {
            @Override
            public void onError(Response<LwxResponse<BookingCarModel>> response) {
                super.onError(response);
                // After the base callback's own error handling, the exception message is shown as
                // a toast.
                showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<LwxResponse<BookingCarModel>> response) {
                BookingCarModel carModel = response.body().data;
                if (carModel == null) {
                    return;
                }

                // A record missing either date leaves the whole card untouched, countdown
                // included.
                if (TextUtils.isEmpty(carModel.getCar_out_date()) || TextUtils.isEmpty(carModel.getCar_back_date())) {
                    return;
                }
                try {
                    // Parsing and formatting both use the default time zone, so only the year and
                    // seconds are dropped. If parsing throws, the previous strings are displayed.
                    requetStartTime = new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(carModel.getCar_out_date()));
                    requetEndTime = new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(carModel.getCar_back_date()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvStart.setText(requetStartTime);
                tvEnd.setText(requetEndTime);
                tvCarName.setText("车牌号:" + carModel.getName());
                tvPinpai.setText(carModel.getPinpai());
                tvMoney.setText(carModel.getPrice() + "");
                tvCartypeName.setText(carModel.getXinghao());
                tvGear.setText(carModel.getDangwei() + "");
                tvZkrs.setText(carModel.getZkrs() + "座");
                Glide.with(getActivity())
                        .load(carModel.getPic())
                        .placeholder(R.drawable.demo_1)
                        .error(R.drawable.demo_1).into(ivShopImg);
                tvAllDis.setText("" + carModel.getTotal_mileage());
                tvAllMoney.setText("" + carModel.getTotal_fee());
                // A new Handler is bound to the looper of the thread running this callback. It is
                // kept in a field so onDestroyView can drop its queued ticks.
                handler = new Handler();
                // The server value is multiplied by 60 to get the second count that the one-second
                // loop consumes. For example, a value of 2 becomes 120, and the first tick shows
                // 00:01:59.
                time = carModel.getCountdown() * 60;
                if (time >= 0) {

                    // The first tick runs one second after the response arrives, so the three time
                    // views keep their layout text until then.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The count is decremented before it is shown, so after n ticks the
                            // display reads the starting count minus n.
                            time = time - 1;
                            //每隔1s循环执行run方法
                            String[] s = formatLongToTimeStr(time).split(":");
                            // The formatted string always has three parts, which go to time1,
                            // time2 and time3 as hours, minutes and seconds.
                            if (s != null) {
                                for (int i = 0; i < s.length; i++) {
                                    if (i == 0) {
                                        time1.setText(s[0] + "");
                                    }
                                    if (i == 1) {
                                        time2.setText(s[1] + "");
                                    }
                                    if (i == 2) {
                                        time3.setText(s[2] + "");
                                    }

                                }

                                // Rescheduling stops once the count reaches 0, which leaves
                                // 00:00:00 on screen.
                                if (time > 0)
                                    handler.postDelayed(this, 1000);
                            }
                        }
                    }, 1000);
                } else {
                    // A negative count shows all zeros without starting the loop.
                    time1.setText("00");
                    time2.setText("00");
                    time3.setText("00");
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tagged request and clearing the handler's queue stop both the response
        // callback and any pending tick from writing to views after the view is destroyed.
        OkGo.getInstance().cancelTag(this);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

}

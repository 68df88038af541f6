/*
 * Shows the summary of a finished car-use record. operation() reads the record id from preferences
 * and posts it, with the stored user id, to the record-info endpoint. On success it fills the
 * bound views with start and end times, distance, fee, duration, car details and a photo. The
 * request is tagged with the fragment so onDestroyView can cancel it, and the OK button hands
 * control back to the host activity.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.TripDetailsModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarTrivelActivity;
import com.peldaza.elongtakevehcle.mvc.view.fragment.base.BasicFragment;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class UseCarFinishFragment extends BasicFragment {
    /**
     * Read again from preferences at every operation() call, and 0 when no record id has been
     * stored.
     */
    public int record_id;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.ll_time_back)
    LinearLayout llTimeBack;
    @BindView(R.id.tv_zkrs)
    TextView tvZkrs;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.iv_cy)
    ImageView ivCy;
    @BindView(R.id.rl_car_loc)
    LinearLayout rlCarLoc;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_cartype_name)
    TextView tvCartypeName;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_all_dis)
    TextView tvAllDis;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_gear)
    TextView tvGear;
    /**
     * Start and end times in month-day hour:minute form. If parsing throws, each keeps its
     * previous value, which is null on the first load, and that value is what gets displayed.
     */
    private String requetStartTime;
    private String requetEndTime;

    @Override
    public void operation() {

        record_id = (int) PrefUtils.get(BaseApp.context, "record_id", 0);
        // Tagging the request with this fragment is what lets onDestroyView cancel it. user_id
        // comes from a field initializer, which runs at construction and so is set before
        // operation() can be called.
        PostRequest<LwxResponse<TripDetailsModel>> request = OkGo.<LwxResponse<TripDetailsModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_record_info.json")
                .tag(this)
                .params("user_id", user_id)
                .params("record_id", record_id);
        request.execute(new DialogCallback<LwxResponse<TripDetailsModel>>(getActivity()) {
            @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
            @Override
            public void onSuccess(Response<LwxResponse<TripDetailsModel>> response) {
                TripDetailsModel model = response.body().data;
                // A record without both timestamps is skipped entirely, so every view keeps its
                // layout default.
                if (model == null || TextUtils.isEmpty(model.getStart_time()) || TextUtils.isEmpty(model.getEnd_time())) {
                    return;
                }

                try {
                    // Parsing and formatting both use the default locale and time zone, so the
                    // wall-clock time is kept and only the year and seconds are dropped.
                    requetStartTime = new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model.getStart_time()));
                    requetEndTime = new SimpleDateFormat("MM-dd HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(model.getEnd_time()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                tvStart.setText(requetStartTime);
                tvEnd.setText(requetEndTime);
                // Units are appended as fixed suffixes to the raw server values, with no rounding
                // or number formatting.
                tvAllDis.setText(model.getTotal_mileage() + " km");
                tvAllMoney.setText(model.getTotal_fee() + " 元");
                tvAllTime.setText(model.getTotal_time() + "分钟");
                tvCarName.setText(model.getName());
                tvPinpai.setText(model.getPinpai());
                tvCartypeName.setText(model.getXinghao());
                tvGear.setText(model.getDangwei());
                tvZkrs.setText(model.getZkrs() + "座");
                tvMoney.setText("" + model.getPrice());

                // The same local drawable is shown while the photo loads and stays in place if
                // loading fails.
                Glide.with(getActivity()).load(model.getPic()).placeholder(R.drawable.demo_1).error(R.drawable.demo_1).into(ivShopImg);
            }
        });
    }

    /**
     * Field initializers run during construction, so each preference is read once per fragment
     * instance. An empty string is sent when no user id was saved.
     */
    public String user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");
    public int zuche_id = (int) PrefUtils.get(BaseApp.context, "zuche_id", 0);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any request still tagged with this fragment, so its callback cannot write into
        // views that are being torn down.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.usecar_finishfragment;
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Assumes the host is UseCarTrivelActivity; any other host makes this cast throw
        // ClassCastException. This fragment is hidden before the not-started view is shown.
        UseCarTrivelActivity activity = (UseCarTrivelActivity) getActivity();
        activity.hideDesFragent(UseCarFinishFragment.this);
        activity.showTripNoStartView();
    }
}

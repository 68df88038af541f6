/*
 * Loads the details of one cancelled order for the stored user and fills the text fields of the
 * content panel. initActionBar takes order_id from the launching intent, and initDate wires the
 * link text to CancelActivityWebInfo before calling getCancelInfo. Data from the server swaps the
 * fallback panel for the content panel and maps order_status and pay_type to fixed texts. A failed
 * request, a null body or null data shows the fallback panel instead.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.CancenOrderDetialsInfo;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class CancelOrderDetialsInfoActivity extends BaseAppCompatActivity {

    /**
     * Read while the activity object is constructed, from the application context; -1 when no
     * user_id is stored.
     */
    public int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);

    /**
     * Text inside the fallback panel; it is set to the no-data message whenever that panel is
     * shown for a failure or missing data.
     */
    @BindView(R.id.cancel_text)
    TextView nonet;
    @BindView(R.id.cancel_detials_tv_web)
    TextView textView;
    @BindView(R.id.peichang_money)
    TextView peichang_money;
    @BindView(R.id.real_nonetworkview)
    RelativeLayout real_nonetworkview;
    @BindView(R.id.view_content)
    LinearLayout view_content;

    @BindView(R.id.peichang_money_type)
    TextView peichang_money_type;
    @BindView(R.id.peichang_who)
    TextView peichang_who;
    @BindView(R.id.peichang_detials_tv)
    TextView peichang_detials_tv;
    /**
     * Taken from the intent extra in initActionBar; 0 when the extra is absent.
     */
    int order_id;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.cancel_orderdetials_activity;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("取消详情");
        order_id = getIntent().getIntExtra("order_id", 0);
    }

    @Override
    protected void initDate() {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cancellation rules page in CancelActivityWebInfo.
                startActivity(CancelOrderDetialsInfoActivity.this, CancelActivityWebInfo.class);
            }
        });
        getCancelInfo();
    }

    public void getCancelInfo() {

        // Posts user_id and order_id; this request is not given a tag.
        OkGo.<LwxResponse<CancenOrderDetialsInfo>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_cancel_order_detail.json")
                .params("user_id", user_id)
                .params("order_id", order_id)
                .execute(new DialogCallback<LwxResponse<CancenOrderDetialsInfo>>(CancelOrderDetialsInfoActivity.this) {

                    @Override
                    public void onError(Response<LwxResponse<CancenOrderDetialsInfo>> response) {
                        super.onError(response);
                        // On failure the content panel is hidden, the fallback panel shows the
                        // no-data text, and the exception message is toasted.
                        real_nonetworkview.setVisibility(View.VISIBLE);
                        view_content.setVisibility(View.GONE);
                        nonet.setText("暂无数据");
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<CancenOrderDetialsInfo>> response) {
                        super.onSuccess(response);
                        if (response.body() != null) {
                            CancenOrderDetialsInfo data = response.body().data;
                            if (data != null) {
                                real_nonetworkview.setVisibility(View.GONE);
                                view_content.setVisibility(View.VISIBLE);
                                // Status 3 and 4 get their own messages; any other value gets the
                                // default text.
                                switch (data.getOrder_status()) {
                                    case 3:
                                        peichang_who.setText("您已取消订单");
                                        break;
                                    case 4:
                                        peichang_who.setText("司机已取消订单");
                                        break;
                                    default:
                                        peichang_who.setText("无人应答，取消订单");
                                        break;
                                }
                                // Only -1, 0, 1 and 2 have labels; any other pay_type leaves
                                // whatever text the view already holds.
                                switch (data.getPay_type()) {
                                    case -1:
                                        peichang_money_type.setText("无");
                                        break;
                                    case 0:
                                        peichang_money_type.setText("线下支付");
                                        break;
                                    case 1:
                                        peichang_money_type.setText("微信支付");
                                        break;
                                    case 2:
                                        peichang_money_type.setText("支付宝支付");
                                        break;
                                }
                                peichang_detials_tv.setText(data.getOrder_describe());
                                // Concatenating with an empty string turns the amount into text,
                                // so setText receives a CharSequence whatever type getPay_money
                                // returns.
                                peichang_money.setText("" + data.getPay_money());
                            } else {
                                // Missing data shows the no-data text and fallback panel and
                                // writes a log line.
                                nonet.setText("暂无数据");
                                LogUtils.getInstance().showLogI("数据(data)未null");
                                real_nonetworkview.setVisibility(View.VISIBLE);
                                view_content.setVisibility(View.GONE);

                            }
                        } else {
                            real_nonetworkview.setVisibility(View.VISIBLE);
                            view_content.setVisibility(View.GONE);
                            // A null body is toasted only when the response carries an exception.
                            if (response.getException() != null) {
                                showToast(response.getException().getMessage());
                            }
                        }
                    }
                });


    }
}

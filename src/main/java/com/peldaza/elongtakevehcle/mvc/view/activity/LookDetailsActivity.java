/*
 * Shows the fee breakdown of one order. The order id comes from the "order_id" intent extra and
 * the user id from preferences. initActionBar looks up the price and payment views by id. initDate
 * then posts both ids to the fee-detail endpoint, and the callback writes the total, surcharge,
 * car price and payment method into those views. When "looktype" is "nopay", the payment rows are
 * hidden. A response code of 1006 is handed to Jpush(true).
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.FreeDetails;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class LookDetailsActivity extends BaseAppCompatActivity {
    public static final String TAG = LookDetailsActivity.class.getSimpleName();
    private TextView addPrice;
    private TextView aliPay;
    private TextView realPrice;
    private TextView totalPrice;
    private TextView type;
    /**
     * Holds the "looktype" extra, read only once a successful response arrives.
     */
    private String stringExtra;

    /**
     * A missing stored user_id is sent as -1, and a missing order_id extra as 0; neither is
     * checked before the request.
     */
    private void getFreeDetials() {


        OkGo.<LwxResponse<FreeDetails>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_fee_detail.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", getIntent().getIntExtra("order_id", 0))
                .execute(new DialogCallback<LwxResponse<FreeDetails>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<FreeDetails>> response) {
                        super.onError(response);
                        LookDetailsActivity.this.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<FreeDetails>> response) {
                        // Only code 0 fills the views, and only the 1006 branch calls
                        // super.onSuccess. Any other code leaves the screen unchanged with no
                        // message.
                        if (response.body().code == 0) {
                            FreeDetails data = response.body().data;
                            // The total appears twice: here with no unit, and in aliPay with a
                            // yuan suffix. A total of 35.5 shows "35.5" and "35.5元".
                            totalPrice.setText(data.getTotal_price() + "");
                            addPrice.setText(data.getAddPrice() + "元");
                            aliPay.setText(data.getTotal_price() + "元");
                            realPrice.setText(data.getCarPrice() + "元");
                            stringExtra = getIntent().getStringExtra("looktype");
                            // For "nopay", the method and paid-amount rows are hidden and the
                            // method switch is skipped.
                            if ("nopay".equals(stringExtra)) {
                                type.setVisibility(View.GONE);
                                aliPay.setVisibility(View.GONE);
                                return;
                            }
                            // 0 means offline payment, 1 WeChat Pay and 2 Alipay. Other values
                            // leave the type text as the layout set it.
                            switch (data.getPay_type()) {
                                case 0:
                                    type.setText("线下支付");
                                    break;
                                case 1:
                                    type.setText("微信支付");
                                    break;
                                case 2:
                                    type.setText("支付宝支付");
                                    break;
                                default:
                                    break;
                            }
                        } else if (response.body().code == 1006) {
                            // Jpush(true) runs before super.onSuccess.
                            LookDetailsActivity.this.Jpush(true);
                            super.onSuccess(response);
                        }
                    }
                });

    }


    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("查看明细");
        // The callback writes to these fields, so they must be found before the fee response
        // arrives.
        realPrice = (TextView) findViewById(R.id.real_price);
        addPrice = (TextView) findViewById(R.id.add_price);
        aliPay = (TextView) findViewById(R.id.alipay);
        totalPrice = (TextView) findViewById(R.id.Price);
        type = (TextView) findViewById(R.id.type);
    }

    @Override
    protected void initDate() {
        getFreeDetials();
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_look_details;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Shows the fee breakdown of one ride order and, after a payment, confirms that the payment went
 * through. The order id comes from the "order_id" intent extra and the user id comes from the
 * saved "user_id" preference. initDate calls getFreeDetials, whose success callback fills the
 * TextViews found in initActionBar, so those views must be bound before any response arrives. The
 * payment checks first confirm the Alipay or WeChat payment and then reload the same details. The
 * "looktype" extra decides two things: "nopay" hides the payment rows, and "pay" sends Back and
 * Home to MainActivity instead of the previous screen.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.FreeDetails;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.entity.AliPayResult;
import com.peldaza.elongtakevehcle.mvc.module.entity.WXPayResult;
import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.LocationObserver.LocationData;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 查看明细
 */

public class LookDetailsActivity_PayResult extends BaseAppCompatActivity {
	private TextView realPrice;
	private TextView addPrice;
	private TextView aliPay;
	/**
	 * Holds the "looktype" intent extra; onBackPressed and onOptionsItemSelected read it to choose
	 * where to go.
	 */
	private String stringExtra;
	private TextView totalPrice;
	private TextView type;
	public static final String TAG = LookDetailsActivity_PayResult.class
			.getSimpleName();
	/**
	 * 查询支付宝支付结果
	 */
	public void getAliPayResult() {
		// The Alipay check sends the intent's order_id, while the WeChat check below uses a saved
		// preference instead.
		OkGo.<LwxResponse<AliPayResult>> post("http://203.0.113.10:81/rest/app/ylcx/passenger/getAliPayResult.json")
				.tag(this)
				.params("user_id",
						(int) PrefUtils.get(BaseApp.context, "user_id", -1))
				.params("order_id", getIntent().getIntExtra("order_id", 0))
				.execute(new DialogCallback<LwxResponse<AliPayResult>>(this) {
					@Override
					public void onError(Response<LwxResponse<AliPayResult>> response) {
						super.onError(response);
						showToast(response.getException().getMessage());
					}

					@Override
					public void onSuccess(Response<LwxResponse<AliPayResult>> response) {
						// Only code 0 counts as paid and triggers a reload of the fee details; any
						// other code changes nothing on screen.
						if (response.body().code == 0) {
							showToast("支付宝支付成功");
							LogUtils.getInstance().showLogI("后台异步结果——支付支付成功");
							getFreeDetials();
						}
					}
				});
	}

	/**
	 * 查询微信支付结果
	 */
	public void getWxPayResult() {
		// The WeChat order id is read from the "payorderId" preference rather than the intent, so
		// it falls back to 0 when nothing was saved.
		int payorderId = (int) PrefUtils.get(BaseApp.context, "payorderId", 0);
		OkGo.<LwxResponse<WXPayResult>> post("http://203.0.113.10:81/rest/app/ylcx/passenger/getWxPayResult.json")
				.tag(this)
				.params("user_id",
						(int) PrefUtils.get(BaseApp.context, "user_id", -1))
				.params("order_id", payorderId)
				.execute(new DialogCallback<LwxResponse<WXPayResult>>(this) {
					@Override
					public void onError(Response<LwxResponse<WXPayResult>> response) {
						super.onError(response);
						showToast(response.getException().getMessage());
					}

					@Override
					public void onSuccess(Response<LwxResponse<WXPayResult>> response) {
						if (response.body().code == 0) {
							LogUtils.getInstance().showLogI("后台异步结果——微信支付成功");
							showToast("微信支付成功");
							getFreeDetials();
						}
					}
				});
	}

	/**
	 * 获取用户计费明细
	 */
	private void getFreeDetials() {
		OkGo.<LwxResponse<FreeDetails>> post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_fee_detail.json")
				.tag(this)
				.params("user_id",
						(int) PrefUtils.get(BaseApp.context, "user_id", -1))
				.params("order_id", getIntent().getIntExtra("order_id", 0))
				.execute(
						new DialogCallback<LwxResponse<FreeDetails>>(this) {
							@Override
							public void onError(Response<LwxResponse<FreeDetails>> response) {
								super.onError(response);
								showToast(response.getException().getMessage());
							}

							@Override
							public void onSuccess(Response<LwxResponse<FreeDetails>> response) {
								super.onSuccess(response);
								if (response.body().code == 0) {
									FreeDetails data = response.body().data;
									// The total price is shown without a unit, while the other
									// amounts get "元" added; the aliPay row repeats the same
									// total.
									totalPrice.setText("" + data.getTotal_price());
									addPrice.setText(data.getAddPrice() + "元");
									aliPay.setText(data.getTotal_price() + "元");
									realPrice.setText(data.getCarPrice() + "元");
									// Reread here so the callback uses the current intent extra
									// when it decides whether to show the payment rows.
									stringExtra = getIntent().getStringExtra("looktype");
									if ("nopay".equals(stringExtra)) {
										type.setVisibility(View.GONE);
										aliPay.setVisibility(View.GONE);
									} else {
										// pay_type 0, 1 and 2 map to offline, WeChat and Alipay
										// payment; any other value leaves the type text as the
										// layout set it.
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
										}
									}
								} else if (response.body().code == 1006) {
									Jpush(true);
									super.onSuccess(response);
								}
							}
						});
	}

	public void commitAppraise() {
	}

	@Override
	protected void initActionBar() {
		getToolbarTitle().setText("查看明细");
		realPrice = (TextView) findViewById(R.id.real_price);
		addPrice = (TextView) findViewById(R.id.add_price);
		aliPay = (TextView) findViewById(R.id.alipay);
		totalPrice = (TextView) findViewById(R.id.Price);
		type = (TextView) findViewById(R.id.type);
		stringExtra = getIntent().getStringExtra("looktype");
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
		// Only the "pay" flow first notifies the location observers, then opens MainActivity and
		// finishes; null, "nopay" or any other value takes the normal back step.
		if ("pay".equals(stringExtra)) {
			LocationData.getInstance().notifyObserver();
			startActivity(new Intent(LookDetailsActivity_PayResult.this, MainActivity.class));
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Mirrors onBackPressed; the else branch calls onBackPressed, which checks
				// stringExtra again and falls through to the default back.
				if ("pay".equals(stringExtra)) {
					LocationData.getInstance().notifyObserver();
					startActivity(new Intent(LookDetailsActivity_PayResult.this, MainActivity.class));
					finish();
				} else {
					onBackPressed();
				}
				return true;

		}
		return super.onOptionsItemSelected(item);
	}
}

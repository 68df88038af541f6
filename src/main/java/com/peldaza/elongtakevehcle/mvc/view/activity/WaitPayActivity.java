/*
 * Payment screen where the user picks one of two payment options with checkboxes and then starts
 * that payment. Taps on both checkboxes and the pay button all go to onViewClicked. That method
 * keeps the two boxes exclusive, and on pay it calls callwxPay or callzfbPay. The base onCreate
 * inflates the layout id returned by initView and binds the views. It then calls initActionBar and
 * initDate, so the WeChat API is registered once per creation, after the views exist.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.module.entity.Alipay;
import com.peldaza.elongtakevehcle.mvc.module.entity.WXPay;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.AliPayUtil;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.WeixinPayUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class WaitPayActivity extends BaseAppCompatActivity {

    /**
     * Used both to create and to register the WeChat API in initDate.
     */
    private final String APPID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.btn_pay)
    Button btnLogin;
    @BindView(R.id.zfb)
    CheckBox zfb;
    @BindView(R.id.wx)
    CheckBox wx;

    /**
     * A CheckBox toggles itself before this listener runs. Forcing the tapped box to true means
     * tapping a checked box leaves it checked instead of clearing it.
     */
    @OnClick({R.id.zfb, R.id.wx, R.id.btn_pay})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.zfb:
                zfb.setChecked(true);
                wx.setChecked(false);
                break;
            case R.id.wx:
                wx.setChecked(true);
                zfb.setChecked(false);
                break;
            // The two checks are independent. Once either box has been tapped, exactly one is
            // checked and only one flow starts. If neither is checked, pressing pay does nothing.
            case R.id.btn_pay:
                if (wx.isChecked()) {
                    callwxPay();
                }

                if (zfb.isChecked()) {
                    callzfbPay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送支付请求
     */
    public void callwxPay() {
        // The request is built from a newly constructed WXPay. A JSONException from either call is
        // printed, and no payment starts.
        try {
            WeixinPayUtil.callWXPay(this, WeixinPayUtil.getRequest(new WXPay()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void callzfbPay() {
        try {
            // Each of the three outcomes only writes an error-level log, and nothing on screen
            // changes. The wait-for-confirm case logs the same text as the failure case.
            AliPayUtil.getInstance().callAliPay(this, new Alipay(), new AliPayUtil.OnPayResultCallBack() {
                @Override
                public void payFaild(String result) {
                    LogUtils.getInstance().showLogE("支付失败");
                }

                @Override
                public void paySuccess(String result) {
                    LogUtils.getInstance().showLogE("支付成功");
                }

                @Override
                public void payWaitForConfirm(String result) {
                    LogUtils.getInstance().showLogE("支付失败");
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void getWXPayOrderInfo() {
    }

    public void getAliPayOrderInfo() {
    }


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_wait_pay;
    }

    /**
     * Runs from the base onCreate after binding. The IWXAPI instance lives only in this local
     * variable, and registering is its only use here.
     */
    @Override
    protected void initDate() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, APPID, false);
        api.registerApp(APPID);
    }

    @Override
    protected void initActionBar() {
        // Relies on activity_wait_pay containing the base_title view, since getToolbarTitle
        // returns null otherwise.
        getToolbarTitle().setText("付款");
    }
}

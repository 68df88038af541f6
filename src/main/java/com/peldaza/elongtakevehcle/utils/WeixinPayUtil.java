/*
 * Turns a WXPay prepay answer into a WeChat PayReq and sends it through the WeChat SDK. getRequest
 * must run first, since callWXPay registers the app under the request's appId.
 */
package com.peldaza.elongtakevehcle.utils;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldaza.elongtakevehcle.mvc.module.entity.WXPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat payment: turns the prepay answer into a PayReq and sends it to the WeChat app.
 */
public class WeixinPayUtil {

    /**
     * Throws JSONException when a prepay field is missing.
     */
    public static PayReq getRequest(WXPay wxPay) throws JSONException {
        // The entity is serialized with Gson and read back as JSON, so the keys below are WXPay's
        // serialized field names. Gson leaves out null fields, so any null field makes getString
        // throw.
        JSONObject json = new JSONObject(new Gson().toJson(wxPay));
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.packageValue = json.getString("package");
        req.sign = json.getString("sign");
        return req;
    }

    public static void callWXPay(Activity activity, PayReq req) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        // The app is registered before the install check, so it is registered even when WeChat is
        // missing.
        api.registerApp(req.appId);
        // Without WeChat a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还没有安装微信，无法使用微信支付", Toast.LENGTH_SHORT).show();
            return;
        }
        api.sendReq(req);
    }
}

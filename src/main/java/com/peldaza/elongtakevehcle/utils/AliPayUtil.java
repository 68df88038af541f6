/*
 * Builds an Alipay order string from an Alipay entity and starts the payment. callAliPay first
 * turns the entity into a URL-encoded query string with keys in alphabetical order and the
 * signature last. It then runs PayTask.payV2 on a new thread and posts the returned status to a
 * main-looper Handler, which picks one of the three callback methods. The single shared instance
 * keeps no state between payments.
 */
package com.peldaza.elongtakevehcle.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.peldaza.elongtakevehcle.mvc.module.entity.Alipay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Alipay app payment: builds the order string, runs PayTask off the main thread and reports the
 * result status on the main thread.
 */
public class AliPayUtil {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final AliPayUtil instance = new AliPayUtil();

    public static AliPayUtil getInstance() {
        return instance;
    }

    public interface OnPayResultCallBack {
        void paySuccess(String result);

        void payFaild(String result);

        void payWaitForConfirm(String result);
    }

    /**
     * buildOrder runs on the calling thread, so an encoding error is thrown to the caller before
     * any thread starts.
     */
    public void callAliPay(final Activity activity, Alipay alipay, final OnPayResultCallBack callBack) throws UnsupportedEncodingException {
        final String orderInfo = buildOrder(alipay);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why it runs here and not on
                // the main thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 6001 goes to payFaild with its own cancel text; any other code,
                        // or a missing status, falls through to the generic failure.
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            callBack.paySuccess("支付成功");
                        } else if ("8000".equals(status)) {
                            callBack.payWaitForConfirm("支付结果确认中");
                        } else if ("6001".equals(status)) {
                            callBack.payFaild("支付已取消");
                        } else {
                            callBack.payFaild("支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    private String buildOrder(Alipay alipay) throws UnsupportedEncodingException {
        // TreeMap sorts the keys, so the string always starts app_id, biz_content, charset,
        // method, notify_url, sign_type, timestamp, version, in that order.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", alipay.getApp_id());
        params.put("method", alipay.getMethod());
        params.put("charset", alipay.getCharset());
        params.put("sign_type", alipay.getSign_type());
        params.put("timestamp", alipay.getTimestamp());
        params.put("version", alipay.getVersion());
        params.put("notify_url", alipay.getNotify_url());
        params.put("biz_content", alipay.getBiz_content());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null fields are left out, so no "key=null" pair is sent.
            if (e.getValue() != null) {
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
        }
        // sign is added after the sorted pairs and is never part of the sort; a null sign becomes
        // an empty value, e.g. "...&version=1.0&sign=".
        sb.append("sign=").append(URLEncoder.encode(alipay.getSign() == null ? "" : alipay.getSign(), "UTF-8"));
        return sb.toString();
    }
}

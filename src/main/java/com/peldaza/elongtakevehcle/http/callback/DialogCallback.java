/*
 * Adds a modal loading dialog and error handling to the JSON callback. onStart sends the saved
 * token unless noTokenFlag is set and shows the dialog; onFinish dismisses it. onError replaces
 * the exception with a readable message for 404 errors and for an offline device. onSuccess opens
 * the logout popup when the response code is 1006.
 */
package com.peldaza.elongtakevehcle.http.callback;

import android.app.Activity;
import android.app.Dialog;
import android.widget.PopupWindow;

import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.utils.NetWorkType;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private Dialog dialog;
    private Activity activity;
    private boolean noTokenFlag = false;
    private PopupWindow popupWindow;

    public DialogCallback(Activity activity) {
        super(activity);
        this.activity = activity;
        initDialog(activity);
    }

    public DialogCallback(Activity activity, boolean noTokenFlag) {
        super(activity);
        this.activity = activity;
        initDialog(activity);
        this.noTokenFlag = noTokenFlag;
    }

    private void initDialog(Activity activity) {
        dialog = LoadingDialog.createLoadingDialog(activity);
    }

    @Override
    public void onError(Response<T> response) {
        if (String.valueOf(response.getException().getMessage()).contains("404")) {
            Throwable throwable = new Throwable("访问服务器链接异常，请稍后再试！");
            response.setException(throwable);
        } else {
            // The dialog is dismissed before the network check; in the 404 branch above it is left
            // to onFinish.
            onFinish();
            // A network type of 0 gets the no-network message, and super.onError is skipped in
            // that case.
            if (NetWorkType.getInstance().getNetworkType() == 0) {
                Throwable throwable = new Throwable("网络异常，请检查您的网络是否可用！");
                response.setException(throwable);
            } else {
                super.onError(response);
            }
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (!noTokenFlag) {
            // The token defaults to an empty string when none is saved. super.onStart is not
            // called, so JsonCallback's extra header is not sent from here.
            request.params("token", (String) PrefUtils.get(BaseApp.context, "token", ""));
        }
        if (dialog != null && !dialog.isShowing()) {  //进度圈
            dialog.show();
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        // The cast needs T to be LwxResponse or a subclass; any other body type throws
        // ClassCastException.
        LwxResponse lwxResponse = (LwxResponse) response.body();
        // Only code 1006 reacts, by showing the popup whose confirm button logs the user out;
        // other codes do nothing here.
        if (lwxResponse.code == 1006) {
            LoadingDialog.createPopupWindow(activity);
        }
    }
}

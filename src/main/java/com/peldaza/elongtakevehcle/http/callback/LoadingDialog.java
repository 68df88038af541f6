package com.peldaza.elongtakevehcle.http.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.LoginActivity;
import com.peldaza.elongtakevehcle.receiver.MyJpush;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds two UI pieces for the network callbacks. The first is a loading dialog that the back key
 * cannot cancel. The second is a full-screen popup shown as soon as it is created. Tapping its
 * confirm view dismisses it, clears saved preferences, and resets the push alias to an empty
 * string. It also removes sticky EventBus events and starts LoginActivity in a new, cleared task.
 * While the popup has focus, the back key is consumed and only shows a toast.
 */
public class LoadingDialog {
    /**
     * 得到自定义的progressDialog
     *
     * @param context
     * @return
     */
    public static Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog_view, null);   // 得到加载view
        //获得根对象
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        SpinKitView spinKitView = (SpinKitView) v.findViewById(R.id.spin_kit);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog); // 创建自定义样式dialog
        loadingDialog.setCancelable(false); // 不可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT)); // 设置布局
        return loadingDialog;
    }

    /**
     * 得到popupWindow
     *
     * @param context
     * @return
     */
    public static PopupWindow createPopupWindow(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_window_log_out, null);
        // The view must be focusable so the key listener below receives the back key while the
        // popup is up.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        TextView sureView = (TextView) view.findViewById(R.id.sure);

        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //按键事件的监听,这个是监听返回键返回事件
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Toast.makeText(context, "ddd", Toast.LENGTH_SHORT).show();
                    // Returning true consumes the back key so it cannot close the popup; any other
                    // key returns false and passes on.
                    return true;
                }
                return false;
            }
        });

        // The popup is displayed here, so each call adds another popup whether or not the caller
        // uses the returned window.
        window.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0); //设置要显示在的布局


        sureView.setOnClickListener(v -> {
            window.dismiss();
            // Clearing preferences also removes the stored token that the callbacks attach to
            // requests.
            PrefUtils.clear(BaseApp.context);

           new MyJpush().pushAlias(context,"");
            EventBus.getDefault().removeAllStickyEvents();
            Intent i = new Intent(context, LoginActivity.class);
            i.addCategory("android.intent.category.HOME");
            // The two flags are separate bits, so adding them equals OR-ing them. Together they
            // start LoginActivity in a fresh task and clear the old one, so back cannot return to
            // earlier screens.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);

        });
        return window;
    }

}

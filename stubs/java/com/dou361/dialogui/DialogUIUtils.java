// Stand-in for DialogUI (com.dou361.dialogui): alerts, custom bottom/centre dialogs and toasts on android.app.AlertDialog, Dialog and Toast; only the members this app calls.
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.listener.DialogUIListener;

public class DialogUIUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    /** Alert with 确定 / 取消, answered through the listener. */
    public static BuildBean showMdAlert(Context context, CharSequence title, CharSequence msg, final DialogUIListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositive();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegative();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return new BuildBean(builder.create());
    }

    public static BuildBean showCustomBottomAlert(Context context, View rootView, boolean cancleable, boolean outsideTouchable) {
        return showCustomAlert(context, rootView, Gravity.BOTTOM, cancleable, outsideTouchable);
    }

    /** Dialog holding rootView, placed by gravity (full width at the bottom). */
    public static BuildBean showCustomAlert(Context context, View rootView, int gravity, boolean cancleable, boolean outsideTouchable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        dialog.setContentView(rootView);
        dialog.setCancelable(cancleable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        if (gravity == Gravity.BOTTOM) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new BuildBean(dialog);
    }

    public static void showToast(CharSequence msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Listens for JPush broadcasts and logs each action. On an arriving notification that has a JSON
 * extra, it decodes the extra into a JpushEventMo and posts it to EventBus. A code of 1006 also
 * opens LoginActivity. The decoded values are kept in instance fields, and isFirstStar limits the
 * login screen to one opening per receiver instance.
 */
package com.peldaza.elongtakevehcle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.peldaza.elongtakevehcle.mvc.module.JpushEventMo;
import com.peldaza.elongtakevehcle.mvc.view.activity.LoginActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Overwritten by the decoded object on each notification.
     */
    private JpushEventMo mJpushEventMo=new JpushEventMo();
    private int id;
    private int mOrder_status;
    private int mOrder_id;
    private String yc_type;
    private String code;
    /**
     * Cleared by the first 1006 notification. Later ones on the same instance still post their
     * event but no longer open the login screen.
     */
    private boolean isFirstStar=true;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.e(TAG, "onReceive: --------1"+bundle.getString(JPushInterface.EXTRA_EXTRA));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.e(TAG, "onReceive: ----------2"+extras );
            // Notifications without a JSON extra are skipped, so processCustomMessage always
            // receives a non-null string.
            if (extras!=null){
                processCustomMessage(extras,context);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
    private void processCustomMessage(String extras, Context context) {
        Log.e(TAG, "processCustomMessage: -----------"+extras.toString() );
        Gson gson = new Gson();
        // Gson builds a new object each time, so the event posted below is a fresh instance per
        // notification.
        mJpushEventMo = gson.fromJson(extras, JpushEventMo.class);
        mOrder_status = mJpushEventMo.getOrder_status();
        mOrder_id = mJpushEventMo.getOrder_id();
        yc_type = mJpushEventMo.getYc_type();
        code = mJpushEventMo.getCode();

        mJpushEventMo.setOrder_id(mOrder_id);
        mJpushEventMo.setOrder_status(mOrder_status);
        mJpushEventMo.setYc_type(yc_type);
        // The event goes to subscribers before the 1006 check, so screens receive the update even
        // when a login is forced.
        EventBus.getDefault().post(mJpushEventMo);
        Log.i("MMMMMMMMM1",isFirstStar +"");

        // The null check comes first so equals is never called on null. Any code other than 1006
        // stops here.
        if (code!=null&&code.equals("1006")){
            if (isFirstStar){
                isFirstStar = false;
                Log.i("MMMMMMMMM2",isFirstStar +"");

                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("mCode", "1006");
                // NEW_TASK is required because a receiver's Context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }


}

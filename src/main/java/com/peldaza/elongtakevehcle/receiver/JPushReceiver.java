/*
 * Handles broadcasts from the JPush SDK and logs each action it sees. An arriving notification
 * becomes an EventBus event, and a QUIT page sends the user to LoginActivity. A tapped
 * notification starts a server lookup of the order, which then opens the matching detail screen
 * above MainActivity. Both paths parse the same JSON extra into a JpushEntity and branch on its
 * order_type (1 or 2) and its page string. The two network helpers post with OkGo and start
 * activities only when the reply code is 0 and SystemUtils.isAppAlive reports true for the app
 * package.
 */
package com.peldaza.elongtakevehcle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.JsonCallback;
import com.peldaza.elongtakevehcle.mvc.module.JourneyDetialsModel;
import com.peldaza.elongtakevehcle.mvc.module.JpushEntity;
import com.peldaza.elongtakevehcle.mvc.module.JpushEventMo;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.UseCarOrderInfoEntity;
import com.peldaza.elongtakevehcle.mvc.module.UseCarStatusEntity_Jpush;
import com.peldaza.elongtakevehcle.mvc.view.activity.JourneyDetialsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.LoginActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarTrivelActivity;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.SystemUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private boolean isFirstStar=true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras carry the JPush payload, and the JSON extra logged below is the same string
        // that both process methods parse.
        Bundle bundle = intent.getExtras();
        assert bundle != null;
        LogUtils.getInstance().showLogI(TAG,"获取到的推送—-类型（JPushInterface.EXTRA_EXTRA）="+ bundle.getString(JPushInterface.EXTRA_EXTRA));

        // The branches key on the broadcast action: only NOTIFICATION_RECEIVED and
        // NOTIFICATION_OPENED do work, and every other action only logs.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtils.getInstance().showLogI(TAG, "JPushReceiver接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.getInstance().showLogI(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.getInstance().showLogI(TAG, "[JPushReceiver] 接收到推送下来的通知" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // This runs for every arriving notification, whether or not the user taps it, so open
            // screens can react through EventBus.
            processCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.getInstance().showLogI(TAG, "[JPushReceiver] 用户点击打开了通知");

            //打开自定义的Activity
            processIntentActivity(context,bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            LogUtils.getInstance().showLogI(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            LogUtils.getInstance().showLogI(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.getInstance().showLogI(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Handles a tapped notification. For order_type 1 with page ZC_02, or order_type 2 with page
     * YC_04, it fetches the order so its screen can open. Any other combination only clears the
     * notification.
     */
    private void processIntentActivity(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Gson gson = new Gson();
        // Maps the JSON extra onto JpushEntity, whose order_type and page drive the switch below.
        JpushEntity jpushEntity = gson.fromJson(extras, JpushEntity.class);
        int order_type = jpushEntity.getOrder_type();//订单类型：1用车订单 2预约订单
        String order_status = jpushEntity.getPage();

        // An order_type other than 1 or 2 matches no case, and control goes straight to clearing
        // the notification.
        switch (order_type){
            case 1://用车订单
                if ("ZC_02".equals(order_status)){
                    getUseCarOrderInfo(context, jpushEntity.getOrder_id());
                }
                break;
            case 2://预约订单
                if ("YC_04".equals(order_status)){
                    getOrderInfo(context, jpushEntity.getOrder_id());
                }
                break;
        }
        // This runs right after the request is queued, not after it finishes, so the notification
        // is removed even if the lookup fails or opens nothing. The id is read as an int, and
        // Bundle returns 0 when it is absent.
        JPushInterface.clearNotificationById(context,bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));//收到/跳转完通知之后，清除通知
    }

    /**
     * Turns an arriving notification into an EventBus event whose type depends on order_type. Type
     * 1 posts a UseCarStatusEntity_Jpush carrying the page and order id, and type 2 posts a
     * JpushEventMo with only the order id.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Gson gson = new Gson();
        JpushEntity jpushEntity = gson.fromJson(extras, JpushEntity.class);
        int order_type = jpushEntity.getOrder_type();//订单类型：1用车订单 2预约订单
        String page = jpushEntity.getPage();
        // Exceptions thrown in the switch or in the QUIT branch are printed and swallowed, so a
        // bad payload does not escape onReceive.
        try {
            switch (order_type){
                case 1://用车订单
                    UseCarStatusEntity_Jpush jpush = new UseCarStatusEntity_Jpush();
                    jpush.setPage(page);
                    jpush.setOrder_id(jpushEntity.getOrder_id());//订单id
                    EventBus.getDefault().post(jpush);
                    break;
                case 2://预约订单
                    JpushEventMo jpushEventMo = new JpushEventMo();
                    jpushEventMo.setOrder_id(jpushEntity.getOrder_id());
                    EventBus.getDefault().post(jpushEventMo);
                    break;
            }

            // This check runs for every order_type, including ones no case matched. A null page
            // throws here and is caught below.
            if (page.equals("QUIT")){//重复登录
                isFirstStar = false;
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("mCode", "1006");
                // FLAG_ACTIVITY_NEW_TASK is required because the receiver's Context is not an
                // Activity, and starting an activity from such a context without it fails.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取预约订单信息
     */
    public void  getOrderInfo(Context context, int orderid) {
        //检测预约订单是否运行中
        LogUtils.getInstance().showLogI("--支付前先查询订单状态，是否是已结束行程的---");
        // Posts the user_id stored in preferences (-1 when unset) with the order id. tag(this)
        // groups the request under this receiver instance so OkGo can cancel it by tag.
        PostRequest<LwxResponse<JourneyDetialsModel>> orderInfo = OkGo.<LwxResponse<JourneyDetialsModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/get_order_info.json").tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", orderid);
        orderInfo.execute(new JsonCallback<LwxResponse<JourneyDetialsModel>>(context) {
            @Override
            public void onError(Response<LwxResponse<JourneyDetialsModel>> response) {
                super.onError(response);
            }
            @Override
            public void onSuccess(Response<LwxResponse<JourneyDetialsModel>> response) {
                // data is read before the code check but is used only when code is 0.
                JourneyDetialsModel data = response.body().data;
                if (response.body().code == 0){
                    // When the check reports false, nothing opens from this callback.
                    boolean appAlive = SystemUtils.isAppAlive(context, "com.peldaza.elongtakevehcle");
                    if (appAlive){
                        Intent maindetil = new Intent(context, MainActivity.class);
                        maindetil.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//启动主方法
                        Intent d = new Intent(context, JourneyDetialsActivity.class);
                        d.putExtra("order_id",orderid);
                        // order_status is always sent as 4, whatever the server reply says.
                        d.putExtra("order_status",4);
                        d.putExtra("yctype",data.getYc_type());
                        // startActivities launches the array in order, so JourneyDetialsActivity
                        // sits on top of MainActivity and Back returns to the main screen. The
                        // NEW_TASK flag on the first intent lets this start from a non-Activity
                        // context.
                        Intent [] aaa = {maindetil,d};
                        context.startActivities(aaa);
                    }
                }
            }
        });
    }

    /**
     * 获取用车信息
     */
    public void getUseCarOrderInfo(Context context, int orderId) {
        // Same request shape as getOrderInfo but against the use-car endpoint: user_id from
        // preferences (-1 when unset) plus the order id.
        PostRequest<LwxResponse<UseCarOrderInfoEntity>> useOrderInfo = OkGo.<LwxResponse<UseCarOrderInfoEntity>>post("http://203.0.113.1:81/rest/app/ylcx/get_order_info.json").tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("order_id", orderId);
        useOrderInfo.execute(new JsonCallback<LwxResponse<UseCarOrderInfoEntity>>(context) {
            @Override
            public void onError(Response<LwxResponse<UseCarOrderInfoEntity>> response) {
                super.onError(response);
            }
            @Override
            public void onSuccess(Response<LwxResponse<UseCarOrderInfoEntity>> response) {
                if (response.body().code == 0) {
                    UseCarOrderInfoEntity data = response.body().data;
                    boolean appAlive = SystemUtils.isAppAlive(context, "com.peldaza.elongtakevehcle");
                    if (appAlive){
                        Intent maindetil = new Intent(context, MainActivity.class);
                            maindetil.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//启动主方法
                            Intent intent1 = new Intent(context, UseCarTrivelActivity.class);
                            Bundle bundle = new Bundle();
                            // car_status 0 selects selectTimeFragment and 1 selects
                            // usecar_mineorder_listview. Any other value leaves intent_type unset.
                            int car_status = data.getCar_status();//车辆状态，0还未出车1已出车
                            if (car_status == 0) {
                                bundle.putString("intent_type", "selectTimeFragment");
                            }
                            if (car_status == 1) {
                                bundle.putString("intent_type", "usecar_mineorder_listview");
                            }
                            bundle.putString("chexing", data.getChexiang());//车辆信息
                            bundle.putInt("id", data.getId());
                            bundle.putString("name", data.getName());
                            bundle.putString("pic", data.getPic());
                            bundle.putString("pinpai", data.getPinpai());
                            // Concatenating with an empty string turns whatever getPrice returns
                            // into its string form.
                            bundle.putString("price", data.getPrice() + "");
                            bundle.putString("zkrs", data.getZkrs());//载客人数
                            bundle.putString("xinghao", data.getXinghao());//型号
                            // order_id is filled from data.getId(), the same value as id, and not
                            // from the orderId argument.
                            bundle.putInt("order_id", data.getId());
                            bundle.putInt("car_id",data.getCar_id());//车辆id
                            bundle.putInt("page_code", 1);
                            // Each time string joins a date and a time with one space, so date D
                            // and time T give "D T". The "1" variants pair the date1 fields with
                            // the same time fields.
                            bundle.putString("requetStartTime", data.getCar_out_date()+" "+data.getCar_out_time());
                            bundle.putString("requetEndTime", data.getCar_back_date()+" "+data.getCar_back_time());
                            bundle.putString("requetStartTime1", data.getCar_out_date1()+" "+data.getCar_out_time());
                            bundle.putString("requetEndTime1",data.getCar_back_date1()+" "+data.getCar_back_time());
                            // All values travel nested under the single extra key comfrom rather
                            // than as top-level extras.
                            intent1.putExtra("comfrom", bundle);
                            // MainActivity goes first so UseCarTrivelActivity opens above it in
                            // the same new task.
                            Intent [] aaa = {maindetil,intent1};
                            context.startActivities(aaa);
                        }
                    }
            }
        });
    }
}

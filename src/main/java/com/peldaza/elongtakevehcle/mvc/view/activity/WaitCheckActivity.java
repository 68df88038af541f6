/*
 * Shows the identity details the server returns for the current user: the front and back ID
 * photos, the ID number, the name, the sex and a server message. initDate sends one POST with the
 * stored user_id and phone_type 1, and a code 0 reply fills the bound views. The toolbar gets a
 * visible right-hand button that opens LoginActivity and finishes this screen. isShowBacking
 * returns false to the base activity, and the back key opens a dialog that asks whether to quit,
 * killing the process if the user confirms.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.PersonalInfoModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class WaitCheckActivity extends BaseAppCompatActivity {

    public static final String TAG = WaitCheckActivity.class.getSimpleName();

    @BindView(R.id.id)
    TextView idNumber;
    @BindView(R.id.img_back)
    ImageView back;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.img_front)
    ImageView front;
    @BindView(R.id.name)
    TextView name;

    private void getPersonalInfo() {
        // When no user id is stored, user_id is sent as -1; the request is tagged with the
        // activity so OkGo can cancel it by that tag.
        OkGo.<LwxResponse<PersonalInfoModel>>post("http://203.0.113.33:81/rest/app/ylcx/passenger/get_personal_info.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("phone_type", 1)
                .execute(new DialogCallback<LwxResponse<PersonalInfoModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<PersonalInfoModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<PersonalInfoModel>> response) {
                        // Only code 0 fills the views. Code 1006 calls Jpush(true) and passes the
                        // response to the base callback, and every other code is ignored.
                        if (response.body().code == 0) {
                            PersonalInfoModel data = response.body().data;
                            // If a photo fails to load, the id_img drawable is shown in its place.
                            Glide.with(WaitCheckActivity.this).load(data.getId_front()).error(R.drawable.id_img).into(front);
                            Glide.with(WaitCheckActivity.this).load(data.getId_back()).error(R.drawable.id_img).into(back);
                            idNumber.setText(data.getIdentity());
                            name.setText(data.getName());
                            // The message text comes from the response envelope, not from the data
                            // object.
                            msg.setText(response.body().message);
                            // 0 shows the label for male and 1 the label for female; any other
                            // value leaves the text from the layout.
                            switch (data.getSex()) {
                                case 0:
                                    sex.setText("男");
                                    break;
                                case 1:
                                    sex.setText("女");
                                    break;
                            }
                        } else if (response.body().code == 1006) {
                            Jpush(true);
                            super.onSuccess(response);
                        }
                    }
                });
    }


    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("义龙出行");
        getmToolbarRight().setVisibility(View.VISIBLE);
        getmToolbarRight().setText("退出");
        // The method reference fits View.OnClickListener because exitToLogin takes the clicked
        // View.
        getmToolbarRight().setOnClickListener(this::exitToLogin);
    }

    @Override
    protected void initDate() {
        getPersonalInfo();
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_wait_check;
    }
    /**
     * Opens the login screen first and then finishes this one, so this screen is closed and the
     * user sees the login screen.
     */
    void  exitToLogin(View view){
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected boolean isShowBacking() {
        return false;
    }

    @Override
    public void onBackPressed() {
        showTips();
    }

    private void showTips() {
        DialogUIUtils.showMdAlert(this, "", "是否要退出App", new DialogUIListener() {
            @Override
            public void onPositive() {
                // Kills this app's own process. System.exit is only reached if the process is
                // still running after the kill call.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

}

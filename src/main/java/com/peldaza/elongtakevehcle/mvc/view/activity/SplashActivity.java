/*
 * Launch screen that picks the first real screen from saved preferences. onCreate re-logs in
 * through getLogin only when the saved status is 2 and a user_id is stored; otherwise it opens
 * LoginActivity. A successful login that returns data overwrites the stored session fields,
 * registers the push alias and routes by the returned status through intentActivity. Errors and
 * null data fall back to LoginActivity. Each path that completes finishes this activity.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LoginModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.receiver.MyJpush;
import com.peldaza.elongtakevehcle.utils.DeviceUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 闪屏页
 */
public class SplashActivity extends AppCompatActivity {


    public static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Opens MainActivity without finishing this activity.
     */
    private void goMainActivity() {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Set from the login response; passed to intentActivity and saved under "status".
     */
    private int status;

    /**
     * Maps status -1 to TakeInfoActivity, 0 to WaitCheckActivity, 1 to FailCheckActivity and 2 to
     * MainActivity. Any other value starts nothing, but finish still runs.
     */
    private void intentActivity(int status) {
        switch (status) {
            case -1:
                startActivity(new Intent(this, TakeInfoActivity.class));
                break;
            case 0:
                startActivity(new Intent(this, WaitCheckActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, FailCheckActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PrefUtils.get returns an Object that is cast here; -1 is used when the key is absent, as
        // after a logout clears preferences.
        int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        int user_status = (int) PrefUtils.get(BaseApp.context, "status", -1);
        // Only the saved status 2 triggers automatic login. For example, a saved status of 0 goes
        // to LoginActivity even when a user_id exists.
        if (user_status == 2) {
            if (user_id != -1) {
                //查询操作
                String phone = (String) PrefUtils.get(BaseApp.context, "phone", "");
                String pwdMD5 = (String) PrefUtils.get(BaseApp.context, "pwdMD5", "");
                getLogin(phone, pwdMD5);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    private void getLogin(String phone, String pwdMD5) {

        // This sends the stored phone and the stored MD5 hash as "psw", the same hash form the
        // registration screens send.
        PostRequest<LwxResponse<LoginModel>> params = OkGo.<LwxResponse<LoginModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/login.json")
                .tag(this)
                .params("phone", phone)
                .params("psw", pwdMD5)
                .params("device_id", DeviceUtils.getUniqueId(this));
        params.execute(new DialogCallback<LwxResponse<LoginModel>>(this, true) {
            @Override
            public void onError(Response<LwxResponse<LoginModel>> response) {
                // A failed request, network or parsing, drops back to the login screen.
                super.onError(response);
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onSuccess(Response<LwxResponse<LoginModel>> response) {
                super.onSuccess(response);
                LoginModel data = response.body().data;
                // A response without data is treated like a failure and opens LoginActivity.
                if (data == null) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                    return;
                }

                PrefUtils.saveUser(SplashActivity.this, data.getLoginname());
                //登录成功 保存信息
                //保存用户信息  然后再操作登录
                int user_id = data.getUser_id();
                // The status just returned replaces the saved one and decides the next screen.
                status = data.getStatus();
                PrefUtils.put(BaseApp.context, "token", data.getToken());
                PrefUtils.put(BaseApp.context, "phone", phone);
                PrefUtils.put(BaseApp.context, "userphone", phone);
                PrefUtils.put(BaseApp.context, "pwdMD5", pwdMD5);
                PrefUtils.put(BaseApp.context, "loginname", data.getLoginname());
                PrefUtils.put(BaseApp.context, "realname", data.getRealname());
                // user_id is stored twice: as an int under "user_id" and as text under
                // "caruser_id".
                PrefUtils.put(BaseApp.context, "user_id", user_id);
                PrefUtils.put(BaseApp.context, "caruser_id", user_id + "");
                PrefUtils.put(BaseApp.context, "status", status);
                PrefUtils.put(BaseApp.context, "pic", data.getPic());
                PrefUtils.put(BaseApp.context, "is_external_person", data.getExternal_person());
                PrefUtils.put(BaseApp.context, "is_guanli", data.getIs_guanli());
                PrefUtils.put(BaseApp.context, "dept_id", data.getDept_id());
                PrefUtils.put(BaseApp.context, "status", status);
                /**
                 * 注册极光推送别名
                 */
                new MyJpush().pushAlias(SplashActivity.this, data.getTag_push());

                // Routing uses the status from this response, not the value read at startup.
                intentActivity(status);
            }
        });

    }
}

/*
 * Sets a password for a phone number and SMS code that arrive as Intent extras, then submits the
 * registration. onCreate copies the "phone" and "code" extras into fields, and initActionBar looks
 * up the two password inputs and the finish button. initDate gives the finish button a listener
 * that checks both inputs, hashes the password and posts it with the stored phone and code. The
 * fields are read at click time, after onCreate has returned. A zero code opens TakeInfoActivity,
 * 1006 calls Jpush(true), and any other code shows the server message.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.RegisterModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.DeviceUtils;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseAppCompatActivity {

    /**
     * Log tag taken from the class name.
     */
    public static final String TAG = SetPasswordActivity.class.getSimpleName();
    /**
     * Copied from the "code" extra in onCreate and sent as the "code" parameter.
     */
    private String code;
    private String phone;
    private EditText firstPwd;
    private EditText secondPwd;
    //返回

    private ImageButton bcak;
    //完成
    private Button finish;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("设置密码");
        bcak = (ImageButton) findViewById(R.id.set_pwd_img);
        firstPwd = (EditText) findViewById(R.id.set_pwd_one);
        secondPwd = (EditText) findViewById(R.id.set_pwd_two);
        finish = (Button) findViewById(R.id.set_pwd_finish);
    }

    @Override
    protected void initDate() {


        Log.d(TAG, "initDate: ------------" + phone);
        // Only whether a code is present is logged; the code itself is masked.
        Log.d(TAG, "initDate: ------------" + (code == null ? null : "****"));


        finish.setOnClickListener(v -> {

            // As in registration, a true result from checkEditTextEmtity leads to the "please
            // enter" toast and stops the submission.
            if (!EmptyUtils.checkEditTextEmtity(firstPwd)) {

            } else {
                showToast(getString(R.string.please_edit_pwd));
                return;
            }

            if (!EmptyUtils.checkEditTextEmtity(secondPwd)) {
            } else {
                showToast(getString(R.string.please_edit_sure_pwd));
                return;
            }

            String secondPwdString = EmptyUtils.getEditTextEmtity(secondPwd);
            String firstPwdString = EmptyUtils.getEditTextEmtity(firstPwd);
            if (firstPwdString.equals(secondPwdString)) {
                // getBytes() counts bytes in the platform charset, not characters. "abcdefgh" is 8
                // bytes and passes; in UTF-8 three Chinese characters are 9 bytes and also pass.
                if (firstPwdString.getBytes().length >= 8) {
                    //网络请求  注册账户
                    String pwdMd5 = encodeToMD5(firstPwdString);
                    PostRequest<LwxResponse<RegisterModel>> params = OkGo.<LwxResponse<RegisterModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/is_register.json")
                            .tag(this)
                            .params("phone", phone)
                            .params("psw", pwdMd5)
                            .params("code", code)
                            .params("device_id", DeviceUtils.getUniqueId(this));
                    params.execute(new DialogCallback<LwxResponse<RegisterModel>>(this, true) {
                        @Override
                        public void onError(Response<LwxResponse<RegisterModel>> response) {
                            super.onError(response);
                            showToast(response.getException().getMessage());
                        }

                        @Override
                        public void onSuccess(Response<LwxResponse<RegisterModel>> response) {
                            super.onSuccess(response);
                            // Code 0 shows the message, opens TakeInfoActivity and finishes this
                            // screen.
                            if (response.body().code == 0) {
                                showToast(response.body().message);
                                Intent intent = new Intent(SetPasswordActivity.this, TakeInfoActivity.class);
                                startActivity(intent);
                                SetPasswordActivity.this.finish();
                            } else {


                                // Code 1006 calls the inherited Jpush(true) and shows no toast;
                                // every other non-zero code shows the server message.
                                if (response.body().code == 1006) {

                                    Jpush(true);
                                    super.onSuccess(response);
                                } else {
                                    showToast(response.body().message);
                                }
                            }

                        }
                    });
                } else {
                    showToast("密码长度不得小于8");
                }
            } else {
                showToast(getString(R.string.warn_pwd_disunity));
            }

        });

    }

    /**
     * For the set_pwd_img id this finishes the activity, which returns to whatever screen launched
     * it.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.set_pwd_img:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra leaves the field null, and that null is then sent with the request.
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");

    }
}

/*
 * Registers a passenger account from a phone number, an SMS code and a password typed twice. The
 * send-code click checks the number with isMobileNo and posts a send request through OkGo. On a
 * zero result code it starts the shared 60-second timer, which keeps the send label disabled. The
 * register button checks its fields in a fixed order, hashes the password with the inherited
 * encodeToMD5, and posts phone, hash, code and device id. A zero code opens LoginActivity and
 * closes this screen, and onDestroy cancels the timer.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.EmptyModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.RegisterModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.DeviceUtils;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册
 */
public class RegisterActivity extends BaseAppCompatActivity {


    /**
     * 手机号
     */
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    /**
     * 密码
     */
    @BindView(R.id.et_pwd)
    EditText etPwd;
    /**
     * 验证码
     */
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_yinsi_agreement)
    TextView tvYinsiAgreement;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    /**
     * 注册
     */
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Holds the phone number read most recently. Both the send-code click and a registration that
     * passes validation write it, so its value depends on which one ran last.
     */
    private String phone;
    /**
     * 定时器
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // This is disabled on every tick, so the code cannot be requested again while the
            // countdown runs.
            tvSendCode.setEnabled(false);
            // Integer division truncates, so 45500 ms remaining shows as 45.
            tvSendCode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            // The countdown is over, so the label becomes clickable again with its original text.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("获取验证码");
        }
    };
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;

    /**
     * matches() needs the whole string to be 6 to 13 ASCII letters or digits. For example, "abc12"
     * (5 characters) fails, "abc123" passes, and "abc 1234" fails because of the space.
     */
    public static boolean isPassWord(String pwd) {
        Pattern p = Pattern.compile("^[0-9a-zA-Z]{6,13}");
        Matcher m = p.matcher(pwd);

        return m.matches();
    }


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("注册");

    }

    @Override
    protected void initDate() {
        // Each check shows a toast and returns at the first failure, so later fields are only
        // examined once earlier ones pass.
        btnRegister.setOnClickListener(v -> {


            //手机号
            if (!EmptyUtils.checkEditTextEmtity(etPhoneNumber)) {
            } else {
                showToast(getString(R.string.please_edit_phone));
                return;
            }

            if (!EmptyUtils.checkEditTextEmtity(edCode)) {
            } else {
                showToast(getString(R.string.please_edit_code));
                return;
            }


            // Both password fields are checked for format, after trimming, before the emptiness
            // and match checks. If either fails, the error_pwdformat toast at the end is shown.
            if (isPassWord(etPwd.getText().toString().trim()) && isPassWord(etSurePwd.getText().toString().trim())) {


                if (!EmptyUtils.checkEditTextEmtity(etPwd)) {

                } else {
                    showToast(getString(R.string.please_edit_pwd));
                    return;
                }

                if (!EmptyUtils.checkEditTextEmtity(etSurePwd)) {
                } else {
                    showToast(getString(R.string.please_edit_sure_pwd));
                    return;
                }

                phone = EmptyUtils.getEditTextEmtity(etPhoneNumber);
                String code = EmptyUtils.getEditTextEmtity(edCode);
                String pwd = EmptyUtils.getEditTextEmtity(etPwd);
                String sure_pwd = EmptyUtils.getEditTextEmtity(etSurePwd);
                // The two entries are compared exactly as read; a mismatch shows warn_pwd_disunity
                // and sends nothing.
                if (pwd.equals(sure_pwd)) {
                    String pwdMd5 = encodeToMD5(pwd);
                    // Only the MD5 digest goes out as "psw". tag(this) ties the request to this
                    // activity so OkGo can cancel it by tag.
                    PostRequest<LwxResponse<RegisterModel>> params = OkGo.<LwxResponse<RegisterModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/is_register.json")
                            .tag(this)
                            .params("phone", phone)
                            .params("psw", pwdMd5)
                            .params("code", code)
                            .params("device_id", DeviceUtils.getUniqueId(this));
                    // Each override calls super first so DialogCallback's own handling runs before
                    // the toasts below.
                    params.execute(new DialogCallback<LwxResponse<RegisterModel>>(this, true) {
                        @Override
                        public void onError(Response<LwxResponse<RegisterModel>> response) {
                            super.onError(response);
                            showToast(response.getException().getMessage());
                        }

                        @Override
                        public void onSuccess(Response<LwxResponse<RegisterModel>> response) {
                            super.onSuccess(response);
                            RegisterModel data = response.body().data;
                            // Code 0 shows the server message, opens LoginActivity and finishes,
                            // so Back does not return to the form. Any other code only shows the
                            // message and leaves the form as it is.
                            if (response.body().code == 0) {
                                showToast(response.body().message);
                                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                startActivity(intent);
                                RegisterActivity.this.finish();
                            } else {
                                showToast(response.body().message);
                            }

                        }

                    });
                } else {
                    showToast(getString(R.string.warn_pwd_disunity));
                    return;
                }

            } else {
                showToast(getString(R.string.error_pwdformat));
                return;
            }

        });
    }

    /**
     * 验证手机号是否正确
     */
    public boolean isMobileNo(String mobileNumber) {
        // The number must be 11 digits: a listed two- or three-digit prefix starting with 1, then
        // exactly 8 digits. For example, "13812345678" matches through 13[0-9] followed by
        // 12345678.
        String telRegex = "^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(16[0-9])|(17[0,1,3,5-8])|(18[0-9])|(19[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobileNumber);
        return m.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from touching the views after the screen is
        // destroyed.
        timer.cancel();
    }

    /**
     * Both agreement links open the same UserAgreementActivity with no extras.
     */
    @OnClick({R.id.tv_yinsi_agreement, R.id.tv_send_code, R.id.tv_service_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**服务协议*/
            case R.id.tv_service_agreement:
                startActivity(this, UserAgreementActivity.class);
                break;
            /**隐私协议*/
            case R.id.tv_yinsi_agreement:
                startActivity(this, UserAgreementActivity.class);
                break;
            /**发送验证码*/
            case R.id.tv_send_code:
                // The text is read untrimmed, so leading or trailing spaces make isMobileNo fail.
                phone = etPhoneNumber.getText().toString();
                if (isMobileNo(phone)) {
                    PostRequest<LwxResponse<EmptyModel>> params = OkGo.<LwxResponse<EmptyModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/send_sms_code.json")
                            .tag(this)
                            .params("phone", phone)
                            .params("type", "1");
                    params.execute(new DialogCallback<LwxResponse<EmptyModel>>(this) {
                        @Override
                        public void onError(Response<LwxResponse<EmptyModel>> response) {
                            super.onError(response);
                            showToast(response.getException().getMessage());
                        }

                        @Override
                        public void onSuccess(Response<LwxResponse<EmptyModel>> response) {
                            // A non-zero code shows the server message and returns before the
                            // timer starts, so the user can ask again right away.
                            if (response.body().code != 0) {
                                showToast(response.body().message);
                                return;
                            }
                            // Disabling here covers the moment before the first onTick runs.
                            tvSendCode.setEnabled(false);
                            timer.start();


                        }
                    });
                } else {
                    // This separates the two ways validation can fail: "" gives the "cannot be
                    // empty" toast, and "12345" gives the "number is wrong" toast.
                    if (TextUtils.isEmpty(phone)) {
                        showToast("手机号码不能为空");
                    } else {
                        showToast("手机号码有误");
                    }
                }
                break;
        }
    }
}

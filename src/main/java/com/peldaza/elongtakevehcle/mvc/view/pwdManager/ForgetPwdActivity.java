/*
 * Runs the first step of password recovery. The send-code button is enabled only while the phone
 * field holds 11 characters after trimming. Pressing it asks the server to send an SMS code and,
 * on success, opens EditCodeActivity with the phone, the server's countdown and type 2. The text
 * watcher does all the work: it rebinds the button's click listener each time the length reaches
 * 11, so the request uses the number as typed at that moment.
 */
package com.peldaza.elongtakevehcle.mvc.view.pwdManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.FindPhoneModul;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ForgetPwdActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_code)
    Button btnCode;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("忘记密码");
    }

    @Override
    protected void initDate() {
        // The button stays disabled until the watcher sees a valid length, so an empty field
        // cannot start a request.
        btnCode.setEnabled(false);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and trims it, so surrounding spaces do not count:
                // eleven digits followed by a space still give length 11.
                final String trim = etPhoneNumber.getText().toString().trim();
                if (trim.length() == 11) {
                    btnCode.setEnabled(true);
                    // The lambda captures this trim. Every qualifying change installs a new
                    // listener in place of the old one, so the request sends the latest
                    // 11-character value.
                    btnCode.setOnClickListener((v) -> sendCode(trim, v));
                } else {
                    btnCode.setEnabled(false);
                }
            }

            void sendCode(final String phone, View view) {
                // Type is sent here as the string 2, matching the int 2 that is handed on to
                // EditCodeActivity for resends.
                OkGo.<LwxResponse<FindPhoneModul>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/send_sms_code.json")
                        .tag(this)
                        .params("phone", phone)
                        .params("type", "2")
                        .execute(new DialogCallback<LwxResponse<FindPhoneModul>>(ForgetPwdActivity.this) {
                            @Override
                            public void onError(Response<LwxResponse<FindPhoneModul>> response) {
                                super.onError(response);
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void onSuccess(Response<LwxResponse<FindPhoneModul>> response) {
                                // A non-zero code means the server refused to send; its message is
                                // shown and the user stays on this screen.
                                if (response.body().code != 0) {
                                    showToast(response.body().message);
                                    return;
                                }
                                Intent intent = new Intent(ForgetPwdActivity.this, EditCodeActivity.class);
                                intent.putExtra("phone", phone);
                                // The server's countdown is forwarded so the next screen can show
                                // it before its own timer starts ticking.
                                intent.putExtra("time", response.body().data.getCountdown());
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}

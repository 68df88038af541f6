/*
 * Starts a password change by asking for a phone number and requesting an SMS code for it. The
 * code button stays disabled until the box holds exactly 11 characters. Each qualifying change
 * re-attaches a click handler that posts the request with type "4". A code-0 reply opens
 * EditCodeActivity with the trimmed number, the server's countdown and type 4. Code 1006 calls
 * Jpush(true), and any other code shows the server message.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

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
import com.peldaza.elongtakevehcle.mvc.view.pwdManager.EditCodeActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class ChangePwdActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_code)
    Button btnCode;

    @Override
    protected int initView(Bundle savedInstanceState) {
        // Reuses the forgot-password layout, which must contain et_phone_number and btn_code for
        // the bindings.
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("修改密码");

    }

    @Override
    protected void initDate() {
        // Disabled at start so no request can go out before the first text change reaches 11
        // characters.
        btnCode.setEnabled(false);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneNumber = etPhoneNumber.getText().toString();
                // For example, "1381234567" (10 characters) keeps the button off, and one more
                // digit turns it on, with the handler bound to that 11-character text.
                if (phoneNumber.length() == 11) {
                    btnCode.setEnabled(true);
                    btnCode.setOnClickListener(
                            (View view) -> {
                                requestCode(phoneNumber,view);
                            });
                } else {
                    btnCode.setEnabled(false);
                }
            }

            // Tagged with the TextWatcher instance, not the activity. super.onSuccess runs only on
            // the code-0 and code-1006 paths.
            void requestCode(String phoneNumber,View view){
                PostRequest<LwxResponse<FindPhoneModul>> params =
                        OkGo.<LwxResponse<FindPhoneModul>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/send_sms_code.json")
                                .tag(this)
                                .params("phone", phoneNumber)
                                .params("type", "4");
                params.execute(new DialogCallback<LwxResponse<FindPhoneModul>>(ChangePwdActivity.this,true) {

                    @Override
                    public void onError(Response<LwxResponse<FindPhoneModul>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<FindPhoneModul>> response) {
                        if (response.body().code == 0) {
                            super.onSuccess(response);
                            Intent intent = new Intent(ChangePwdActivity.this, EditCodeActivity.class);
                            // The extra comes from the live, trimmed box text, not from the
                            // phoneNumber captured when the handler was attached.
                            intent.putExtra("phone", etPhoneNumber.getText().toString().trim());
                            intent.putExtra("time",response.body().data.getCountdown());
                            intent.putExtra("type", 4);
                            startActivity(intent);
                        } else if (response.body().code == 1006) {
                            Jpush(true);
                            super.onSuccess(response);
                        } else {
                            showToast(response.body().message);
                        }
                    }
                });
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}

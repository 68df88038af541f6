/*
 * Runs the final step of password recovery. It takes a new password twice, checks that both are at
 * least 6 characters and equal, and sends the value of encodeToMD5 for it together with the phone
 * from the intent. It then removes the stored user_id and opens the login screen in a fresh task.
 * Two text watchers drive the button's enabled state as a quick pre-check, and onViewClicked
 * repeats the full checks before any request is made.
 */
package com.peldaza.elongtakevehcle.mvc.view.pwdManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.EmptyModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.view.activity.LoginActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class SetNewsPwdActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    private String phone;
    /**
     * Kept as a field only for the login intent built in onSuccess.
     */
    private Intent intent;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("修改密码");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initDate() {
        // The button starts disabled; the watchers below turn it on once both fields are long
        // enough.
        btnRegister.setEnabled(false);
        etSurePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only when this field has 6 or more characters and the
                // other field has 6 or more and the same length: 7 and 7 enables it, 7 and 6 does
                // not. Going under 6 here disables it.
                if (etSurePwd.getText().toString().length() >= 6) {
                    boolean flag = (etPwd.getText().toString().length() >= 6) & (etSurePwd.getText().length() == etPwd.getText().toString().length());
                    if (flag) btnRegister.setEnabled(true);
                } else
                    btnRegister.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the confirm-field watcher, so that editing either field rechecks the
                // pair.
                if (etPwd.getText().toString().length() >= 6) {
                    boolean flag = (etSurePwd.getText().toString().length() >= 6) & (etSurePwd.getText().length() == etPwd.getText().toString().length());
                    if (flag) btnRegister.setEnabled(true);
                } else
                    btnRegister.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.btn_register)
    public void onViewClicked() {
        // Checks run in this order and stop at the first failure, each with its own toast:
        // checkEditTextEmtity on each field, then a length under 6 for either, then inequality.
        if (EmptyUtils.checkEditTextEmtity(etPwd)){
            showToast(getString(R.string.please_edit_pwd));
            return;
        }
        if (EmptyUtils.checkEditTextEmtity(etSurePwd)){
            showToast(getString(R.string.please_edit_sure_pwd));
            return;
        }
        String pwd= EmptyUtils.getEditTextEmtity(etPwd);
        String surePwd= EmptyUtils.getEditTextEmtity(etSurePwd);
        if (pwd.length()<6){
            showToast("密码不能少于6位");
            return;
        }
        if (surePwd.length()<6){
            showToast("密码不能少于6位");
            return;
        }

        // The watchers compared lengths only, so content equality is checked only here; for
        // example, abcdef and abcdeg pass the watchers but fail at this step.
        if (!pwd.equals(surePwd)){
            showToast(getString(R.string.warn_pwd_disunity));
            return;
        }

        String encode = encodeToMD5(pwd);
        OkGo.<LwxResponse<EmptyModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/save_psw.json")
                .tag(this)
                .params("phone", phone)
                .params("psw", encode)
                .execute(new DialogCallback<LwxResponse<EmptyModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<EmptyModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<EmptyModel>> response) {
                        showToast(response.body().message);
                        PrefUtils.remove(BaseApp.context, "user_id");
                        intent = new Intent(SetNewsPwdActivity.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK discards every activity in the task, including
                        // the earlier recovery screens, so the login screen is left alone and back
                        // does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}

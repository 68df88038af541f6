/*
 * Lets a signed-in user change their account phone number through a chain of full-screen popups
 * opened from onClick. The user types a new number, a code is requested for it, the four-digit
 * code is entered, and a success popup ends in a full logout. The field content carries the typed
 * number through every step: it is sent with the code request and the change request, and shown in
 * the code and success popups. Each step keeps its popup in its own field, so its close and
 * confirm handlers can dismiss it later.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.EmptyModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.receiver.MyJpush;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tuo.customview.VerificationCodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号码
 */

public class ChangePhoneNumActivity extends BaseAppCompatActivity {
    public static final String TAG = ChangePhoneNumActivity.class.getSimpleName();
    @BindView(R.id.base_change)
    TextView baseChange;
    @BindView(R.id.phone_num)
    TextView phoneNum;

    /**
     * Latest text of the new-number box, written on every keystroke; all later steps read this
     * field, not the EditText.
     */
    String content;
    /**
     * One field per step (number input, already-registered notice, code input, success). Each show
     * method replaces its field with a fresh window.
     */
    private PopupWindow popupWindow,popupWindow2,popupWindow3,popupWindow4;
    private boolean tag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initView(Bundle bundle) {
        return R.layout.activity_change_phone_num;
    }

    @Override
    protected void initActionBar() {

        getToolbarTitle().setText("修改手机号");


    }

    @Override
    protected void initDate() {
        phoneNum.setText("您当前的手机号为" + (String) PrefUtils.get(BaseApp.context, "phone", ""));


    }


    /**
     * Ignores which view was clicked; every call opens a new number-input popup.
     */
    public void onClick(View view) {
        inPutPhoneNum();

    }

    public void inPutPhoneNum() {
        // The popup fills the screen and is focusable, so the EditText inside it can take the
        // keyboard.
        View view = LayoutInflater.from(this).inflate(R.layout.input_phone_num, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        EditText phone = (EditText) view.findViewById(R.id.et_phone_input);
        Button next = (Button) view.findViewById(R.id.change_num);
        //默认为false，当输入内容时，才为true
        next.setEnabled(false);
         //输入文字的监听，当输入的字数为11时按钮才可用
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = phone.getText().toString();
                if (content.length() == 11) {
                    next.setEnabled(true);
                    next.setOnClickListener(
                            //下一步按钮请求验证码
                            (View view) -> {
                                requestPhoneCode( phone,view);


                            });
                } else {
                    next.setEnabled(false);
                }
            }

            //请求验证码
            void requestPhoneCode(EditText phone, View view) {
                EmptyUtils.getEditTextEmtity(phone);
                getNewPhoneCode(ChangePhoneNumActivity.this.content);
                popupWindow.dismiss();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        //点关闭按钮
        ImageView closeWindow = (ImageView) view.findViewById(R.id.close_window);
        closeWindow.setOnClickListener((View view1) -> {
            dismissInputPhonePopup(view);
        });
    }

    void dismissInputPhonePopup(View view) {

        popupWindow.dismiss();
    }

    //得到验证码
    public void getNewPhoneCode(String phone) {
        PostRequest<LwxResponse<EmptyModel>> params =
                OkGo.<LwxResponse<EmptyModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/send_sms_code.json")
                        .tag(this)
                        .params("phone", phone)
                        .params("type", "3");
        params.execute(new DialogCallback<LwxResponse<EmptyModel>>(ChangePhoneNumActivity.this) {

            @Override
            public void onError(com.lzy.okgo.model.Response<LwxResponse<EmptyModel>> response) {
                super.onError(response);
                if (response.body() != null) {
                    showToast(response.body().message);
                } else if (response.getException() != null) {
                    showToast(response.getException().getMessage());
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LwxResponse<EmptyModel>> response) {
                // Code 0 opens the code-entry popup and 1 opens the already-registered notice. Any
                // other code only shows the server message, so the user stays without an open
                // popup.
                if (response.body().code == 0) {
                    showToast(response.body().message);

                    inPutVerificationCode();
                } else if (response.body().code == 1) {
                    //账号已被注册
                    reGisterPhoneNum();
                } else {

                    showToast(response.body().message);

                }

            }


        });


    }

    void dismissRegisterPopup(View view) {
        popupWindow2.dismiss();
    }

    //号码已被注册提示框

    public void reGisterPhoneNum() {
        View view = LayoutInflater.from(this).inflate(R.layout.register_phone_num, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        ImageView closeWindow = (ImageView) view.findViewById(R.id.close_window_register);
        popupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow2.setFocusable(true);
        popupWindow2.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        //点提示框关闭按钮
        closeWindow.setOnClickListener((View view1) -> {
            dismissRegisterPopupSure(view);

        });
        //点击了提示框的确定按钮
        sure.setOnClickListener((View view1) -> {
            dismissRegisterPopup(view);

        });
    }

    void dismissRegisterPopupSure(View view) {
        popupWindow2.dismiss();
    }

    //验证码页面


    public void inPutVerificationCode() {
        View view = LayoutInflater.from(this).inflate(R.layout.input_code_num, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        TextView tvCode = (TextView) view.findViewById(R.id.code_sended);
        VerificationCodeView code = (VerificationCodeView) view.findViewById(R.id.ed_code);
        ImageView closeWindow = (ImageView) view.findViewById(R.id.close_window);
        TextView phone = (TextView) view.findViewById(R.id.phone);
        phone.setText("验证码发送至" + content);
        popupWindow3 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow3.setFocusable(true);
        popupWindow3.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        closeWindow.setOnClickListener((View view1) -> {
            dismissCodePopup(view);

        });
        code.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (code.getInputContent().length() == 4) {
                    tvCode.setText("更换中...");

                    PostRequest<LwxResponse<EmptyModel>> params =
                            OkGo.<LwxResponse<EmptyModel>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/change_phone.json")
                                    .tag(this)
                                    .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", 0))
                                    .params("newPhone", content)
                                    .params("code", code.getInputContent());
                    params.execute(new DialogCallback<LwxResponse<EmptyModel>>(ChangePhoneNumActivity.this) {
                        @Override
                        public void onError(com.lzy.okgo.model.Response<LwxResponse<EmptyModel>> response) {
                            super.onError(response);
                            popupWindow3.dismiss();
                            showToast(response.getException().getMessage());
                        }

                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<LwxResponse<EmptyModel>> response) {
                            showToast(response.body().message);
                            popupWindow3.dismiss();
                            finishChangeNum();
                        }

                    });


                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    void dismissCodePopup(View view) {
        popupWindow3.dismiss();
    }

    //弹出修改成功窗口
    public void finishChangeNum() {
        View view = LayoutInflater.from(this).inflate(R.layout.finish_change_num, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        TextView newPhone = (TextView) view.findViewById(R.id.text_newphone);
        ImageView closeWindow = (ImageView) view.findViewById(R.id.close_window_register);
        RelativeLayout sureRelatibve = (RelativeLayout) view.findViewById(R.id.sure_relative);
        newPhone.setText(content);
        popupWindow4 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow4.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        //确定按钮回到登录页面
        sure.setOnClickListener((View view1) -> {
            logoutAndFinish(view);


        });
        closeWindow.setOnClickListener((View view1) -> {
            dismissFinishPopup(view);
        });
    }

    /**
     * Logs out via goToLogin, then dismisses the success popup and finishes this screen.
     */
    void logoutAndFinish(View view) {
        //删除sp中的数据并回到登录页面
        goToLogin();
        popupWindow4.dismiss();
        finish();
    }

    void dismissFinishPopup(View view) {
        popupWindow4.dismiss();
    }

    /**
     * Clears every stored preference (phone, user_id and the rest), sets the push alias to an
     * empty string and drops all sticky EventBus events. It then starts LoginActivity in a new,
     * cleared task and kills the current process.
     */
    public void goToLogin() {
        PrefUtils.clear(BaseApp.context);
        new MyJpush().pushAlias(this, "");
        EventBus.getDefault().removeAllStickyEvents();
        Intent intent = new Intent(ChangePhoneNumActivity.this, LoginActivity.class);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }


}

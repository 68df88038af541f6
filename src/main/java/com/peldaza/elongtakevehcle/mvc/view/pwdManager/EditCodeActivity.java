/*
 * Runs the second step of password recovery. It shows the phone number the code was sent to,
 * counts down 60 seconds before offering a resend, and checks the code with the server once 4
 * characters are typed. initActionBar reads the phone, time and type extras, and initDate starts
 * the countdown and installs the input listener that uses phone. On an accepted code it opens
 * SetNewsPwdActivity with the phone and finishes. A resend switches the countdown over to the
 * second timer.
 */
package com.peldaza.elongtakevehcle.mvc.view.pwdManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.EmptyModel;
import com.peldaza.elongtakevehcle.mvc.module.FindPhoneModul;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tuo.customview.VerificationCodeView;

public class EditCodeActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_show_time)
    LinearLayout llShowTime;
    @BindView(R.id.icv)
    VerificationCodeView icv;
    @BindView(R.id.ll_next_code)
    LinearLayout llNextCode;
    /**
     * Countdown in seconds handed over by the previous screen, used only for the first label; it
     * defaults to 0 when the extra is missing.
     */
    private int time;
    private String phone;
    /**
     * SMS type sent again on resend; it defaults to 2 when the extra is missing, which is also the
     * value ForgetPwdActivity passes.
     */
    private int type;
    /**
     * Counts 60 s in 1 s ticks, and each tick shows the whole seconds left: 42500 ms remaining
     * displays 42. On finish the resend row replaces the countdown row.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            llNextCode.setVisibility(View.VISIBLE);
            llShowTime.setVisibility(View.GONE);
        }
    };
    /**
     * Behaves the same as timer, but is started only after a successful resend, once timer has
     * been cancelled, so that only one of the two writes tvTime at a time.
     */
    private CountDownTimer timer2 = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            llNextCode.setVisibility(View.VISIBLE);
            llShowTime.setVisibility(View.GONE);
        }
    };

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_code;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("输入验证码");
        this.phone = getIntent().getStringExtra("phone");
        this.time = getIntent().getIntExtra("time", 0);
        type = getIntent().getIntExtra("type", 2);
        tvPhone.setText(phone);
        // This value stays only until the first tick of timer, started in initDate, replaces it.
        tvTime.setText("" + time);
    }

    @Override
    protected void initDate() {
        timer.start();
        // Hiding the resend row and showing the countdown row makes the screen match the timer
        // just started.
        llNextCode.setVisibility(View.GONE);
        llShowTime.setVisibility(View.VISIBLE);
        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The listener may fire at other lengths; only exactly 4 characters sends a check
                // request.
                if (icv.getInputContent().length() == 4) {
                    OkGo.<LwxResponse<EmptyModel>>post("http://203.0.113.1:81/rest/app/ylcx/check_code.json")
                            .tag(this)
                            .params("phone", phone)
                            .params("code", icv.getInputContent())
                            .execute(new DialogCallback<LwxResponse<EmptyModel>>(EditCodeActivity.this) {
                                @Override
                                public void onSuccess(Response<LwxResponse<EmptyModel>> response) {
                                    // A non-zero code in the body means the server rejected the
                                    // code. Its message is shown, and the user stays here to type
                                    // again.
                                    if (response.body().code != 0) {
                                        showToast(response.body().message);
                                        return;
                                    }
                                    Intent intent = new Intent(EditCodeActivity.this, SetNewsPwdActivity.class);
                                    intent.putExtra("phone", phone);
                                    startActivity(intent);
                                    // finish removes this screen, so pressing back on the
                                    // new-password screen does not return to code entry.
                                    finish();
                                }

                                @Override
                                public void onError(Response<LwxResponse<EmptyModel>> response) {
                                    super.onError(response);
                                    // On a transport failure the exception message is shown after
                                    // DialogCallback's own onError handling.
                                    showToast(response.getException().getMessage());
                                }
                            });
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so that no tick touches the views after the activity is
        // destroyed.
        timer.cancel();
        if (timer2 != null) timer2.cancel();
    }

    @OnClick(R.id.ll_next_code)
    public void onViewClicked() {
        OkGo.<LwxResponse<FindPhoneModul>>post("http://203.0.113.1:81/rest/app/ylcx/passenger/send_sms_code.json")
                .tag(this)
                .params("phone", phone)
                .params("type", type)
                .execute(new DialogCallback<LwxResponse<FindPhoneModul>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FindPhoneModul>> response) {
                        llNextCode.setVisibility(View.GONE);
                        llShowTime.setVisibility(View.VISIBLE);
                        timer.cancel();
                        timer2.start();
                    }

                    @Override
                    public void onError(Response<LwxResponse<FindPhoneModul>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }
}

/*
 * Personal-information screen with no back arrow in the toolbar. Its finish button opens
 * WaitCheckActivity through a base-class helper and closes this screen. The Back key instead shows
 * a dialog asking whether to quit, and confirming ends the whole process.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

public class PersonalInformationActivity extends BaseAppCompatActivity {
    @BindView(R.id.finfsh_btn)
    Button finish;

    @Override
    protected boolean isShowBacking() {
        return false;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("个人信息");
    }

    @Override
    protected void initDate() {
        // finish here is the bound Button field, while finish() below is the Activity method that
        // removes this screen.
        finish.setOnClickListener((view) -> {
            startActivity(PersonalInformationActivity.this, WaitCheckActivity.class);
            finish();
        });
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_personal_information;
    }

    @Override
    public void onBackPressed() {
        showTips();
    }

    private void showTips() {
        DialogUIUtils.showMdAlert(this,"","是否要退出App", new DialogUIListener() {
            @Override
            public void onPositive() {
                // Kills the current process, with System.exit called afterwards as a second stop.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            // Declining does nothing, so the user stays on this screen.
            @Override
            public void onNegative() {

            }
        }).show();
    }
}

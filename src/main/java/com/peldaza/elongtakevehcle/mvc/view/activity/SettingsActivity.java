/*
 * Settings screen with rows for account security, legal information, about, a web info page, an
 * update check and logout. initActionBar finds the row views and initDate fills in the installed
 * version name. onClick dispatches on view id to another activity, the update checker, or the
 * logout confirmation. Confirming logout clears stored preferences, resets the push alias, drops
 * sticky EventBus events, starts LoginActivity in a fresh task and then kills the process.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.receiver.MyJpush;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.version.UpdateMain;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingsActivity extends BaseAppCompatActivity implements View.OnClickListener {


    //法律
    private RelativeLayout law;
    //关于
    private RelativeLayout about;
    //陪敞
    private RelativeLayout peichang;
    //检查更新
    private RelativeLayout updataapp;
    /**
     * Filled in initDate with "当前:V" followed by the package's versionName.
     */
    private TextView app_versionname;

    //账户
    private RelativeLayout umberCafe;

    /**
     * The dialog has an empty title; onNegative does nothing, so choosing it only closes the
     * dialog.
     */
    private void showTips() {
        /**确认后退出登录*/
        DialogUIUtils.showMdAlert(SettingsActivity.this, "", "是否要退出登录", new DialogUIListener() {
            @Override
            public void onPositive() {
                //退出登录
                PrefUtils.clear(BaseApp.context);
                // The push alias is set again with an empty string in place of the user's tag.
                new MyJpush().pushAlias(SettingsActivity.this, "");
                EventBus.getDefault().removeAllStickyEvents();
                Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                intent.addCategory(Intent.CATEGORY_HOME);
                // NEW_TASK with CLEAR_TASK removes every existing activity, so Back cannot return
                // to a signed-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Killing the process after startActivity also throws away any in-memory state
                // left from the old session.
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("设置");
        getmToolbarLeft();


        // Each row found here matches one of the ids that onClick switches on.
        umberCafe = (RelativeLayout) findViewById(R.id.number_cafe);
        law = (RelativeLayout) findViewById(R.id.law);
        about = (RelativeLayout) findViewById(R.id.about_yilong);
        peichang = (RelativeLayout) findViewById(R.id.peichang);
        updataapp = (RelativeLayout) findViewById(R.id.updata_app);

        app_versionname = (TextView) findViewById(R.id.app_versionname);


    }

    @Override
    protected void initDate() {
        //获取版本号

        PackageManager packageManager = getPackageManager();
        try {
            // versionName comes from this app's own package record.
            PackageInfo imf = packageManager.getPackageInfo(
                    getPackageName(), PackageManager.GET_CONFIGURATIONS);
            app_versionname.setText("当前:V" + imf.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //账户与安全
            case R.id.number_cafe:
                startActivity(this, AccountSecurityActivity.class);
                break;
            //法律
            case R.id.law:
                startActivity(new Intent(this, LawActivity.class));
                break;
            //关于
            case R.id.about_yilong:
                startActivity(new Intent(this, AboutElongActivity.class));
                break;
            //陪敞
            case R.id.peichang:
                startActivity(new Intent(this, CancelActivityWebInfo.class));
                break;
            //检查更新
            case R.id.updata_app:
                // A new UpdateMain is built for each click, and the update check starts from this
                // activity.
                UpdateMain updateMain = new UpdateMain();
                updateMain.Update(SettingsActivity.this, true);
                break;
            //退出
            case R.id.logout:
                //注销登录
                showTips();
                break;

        }
    }
}

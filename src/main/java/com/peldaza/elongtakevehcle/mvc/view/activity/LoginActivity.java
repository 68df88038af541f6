/*
 * Drives sign-in. The login button checks that a phone number and a password are entered and that
 * a network is present. It then passes the password through encodeToMD5 and posts both values with
 * a device id to the login endpoint. On success the returned profile is written to preferences,
 * and the user is sent to one of four screens chosen by the account status. The activity then
 * finishes and a push alias is registered. Startup also runs an update check, asks for permissions
 * and fills the phone field's suggestions from saved users. When the activity is started with
 * mCode "1006", a logged-out popup appears the first time the window gains focus.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LoginModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.pwdManager.ForgetPwdActivity;
import com.peldaza.elongtakevehcle.receiver.MyJpush;
import com.peldaza.elongtakevehcle.utils.DeviceUtils;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.NetWorkType;
import com.peldaza.elongtakevehcle.utils.PermissionUseUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.version.UpdateMain;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashSet;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    public static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_resigter)
    TextView tvResigter;
    @BindView(R.id.ed_lock_pwd)
    EditText edLockPwd;
    @BindView(R.id.ed_user)
    AutoCompleteTextView edUser;
    /**
     * Written only by the login success callback and read right after by intentActivity to pick
     * the next screen.
     */
    private int status;
    /**
     * Kept in a field so onDestroy can dismiss a popup that is still showing.
     */
    private PopupWindow mPopupWindow;
    /**
     * initDate replaces this with the "mCode" intent extra, which is null when the extra is
     * absent. onWindowFocusChanged restores this value after its first check.
     */
    private String mCode = "1323232";


    /**
     * pwd arrives already hashed, and that hash is what gets sent and stored. Tagging the request
     * with this activity lets OkGo cancel it by tag.
     */
    private void getLoginhebing(final String phoneEdit, final String pwd) {
        OkGo.<LwxResponse<LoginModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/login.json")
                .tag(this)
                .params("phone", phoneEdit)
                .params("psw", pwd)
                .params("device_id", DeviceUtils.getUniqueId(this))
                .execute(new DialogCallback<LwxResponse<LoginModel>>(this, true) {
                    @Override
                    public void onError(Response<LwxResponse<LoginModel>> response) {
                        super.onError(response);
                        // The exception's message is shown directly as the toast text.
                        LoginActivity.this.showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<LoginModel>> response) {
                        super.onSuccess(response);
                        LoginModel data = response.body().data;
                        // A body without data is a rejected login. The server's message is shown
                        // and the user stays on this screen.
                        if (data == null) {
                            LoginActivity.this.showToast(response.body().message);
                            return;
                        }
                        // Records the login name through PrefUtils.saveUser; getSavedUsers reads
                        // the set that PrefUtils.getUsers returns for the autocomplete list.
                        PrefUtils.saveUser(LoginActivity.this, data.getLoginname());
                        int user_id = data.getUser_id();
                        status = data.getStatus();
                        PrefUtils.put(BaseApp.context, "token", data.getToken());
                        PrefUtils.put(BaseApp.context, "phone", phoneEdit);
                        PrefUtils.put(BaseApp.context, "userphone", phoneEdit);
                        // The value stored here is the encodeToMD5 result from the click handler,
                        // not the typed text.
                        PrefUtils.put(BaseApp.context, "pwdMD5", pwd);
                        PrefUtils.put(BaseApp.context, "loginname", data.getLoginname());
                        PrefUtils.put(BaseApp.context, "realname", data.getRealname());
                        PrefUtils.put(BaseApp.context, "user_id", user_id);
                        // The same id is stored twice: as an int under user_id and as a string
                        // under caruser_id, for readers expecting either type.
                        PrefUtils.put(BaseApp.context, "caruser_id", user_id + "");
                        PrefUtils.put(BaseApp.context, "status", status);
                        PrefUtils.put(BaseApp.context, "pic", data.getPic());
                        PrefUtils.put(BaseApp.context, "is_external_person", data.getExternal_person());
                        PrefUtils.put(BaseApp.context, "is_guanli", data.getIs_guanli());
                        PrefUtils.put(BaseApp.context, "dept_id", data.getDept_id());

                        LogUtils.getInstance().showLogI("onSuccess: --------------");

                        // intentActivity finishes this activity, so the alias registration below
                        // runs on an activity that is finishing.
                        intentActivity();
                        new MyJpush().pushAlias(LoginActivity.this, data.getTag_push());
                        Log.d("alias别名:", data.getTag_push());


                    }
                });
    }


    private static final int REQUECT_CODE_PERSIM = 124;
    /**
     * Every permission in this array must be granted before getPersimmions stops asking.
     */
    public String[] permission = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.CAMERA",
            "android.permission.CALL_PHONE", "android.permission.REQUEST_INSTALL_PACKAGES"
    };
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";

    /**
     * Requests only when at least one permission is missing. If EasyPermissions re-invokes this
     * after all are granted, the check passes and nothing happens.
     */
    @AfterPermissionGranted(REQUECT_CODE_PERSIM)
    private void getPersimmions() {
        if (!EasyPermissions.hasPermissions(this, permission)) {
            EasyPermissions.requestPermissions(this, "请求权限", REQUECT_CODE_PERSIM, permission);
        }
    }

    /**
     * Returns null rather than an empty list when no user set is stored, and callers test for
     * null. The list order follows HashSet iteration, so suggestions have no fixed order.
     */
    private ArrayList<String> getSavedUsers() {
        ArrayList<String> list = new ArrayList<>();
        HashSet<String> users = PrefUtils.getUsers(this);
        if (users == null) {
            return null;
        }
        for (String s : users) {
            list.add(s);
        }
        Log.i("LLLLLLLog--", list + "");
        return list;
    }

    /**
     * Status -1 opens TakeInfoActivity, 0 WaitCheckActivity, 1 FailCheckActivity and 2
     * MainActivity. Any other value starts nothing, yet the activity still finishes.
     */
    private void intentActivity() {
        switch (status) {
            case -1:
                startActivity(LoginActivity.this, TakeInfoActivity.class);
                break;
            case 0:
                startActivity(LoginActivity.this, WaitCheckActivity.class);
                break;
            case 1:
                startActivity(LoginActivity.this, FailCheckActivity.class);
                break;
            case 2:
                startActivity(LoginActivity.this, MainActivity.class);
                break;
            default:
                break;
        }
        finish();

    }


    @Override
    protected void initActionBar() {
        if (getSavedUsers() != null) {
            // getSavedUsers is called again here, so the adapter gets a second list built from the
            // same preferences.
            edUser.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getSavedUsers()));
        }

        PermissionUseUtils.getInstance().Requst_ALLUsePermission(this);


    }

    @Override
    protected void initDate() {
        UpdateMain updateMain = new UpdateMain();
        updateMain.Update(this, false);
        // Read before the first focus change so onWindowFocusChanged sees the caller's code.
        mCode = getIntent().getStringExtra("mCode");
        getPersimmions();
        // The checks run in order: empty phone, empty password, then no network. The first failure
        // shows its toast and stops before any request.
        btnLogin.setOnClickListener(v -> {
            if (TextUtils.isEmpty(edUser.getText().toString().trim())) {
                showToast(getString(R.string.please_edit_phone));
                return;
            }
            if (EmptyUtils.checkEditTextEmtity(edLockPwd)) {
                showToast(getString(R.string.please_edit_pwd));
                return;
            }
            final String phoneEdit = edUser.getText().toString().trim();
            String pwd = encodeToMD5(EmptyUtils.getEditTextEmtity(edLockPwd));
            // A network type of 0 is treated as no connection, and the toast asks the user to
            // check the network.
            if (NetWorkType.getInstance().getNetworkType() == 0) {
                showToast("网络异常，请检查您的网络是否可用");
                return;
            }
            getLoginhebing(phoneEdit, pwd);
        });

        tvForgetPwd.setOnClickListener(v -> startActivity(LoginActivity.this, ForgetPwdActivity.class));

        tvResigter.setOnClickListener(v ->
                startActivity(LoginActivity.this, RegisterActivity.class));


    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // The dialog asks whether to exit the app. Cancelling leaves the screen open, and back
        // never simply closes this activity.
        DialogUIUtils.showMdAlert(this, "", "是否要退出App", new DialogUIListener() {
            @Override
            public void onPositive() {
                // Confirming ends the whole process, not just this activity.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onNegative() {
            }
        }).show();
    }


    /**
     * Clears the push alias with an empty string and sets the stored user_id to -1, the default
     * other screens use when reading it. It then shows a full-screen popup from the logout layout
     * whose sure button dismisses it. Because the popup is MATCH_PARENT both ways, the bottom-left
     * gravity does not move it.
     */
    public PopupWindow createPopupWindow(Context mContext) {
        MyJpush myJpush = new MyJpush();
        myJpush.pushAlias(mContext, "");
        PrefUtils.put(mContext, "user_id", -1);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_log_out, null);
        TextView viewById = (TextView) view.findViewById(R.id.sure);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        viewById.setOnClickListener(v -> mPopupWindow.dismiss());
        return mPopupWindow;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a popup from outliving its activity's window, which Android
        // reports as a leaked window.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results to EasyPermissions lets it call the @AfterPermissionGranted method for
        // request code 124.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, LoginActivity.this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Example: launched with mCode "1006", the first focus gain shows the popup. mCode then
        // becomes "1323232", so later focus gains, such as after a dialog closes, do not show it
        // again. The reset also runs on a focus loss, so only the first focus event is checked.
        if (hasFocus) {
            if (mCode != null && mCode.equals("1006")) {
                createPopupWindow(LoginActivity.this);
            }
        }
        mCode = "1323232";

    }
}

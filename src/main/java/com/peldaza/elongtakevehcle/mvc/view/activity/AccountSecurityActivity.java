/*
 * Shows account security rows and opens separate screens for changing the phone number, viewing
 * real-name status or changing the password. initActionBar looks up the views, sets the title and
 * shows a masked form of the stored phone number. onClick maps each row id to its screen, and a
 * row does nothing when DoubleClickUtils reports a fast repeat tap.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.DoubleClickUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;

/**
 *  账户安全
 */

public class AccountSecurityActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public static final String TAG = AccountSecurityActivity.class.getSimpleName();
    @Override
    protected void initActionBar() {
        RelativeLayout rlNumberChange = (RelativeLayout) findViewById(R.id.number_change);
        RelativeLayout rlRealName = (RelativeLayout) findViewById(R.id.real_name);
        RelativeLayout rlPwdSet = (RelativeLayout) findViewById(R.id.pwd_set);
        TextView phoneNum = (TextView) findViewById(R.id.phone_num);
        TextView authenticationState = (TextView) findViewById(R.id.authentication_state);
        getToolbarTitle().setText("账号安全");
        // The lookup falls back to the literal "****" when no phone is stored, so the mask below
        // always gets a string from this default.
        String numString = (String) PrefUtils.get(this, "phone", "****");
        assert numString != null;
        // Only values longer than ten characters are masked. Characters 0–2 and everything from
        // index 7 are kept, so 12345678901 becomes 123****8901. The default value or any shorter
        // value shows as ***.
        phoneNum.setText(numString.length()>10?numString.substring(0, 3) + "****" + numString.substring(7, numString.length()):"***");
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_security;
    }

    @Override
    public void onClick(View view) {
        // Ids other than these three cases fall through and nothing happens.
        switch (view.getId()) {
            case R.id.number_change://手机号码变更
                // Returns before starting anything when isFastDoubleClick is true, so a quick
                // burst of taps opens the screen only once.
                if (DoubleClickUtils.isFastDoubleClick()) return;
                startActivity(new Intent(AccountSecurityActivity.this, ChangePhoneNumActivity.class));
                break;
            case R.id.real_name://已认证实名
                if (DoubleClickUtils.isFastDoubleClick()) return;
                startActivity(new Intent(AccountSecurityActivity.this, AttestationCompletionActivity.class));
                break;
            case R.id.pwd_set://登陆密码变更
                if (DoubleClickUtils.isFastDoubleClick()) return;
                startActivity(new Intent(AccountSecurityActivity.this, ChangePwdActivity.class));
                break;
        }
    }
}

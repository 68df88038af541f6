/*
 * Screen that only supplies its layout; the toolbar and data hooks are left empty.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.os.Bundle;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;

public class PayMoneyActivity extends BaseAppCompatActivity {

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initDate() {

    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay_money;
    }


}

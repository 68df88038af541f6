/*
 * Shows a fixed driver home page: it sets the layout and toolbar title and loads no data.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.os.Bundle;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;

/**
 * 司机主页
 */

public class DriverHomePageActivity extends BaseAppCompatActivity {
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_driver_home_page;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("司机主页");
        getmToolbarLeft();
    }

    @Override
    protected void initDate() {

    }
}

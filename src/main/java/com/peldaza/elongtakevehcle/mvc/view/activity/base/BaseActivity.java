/*
 * Alternative base activity that registers itself in a list on creation. It then calls four
 * subclass hooks in a fixed order: views, action bar, listeners, data. Subclasses can therefore
 * rely on views set up in initView being available to the later hooks.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * An instance field, so each activity's list only ever holds that activity itself.
     */
    public List<Activity> activities = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        initView();
        initActionBar();
        initListener();
        initData();
    }


    protected abstract void initView();

    protected abstract void initActionBar();

    protected abstract void initListener();

    protected abstract void initData();

}

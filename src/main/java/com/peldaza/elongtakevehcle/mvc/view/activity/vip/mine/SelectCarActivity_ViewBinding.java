/*
 * Binds SelectCarActivity's view fields to views found by id, wires the filter row's click to
 * onViewClicked, and clears all of it again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any root it is given. unbind works only
 * once: a second call throws because target is already null.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCarActivity_ViewBinding implements Unbinder {
    private SelectCarActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's own field has been nulled.
     */
    private View rlShaixuanView;

    @UiThread
    public SelectCarActivity_ViewBinding(SelectCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
        this.target = target;

        View view;
        target.rvSel = Utils.findRequiredViewAsType(source, R.id.rv_sel, "field 'rvSel'", RecyclerView.class);
        target.tvQuTime = Utils.findRequiredViewAsType(source, R.id.tv_qu_time, "field 'tvQuTime'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // One lookup serves both the field and the click binding. The description names both so
        // the error message identifies them if the view is missing.
        view = Utils.findRequiredView(source, R.id.rl_shaixuan, "field 'rlShaixuan' and method 'onViewClicked'");
        target.rlShaixuan = Utils.castView(view, R.id.rl_shaixuan, "field 'rlShaixuan'", RelativeLayout.class);
        rlShaixuanView = view;
        // The debouncing listener suppresses rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
        target.tvHuanTime = Utils.findRequiredViewAsType(source, R.id.tv_huan_time, "field 'tvHuanTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSel = null;
        target.tvQuTime = null;
        target.refreshLayout = null;
        target.rlShaixuan = null;
        target.tabTitle = null;
        target.tvHuanTime = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // listener.
        rlShaixuanView.setOnClickListener(null);
        rlShaixuanView = null;
    }
}

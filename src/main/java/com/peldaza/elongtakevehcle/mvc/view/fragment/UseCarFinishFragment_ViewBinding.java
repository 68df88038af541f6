/*
 * Wires UseCarFinishFragment's annotated fields to views in its inflated layout and routes btn_ok
 * clicks to onViewClicked. The constructor does every lookup at once. unbind() reverses this by
 * nulling each view field and detaching the click listener, so neither the fragment nor the views
 * keep the other reachable. One instance covers one view lifetime, and unbind() may succeed only
 * once.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class UseCarFinishFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null here marks the binding as already released.
     */
    private UseCarFinishFragment target;

    /**
     * Kept only so unbind() can remove the click listener installed on it.
     */
    private View view2131690022;

    @UiThread
    public UseCarFinishFragment_ViewBinding(final UseCarFinishFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type. The quoted text names the field in that error message.
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        target.llTimeBack = Utils.findRequiredViewAsType(source, R.id.ll_time_back, "field 'llTimeBack'", LinearLayout.class);
        target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
        // btn_ok is fetched as a plain View first because that same reference is both cast into
        // the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view2131690022 = view;
        // The debouncing listener drops a second click delivered before the main loop has moved
        // on, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvAllDis = Utils.findRequiredViewAsType(source, R.id.tv_all_dis, "field 'tvAllDis'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
        target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
        target.rlCarLoc = Utils.findRequiredViewAsType(source, R.id.rl_car_loc, "field 'rlCarLoc'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UseCarFinishFragment target = this.target;
        // A second call fails fast instead of nulling an already-cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivShopImg = null;
        target.llTimeBack = null;
        target.tvZkrs = null;
        target.tvAllMoney = null;
        target.ivCy = null;
        target.btnOk = null;
        target.tvCartypeName = null;
        target.tvStart = null;
        target.tvPinpai = null;
        target.tvMoney = null;
        target.tvAllDis = null;
        target.tvEnd = null;
        target.tvCarName = null;
        target.tvAllTime = null;
        target.tvGear = null;
        target.rlCarLoc = null;

        // Removing the listener breaks the path from the view back to the fragment through the
        // anonymous listener class.
        view2131690022.setOnClickListener(null);
        view2131690022 = null;
    }
}

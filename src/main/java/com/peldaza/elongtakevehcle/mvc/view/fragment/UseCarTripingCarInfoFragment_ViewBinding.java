/*
 * Binds UseCarTripingCarInfoFragment's annotated view fields to the views in its layout and sends
 * clicks on rl_sel_trip to onViewClicked(View). The constructor performs every lookup in one pass.
 * unbind() clears each field and the single click listener, so the fragment and the old view
 * hierarchy no longer reference each other. Each binding can be released only once; a repeat call
 * throws.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class UseCarTripingCarInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind() runs and is null afterwards, which is how a repeat call is
     * detected.
     */
    private UseCarTripingCarInfoFragment target;

    /**
     * The rl_sel_trip view, kept so unbind() can detach the listener set on it.
     */
    private View view2131690038;

    @UiThread
    public UseCarTripingCarInfoFragment_ViewBinding(final UseCarTripingCarInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view is not
        // the requested class. The quoted description names the field in that error.
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.btnYuyueCar = Utils.findRequiredViewAsType(source, R.id.btn_yuyue_car, "field 'btnYuyueCar'", LinearLayout.class);
        target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        // rl_sel_trip is fetched untyped first because that one reference is both cast into
        // rlSelTrip and given the listener.
        view = Utils.findRequiredView(source, R.id.rl_sel_trip, "field 'rlSelTrip' and method 'onViewClicked'");
        target.rlSelTrip = Utils.castView(view, R.id.rl_sel_trip, "field 'rlSelTrip'", RelativeLayout.class);
        view2131690038 = view;
        // Debouncing ignores a click that arrives before the main loop runs again, so a double tap
        // starts UseCarMineTripActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded because onViewClicked decides what to do by
                // switching on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
        target.rlTimeLimit = Utils.findRequiredViewAsType(source, R.id.rl_time_limit, "field 'rlTimeLimit'", RelativeLayout.class);
        target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
        target.tvAllDis = Utils.findRequiredViewAsType(source, R.id.tv_all_dis, "field 'tvAllDis'", TextView.class);
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.llTimeBack = Utils.findRequiredViewAsType(source, R.id.ll_time_back, "field 'llTimeBack'", LinearLayout.class);
        target.rlCarLoc = Utils.findRequiredViewAsType(source, R.id.rl_car_loc, "field 'rlCarLoc'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UseCarTripingCarInfoFragment target = this.target;
        // Fails on a second call rather than nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling every view field lets the fragment outlive its view without keeping the old
        // hierarchy reachable.
        target.time2 = null;
        target.tvStart = null;
        target.btnYuyueCar = null;
        target.time3 = null;
        target.time1 = null;
        target.rlSelTrip = null;
        target.tvGear = null;
        target.rlTimeLimit = null;
        target.tvPinpai = null;
        target.tvCarName = null;
        target.tvZkrs = null;
        target.tvAllDis = null;
        target.ivShopImg = null;
        target.tvEnd = null;
        target.llTimeBack = null;
        target.rlCarLoc = null;
        target.tvMoney = null;
        target.ivCy = null;
        target.tvAllMoney = null;
        target.tvCartypeName = null;

        // Detaching the listener removes the view's reference back to the fragment through the
        // anonymous class.
        view2131690038.setOnClickListener(null);
        view2131690038 = null;
    }
}

/*
 * Connects YuyueFragment's annotated view fields and its click handler to the inflated layout, and
 * undoes the link on unbind. The constructor looks up each id in source and casts the view to the
 * field's declared type, failing if the view is absent or of another type. The five clickable
 * views are also kept in private fields, each with a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind nulls the target's view fields and detaches those listeners, and it can
 * succeed only once per instance.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class YuyueFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private YuyueFragment target;

  /**
   * These references exist only so unbind can remove the click listeners it installed.
   */
  private View btnYuyueCarView;
  private View llTimeBackView;
  private View tvCarSureView;
  private View rlCarLocView;
  private View cancelOrderView;

  @UiThread
  public YuyueFragment_ViewBinding(final YuyueFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_yuyue_car, "field 'btnYuyueCar' and method 'onViewClicked'");
    target.btnYuyueCar = Utils.castView(view, R.id.btn_yuyue_car, "field 'btnYuyueCar'", Button.class);
    btnYuyueCarView = view;
    // The debouncing listener guards against rapid repeat taps, so a fast double tap on the book
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_back, "field 'llTimeBack' and method 'onViewClicked'");
    target.llTimeBack = Utils.castView(view, R.id.ll_time_back, "field 'llTimeBack'", LinearLayout.class);
    llTimeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step, with no listener and no private reference
    // kept.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_sure, "field 'tvCarSure' and method 'onViewClicked'");
    target.tvCarSure = Utils.castView(view, R.id.tv_car_sure, "field 'tvCarSure'", TextView.class);
    tvCarSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
    target.locselFg = Utils.findRequiredViewAsType(source, R.id.locsel_fg, "field 'locselFg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_car_loc, "field 'rlCarLoc' and method 'onViewClicked'");
    target.rlCarLoc = Utils.castView(view, R.id.rl_car_loc, "field 'rlCarLoc'", RelativeLayout.class);
    rlCarLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarLoc = Utils.findRequiredViewAsType(source, R.id.tv_car_loc, "field 'tvCarLoc'", TextView.class);
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyueFragment target = this.target;
    // A second call on the same binding fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call hits the check above.
    this.target = null;

    // Nulling the view fields stops the fragment from holding the destroyed view tree after
    // onDestroyView.
    target.btnYuyueCar = null;
    target.llTimeBack = null;
    target.iv1 = null;
    target.tvStartTime = null;
    target.tvMoney = null;
    target.tvEndTime = null;
    target.ivShopImg = null;
    target.ivCy = null;
    target.tvCarSure = null;
    target.tvPinpai = null;
    target.tvZkrs = null;
    target.locselFg = null;
    target.rlCarLoc = null;
    target.cancelOrder = null;
    target.tvCarName = null;
    target.tvCarLoc = null;
    target.tvGear = null;
    target.tvCartypeName = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer keep it reachable.
    btnYuyueCarView.setOnClickListener(null);
    btnYuyueCarView = null;
    llTimeBackView.setOnClickListener(null);
    llTimeBackView = null;
    tvCarSureView.setOnClickListener(null);
    tvCarSureView = null;
    rlCarLocView.setOnClickListener(null);
    rlCarLocView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}

/*
 * Generated ButterKnife binding for the trip details screen. The constructor looks up each view by
 * id in a source view, casts it to the declared type, assigns it to the activity's matching field
 * and registers the button click. unbind reverses this by nulling every field and detaching the
 * listener, and it may run only once.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.R;

public class UseCarTripDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private UseCarTripDetailsActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's btnSup
   * field is nulled.
   */
  private View btnSupView;

  @UiThread
  public UseCarTripDetailsActivity_ViewBinding(UseCarTripDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarTripDetailsActivity_ViewBinding(final UseCarTripDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or has
    // the wrong type, so no field is left null.
    target.ivCy = Utils.findRequiredViewAsType(source, R.id.iv_cy, "field 'ivCy'", ImageView.class);
    target.ivSelCar = Utils.findRequiredViewAsType(source, R.id.iv_selCar, "field 'ivSelCar'", ImageView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvAllMan = Utils.findRequiredViewAsType(source, R.id.tv_all_man, "field 'tvAllMan'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.rlCarLoc = Utils.findRequiredViewAsType(source, R.id.rl_car_loc, "field 'rlCarLoc'", LinearLayout.class);
    target.realNonetworkview = Utils.findRequiredViewAsType(source, R.id.real_nonetworkview, "field 'realNonetworkview'", RelativeLayout.class);
    target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    // The button is found first as a plain View so the same reference serves both the field cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btn_sup, "field 'btnSup' and method 'onViewClicked'");
    target.btnSup = Utils.castView(view, R.id.btn_sup, "field 'btnSup'", Button.class);
    btnSupView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCartypeName = Utils.findRequiredViewAsType(source, R.id.tv_cartype_name, "field 'tvCartypeName'", TextView.class);
    target.cvWindow = Utils.findRequiredViewAsType(source, R.id.cv_window, "field 'cvWindow'", CardView.class);
    target.usecartripDetailsFramelayoutView = Utils.findRequiredViewAsType(source, R.id.usecartrip_details_framelayout_view, "field 'usecartripDetailsFramelayoutView'", FrameLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llUserCar = Utils.findRequiredViewAsType(source, R.id.ll_user_car, "field 'llUserCar'", LinearLayout.class);
    target.tvAllDis = Utils.findRequiredViewAsType(source, R.id.tv_all_dis, "field 'tvAllDis'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarTripDetailsActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCy = null;
    target.ivSelCar = null;
    target.tvAllMoney = null;
    target.tvCarName = null;
    target.tvAllMan = null;
    target.ivShopImg = null;
    target.rlCarLoc = null;
    target.realNonetworkview = null;
    target.tvZkrs = null;
    target.tvPinpai = null;
    target.btnSup = null;
    target.tvCartypeName = null;
    target.cvWindow = null;
    target.usecartripDetailsFramelayoutView = null;
    target.mapView = null;
    target.tvGear = null;
    target.tvMoney = null;
    target.llUserCar = null;
    target.tvAllDis = null;
    target.tvAllTime = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    btnSupView.setOnClickListener(null);
    btnSupView = null;
  }
}

/*
 * Binds OrderDetailsActivity's annotated fields to the views with the matching ids and sends
 * clicks on the two buttons to onViewClicked. The one-argument constructor searches the window's
 * decor view, and the other accepts any root view. Each lookup throws if the id is missing or the
 * view has another type, and the message names the field. unbind reverses everything and may be
 * called only once.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.order;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private OrderDetailsActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View viewWaitforGetkey;
  private View viewTripDetails;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The whole window is used as the search root, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvAllFee = Utils.findRequiredViewAsType(source, R.id.tv_all_fee, "field 'tvAllFee'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvAllDis = Utils.findRequiredViewAsType(source, R.id.tv_all_dis, "field 'tvAllDis'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.llQuTime = Utils.findRequiredViewAsType(source, R.id.ll_qu_time, "field 'llQuTime'", LinearLayout.class);
    target.tvKeyHuanTime = Utils.findRequiredViewAsType(source, R.id.tv_key_huan_time, "field 'tvKeyHuanTime'", TextView.class);
    target.tvZkrs = Utils.findRequiredViewAsType(source, R.id.tv_zkrs, "field 'tvZkrs'", TextView.class);
    target.tvQuTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_mouth, "field 'tvQuTimeMouth'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvHuanTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_hour, "field 'tvHuanTimeHour'", TextView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tvPinpai'", TextView.class);
    target.btn_trip_details_waitfor_backkey = Utils.findRequiredViewAsType(source, R.id.btn_trip_details_waitfor_backkey, "field 'btn_trip_details_waitfor_backkey'", Button.class);
    // Found untyped first because the same view is both a field and a click source. castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_trip_details_waitfor_getkey, "field 'btnTripDetailsWaitforGetkey' and method 'onViewClicked'");
    target.btnTripDetailsWaitforGetkey = Utils.castView(view, R.id.btn_trip_details_waitfor_getkey, "field 'btnTripDetailsWaitforGetkey'", Button.class);
    viewWaitforGetkey = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.tvKeyQuTime = Utils.findRequiredViewAsType(source, R.id.tv_key_qu_time, "field 'tvKeyQuTime'", TextView.class);
    target.tvHuanTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_mouth, "field 'tvHuanTimeMouth'", TextView.class);
    target.llHuanTime = Utils.findRequiredViewAsType(source, R.id.ll_huan_time, "field 'llHuanTime'", LinearLayout.class);
    // The cancel button is wired the same way and shares the single onViewClicked handler, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_trip_details, "field 'btnTripDetails' and method 'onViewClicked'");
    target.btnTripDetails = Utils.castView(view, R.id.btn_trip_details, "field 'btnTripDetails'", Button.class);
    viewTripDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAllTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_all_time_day, "field 'tvAllTimeDay'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvQuTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_hour, "field 'tvQuTimeHour'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvOrderId = null;
    target.tvAllFee = null;
    target.tvCarName = null;
    target.tvAllDis = null;
    target.tvLabel = null;
    target.llQuTime = null;
    target.tvKeyHuanTime = null;
    target.tvZkrs = null;
    target.tvQuTimeMouth = null;
    target.tvCarNumber = null;
    target.tvHuanTimeHour = null;
    target.tvPinpai = null;
    target.btn_trip_details_waitfor_backkey = null;
    target.btnTripDetailsWaitforGetkey = null;
    target.tvGear = null;
    target.tvKeyQuTime = null;
    target.tvHuanTimeMouth = null;
    target.llHuanTime = null;
    target.btnTripDetails = null;
    target.tvStatus = null;
    target.tvAllTimeDay = null;
    target.ivShopImg = null;
    target.tvQuTimeHour = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references back to the target activity.
    viewWaitforGetkey.setOnClickListener(null);
    viewWaitforGetkey = null;
    viewTripDetails.setOnClickListener(null);
    viewTripDetails = null;
  }
}

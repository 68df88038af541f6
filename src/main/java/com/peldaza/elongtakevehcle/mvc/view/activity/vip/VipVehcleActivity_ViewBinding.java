/*
 * Uses Butter Knife helpers to bind VipVehcleActivity's layout views into its fields and to wire
 * eight of them to its single onViewClicked handler. Construction looks up each view once by
 * resource id and stores it in the activity. For each clickable view it also keeps a private
 * reference, so unbind can detach the listener later. unbind must be called once; it then clears
 * both the activity fields and this object's references.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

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

public class VipVehcleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as spent.
   */
  private VipVehcleActivity target;

  /**
   * This and the seven fields below hold the views that got a click listener, kept here because
   * unbind nulls the activity's own fields before it detaches the listeners.
   */
  private View rlSelTypeClick;

  private View llYcTimeClick;

  private View ivSelCarClick;

  private View rlStarClick;

  private View rlOverClick;

  private View llHcTimeClick;

  private View rlSelCarClick;

  private View btnSubmitClick;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the layout must already be inflated, or the required lookups fail.
   */
  @UiThread
  public VipVehcleActivity_ViewBinding(VipVehcleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipVehcleActivity_ViewBinding(final VipVehcleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string describes the field in that error message.
    target.edAreaStar = Utils.findRequiredViewAsType(source, R.id.ed_area_star, "field 'edAreaStar'", TextView.class);
    target.tvHuanTime = Utils.findRequiredViewAsType(source, R.id.tv_huan_time, "field 'tvHuanTime'", TextView.class);
    target.edAreaOver = Utils.findRequiredViewAsType(source, R.id.ed_area_over, "field 'edAreaOver'", TextView.class);
    // Clickable views are fetched untyped and then cast, so the same View can be both stored in
    // the activity and given a listener; the message names the method as well, since the click
    // binding also depends on the view.
    view = Utils.findRequiredView(source, R.id.rl_sel_type, "field 'rlSelType' and method 'onViewClicked'");
    target.rlSelType = Utils.castView(view, R.id.rl_sel_type, "field 'rlSelType'", RelativeLayout.class);
    rlSelTypeClick = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind detaches it; DebouncingOnClickListener drops further clicks until the main thread has
    // run the re-enable it posts after a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views share onViewClicked, so the activity has to tell them apart from the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yc_time, "field 'llYcTime' and method 'onViewClicked'");
    target.llYcTime = Utils.castView(view, R.id.ll_yc_time, "field 'llYcTime'", LinearLayout.class);
    llYcTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selCar, "field 'ivSelCar' and method 'onViewClicked'");
    target.ivSelCar = Utils.castView(view, R.id.iv_selCar, "field 'ivSelCar'", ImageView.class);
    ivSelCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_star, "field 'rlStar' and method 'onViewClicked'");
    target.rlStar = Utils.castView(view, R.id.rl_star, "field 'rlStar'", RelativeLayout.class);
    rlStarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display views get no listener and need no cleanup beyond nulling.
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_over, "field 'rlOver' and method 'onViewClicked'");
    target.rlOver = Utils.castView(view, R.id.rl_over, "field 'rlOver'", RelativeLayout.class);
    rlOverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hc_time, "field 'llHcTime' and method 'onViewClicked'");
    target.llHcTime = Utils.castView(view, R.id.ll_hc_time, "field 'llHcTime'", LinearLayout.class);
    llHcTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sel_car, "field 'rlSelCar' and method 'onViewClicked'");
    target.rlSelCar = Utils.castView(view, R.id.rl_sel_car, "field 'rlSelCar'", RelativeLayout.class);
    rlSelCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipVehcleActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so any later access to these fields sees null.
    target.edAreaStar = null;
    target.tvHuanTime = null;
    target.edAreaOver = null;
    target.rlSelType = null;
    target.llYcTime = null;
    target.ivSelCar = null;
    target.rlStar = null;
    target.tvDayNum = null;
    target.tvNumber = null;
    target.rlOver = null;
    target.tvUserTime = null;
    target.llHcTime = null;
    target.tvCarType = null;
    target.rlSelCar = null;
    target.btnSubmit = null;

    // Removing each listener breaks the view-to-activity reference held by the captured target;
    // each saved view reference is then nulled as well.
    rlSelTypeClick.setOnClickListener(null);
    rlSelTypeClick = null;
    llYcTimeClick.setOnClickListener(null);
    llYcTimeClick = null;
    ivSelCarClick.setOnClickListener(null);
    ivSelCarClick = null;
    rlStarClick.setOnClickListener(null);
    rlStarClick = null;
    rlOverClick.setOnClickListener(null);
    rlOverClick = null;
    llHcTimeClick.setOnClickListener(null);
    llHcTimeClick = null;
    rlSelCarClick.setOnClickListener(null);
    rlSelCarClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}

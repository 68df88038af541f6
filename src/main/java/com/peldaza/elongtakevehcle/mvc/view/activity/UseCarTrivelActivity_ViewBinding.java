/*
 * Binds the views of the UseCarTrivelActivity layout into that activity's fields, and later clears
 * them. The two-argument constructor looks up each view id under a source view and casts the
 * result to the field's type. The one-argument constructor uses the activity window's decor view
 * as that source. unbind may run only once: it first drops its own reference to the activity and
 * then sets every field it bound back to null, so the activity no longer holds any of these views.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the one activity whose fields it fills; the reference is non-null from construction until
 * unbind.
 */
public class UseCarTrivelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private UseCarTrivelActivity target;

  @UiThread
  public UseCarTrivelActivity_ViewBinding(UseCarTrivelActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the inflated content are
    // found; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarTrivelActivity_ViewBinding(UseCarTrivelActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of a different class, makes the call throw
    // with the quoted field name in its message, so any layout edit must keep these ids and view
    // types.
    target.ivSelCar = Utils.findRequiredViewAsType(source, R.id.iv_selCar, "field 'ivSelCar'", SwitchButton.class);
    target.llConter = Utils.findRequiredViewAsType(source, R.id.ll_conter, "field 'llConter'", LinearLayout.class);
    target.icAnimXiala = Utils.findRequiredViewAsType(source, R.id.ic_anim_xiala, "field 'icAnimXiala'", ImageView.class);
    target.rlStarLoc = Utils.findRequiredViewAsType(source, R.id.rl_star_loc, "field 'rlStarLoc'", RelativeLayout.class);
    target.usecarStartTravel = Utils.findRequiredViewAsType(source, R.id.usecartrip_fg_start_travel, "field 'usecarStartTravel'", Button.class);
    target.llTripLoc = Utils.findRequiredViewAsType(source, R.id.ll_trip_loc, "field 'llTripLoc'", LinearLayout.class);
    target.tvStarLoc = Utils.findRequiredViewAsType(source, R.id.tv_star_loc, "field 'tvStarLoc'", TextView.class);
    target.imgpointStart = Utils.findRequiredViewAsType(source, R.id.imgpoint_start, "field 'imgpointStart'", ImageView.class);
    target.rlSelectendAddress = Utils.findRequiredViewAsType(source, R.id.rl_select_endaddress, "field 'rlSelectendAddress'", RelativeLayout.class);
    target.tvSelStarLoc = Utils.findRequiredViewAsType(source, R.id.tv_sel_star_loc, "field 'tvSelStarLoc'", TextView.class);
    target.imgpointEnd = Utils.findRequiredViewAsType(source, R.id.imgpoint_end, "field 'imgpointEnd'", ImageView.class);
    target.icCarPic = Utils.findRequiredViewAsType(source, R.id.ic_car_pic, "field 'icCarPic'", ImageView.class);
    target.tvSelOverLoc = Utils.findRequiredViewAsType(source, R.id.tv_sel_over_loc, "field 'tvSelOverLoc'", TextView.class);
    target.usecarFinishTravel = Utils.findRequiredViewAsType(source, R.id.usecar_trivel_finish_travel, "field 'usecarFinishTravel'", Button.class);
    target.rlSelStaraddres = Utils.findRequiredViewAsType(source, R.id.rl_select_startaddress, "field 'rlSelStaraddres'", RelativeLayout.class);
    target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    // The map view is only found and stored here; this binding does nothing about its lifecycle.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.llSelectLoc = Utils.findRequiredViewAsType(source, R.id.ll_select_loc, "field 'llSelectLoc'", LinearLayout.class);
    target.tvOverLoc = Utils.findRequiredViewAsType(source, R.id.tv_over_loc, "field 'tvOverLoc'", TextView.class);
    target.rlEndLoc = Utils.findRequiredViewAsType(source, R.id.rl_end_loc, "field 'rlEndLoc'", RelativeLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.usecarvp_pager, "field 'vpPager'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarTrivelActivity target = this.target;
    // The check comes before any clearing, so a second unbind fails loudly instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so that this binding object no longer points at the
    // activity.
    this.target = null;

    // Nulls all twenty-one fields set in the constructor, which lets the views, including the map
    // view, be released with the activity; any field added to the constructor must be cleared here
    // too.
    target.ivSelCar = null;
    target.llConter = null;
    target.icAnimXiala = null;
    target.rlStarLoc = null;
    target.usecarStartTravel = null;
    target.llTripLoc = null;
    target.tvStarLoc = null;
    target.imgpointStart = null;
    target.rlSelectendAddress = null;
    target.tvSelStarLoc = null;
    target.imgpointEnd = null;
    target.icCarPic = null;
    target.tvSelOverLoc = null;
    target.usecarFinishTravel = null;
    target.rlSelStaraddres = null;
    target.rlCar = null;
    target.mapView = null;
    target.llSelectLoc = null;
    target.tvOverLoc = null;
    target.rlEndLoc = null;
    target.vpPager = null;
  }
}

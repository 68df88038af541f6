/*
 * Binds the four view fields of UseCarCompanyTripActivity to views found by id in the activity's
 * window, and clears them again on unbind.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseCarCompanyTripActivity_ViewBinding implements Unbinder {
  private UseCarCompanyTripActivity target;

  @UiThread
  public UseCarCompanyTripActivity_ViewBinding(UseCarCompanyTripActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarCompanyTripActivity_ViewBinding(UseCarCompanyTripActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.realNonetworkview = Utils.findRequiredViewAsType(source, R.id.real_nonetworkview, "field 'realNonetworkview'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearlayoutCompnytripView = Utils.findRequiredViewAsType(source, R.id.linearlayout_compnytrip_view, "field 'linearlayoutCompnytripView'", LinearLayout.class);
    target.rvCompanyTrip = Utils.findRequiredViewAsType(source, R.id.rv_company_trip, "field 'rvCompanyTrip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarCompanyTripActivity target = this.target;
    // Unbind works once: target is nulled on the first call, so a second call throws, and the view
    // fields are cleared so the activity no longer holds them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNonetworkview = null;
    target.refreshLayout = null;
    target.linearlayoutCompnytripView = null;
    target.rvCompanyTrip = null;
  }
}

/*
 * Binds MineOrderActivity's seven view fields to views in its layout with Butter Knife, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id in source and casts the view to the field's type. If a
 * view is missing, the lookup fails with the quoted field name in its message.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineOrderActivity_ViewBinding implements Unbinder {

  private MineOrderActivity target;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
    this.target = target;

    target.real_nonetworkview = Utils.findRequiredViewAsType(source, R.id.real_nonetworkview, "field 'real_nonetworkview'", RelativeLayout.class);
    target.rvFinishOrder = Utils.findRequiredViewAsType(source, R.id.rv_finish_order, "field 'rvFinishOrder'", RecyclerView.class);
    target.tvHead2 = Utils.findRequiredViewAsType(source, R.id.tv_head_2, "field 'tvHead2'", TextView.class);
    target.rvNoFinishOrder = Utils.findRequiredViewAsType(source, R.id.rv_no_finish_order, "field 'rvNoFinishOrder'", RecyclerView.class);
    // linearlayout_view is filled from the nestedscrollview id as a NestedScrollView, so the
    // field's declared type must stay compatible with that class.
    target.linearlayout_view = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'linearlayout_view'", NestedScrollView.class);
    target.tvHead1 = Utils.findRequiredViewAsType(source, R.id.tv_head_1, "field 'tvHead1'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // Clearing target before nulling the fields means a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once it is unbound.
    target.real_nonetworkview = null;
    target.rvFinishOrder = null;
    target.tvHead2 = null;
    target.rvNoFinishOrder = null;
    target.linearlayout_view = null;
    target.tvHead1 = null;
    target.refreshLayout = null;
  }
}

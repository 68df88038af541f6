/*
 * Fills the eight annotated view fields of UseCarCompanyOrderActivity by looking up each id in a
 * source view, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so it must run after the activity's layout has been
 * set. unbind may succeed only once; a second call throws IllegalStateException.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseCarCompanyOrderActivity_ViewBinding implements Unbinder {
  private UseCarCompanyOrderActivity target;

  @UiThread
  public UseCarCompanyOrderActivity_ViewBinding(UseCarCompanyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarCompanyOrderActivity_ViewBinding(UseCarCompanyOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from the source view
    // or the view has a different type.
    target.rvFinishOrder = Utils.findRequiredViewAsType(source, R.id.rv_finish_order, "field 'rvFinishOrder'", RecyclerView.class);
    target.rvNoFinishOrder = Utils.findRequiredViewAsType(source, R.id.rv_no_finish_order, "field 'rvNoFinishOrder'", RecyclerView.class);
    target.tvHead1 = Utils.findRequiredViewAsType(source, R.id.tv_head_1, "field 'tvHead1'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHead2 = Utils.findRequiredViewAsType(source, R.id.tv_head_2, "field 'tvHead2'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.realNonetworkview = Utils.findRequiredViewAsType(source, R.id.real_nonetworkview, "field 'realNonetworkview'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarCompanyOrderActivity target = this.target;
    // target is cleared right after this check, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity stop holding its views after unbinding.
    target.rvFinishOrder = null;
    target.rvNoFinishOrder = null;
    target.tvHead1 = null;
    target.refreshLayout = null;
    target.tvHead2 = null;
    target.llData = null;
    target.realNonetworkview = null;
    target.llNoData = null;
  }
}

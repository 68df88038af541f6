/*
 * Binds the views of the vehicle-selection screen into fields of SelectVehcleActivity and clears
 * them again. The one-argument constructor searches the activity's window decor view. Each lookup
 * must find a view of the stated type under that id, or binding fails with a message naming the
 * field. unbind nulls the same six fields and the stored target, so it may run only once per
 * binding.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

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

public class SelectVehcleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as already cleared.
   */
  private SelectVehcleActivity target;

  @UiThread
  public SelectVehcleActivity_ViewBinding(SelectVehcleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVehcleActivity_ViewBinding(SelectVehcleActivity target, View source) {
    this.target = target;

    target.rvSel = Utils.findRequiredViewAsType(source, R.id.rv_sel, "field 'rvSel'", RecyclerView.class);
    target.rlBm = Utils.findRequiredViewAsType(source, R.id.rl_bm, "field 'rlBm'", RelativeLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.rlLx = Utils.findRequiredViewAsType(source, R.id.rl_lx, "field 'rlLx'", RelativeLayout.class);
    target.rlPp = Utils.findRequiredViewAsType(source, R.id.rl_pp, "field 'rlPp'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVehcleActivity target = this.target;
    // A second unbind call fails here instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSel = null;
    target.rlBm = null;
    target.llTab = null;
    target.rlLx = null;
    target.rlPp = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds the nine view fields of UseCarManageActivity to views found by id in the activity's
 * window, and sets them back to null on unbind. The one-argument constructor passes the window's
 * decor view on to the two-argument one, which does the lookups. The binder keeps a reference to
 * the activity until unbind, and unbind may run only once.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseCarManageActivity_ViewBinding implements Unbinder {
  private UseCarManageActivity target;

  @UiThread
  public UseCarManageActivity_ViewBinding(UseCarManageActivity target) {
    // Uses the decor view as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarManageActivity_ViewBinding(UseCarManageActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, with an error naming the field, if the layout lacks the id or the
    // view is not of the given type, so a layout change shows up when the screen opens.
    target.tvHead2Task = Utils.findRequiredViewAsType(source, R.id.tv_head_2_task, "field 'tvHead2Task'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvNoFinishTask = Utils.findRequiredViewAsType(source, R.id.rv_no_finish_task, "field 'rvNoFinishTask'", RecyclerView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.linearlayoutView = Utils.findRequiredViewAsType(source, R.id.linearlayout_view, "field 'linearlayoutView'", LinearLayout.class);
    target.rvFinishTask = Utils.findRequiredViewAsType(source, R.id.rv_finish_task, "field 'rvFinishTask'", RecyclerView.class);
    target.nonet = Utils.findRequiredViewAsType(source, R.id.nonet, "field 'nonet'", ImageView.class);
    target.tvHead1 = Utils.findRequiredViewAsType(source, R.id.tv_head_1, "field 'tvHead1'", TextView.class);
    target.realNonetworkview = Utils.findRequiredViewAsType(source, R.id.real_nonetworkview, "field 'realNonetworkview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarManageActivity target = this.target;
    // A second unbind throws because target was cleared on the first call; nulling every field
    // afterwards releases the views held by the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead2Task = null;
    target.refreshLayout = null;
    target.rvNoFinishTask = null;
    target.nestedscrollview = null;
    target.linearlayoutView = null;
    target.rvFinishTask = null;
    target.nonet = null;
    target.tvHead1 = null;
    target.realNonetworkview = null;
  }
}

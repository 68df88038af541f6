/*
 * Sets BackKeyActivity's list, refresh layout and empty-view fields from views looked up by id in
 * a source view, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as the source.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BackKeyActivity_ViewBinding implements Unbinder {
  private BackKeyActivity target;

  @UiThread
  public BackKeyActivity_ViewBinding(BackKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackKeyActivity_ViewBinding(BackKeyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.backRecyclerview = Utils.findRequiredViewAsType(source, R.id.backkey_recyclerview, "field 'backRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackKeyActivity target = this.target;
    // Only the first unbind works; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRecyclerview = null;
    target.refreshLayout = null;
    target.nodata = null;
  }
}

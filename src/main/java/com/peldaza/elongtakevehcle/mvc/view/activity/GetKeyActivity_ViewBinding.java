/*
 * Binds the three views GetKeyActivity needs. The constructor looks each one up by id in the
 * activity's decor view, or in a given source view, and assigns it to the activity's field. unbind
 * clears those fields and can run only once per binding.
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

public class GetKeyActivity_ViewBinding implements Unbinder {
  private GetKeyActivity target;

  @UiThread
  public GetKeyActivity_ViewBinding(GetKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetKeyActivity_ViewBinding(GetKeyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.getkeyRecyclerview = Utils.findRequiredViewAsType(source, R.id.getkey_recyclerview, "field 'getkeyRecyclerview'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetKeyActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.getkeyRecyclerview = null;
    target.nodata = null;
    target.refreshLayout = null;
  }
}

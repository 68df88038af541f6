/*
 * Sets CancelActivityWebInfo's llLayout container from the view with that id in a source view and
 * clears it in unbind; the one-argument constructor looks in the window's decor view.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class CancelActivityWebInfo_ViewBinding implements Unbinder {
  private CancelActivityWebInfo target;

  @UiThread
  public CancelActivityWebInfo_ViewBinding(CancelActivityWebInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelActivityWebInfo_ViewBinding(CancelActivityWebInfo target, View source) {
    this.target = target;

    // Fails with an exception when the id is absent or the view is not a LinearLayout.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout_cancel_info, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelActivityWebInfo target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
  }
}

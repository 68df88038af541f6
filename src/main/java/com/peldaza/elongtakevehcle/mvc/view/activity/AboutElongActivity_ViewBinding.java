/*
 * Binds AboutElongActivity's views. Either constructor looks up the required ll_layout view under
 * the given root, with the window's decor view as the default, and stores it in the activity's
 * llLayout field; unbind clears that field again.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class AboutElongActivity_ViewBinding implements Unbinder {
  private AboutElongActivity target;

  @UiThread
  public AboutElongActivity_ViewBinding(AboutElongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutElongActivity_ViewBinding(AboutElongActivity target, View source) {
    this.target = target;

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutElongActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
  }
}

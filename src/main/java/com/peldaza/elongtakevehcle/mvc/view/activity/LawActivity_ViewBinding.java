/*
 * Binds LawActivity's ll_layout LinearLayout into its llLayout field, searching the given root or
 * the window's decor view; unbind drops the activity and the field.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class LawActivity_ViewBinding implements Unbinder {
  private LawActivity target;

  @UiThread
  public LawActivity_ViewBinding(LawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawActivity_ViewBinding(LawActivity target, View source) {
    this.target = target;

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that a repeated unbind fails at the check above.
    this.target = null;

    target.llLayout = null;
  }
}

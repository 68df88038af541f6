/*
 * Connects WaitCheckActivity's six annotated fields to the views in its layout, and clears them on
 * unbind. The constructors look up each id under a source view, which defaults to the window's
 * decor view, and cast each result to its field's type. unbind may be called only once and throws
 * if called again.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class WaitCheckActivity_ViewBinding implements Unbinder {
  private WaitCheckActivity target;

  @UiThread
  public WaitCheckActivity_ViewBinding(WaitCheckActivity target) {
    // The decor view holds the whole window, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitCheckActivity_ViewBinding(WaitCheckActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different class, so the
    // layout must keep these ids and types.
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id, "field 'idNumber'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'back'", ImageView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.front = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'front'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitCheckActivity target = this.target;
    // A null target means unbind already ran; a second call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the six fields set in the constructor so the activity no longer holds these views;
    // this list must stay in step with the constructor.
    target.idNumber = null;
    target.back = null;
    target.sex = null;
    target.msg = null;
    target.front = null;
    target.name = null;
  }
}

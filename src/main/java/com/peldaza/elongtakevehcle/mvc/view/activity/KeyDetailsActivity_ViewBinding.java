/*
 * Binds six views of KeyDetailsActivity for Butter Knife. It looks each id up under a root view
 * and writes the typed view into the matching activity field. unbind later nulls the same fields
 * so the activity's views can be released. The one-argument constructor uses the activity's window
 * decor view as that root. unbind may run once per binding; a second call throws.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class KeyDetailsActivity_ViewBinding implements Unbinder {
  private KeyDetailsActivity target;

  @UiThread
  public KeyDetailsActivity_ViewBinding(KeyDetailsActivity target) {
    // The decor view is the top of the activity's whole view tree, so every id in the activity's
    // content can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyDetailsActivity_ViewBinding(KeyDetailsActivity target, View source) {
    // The target is kept so unbind can reach the same activity; it also serves as the "still
    // bound" flag.
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the tree or the view cannot be
    // cast to the given class. The quoted field name is only used in that error message.
    target.usecarUsername = Utils.findRequiredViewAsType(source, R.id.usecar_username, "field 'usecarUsername'", TextView.class);
    target.backCarTime = Utils.findRequiredViewAsType(source, R.id.back_car_time, "field 'backCarTime'", TextView.class);
    target.sureGetandBack = Utils.findRequiredViewAsType(source, R.id.sure_getand_back, "field 'sureGetandBack'", Button.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.getCarTime = Utils.findRequiredViewAsType(source, R.id.get_car_time, "field 'getCarTime'", TextView.class);
    target.usecarOrderid = Utils.findRequiredViewAsType(source, R.id.usecar_orderid, "field 'usecarOrderid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyDetailsActivity target = this.target;
    // A null target means unbind already ran, so a repeat call is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usecarUsername = null;
    target.backCarTime = null;
    target.sureGetandBack = null;
    target.carNum = null;
    target.getCarTime = null;
    target.usecarOrderid = null;
  }
}

/*
 * Binds the finfsh_btn Button into the activity's finish field and nulls it on unbind. The lookup
 * searches the decor view unless a root view is passed in.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {

  private PersonalInformationActivity target;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target,
      View source) {
    this.target = target;

    // The id finfsh_btn must match the layout; if the view is missing, the lookup throws with
    // field 'finish' in its message.
    target.finish = Utils.findRequiredViewAsType(source, R.id.finfsh_btn, "field 'finish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
  }
}

/*
 * Binds the new-password screen of SetNewsPwdActivity: two EditText fields and a button whose
 * clicks reach the activity's onViewClicked through a debouncing listener. The button view is kept
 * in a field so that unbind can take the listener off, which leaves the view with no link back to
 * the activity.
 */
package com.peldaza.elongtakevehcle.mvc.view.pwdManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class SetNewsPwdActivity_ViewBinding implements Unbinder {
  private SetNewsPwdActivity target;

  private View btnRegisterClickView;

  @UiThread
  public SetNewsPwdActivity_ViewBinding(SetNewsPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewsPwdActivity_ViewBinding(final SetNewsPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'etSurePwd'", EditText.class);
    // A single lookup serves both the field and the click target, so the message names both when
    // btn_register is missing.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewsPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated unbind stops at the check above.
    this.target = null;

    target.etPwd = null;
    target.etSurePwd = null;
    target.btnRegister = null;

    // Removing the listener releases the anonymous class, which holds the activity.
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
  }
}

/*
 * Binds five LoginActivity views for Butter Knife. Each id is looked up under a root view and the
 * typed view is written into the matching activity field; unbind nulls those fields again. The
 * one-argument constructor uses the window decor view as the root. A binding can be unbound only
 * once.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looking under the decor view reaches every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvResigter = Utils.findRequiredViewAsType(source, R.id.tv_resigter, "field 'tvResigter'", TextView.class);
    target.edLockPwd = Utils.findRequiredViewAsType(source, R.id.ed_lock_pwd, "field 'edLockPwd'", EditText.class);
    // edUser must be an AutoCompleteTextView in the layout, because LoginActivity sets a
    // suggestion adapter on it.
    target.edUser = Utils.findRequiredViewAsType(source, R.id.ed_user, "field 'edUser'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target marks the binding as already released, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.tvResigter = null;
    target.edLockPwd = null;
    target.edUser = null;
  }
}

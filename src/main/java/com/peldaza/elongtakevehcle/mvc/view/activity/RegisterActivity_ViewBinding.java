/*
 * Connects RegisterActivity's annotated fields and its onViewClicked handler to views in the
 * inflated layout. The constructor looks up each view by id, casts it to the field's type and
 * assigns it. For the three clickable text views it also sets a listener that forwards to
 * onViewClicked, and keeps each of those views so unbind can detach it later. unbind clears every
 * field and listener and works only once.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private RegisterActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view2131689737;

  private View view2131689733;

  private View view2131689736;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is used as the root, so every id is looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Views bound both to a field and to the click method are found once, cast, stored and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement' and method 'onViewClicked'");
    target.tvYinsiAgreement = Utils.castView(view, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement'", TextView.class);
    view2131689737 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131689733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onViewClicked'");
    target.tvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is set for the register button here; RegisterActivity.initDate attaches its
    // click handling.
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'etSurePwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPwd = null;
    target.edCode = null;
    target.tvYinsiAgreement = null;
    target.tvSendCode = null;
    target.tvServiceAgreement = null;
    target.btnRegister = null;
    target.etSurePwd = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbinding.
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
  }
}

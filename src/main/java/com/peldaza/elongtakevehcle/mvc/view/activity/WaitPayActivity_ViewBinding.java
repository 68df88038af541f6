/*
 * Connects WaitPayActivity's btnLogin, zfb and wx fields to views under a given root, and routes
 * clicks on all three to onViewClicked. Creating the object performs the binding. Each view is
 * looked up as required, so a missing id fails at bind time rather than at first use. The views
 * are kept so that unbind can detach their listeners and clear the activity fields.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class WaitPayActivity_ViewBinding implements Unbinder {
  private WaitPayActivity target;

  private View btnPayView;
  private View zfbView;
  private View wxView;

  @UiThread
  public WaitPayActivity_ViewBinding(WaitPayActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    // BaseAppCompatActivity calls ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitPayActivity_ViewBinding(final WaitPayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error thrown when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_pay, "field 'btnLogin'", Button.class);
    // Keeps the raw view so unbind can remove the listener after the target's field has been
    // nulled.
    btnPayView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap on pay starts one payment call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb, "field 'zfb' and method 'onViewClicked'");
    target.zfb = Utils.castView(view, R.id.zfb, "field 'zfb'", CheckBox.class);
    zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onViewClicked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", CheckBox.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayActivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as used before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.zfb = null;
    target.wx = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    zfbView.setOnClickListener(null);
    zfbView = null;
    wxView.setOnClickListener(null);
    wxView = null;
  }
}

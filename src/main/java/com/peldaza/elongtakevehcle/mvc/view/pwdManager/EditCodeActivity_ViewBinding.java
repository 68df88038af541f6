/*
 * Binds EditCodeActivity's five view fields, either from its window or from a given root view, and
 * sends clicks on the resend row to onViewClicked(), which takes no argument. unbind clears the
 * fields and that listener, and throws if it is called twice.
 */
package com.peldaza.elongtakevehcle.mvc.view.pwdManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;
import com.tuo.customview.VerificationCodeView;

public class EditCodeActivity_ViewBinding implements Unbinder {
  private EditCodeActivity target;

  private View llNextCodeClickView;

  @UiThread
  public EditCodeActivity_ViewBinding(EditCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCodeActivity_ViewBinding(final EditCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llShowTime = Utils.findRequiredViewAsType(source, R.id.ll_show_time, "field 'llShowTime'", LinearLayout.class);
    target.icv = Utils.findRequiredViewAsType(source, R.id.icv, "field 'icv'", VerificationCodeView.class);
    // The resend row is both a field and a click target, so the raw view is also kept in
    // llNextCodeClickView, where unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_next_code, "field 'llNextCode' and method 'onViewClicked'");
    target.llNextCode = Utils.castView(view, R.id.ll_next_code, "field 'llNextCode'", LinearLayout.class);
    llNextCodeClickView = view;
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
    EditCodeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvTime = null;
    target.llShowTime = null;
    target.icv = null;
    target.llNextCode = null;

    llNextCodeClickView.setOnClickListener(null);
    llNextCodeClickView = null;
  }
}

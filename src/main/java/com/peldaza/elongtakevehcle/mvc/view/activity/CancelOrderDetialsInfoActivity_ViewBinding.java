/*
 * Sets the eight view fields of CancelOrderDetialsInfoActivity from views found by id in a source
 * view, and nulls them again in unbind. The one-argument constructor searches the window's decor
 * view, so it can only be used once the content view has been set. Every lookup goes through
 * findRequiredViewAsType, so one missing or wrongly typed view stops binding with an exception.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class CancelOrderDetialsInfoActivity_ViewBinding implements Unbinder {
  private CancelOrderDetialsInfoActivity target;

  @UiThread
  public CancelOrderDetialsInfoActivity_ViewBinding(CancelOrderDetialsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderDetialsInfoActivity_ViewBinding(CancelOrderDetialsInfoActivity target,
      View source) {
    // target is stored first so that unbind can find the activity later.
    this.target = target;

    // Each lookup passes a description naming the field, which appears in the exception if the
    // view is missing or has the wrong type.
    target.nonet = Utils.findRequiredViewAsType(source, R.id.cancel_text, "field 'nonet'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.cancel_detials_tv_web, "field 'textView'", TextView.class);
    target.peichang_money = Utils.findRequiredViewAsType(source, R.id.peichang_money, "field 'peichang_money'", TextView.class);
    // The fallback panel and the content panel are bound as layouts, and the activity toggles
    // their visibility.
    target.real_nonetworkview = Utils.findRequiredViewAsType(source, R.id.real_nonetworkview, "field 'real_nonetworkview'", RelativeLayout.class);
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", LinearLayout.class);
    target.peichang_money_type = Utils.findRequiredViewAsType(source, R.id.peichang_money_type, "field 'peichang_money_type'", TextView.class);
    target.peichang_who = Utils.findRequiredViewAsType(source, R.id.peichang_who, "field 'peichang_who'", TextView.class);
    target.peichang_detials_tv = Utils.findRequiredViewAsType(source, R.id.peichang_detials_tv, "field 'peichang_detials_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderDetialsInfoActivity target = this.target;
    // unbind works only once; target is nulled, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.nonet = null;
    target.textView = null;
    target.peichang_money = null;
    target.real_nonetworkview = null;
    target.view_content = null;
    target.peichang_money_type = null;
    target.peichang_who = null;
    target.peichang_detials_tv = null;
  }
}

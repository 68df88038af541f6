/*
 * Connects SelectTimeFragment to its inflated layout: the constructor looks up each annotated
 * view, assigns it to the fragment's field, and routes clicks on the two time rows to
 * onViewClicked. unbind() reverses this by nulling the fields and removing the click listeners,
 * and it may run only once per binding.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class SelectTimeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SelectTimeFragment target;

  /**
   * The two clickable rows are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131689708;

  private View view2131689712;

  @UiThread
  public SelectTimeFragment_ViewBinding(final SelectTimeFragment target, View source) {
    this.target = target;

    View view;
    target.tvHuanTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_mouth, "field 'tvHuanTimeMouth'", TextView.class);
    target.tvAllTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_all_time_day, "field 'tvAllTimeDay'", TextView.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
    target.tvQuTimeMouth = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_mouth, "field 'tvQuTimeMouth'", TextView.class);
    target.usecarType = Utils.findRequiredViewAsType(source, R.id.usecar_type, "field 'usecarType'", TextView.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    // The same lookup provides both the llQuTime field and the click target.
    view = Utils.findRequiredView(source, R.id.ll_qu_time, "field 'llQuTime' and method 'onViewClicked'");
    target.llQuTime = Utils.castView(view, R.id.ll_qu_time, "field 'llQuTime'", LinearLayout.class);
    view2131689708 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huan_time, "field 'llHuanTime' and method 'onViewClicked'");
    target.llHuanTime = Utils.castView(view, R.id.ll_huan_time, "field 'llHuanTime'", LinearLayout.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_qu_time_hour, "field 'tvQuTimeHour'", TextView.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.tvHuanTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_huan_time_hour, "field 'tvHuanTimeHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHuanTimeMouth = null;
    target.tvAllTimeDay = null;
    target.rgMain = null;
    target.tvQuTimeMouth = null;
    target.usecarType = null;
    target.rbMine = null;
    target.llQuTime = null;
    target.llHuanTime = null;
    target.tvQuTimeHour = null;
    target.rbCompany = null;
    target.tvHuanTimeHour = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
  }
}

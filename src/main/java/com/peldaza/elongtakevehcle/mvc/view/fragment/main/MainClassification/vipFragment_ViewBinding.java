/*
 * Binds vipFragment's view fields to views looked up by id in a source view, and routes clicks on
 * six of them to the fragment's onViewClicked(View). The clicked view is passed in, so that one
 * handler can tell the six apart. The constructor fills every field and installs the listeners,
 * keeping each clickable view in a field of its own. unbind later nulls the fragment's fields and
 * removes those listeners, and it may be called only once per binding.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment.main.MainClassification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;

public class vipFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private vipFragment target;

  /**
   * Clickable views are held here as well as in the fragment, so that unbind can still detach
   * their listeners after it has nulled the fragment's own fields.
   */
  private View planClickView;

  private View nowClickView;

  private View rlSelOverClickView;

  private View appointTimeClickView;

  private View peploNumberClickView;

  private View rlSelStarClickView;

  @UiThread
  public vipFragment_ViewBinding(final vipFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'mLayoutTime'", LinearLayout.class);
    target.passenNumber = Utils.findRequiredViewAsType(source, R.id.passen_nember, "field 'passenNumber'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw View is needed too, both for the listener and to keep in planClickView.
    view = Utils.findRequiredView(source, R.id.plan, "field 'mPlan' and method 'onViewClicked'");
    target.mPlan = Utils.castView(view, R.id.plan, "field 'mPlan'", TextView.class);
    planClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current click has been
    // posted through, so a quick double tap on plan calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now, "field 'mNow' and method 'onViewClicked'");
    target.mNow = Utils.castView(view, R.id.now, "field 'mNow'", TextView.class);
    nowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mVline is bound as a plain View, so no cast or class check is done for it.
    target.mVline = Utils.findRequiredView(source, R.id.vline, "field 'mVline'");
    view = Utils.findRequiredView(source, R.id.rl_sel_over, "field 'rlSelOver' and method 'onViewClicked'");
    target.rlSelOver = Utils.castView(view, R.id.rl_sel_over, "field 'rlSelOver'", RelativeLayout.class);
    rlSelOverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelStarLoc = Utils.findRequiredViewAsType(source, R.id.tv_sel_star_loc, "field 'tvSelStarLoc'", TextView.class);
    target.llSelectLoc = Utils.findRequiredViewAsType(source, R.id.ll_select_loc, "field 'llSelectLoc'", LinearLayout.class);
    target.tvSelOverLoc = Utils.findRequiredViewAsType(source, R.id.tv_sel_over_loc, "field 'tvSelOverLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appoint_time, "field 'mAppointTime' and method 'onViewClicked'");
    target.mAppointTime = Utils.castView(view, R.id.appoint_time, "field 'mAppointTime'", TextView.class);
    appointTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peplo_number, "field 'mPeploNumber' and method 'onViewClicked'");
    target.mPeploNumber = Utils.castView(view, R.id.peplo_number, "field 'mPeploNumber'", LinearLayout.class);
    peploNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sel_star, "field 'rlSelStar' and method 'onViewClicked'");
    target.rlSelStar = Utils.castView(view, R.id.rl_sel_star, "field 'rlSelStar'", RelativeLayout.class);
    rlSelStarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared first, so a second unbind throws
    // IllegalStateException instead of nulling the fields again.
    vipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTime = null;
    target.passenNumber = null;
    target.mPlan = null;
    target.mNow = null;
    target.mVline = null;
    target.rlSelOver = null;
    target.tvSelStarLoc = null;
    target.llSelectLoc = null;
    target.tvSelOverLoc = null;
    target.mAppointTime = null;
    target.mPeploNumber = null;
    target.rlSelStar = null;

    // Listeners are removed so that the views, which may outlive this binding, stop holding the
    // anonymous listeners that reference the fragment.
    planClickView.setOnClickListener(null);
    planClickView = null;
    nowClickView.setOnClickListener(null);
    nowClickView = null;
    rlSelOverClickView.setOnClickListener(null);
    rlSelOverClickView = null;
    appointTimeClickView.setOnClickListener(null);
    appointTimeClickView = null;
    peploNumberClickView.setOnClickListener(null);
    peploNumberClickView = null;
    rlSelStarClickView.setOnClickListener(null);
    rlSelStarClickView = null;
  }
}

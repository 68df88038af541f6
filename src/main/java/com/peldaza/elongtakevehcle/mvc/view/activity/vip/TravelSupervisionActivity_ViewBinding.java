/*
 * Binds TravelSupervisionActivity's views and wires the supervision button's click to
 * onViewClicked. The one-argument constructor looks views up in the activity's decor view. Every
 * lookup is required and fails with a message naming the field if the id is missing or the type
 * differs. unbind nulls the five view fields, detaches the click listener and clears the target,
 * and a second call throws.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.R;

public class TravelSupervisionActivity_ViewBinding implements Unbinder {
  private TravelSupervisionActivity target;

  /**
   * Kept apart from target.btnSup so unbind can still remove the click listener after that field
   * is nulled.
   */
  private View btnSupView;

  @UiThread
  public TravelSupervisionActivity_ViewBinding(TravelSupervisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelSupervisionActivity_ViewBinding(final TravelSupervisionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sup, "field 'btnSup' and method 'onViewClicked'");
    target.btnSup = Utils.castView(view, R.id.btn_sup, "field 'btnSup'", Button.class);
    btnSupView = view;
    // Butter Knife's debouncing listener drops a rapid repeated click before forwarding it to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivIcn = Utils.findRequiredViewAsType(source, R.id.iv_icn, "field 'ivIcn'", ImageView.class);
    target.cvWindow = Utils.findRequiredViewAsType(source, R.id.cv_window, "field 'cvWindow'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelSupervisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSup = null;
    target.tvName = null;
    target.mapView = null;
    target.ivIcn = null;
    target.cvWindow = null;

    btnSupView.setOnClickListener(null);
    btnSupView = null;
  }
}

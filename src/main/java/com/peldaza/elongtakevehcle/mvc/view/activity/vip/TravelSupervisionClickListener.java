/*
 * Routes a view click to the TravelSupervisionActivity passed in as target, calling its
 * handleClick with the clicked view; the untyped target is cast on each click.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.view.View;

final class TravelSupervisionClickListener implements View.OnClickListener {
  private final Object target;

  private final void invokeTarget(View view) {
    ((TravelSupervisionActivity)target).handleClick(view);
  }

  public TravelSupervisionClickListener(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    invokeTarget(view);
  }
}

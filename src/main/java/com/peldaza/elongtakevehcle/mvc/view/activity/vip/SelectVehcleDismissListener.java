/*
 * Forwards a popup window's dismissal to the static SelectVehcleActivity.onPopupDismiss; it holds
 * no state, so any popup can share one instance.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.widget.PopupWindow;

final class SelectVehcleDismissListener implements PopupWindow.OnDismissListener {
  private final void invokeTarget() {
    SelectVehcleActivity.onPopupDismiss();
  }

  public SelectVehcleDismissListener() {
  }

  @Override
  public final void onDismiss() {
    invokeTarget();
  }
}

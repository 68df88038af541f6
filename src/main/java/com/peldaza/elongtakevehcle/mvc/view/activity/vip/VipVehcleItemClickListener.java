/*
 * Turns a dialog tap into a call to VipVehcleActivity.onItemSelected, passing the stored string
 * array, the dialog and the tapped position.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.content.DialogInterface;

final class VipVehcleItemClickListener implements DialogInterface.OnClickListener {
  private final Object target;

  private final Object items;

  private final void invokeTarget(DialogInterface dialogInterface, int value) {
    ((VipVehcleActivity)target).onItemSelected((String[])items, dialogInterface, value);
  }

  /**
   * items must be a String[] and target a VipVehcleActivity, both cast on each click; for a list
   * dialog, value is the tapped index into items.
   */
  public VipVehcleItemClickListener(Object target, Object items) {
    this.target = target;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int value) {
    invokeTarget(dialogInterface, value);
  }
}

/*
 * Relays a time picker's chosen date to VipVehcleActivity.onEndDateSet, along with the dialog; the
 * long value passes through unchanged.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

final class VipVehcleDateSetListenerOne implements OnDateSetListener {
  private final Object target;

  private final void invokeTarget(TimePickerDialog timePickerDialog, long l) {
    ((VipVehcleActivity)target).onEndDateSet(timePickerDialog, l);
  }

  /**
   * target is kept untyped and cast on each onDateSet, so a target that is not a VipVehcleActivity
   * fails only when a date is set.
   */
  public VipVehcleDateSetListenerOne(Object target) {
    this.target = target;
  }

  @Override
  public final void onDateSet(TimePickerDialog timePickerDialog, long l) {
    invokeTarget(timePickerDialog, l);
  }
}

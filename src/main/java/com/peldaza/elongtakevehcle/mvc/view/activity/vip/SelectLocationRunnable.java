/*
 * Defers a location result: when run, hands the stored location, cast to BDLocation, to the stored
 * listener's handleLocation; both casts happen only at run time.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import com.baidu.location.BDLocation;

final class SelectLocationRunnable implements Runnable {
  private final Object target;

  private final Object location;

  private final void invokeTarget() {
    ((SelectLocationActivity.MyLocationListener)target).handleLocation((BDLocation)location);
  }

  public SelectLocationRunnable(Object target, Object location) {
    this.target = target;
    this.location = location;
  }

  @Override
  public final void run() {
    invokeTarget();
  }
}

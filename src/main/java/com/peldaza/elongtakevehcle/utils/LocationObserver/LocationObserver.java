package com.peldaza.elongtakevehcle.utils.LocationObserver;

/**
 * A screen that refreshes its location when LocationData notifies.
 */
public interface LocationObserver {
    void startLocationUpdate();
}

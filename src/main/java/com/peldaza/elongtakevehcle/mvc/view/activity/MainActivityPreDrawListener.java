/*
 * Runs a MainActivity method just before each draw pass and hands its boolean straight back to the
 * ViewTreeObserver. Under the Android contract, true lets the pass proceed and false cancels it.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.ViewTreeObserver;

final class MainActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * This is cast to MainActivity on each pre-draw callback, so a wrong type throws
     * ClassCastException during drawing.
     */
    private final Object target;

    private final boolean invoke() {
        return ((MainActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_MainActivity_12115();
    }

    public MainActivityPreDrawListener(Object obj) {
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        return invoke();
    }
}

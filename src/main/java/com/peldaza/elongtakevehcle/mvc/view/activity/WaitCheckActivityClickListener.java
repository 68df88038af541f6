/*
 * Calls exitToLogin on the WaitCheckActivity it holds, passing along the clicked view, every time
 * the view is clicked.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class WaitCheckActivityClickListener implements View.OnClickListener {
    /**
     * This is cast to WaitCheckActivity on each click, so any other type fails with
     * ClassCastException when the view is tapped.
     */
    private final Object target;

    private final void invoke(View view) {
        ((WaitCheckActivity) this.target).exitToLogin(view);
    }

    public WaitCheckActivityClickListener(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

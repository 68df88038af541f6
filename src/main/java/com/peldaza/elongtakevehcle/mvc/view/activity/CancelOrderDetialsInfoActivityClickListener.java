/*
 * Opens CancelActivityWebInfo from the CancelOrderDetialsInfoActivity given at construction, using
 * that activity's static startActivity helper, whenever the view is clicked; the clicked view
 * itself is not used.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class CancelOrderDetialsInfoActivityClickListener implements View.OnClickListener {
    /**
     * This must be a CancelOrderDetialsInfoActivity: invoke casts it on every click, so any other
     * type throws ClassCastException at click time, not at construction.
     */
    private final Object target;

    private final void invoke(View view) {
        CancelOrderDetialsInfoActivity.startActivity((CancelOrderDetialsInfoActivity) this.target, CancelActivityWebInfo.class);
    }

    public CancelOrderDetialsInfoActivityClickListener(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

/*
 * Sends every click, with the clicked view, to a single handler method on the RegisterActivity
 * this listener wraps.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class RegisterActivityClickListener implements View.OnClickListener {
    /**
     * This is held as Object and cast to RegisterActivity only when a click arrives, so type
     * errors surface in onClick.
     */
    private final Object target;

    private final void invoke(View view) {
        ((RegisterActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_RegisterActivity_2167(view);
    }

    public RegisterActivityClickListener(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

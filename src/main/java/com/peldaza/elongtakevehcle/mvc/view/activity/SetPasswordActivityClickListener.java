/*
 * Forwards each click and its view to one fixed handler on the SetPasswordActivity passed to the
 * constructor; no other work happens here.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class SetPasswordActivityClickListener implements View.OnClickListener {
    /**
     * This is cast to SetPasswordActivity on every click, so passing another type fails with
     * ClassCastException at that point.
     */
    private final Object target;

    private final void invoke(View view) {
        ((SetPasswordActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_SetPasswordActivity_2277(view);
    }

    public SetPasswordActivityClickListener(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

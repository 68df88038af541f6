/*
 * Delegates each click and its view to one fixed handler on the ChangePhoneNumActivity instance
 * supplied when the listener was created.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class ChangePhoneNumActivityClickListener4 implements View.OnClickListener {
    /**
     * This needs to be a ChangePhoneNumActivity; the cast in invoke runs per click and throws
     * ClassCastException for any other type.
     */
    private final Object target;

    private final void invoke(View view) {
        ((ChangePhoneNumActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_ChangePhoneNumActivity_5234(view);
    }

    public ChangePhoneNumActivityClickListener4(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

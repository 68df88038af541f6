/*
 * Routes clicks to a single ChangePhoneNumActivity handler, passing the clicked view through
 * unchanged; no state beyond the target is kept.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class ChangePhoneNumActivityClickListener3 implements View.OnClickListener {
    /**
     * It is cast on each click rather than at construction, so a wrong type surfaces as a
     * ClassCastException inside onClick.
     */
    private final Object target;

    private final void invoke(View view) {
        ((ChangePhoneNumActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_ChangePhoneNumActivity_6384(view);
    }

    public ChangePhoneNumActivityClickListener3(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

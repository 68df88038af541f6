/*
 * Forwards each click and its view to one fixed handler method on the PersonalInformationActivity
 * given at construction.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class PersonalInformationActivityClickListener implements View.OnClickListener {
    /**
     * This must be a PersonalInformationActivity; the cast runs inside invoke on every click, so a
     * wrong type throws ClassCastException there.
     */
    private final Object target;

    private final void invoke(View view) {
        ((PersonalInformationActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_PersonalInformationActivity_1937(view);
    }

    public PersonalInformationActivityClickListener(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

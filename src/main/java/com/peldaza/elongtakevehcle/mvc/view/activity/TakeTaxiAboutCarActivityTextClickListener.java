/*
 * On click, calls a TakeTaxiAboutCarActivity handler with a String captured at construction
 * followed by the clicked view.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class TakeTaxiAboutCarActivityTextClickListener implements View.OnClickListener {
    private final Object target;
    /**
     * This is cast to String per click; null passes through to the handler as null, and any
     * non-String value throws ClassCastException.
     */
    private final Object text;

    private final void invoke(View view) {
        ((TakeTaxiAboutCarActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_TakeTaxiAboutCarActivity_83348((String) this.text, view);
    }

    /**
     * The first argument is the TakeTaxiAboutCarActivity target and the second is the text;
     * swapping them breaks the casts on the first click.
     */
    public TakeTaxiAboutCarActivityTextClickListener(Object obj, Object obj2) {
        this.target = obj;
        this.text = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

/*
 * Forwards a click to a KeyDetailsActivity handler, passing a position fixed at construction
 * together with the clicked view.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class KeyDetailsActivityClickListener implements View.OnClickListener {
    /**
     * This position is captured once in the constructor. If the list shifts later, the handler
     * still receives the old value, so a new listener is needed to pick up the new index.
     */
    private final int position;
    private final Object target;

    private final void invoke(View view) {
        ((KeyDetailsActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_KeyDetailsActivity_2512(this.position, view);
    }

    /**
     * Note the order: the int position comes first and the KeyDetailsActivity target second.
     */
    public KeyDetailsActivityClickListener(int i, Object obj) {
        this.position = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

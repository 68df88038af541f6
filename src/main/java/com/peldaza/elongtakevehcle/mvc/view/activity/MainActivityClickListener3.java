/*
 * Delegates each click and its view to one particular MainActivity handler and keeps no state
 * besides the target.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class MainActivityClickListener3 implements View.OnClickListener {
    /**
     * The cast to MainActivity happens in invoke, so a wrong target throws ClassCastException when
     * the view is tapped.
     */
    private final Object target;

    private final void invoke(View view) {
        ((MainActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_MainActivity_50848(view);
    }

    public MainActivityClickListener3(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

/*
 * Forwards each click, with the clicked view, to one fixed handler on the MsgActivity held by this
 * listener.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

final class MsgActivityClickListener implements View.OnClickListener {
    /**
     * This is cast to MsgActivity on every click, so another type fails with ClassCastException at
     * click time.
     */
    private final Object target;

    private final void invoke(View view) {
        ((MsgActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_MsgActivity_2174(view);
    }

    public MsgActivityClickListener(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

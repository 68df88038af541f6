package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

/**
 * On click, calls a handler on a ChangePwdActivity$1 instance with a String captured at
 * construction followed by the clicked view.
 */
final class ChangePwdActivityClickListener implements View.OnClickListener {
    private final Object target;
    /**
     * This is cast to String at click time; null passes the cast unchanged, and any non-String
     * value throws ClassCastException in onClick.
     */
    private final Object text;

    private final void invoke(View view) {
        ((ChangePwdActivity$1) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_ChangePwdActivity$1_2003((String) this.text, view);
    }

    /**
     * The first argument is the ChangePwdActivity$1 target and the second is the text; both are
     * fixed once the listener is built.
     */
    public ChangePwdActivityClickListener(Object obj, Object obj2) {
        this.target = obj;
        this.text = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

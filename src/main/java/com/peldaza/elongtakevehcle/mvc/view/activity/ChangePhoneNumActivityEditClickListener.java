/*
 * On click, calls a handler on a ChangePhoneNumActivity$1 instance, passing both an EditText
 * captured at construction and the clicked view; both references stay fixed for the listener's
 * lifetime.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;
import android.widget.EditText;

final class ChangePhoneNumActivityEditClickListener implements View.OnClickListener {
    /**
     * This is cast to EditText on each click; a null value passes the cast and reaches the handler
     * as null.
     */
    private final Object editText;
    private final Object target;

    private final void invoke(View view) {
        ((ChangePhoneNumActivity$1) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_ChangePhoneNumActivity$1_3686((EditText) this.editText, view);
    }

    /**
     * Argument order matters: the first argument is the ChangePhoneNumActivity$1 target and the
     * second is the EditText. Swapping them makes the first click throw ClassCastException.
     */
    public ChangePhoneNumActivityEditClickListener(Object obj, Object obj2) {
        this.target = obj;
        this.editText = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        invoke(view);
    }
}

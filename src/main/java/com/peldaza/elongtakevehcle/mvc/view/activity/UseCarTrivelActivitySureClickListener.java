/*
 * Implements the CommonlyusedDialog confirm callback by calling a handler on the
 * UseCarTrivelActivity captured at construction; unlike the cancel listener, it is tied to one
 * activity instance.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import com.peldaza.elongtakevehcle.mvc.view.ui.dialog.CommonlyusedDialog;

final class UseCarTrivelActivitySureClickListener implements CommonlyusedDialog.onSureClickLister {
    /**
     * This is cast to UseCarTrivelActivity each time the confirm callback fires, so a wrong type
     * throws ClassCastException at that moment rather than in the constructor.
     */
    private final Object target;

    private final void invoke() {
        ((UseCarTrivelActivity) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_UseCarTrivelActivity_18975();
    }

    public UseCarTrivelActivitySureClickListener(Object obj) {
        this.target = obj;
    }

    @Override // com.peldaza.elongtakevehcle.mvc.view.ui.dialog.CommonlyusedDialog.onSureClickLister
    public final void onSureClickLister() {
        invoke();
    }
}

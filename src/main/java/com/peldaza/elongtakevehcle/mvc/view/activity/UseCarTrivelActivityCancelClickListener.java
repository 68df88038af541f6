/*
 * Implements the CommonlyusedDialog cancel callback by calling a static UseCarTrivelActivity
 * method; it holds no activity reference, so each instance behaves the same.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import com.peldaza.elongtakevehcle.mvc.view.ui.dialog.CommonlyusedDialog;

final class UseCarTrivelActivityCancelClickListener implements CommonlyusedDialog.onCancelClickLister {
    private final void invoke() {
        UseCarTrivelActivity._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_UseCarTrivelActivity_18932();
    }

    /**
     * No arguments and no fields are needed because the target method is static, so any number of
     * these listeners are interchangeable.
     */
    public UseCarTrivelActivityCancelClickListener() {
    }

    @Override // com.peldaza.elongtakevehcle.mvc.view.ui.dialog.CommonlyusedDialog.onCancelClickLister
    public final void onCancelClickLister() {
        invoke();
    }
}

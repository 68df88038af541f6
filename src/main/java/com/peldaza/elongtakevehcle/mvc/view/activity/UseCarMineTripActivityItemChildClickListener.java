/*
 * Forwards BaseQuickAdapter item child clicks to a handler on a UseCarMineTripActivity$2 instance,
 * passing the adapter, the clicked child view and the position unchanged.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class UseCarMineTripActivityItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final Object target;

    /**
     * No filtering happens before the call, so every dispatched child click reaches the handler
     * with the adapter's position, whatever that position is.
     */
    private final void invoke(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ((UseCarMineTripActivity$2) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_UseCarMineTripActivity$2_4908(baseQuickAdapter, view, i);
    }

    /**
     * This must be a UseCarMineTripActivity$2; the cast runs on every child click and throws
     * ClassCastException for any other type.
     */
    public UseCarMineTripActivityItemChildClickListener(Object obj) {
        this.target = obj;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        invoke(baseQuickAdapter, view, i);
    }
}

/*
 * Passes item child clicks from a BaseQuickAdapter to a UseCarCompanyOrderActivity$4 handler, with
 * the adapter, child view and position forwarded unchanged.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class UseCarCompanyOrderActivityItemChildClickListener1 implements BaseQuickAdapter.OnItemChildClickListener {
    private final Object target;

    /**
     * The position i comes straight from the adapter and is not validated here, so the handler is
     * responsible for staying within the adapter's data.
     */
    private final void invoke(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ((UseCarCompanyOrderActivity$4) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_UseCarCompanyOrderActivity$4_9073(baseQuickAdapter, view, i);
    }

    /**
     * This is cast to UseCarCompanyOrderActivity$4 on every event, so a wrong type fails only once
     * a child is first clicked.
     */
    public UseCarCompanyOrderActivityItemChildClickListener1(Object obj) {
        this.target = obj;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        invoke(baseQuickAdapter, view, i);
    }
}

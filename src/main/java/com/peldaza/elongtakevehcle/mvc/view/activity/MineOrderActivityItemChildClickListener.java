/*
 * Receives item child clicks from a BaseQuickAdapter and passes the adapter, the child view and
 * the position unchanged to a handler on a MineOrderActivity$3 instance.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class MineOrderActivityItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final Object target;

    /**
     * The position i is the one reported by the adapter and is not range-checked here, so the
     * handler must cope with whatever index the adapter supplies.
     */
    private final void invoke(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ((MineOrderActivity$3) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_MineOrderActivity$3_7168(baseQuickAdapter, view, i);
    }

    /**
     * This must be a MineOrderActivity$3; it is cast on every child click, so any other type
     * throws ClassCastException then.
     */
    public MineOrderActivityItemChildClickListener(Object obj) {
        this.target = obj;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        invoke(baseQuickAdapter, view, i);
    }
}

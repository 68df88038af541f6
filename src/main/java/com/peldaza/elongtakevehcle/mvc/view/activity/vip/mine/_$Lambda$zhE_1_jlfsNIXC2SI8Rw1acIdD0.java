/*
 * Forwards item-child clicks from a BaseQuickAdapter to a SelectCarActivity$3 instance. The
 * constructor stores the target, and each onItemChildClick call passes the adapter, view and
 * position unchanged through invoke to that object's method.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class _$Lambda$zhE_1_jlfsNIXC2SI8Rw1acIdD0 implements BaseQuickAdapter.OnItemChildClickListener {
    private final Object target;

    private final void invoke(BaseQuickAdapter adapter, View view, int position) {
        ((SelectCarActivity$3) this.target)._lambda$_com_peldaza_elongtakevehcle_mvc_view_activity_vip_mine_SelectCarActivity$3_7519(adapter, view, position);
    }

    /**
     * The target is kept as Object and cast only inside invoke, so a wrong type fails with
     * ClassCastException at the first click, not at construction.
     */
    public _$Lambda$zhE_1_jlfsNIXC2SI8Rw1acIdD0(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        invoke(baseQuickAdapter, view, i);
    }
}

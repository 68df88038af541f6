/*
 * Inflates the caller-supplied layout once for each string in its list.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter.impl;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipTypeCarAdpter extends BaseQuickAdapter<String,BaseViewHolder> {


    public VipTypeCarAdpter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Binds nothing, so rows show the inflated layout unchanged and the string items are not shown
     * anywhere.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}

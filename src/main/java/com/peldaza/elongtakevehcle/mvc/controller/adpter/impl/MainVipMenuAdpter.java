/*
 * Fills each grid menu cell from a MainVipBean. The bean's icon resource becomes the cell
 * background, its name becomes the label, and ll_grid reports taps to the adapter's child-click
 * listener. The caller passes a layout that needs the iv_grid, tv_grid and ll_grid ids.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter.impl;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.module.entity.MainVipBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainVipMenuAdpter extends BaseQuickAdapter<MainVipBean,BaseViewHolder>{


    public MainVipMenuAdpter(@LayoutRes int layoutResId, @Nullable List<MainVipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainVipBean item) {
        helper.setBackgroundRes(R.id.iv_grid,item.getIcn());
        helper.setText(R.id.tv_grid,item.getName());
        helper.addOnClickListener(R.id.ll_grid);
    }
}

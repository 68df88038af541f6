/*
 * Binds each free car to a row: its name after the 车牌号： label, its brand, its seat count followed
 * by 座, and its car-type name. Taps on ll_item_click go to the adapter's child-click listener. The
 * caller supplies the layout, which needs these view ids.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter.impl;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.module.GetFreeCarsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCarAdpter extends BaseQuickAdapter<GetFreeCarsModel.CarsListBean,BaseViewHolder> {


    public SelectCarAdpter(@LayoutRes int layoutResId, @Nullable List<GetFreeCarsModel.CarsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetFreeCarsModel.CarsListBean item) {
        helper.setText(R.id.tv_car_name,"车牌号："+item.getName());
        helper.setText(R.id.tv_pinpai,item.getPinpai());
        helper.setText(R.id.tv_zkrs,item.getZkrs()+"座");
        helper.setText(R.id.tv_cartype_name,item.getCartype_name());
        helper.addOnClickListener(R.id.ll_item_click);
    }
}

/*
 * Binds each available car to an item_select_vehcle row with name, brand, gear, model, seats and
 * price, then loads the car photo with Glide. Taps on ll_item_click go to the adapter's
 * child-click listener.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter.impl;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.module.FreeCarModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipMainSelAdpter extends BaseQuickAdapter<FreeCarModel.CarsListBean,BaseViewHolder> {


    public VipMainSelAdpter(@Nullable List<FreeCarModel.CarsListBean> data) {
        super(R.layout.item_select_vehcle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeCarModel.CarsListBean item) {
        // The price is concatenated into a string, so setText always receives text rather than a
        // number.
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.tv_car_name,item.getName())
                .setText(R.id.tv_pinpai,item.getPinpai())
                .setText(R.id.tv_gear,item.getDangwei())
                .setText(R.id.tv_cartype_name,item.getXinghao())
                .setText(R.id.tv_zkrs,item.getZkrs()+"座")
                .setText(R.id.tv_money,""+item.getPrice());
        // demo_1 shows while the image loads and stays if loading fails. The application context
        // ties the request to the app rather than to an activity.
        Glide.with(BaseApp.context).load(item.getPic()).placeholder(R.drawable.demo_1)
                .error(R.drawable.demo_1)
                .into((ImageView) helper.getView(R.id.iv_shop_img));
    }
}

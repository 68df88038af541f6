/*
 * Adapter that shows trip records in item_usecar_mine_trip rows. It binds car, user and place
 * fields, loads the car picture and picks a label icon from the use-car type. The code given to
 * the constructor applies to every row and decides whether ll_gong_or_si shows.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.module.UseCarTripListModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UseCarMineTripAdpter extends BaseQuickAdapter<UseCarTripListModel.RoutelistBean, BaseViewHolder> {

    /**
     * Public and not final, so a caller can change it; rows bound after the change use the new
     * value, and rows already bound keep theirs until rebound.
     */
    public int code;

    public UseCarMineTripAdpter(@Nullable List<UseCarTripListModel.RoutelistBean> data, int code) {
        super(R.layout.item_usecar_mine_trip, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, UseCarTripListModel.RoutelistBean item) {

        // Codes 1 and 2 pass opposite flags to setGone; any other code leaves the view as the
        // recycled row had it.
        switch (code) {

            case 1:
                helper.setGone(R.id.ll_gong_or_si, false);
                break;
            case 2:

                helper.setGone(R.id.ll_gong_or_si, true);
                break;
        }


        // tv_money_number gets the start time as text, not an amount.
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.tv_car_name, item.getName())
                .setText(R.id.tv_car_number, item.getPinpai())
                .setText(R.id.tv_money_number, "" + item.getStart_time())
                .setText(R.id.tv_user_man, item.getRealname())
                .setText(R.id.tv_start_address, item.getReal_start_place())
                .setText(R.id.tv_end_address, item.getReal_end_place());

        Glide.with(BaseApp.context)
                .load(item.getPic())
                .placeholder(R.drawable.demo_1)
                .error(R.drawable.demo_1)
                .into((ImageView) helper.getView(R.id.iv_car_icon));


        // 用车类型标签：1 私务，2 公务
        switch (item.getUse_car_type()) {
            // A type other than 1 or 2 sets no background, so a recycled row keeps the previous
            // trip's label.
            case 1:
                helper.setBackgroundRes(R.id.iv_use_car_label, R.drawable.icn_order_si);
                break;
            case 2:
                helper.setBackgroundRes(R.id.iv_use_car_label, R.drawable.icn_order_gong);
                break;


        }

    }
}

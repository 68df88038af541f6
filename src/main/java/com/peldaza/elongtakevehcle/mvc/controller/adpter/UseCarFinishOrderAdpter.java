/*
 * Adapter that shows completed car-use orders in item_usecar_order rows. It maps the car status
 * code to a label, builds weekday-plus-time strings for pickup and return, binds the car and order
 * fields, and loads the car picture with Glide. car_status is a field shared across rows, so a
 * status outside 0 to 3 keeps the label from the row bound before.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.module.UseCarFinishOrderListModel;
import com.peldaza.elongtakevehcle.mvc.view.ui.wheeview.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UseCarFinishOrderAdpter extends BaseQuickAdapter<UseCarFinishOrderListModel.OrderListBean, BaseViewHolder> {
    private String car_status;


    public UseCarFinishOrderAdpter(@Nullable List<UseCarFinishOrderListModel.OrderListBean> data) {
        super(R.layout.item_usecar_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseCarFinishOrderListModel.OrderListBean item) {
        switch (item.getCar_status()) {
            case 0:
                car_status = "待取车";
                break;
            case 1:
                car_status = "用车中";
                break;
            case 2:
                car_status = "已完成";
                break;
            case 3:
                car_status = "已取消";
                break;
        }

        // Each time line is the weekday from DateUtils.getWeek, a space, then the clock time, so a
        // weekday W and a time of 09:30 read W 09:30; the month views take the separate date
        // fields.
        String carOutWeek = DateUtils.getWeek(item.getCar_out_day());
        String carOutTime = carOutWeek + " " + item.getCar_out_time();
        String carBackWeek = DateUtils.getWeek(item.getCar_back_day());
        String carBackTime = carBackWeek + " " + item.getCar_back_time();




        // The brand is written twice, into tv_car_pinpai and tv_pinpai_1, and the seat count gets
        // the 座 suffix, so 5 shows 5座; adding an empty string turns total_time into text before
        // setText.
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.tv_order_id, item.getOrder_sn())
                .setText(R.id.tv_car_pinpai, item.getPinpai())
                .setText(R.id.tv_car_name, item.getName())
                .setText(R.id.tv_status, car_status)
                .setText(R.id.tv_qu_time_mouth, item.getCar_out_date())
                .setText(R.id.tv_qu_time_hour, carOutTime)
                .setText(R.id.tv_huan_time_mouth, item.getCar_back_date())
                .setText(R.id.tv_huan_time_hour, carBackTime)
                .setText(R.id.tv_gear, item.getDangwei())
                .setText(R.id.tv_pinpai_1, item.getPinpai())
                .setText(R.id.tv_car_xiang, item.getChexiang())
                .setText(R.id.tv_zkrs, item.getZkrs() + "座")
                .setText(R.id.tv_all_time_day, item.getTotal_time() + "");
        // Loads through the application context held in BaseApp, so the request follows the app's
        // lifecycle rather than a screen's; demo_1 shows while loading and when the load fails.
        Glide.with(BaseApp.context)
                .load(item.getPic())
                .placeholder(R.drawable.demo_1)
                .error(R.drawable.demo_1)
                .into((ImageView) helper.getView(R.id.iv_shop_img));


    }
}

/*
 * Binds each unfinished rental order to an item_usecar_order row. A numeric status code becomes a
 * label, and pick-up and return times become weekday-plus-time strings. The order fields fill the
 * row's text views, and Glide loads the car photo. Taps on ll_item_click go to the adapter's
 * child-click listener.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.module.UseCarUnFinishOrderListModel;
import com.peldaza.elongtakevehcle.mvc.view.ui.wheeview.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UseCarNoFinishOrderAdpter extends BaseQuickAdapter<UseCarUnFinishOrderListModel.OrderListBean,BaseViewHolder>{

    /**
     * Holds the label for the row being bound. It lives on the adapter, so its value carries over
     * from one convert call to the next.
     */
    private String car_status;

    public UseCarNoFinishOrderAdpter(@Nullable List<UseCarUnFinishOrderListModel.OrderListBean> data) {
        super(R.layout.item_usecar_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseCarUnFinishOrderListModel.OrderListBean item) {

        //0待取车、1用车中、2已完成、3已取消
        switch (item.getCar_status()){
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
        // Joins the weekday text that DateUtils.getWeek derives from the pick-up day, a space and
        // the pick-up time. The return string on the next line is built the same way.
        String carouttime = DateUtils.getWeek(item.getCar_out_day())+" "+item.getCar_out_time();
        String cargstime =DateUtils.getWeek(item.getCar_back_day())+" "+item.getCar_back_time();
        // Total time is concatenated into a string, so setText always receives text rather than a
        // number.
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.tv_order_id,item.getOrder_sn())
                .setText(R.id.tv_car_pinpai,item.getPinpai())
                .setText(R.id.tv_car_name,item.getName())
                .setText(R.id.tv_status,car_status)
                .setText(R.id.tv_qu_time_mouth,item.getCar_out_date())
                .setText(R.id.tv_qu_time_hour,carouttime)
                .setText(R.id.tv_huan_time_mouth,item.getCar_back_date())
                .setText(R.id.tv_huan_time_hour,cargstime)
                .setText(R.id.tv_gear,item.getDangwei())
                .setText(R.id.tv_pinpai_1,item.getPinpai())
                .setText(R.id.tv_car_xiang,item.getChexiang())
                .setText(R.id.tv_zkrs,item.getZkrs()+"座")
                .setText(R.id.tv_all_time_day,""+item.getTotal_time());
        // demo_1 shows while the photo loads and stays if loading fails. The application context
        // ties the request to the app rather than to an activity.
        Glide.with(BaseApp.context).load(item.getPic()).placeholder(R.drawable.demo_1)
                .error(R.drawable.demo_1)
                .into((ImageView) helper.getView(R.id.iv_shop_img));
    }
}

/*
 * Adapter that shows open orders in item_order rows, turning the booking type and status codes
 * into labels and choosing which date to show. yc_type and order_status are fields shared by all
 * rows, so a code with no case keeps the previous row's label, while dates is a local that starts
 * empty for each row.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.support.annotation.Nullable;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.module.UnFinishOrderListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoFinishOrderAdpter extends BaseQuickAdapter<UnFinishOrderListModel.OrderListBean, BaseViewHolder> {

    private String yc_type;
    private int order_id;
    private String order_status;



    public NoFinishOrderAdpter(@Nullable List<UnFinishOrderListModel.OrderListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnFinishOrderListModel.OrderListBean item) {
        // Starts empty, so a type code other than 0 or 1 shows a blank date instead of the last
        // row's date.
        String dates = "";
        // Real-time orders show the order date and booked ones show the booking time; for example
        // type 1 shows 预约 with yc_time.
        switch (item.getYc_type()) {
            case 0:
                yc_type = "实时";//预约类型:0:实时(dt)，1:预约（time）0
                dates = item.getOrder_dt();
                break;
            case 1:
                yc_type = "预约";
                dates = item.getYc_time();
                break;
        }
        // Codes 0 to 10 each have a label, but 8 and 9 both read 订单完成, so the list cannot tell
        // them apart; for example status 5 shows 司机到达上车点.
        switch (item.getOrder_status()) {
            case 0:
                order_status = "等待应答";
                break;
            case 1:
                order_status = "等待接驾";
                break;
            case 2:
                order_status = "无人应答，取消订单";//无人应答， 用户取消订
                break;
            case 3:
                order_status = "有人应答，取消订单";//用户取消，发消息
                break;
            case 4:
                order_status = "司机取消订单"; //司机取消
                break;
            case 5:
                order_status = "司机到达上车点";
                break;
            case 6:
                order_status = "行程开始";
                break;
            case 7:
                order_status = "行程结束，未付款";
                break;
            case 8:
                order_status = "订单完成";
                break;
            case 9:
                order_status = "订单完成";
                break;
            case 10:
                order_status = "司机取消,待赔付";
                break;
        }

        // Unlike the finished-order adapter, no text color is set, so the state text keeps the
        // layout's color.
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.time_type, yc_type)
                .setText(R.id.menue_state, order_status)
                .setText(R.id.tv_time, dates)
                .setText(R.id.start_position, item.getStart_place())
                .setText(R.id.finish_position, item.getEnd_place());


    }
}

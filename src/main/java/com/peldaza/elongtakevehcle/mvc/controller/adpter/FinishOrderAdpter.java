/*
 * Adapter that shows finished or cancelled orders in item_order rows, turning numeric type and
 * status codes into labels before binding them with the date and both places. The labels live in
 * instance fields shared by every row, so a code with no case keeps the label left by the
 * previously bound row, or null before any match.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.module.FinishOrderListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinishOrderAdpter extends BaseQuickAdapter<FinishOrderListModel.OrderListBean, BaseViewHolder> {
    private String yc_type;
    private String order_statues;

    private String car_status;


    public FinishOrderAdpter(@Nullable List<FinishOrderListModel.OrderListBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishOrderListModel.OrderListBean item) {
        // 0 maps to real-time and 1 to booked, with no default branch.
        switch (item.getYc_type()) {
            case 0:
                yc_type = "实时";//预约类型:0:实时(dt)，1:预约（time）0
                break;
            case 1:
                yc_type = "预约";
                break;
        }
        // 8 shows completed, while 2, 3, 4 and 9 all show cancelled; for example status 3 gives
        // 已取消.
        switch (item.getOrder_status()) {
            case 8:
                order_statues = "已完成";
                break;
            case 2:
            case 3:
            case 4:
            case 9:
                order_statues = "已取消";
                break;
        }





        // The state text is grey on every row, and ll_item_click is registered so taps reach the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_item_click)
                .setText(R.id.time_type, yc_type)
                .setText(R.id.menue_state, order_statues)
                .setTextColor(R.id.menue_state, Color.parseColor("#999999"))
                .setText(R.id.tv_time, item.getOrder_dt())
                .setText(R.id.start_position, item.getStart_place())
                .setText(R.id.finish_position, item.getEnd_place());


    }
}

/*
 * Adapter that fills getkeylist_item rows with the user name, plate number and a date of one
 * key-claim order.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.support.annotation.Nullable;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.module.entity.GetKeyListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GetKeyAdpter extends BaseQuickAdapter<GetKeyListEntity.OrderListBean,BaseViewHolder> {
    public GetKeyAdpter(@Nullable List<GetKeyListEntity.OrderListBean> data) {
        super(R.layout.getkeylist_item,data);
    }

    /**
     * The time view gets the car's return date, the same field the return-key list shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetKeyListEntity.OrderListBean item){
        helper.setText(R.id.getkey_recyclerview_item_usecar_username,item.getUser_name());
        helper.setText(R.id.getkey_recyclerview_item_carnum,item.getCphm());
        helper.setText(R.id.getkey_recyclerview_item_time,item.getCar_back_date());
    }
}

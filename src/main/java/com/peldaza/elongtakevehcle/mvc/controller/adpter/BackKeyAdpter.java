/*
 * Adapter that fills each backkeylist_item row with the user name, plate number and return date of
 * one key-return order from the list its caller passes in.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.support.annotation.Nullable;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.module.entity.BackKeyListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BackKeyAdpter extends BaseQuickAdapter<BackKeyListEntity.OrderListBean,BaseViewHolder> {
    public BackKeyAdpter(@Nullable List<BackKeyListEntity.OrderListBean> data) {
        super(R.layout.backkeylist_item,data);
    }

    /**
     * Runs for each bound row; the three setText calls write straight into the row's views and add
     * no click listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, BackKeyListEntity.OrderListBean item){
        helper.setText(R.id.backkey_recyclerview_item_usecar_username,item.getUser_name());
        helper.setText(R.id.backkey_recyclerview_item_carnum,item.getCphm());
        helper.setText(R.id.backkey_recyclerview_item_time,item.getCar_back_date());
    }
}

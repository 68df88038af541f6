/*
 * Groups messages by time. Each group row shows its time label and hosts a nested vertical
 * RecyclerView. That list's MineMsgAdpter shows the group's messages and receives the activity so
 * message links can open screens.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter.impl;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.module.MessListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineMsgTimeAdpter extends BaseQuickAdapter<MessListModel.NewsListBean,BaseViewHolder> {

    /**
     * Holds only the nested adapter created by the most recent convert call.
     */
    MineMsgAdpter mineMsgAdpter;
    private Activity activity ;
    public MineMsgTimeAdpter(Activity mactivity,@Nullable List<MessListModel.NewsListBean> data) {
        super(R.layout.mine_msg_time_item, data);
        this.activity = mactivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, MessListModel.NewsListBean item) {
        helper.setText(R.id.mine_msg_item_tvtime,item.getTime());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.mine_msg_item_time_item_recycleview);
        // A new layout manager and adapter are made on every bind, so a recycled row's nested list
        // is fully replaced by the current group's messages. The first four items skip the
        // scale-in animation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mineMsgAdpter = new MineMsgAdpter(activity,item.getList());
        mineMsgAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mineMsgAdpter.setNotDoAnimationCount(4);

        recyclerView.setAdapter(mineMsgAdpter);
    }
}

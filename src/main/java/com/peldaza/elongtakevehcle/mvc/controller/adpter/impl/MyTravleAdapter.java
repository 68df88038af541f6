/*
 * Binds rows of a BaseListViewAdapter list, filling every row with the same constant labels for
 * time type, time, start, finish and state, whatever the item or position.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.BaseListViewAdapter;

import java.util.List;

public class MyTravleAdapter<MyTarvelModel> extends BaseListViewAdapter{


    private Context mContext;

    public MyTravleAdapter(Context context, List list, int visibleItemCount) {
        super(context, list, visibleItemCount);
        mContext = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, Object o, int position,View v) {

        viewHolder.setText(R.id.time_type,"预约");
        viewHolder.setText(R.id.tv_time,"九点了");
        viewHolder.setText(R.id.start_position,"济南");
        viewHolder.setText(R.id.finish_position,"青岛");
        viewHolder.setText(R.id.menue_state,"等待接驾");
        // setViewGroup returns the ll_menue_state container, which gets a fresh click listener on
        // each bind.
        ViewGroup ll_menue_state = viewHolder.setViewGroup(R.id.ll_menue_state);
        ll_menue_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}

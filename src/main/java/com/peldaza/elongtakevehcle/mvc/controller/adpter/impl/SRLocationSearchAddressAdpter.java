/*
 * Lists Baidu map POI search results. Each row shows the place name and a shortened address, and
 * taps on ll_change_address_click go to the adapter's child-click listener.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter.impl;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.peldaza.elongtakevehcle.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SRLocationSearchAddressAdpter extends BaseQuickAdapter<PoiInfo,BaseViewHolder>{


    public SRLocationSearchAddressAdpter(@LayoutRes int layoutResId, @Nullable List<PoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PoiInfo item) {
        helper.setText(R.id.tv_change_address_name,item.name);
        String addr  = item.address.toString();
        StringBuilder stringBuilder = new StringBuilder();
        // Addresses containing 路 keep at most their first two ;-separated parts. "A路;B;C" shows
        // "A路;B", and "A路;" shows "A路" because split drops trailing empty strings. Other addresses
        // are shown whole.
        if (addr.contains("路")) {
            String[] splits = addr.split(";");
            if (splits.length > 1) {
                stringBuilder.append(splits[0]).append(";").append(splits[1]);
            } else {
                stringBuilder.append(splits[0]);
            }
            helper.setText(R.id.tv_change_address_address,stringBuilder.toString());
        }else{
            helper.setText(R.id.tv_change_address_address,addr);
        }
        helper.addOnClickListener(R.id.ll_change_address_click);
    }
}

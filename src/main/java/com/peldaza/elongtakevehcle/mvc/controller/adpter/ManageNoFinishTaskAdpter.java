/*
 * Adapter for ManageUnDoTaskEntity rows that inflates item_usecar_order but binds nothing, so each
 * row shows only the layout's defaults.
 */
package com.peldaza.elongtakevehcle.mvc.controller.adpter;

import android.support.annotation.Nullable;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.module.entity.ManageUnDoTaskEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManageNoFinishTaskAdpter extends BaseQuickAdapter<ManageUnDoTaskEntity, BaseViewHolder> {
    private String car_status;


    public ManageNoFinishTaskAdpter(@Nullable List<ManageUnDoTaskEntity> data) {
        super(R.layout.item_usecar_order, data);
    }

    /**
     * Empty body: no item data reaches the views and no click listener is added.
     */
    @Override
    protected void convert(BaseViewHolder helper, ManageUnDoTaskEntity item) {
    }
}

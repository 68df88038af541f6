/*
 * Assigns the four bound views of UseCarMineTripActivity by looking them up by id under a root
 * view, and clears those fields again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldaza.elongtakevehcle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseCarMineTripActivity_ViewBinding implements Unbinder {
    private UseCarMineTripActivity target;

    @UiThread
    public UseCarMineTripActivity_ViewBinding(UseCarMineTripActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseCarMineTripActivity_ViewBinding(UseCarMineTripActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type.
        target.llinearayoutMinetripView = Utils.findRequiredViewAsType(source, R.id.llinearayout_minetrip_view, "field 'llinearayoutMinetripView'", LinearLayout.class);
        target.rvMineTrip = Utils.findRequiredViewAsType(source, R.id.rv_mine_trip, "field 'rvMineTrip'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.realNonetworkview = Utils.findRequiredViewAsType(source, R.id.real_nonetworkview, "field 'realNonetworkview'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UseCarMineTripActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llinearayoutMinetripView = null;
        target.rvMineTrip = null;
        target.refreshLayout = null;
        target.realNonetworkview = null;
    }
}

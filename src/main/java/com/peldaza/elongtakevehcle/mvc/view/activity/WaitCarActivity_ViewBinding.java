/*
 * Attaches WaitCarActivity to the MapView with id map_view, looked up under a root view or the
 * decor view by default. unbind nulls mapView and forgets the activity; calling it twice throws.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.R;

public class WaitCarActivity_ViewBinding implements Unbinder {
    private WaitCarActivity target;

    @UiThread
    public WaitCarActivity_ViewBinding(WaitCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitCarActivity_ViewBinding(WaitCarActivity target, View source) {
        this.target = target;

        // The cast to MapView is checked, so a mismatched layout fails here and not on the first
        // use of the map.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
    }
}

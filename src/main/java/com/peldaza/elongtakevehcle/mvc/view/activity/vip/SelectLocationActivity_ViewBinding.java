/*
 * Binds SelectLocationActivity's views for ButterKnife. The constructor finds each required view
 * by id under the source view, assigns it to the activity's fields, and routes btn_sure clicks
 * through a debouncing listener to onViewClicked. unbind clears those fields and the click
 * listener. It also clears target, so a second unbind call throws IllegalStateException.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
	private SelectLocationActivity target;

	private View view2131689667;

	@UiThread
	public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
		// Uses the window's decor view as the root for finding views, so the layout must already
		// be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
		target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
		view2131689667 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
		target.marker = Utils.findRequiredViewAsType(source, R.id.marker, "field 'marker'", ImageView.class);
		target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectLocationActivity target = this.target;
		// target doubles as a flag showing whether the bindings are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnSure = null;
		target.mapView = null;
		target.marker = null;
		target.tvLocation = null;

		view2131689667.setOnClickListener(null);
		view2131689667 = null;
	}
}

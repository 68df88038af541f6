/*
 * Generated ButterKnife binding for SelectLocationAddressActivity. Its constructor finds each id
 * under a root view, checks the view's type, stores it in the activity's fields and hooks the
 * cancel and city-label views to onViewClicked; unbind undoes all of this. It has to be built
 * after the content view is set, because required ids that are missing throw, and unbind can only
 * run once.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.ui.indexbar.IndexBar;

public class SelectLocationAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that it can clear the fields; null afterwards marks the bindings as
   * cleared.
   */
  private SelectLocationAddressActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View tvCancelSearchView;

  private View tvShowAddressView;

  @UiThread
  public SelectLocationAddressActivity_ViewBinding(SelectLocationAddressActivity target) {
    // Uses the window's decor view as the root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationAddressActivity_ViewBinding(final SelectLocationAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, using the quoted description to
    // name the field and method; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'mTvCancelSearch' and method 'onViewClicked'");
    target.mTvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'mTvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'mLlIndex'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mIvChangeUpDown = Utils.findRequiredViewAsType(source, R.id.iv_change_up_down, "field 'mIvChangeUpDown'", ImageView.class);
    target.mIndexbar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'mIndexbar'", IndexBar.class);
    target.mLlConstactSerach = Utils.findRequiredViewAsType(source, R.id.ll_constact_serach, "field 'mLlConstactSerach'", LinearLayout.class);
    target.mSrNearAddress = Utils.findRequiredViewAsType(source, R.id.sr_near_address, "field 'mSrNearAddress'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'mEtSearch'", EditText.class);
    // Both click views share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_show_address, "field 'mTvShowAddress' and method 'onViewClicked'");
    target.mTvShowAddress = Utils.castView(view, R.id.tv_show_address, "field 'mTvShowAddress'", TextView.class);
    tvShowAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mLlChangeUserAddress = Utils.findRequiredViewAsType(source, R.id.ll_change_user_address, "field 'mLlChangeUserAddress'", LinearLayout.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationAddressActivity target = this.target;
    // A second call throws here, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mTvCancelSearch = null;
    target.mLlIndex = null;
    target.mMapView = null;
    target.mIvChangeUpDown = null;
    target.mIndexbar = null;
    target.mLlConstactSerach = null;
    target.mSrNearAddress = null;
    target.mEtSearch = null;
    target.mTvShowAddress = null;
    target.mRv = null;
    target.mTvIndex = null;
    target.mLlChangeUserAddress = null;
    target.mTvToast = null;

    // Removing the listeners stops the views from calling back into the activity.
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
    tvShowAddressView.setOnClickListener(null);
    tvShowAddressView = null;
  }
}

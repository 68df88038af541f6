/*
 * Screen for choosing a car type from a list. Three tab rows (rl_pp, rl_lx and rl_bm) open the
 * same VipSelPopup, anchored to the tab bar. A SmartRefreshLayout drives loading: pull-to-refresh
 * resets page to 1 and calls getTest, and load-more calls getData with the current page. initDate
 * wires the click listeners, the popup and the RecyclerView layout before the first getTest call.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.impl.SelectCarAdpter;
import com.peldaza.elongtakevehcle.mvc.module.GetFreeCarsModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.ui.VipSelPopup;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class SelectVehcleActivity extends BaseAppCompatActivity implements View.OnClickListener {
	@BindView(R.id.rl_pp)
	RelativeLayout rlPp;
	@BindView(R.id.rl_lx)
	RelativeLayout rlLx;
	@BindView(R.id.rl_bm)
	RelativeLayout rlBm;
	@BindView(R.id.ll_tab)
	LinearLayout llTab;
	@BindView(R.id.rv_sel)
	RecyclerView rvSel;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	private VipSelPopup vipSelPopup;
	private int user_id;
	private int page = 1;
	private SelectCarAdpter adpter;
	private List<GetFreeCarsModel.CarsListBean> carsList;
	private List<GetFreeCarsModel.CarsListBean> listAll;
	private int flag;


	@Override
	protected void initActionBar() {
		// The user id comes from preferences and defaults to 0 when none is saved.
		user_id = (int) PrefUtils.get(BaseApp.context, "user_id", 0);
		getToolbarTitle().setText("选择车型");

	}

	@Override
	protected int initView(Bundle savedInstanceState) {
		return R.layout.activity_select_vehcle;

	}

	@Override
	protected void initDate() {
		flag = getIntent().getIntExtra("flag", 0);
		rlBm.setOnClickListener(this);
		rlLx.setOnClickListener(this);
		rlPp.setOnClickListener(this);
		vipSelPopup = new VipSelPopup(this);
		// The popup is configured with setFocusAndOutsideEnable(true) and a static dismiss handler
		// before createPopup builds it.
		vipSelPopup.setFocusAndOutsideEnable(true)
				.setOnDismissListener(SelectVehcleActivity::onPopupDismiss)
				.createPopup();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvSel.setLayoutManager(layoutManager);
		refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				getData();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Refresh starts again from the first page, while load-more keeps the current page
				// value.
				page = 1;
				getTest();
			}
		});
		getTest();
	}

	private void getTest() {
	}

	private void getData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_pp:
				// All three tabs show the same popup at the same anchor and with the same
				// arguments.
				vipSelPopup.showAtAnchorView(llTab, 2, 0);
				break;
			case R.id.rl_lx:
				vipSelPopup.showAtAnchorView(llTab, 2, 0);
				break;
			case R.id.rl_bm:
				vipSelPopup.showAtAnchorView(llTab, 2, 0);
				break;
		}
	}

	static void onPopupDismiss() {

	}
}

/*
 * Shows a paged list of trips of type 2 for the user id kept in preferences, with pull-to-refresh
 * and load-more. initDate reads the user id, sets up a vertical list and the refresh listener,
 * then calls createDate to fetch the first page. createDate replaces the contents of listAll and
 * builds the adapter on its first success, while getData asks for the next page and appends to the
 * same list. Both requests share page, listAll and tripList, and switch between the no-network
 * view and the content view when they succeed or fail. onDestroy cancels any request still tagged
 * with the activity.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.UseCarMineTripAdpter;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.UseCarTripListModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.NetWorkType;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位行程
 */
public class UseCarCompanyTripActivity extends BaseAppCompatActivity {


    /**
     * Shown in place of linearlayoutCompnytripView when getNetworkType returns 0 or a first-page
     * request fails.
     */
    @BindView(R.id.real_nonetworkview)
    RelativeLayout realNonetworkview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_company_trip)
    RecyclerView rvCompanyTrip;
    @BindView(R.id.linearlayout_compnytrip_view)
    LinearLayout linearlayoutCompnytripView;

    /**
     * One-based page number sent as "p": reset to 1 on refresh, raised before each load-more
     * request and lowered again if that request fails.
     */
    private int page = 1;
    private String user_id;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps the same instance and notifyDataSetChanged is enough to show new rows.
     */
    private List<UseCarTripListModel.RoutelistBean> listAll = new ArrayList<>();
    /**
     * Holds the route list of the most recent response, page 1 or later, before it is copied into
     * listAll.
     */
    private List<UseCarTripListModel.RoutelistBean> tripList;

    /**
     * Created on the first successful page-1 load and null until then, which is why getData checks
     * it before notifying.
     */
    private UseCarMineTripAdpter mineTripAdpter;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_usecar_company_trip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("单位行程");

    }

    @Override
    protected void initDate() {
        // The stored default is used when no "caruser_id" has been saved.
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCompanyTrip.setLayoutManager(linearLayoutManager);

        // Load-more moves on a page through getData; refresh hides the no-network view, sets page
        // back to 1 and reloads through createDate.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                realNonetworkview.setVisibility(View.GONE);
                page = 1;
                createDate();
            }
        });

        // The first page is requested before the connection check. When getNetworkType returns 0,
        // the list is hidden and the no-network view shown; the request's callbacks may later
        // switch the views again.
        createDate();
        if (NetWorkType.getInstance().getNetworkType() == 0) {
            realNonetworkview.setVisibility(View.VISIBLE);
            linearlayoutCompnytripView.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the current page, normally 1, with type 2 and replaces everything shown, so it
     * serves both the first load and pull-to-refresh.
     */
    private void createDate() {
        OkGo.<LwxResponse<UseCarTripListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_recordlist.json")
                .tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .params("type", 2)
                .execute(new DialogCallback<LwxResponse<UseCarTripListModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarTripListModel>> response) {
                        super.onSuccess(response);
                        realNonetworkview.setVisibility(View.GONE);
                        linearlayoutCompnytripView.setVisibility(View.VISIBLE);
                        // The content view is already visible at this point; with no data the
                        // spinner just stops and the old rows stay.
                        UseCarTripListModel data = response.body().data;
                        if (data == null) {
                            refreshLayout.finishRefresh();
                            return;
                        }
                        // Clearing before adding makes a refresh drop earlier pages: after loading
                        // pages 1 and 2, a refresh leaves only the new page 1.
                        listAll.clear();
                        tripList = data.getRoutelist();
                        listAll.addAll(tripList);
                        // Only the first success builds and attaches the adapter with mode 2;
                        // later refreshes reuse it and only notify it of the change.
                        if (mineTripAdpter == null) {
                            mineTripAdpter = new UseCarMineTripAdpter(listAll, 2);
                            mineTripAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                                Intent intent = new Intent(UseCarCompanyTripActivity.this, UseCarTripDetailsActivity.class);
                                // The record id comes from listAll at the tapped position, so it
                                // matches what the adapter shows, and flag 2 goes to the details
                                // screen.
                                intent.putExtra("flag", 2).putExtra("record_id", listAll.get(position).getId());
                                startActivity(intent);
                            });
                            mineTripAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                            // The first four rows appear without the scale-in animation, and
                            // isFirstOnly(false) lets rows animate again each time they scroll
                            // back in.
                            mineTripAdpter.setNotDoAnimationCount(4);
                            mineTripAdpter.isFirstOnly(false);
                            rvCompanyTrip.setAdapter(mineTripAdpter);
                        } else {
                            mineTripAdpter.notifyDataSetChanged();
                        }

                        // The parent is passed only for layout params; with attach set to false
                        // the adapter shows this view itself when listAll is empty.
                        View headerView = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvCompanyTrip.getParent(), false);
                        TextView textView = (TextView) headerView.findViewById(R.id.tv_title);
                        textView.setText("暂无行程！");
                        mineTripAdpter.setEmptyView(headerView);

                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onError(Response<LwxResponse<UseCarTripListModel>> response) {
                        super.onError(response);
                        // A failed first-page load stops the spinner and hides the list behind the
                        // no-network view.
                        showToast(response.getException().getMessage());
                        refreshLayout.finishRefresh();
                        realNonetworkview.setVisibility(View.VISIBLE);
                        linearlayoutCompnytripView.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Pre-increments page inside the params, so from page 1 the request sends p=2 and page is
     * already 2 when the answer arrives.
     */
    private void getData() {
        OkGo.<LwxResponse<UseCarTripListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_recordlist.json")
                .tag(this)
                .params("p", ++page)
                .params("user_id", user_id)
                .params("type", 2)
                .execute(new DialogCallback<LwxResponse<UseCarTripListModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarTripListModel>> response) {
                        UseCarTripListModel data = response.body().data;
                        if (data == null) {
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        tripList = data.getRoutelist();
                        // An empty page appends nothing and just ends the load-more; page keeps
                        // its raised value.
                        if (tripList.size() == 0) {
                            if (mineTripAdpter != null) mineTripAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        } else {
                            listAll.addAll(tripList);
                            if (mineTripAdpter != null) mineTripAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }

                    }

                    @Override
                    public void onError(Response<LwxResponse<UseCarTripListModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                        // Undoes the increment so the next load-more asks for the same page: page
                        // 2 fails, page returns to 1, and the next try sends 2 again.
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback runs against the views
        // after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }


}

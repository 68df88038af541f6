/*
 * Shows the current user's trip records as a paged, pull-to-refresh list, optionally filtered by
 * an order id passed in the launching intent. initDate reads the user id from preferences and the
 * order id from the intent, sets up the RecyclerView and refresh listener, then calls createDate
 * for page 1. createDate replaces the contents of listAll and builds the adapter on its first
 * usable response, while getData requests the next page and appends to listAll. Both share page,
 * listAll and the adapter. Every request is tagged with the activity so onDestroy can cancel it.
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
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的行程页面
 */

public class UseCarMineTripActivity extends BaseAppCompatActivity {

    @BindView(R.id.llinearayout_minetrip_view)
    LinearLayout llinearayoutMinetripView;
    @BindView(R.id.rv_mine_trip)
    RecyclerView rvMineTrip;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.real_nonetworkview)
    RelativeLayout realNonetworkview;

    /**
     * Created lazily by the first createDate success that carries a non-null routelist; getData
     * only notifies it when it already exists.
     */
    private UseCarMineTripAdpter mineTripAdpter;
    private String user_id;
    /**
     * Order id sent as the order_id request parameter, or an empty string when no order id was
     * passed.
     */
    private String o_id;
    /**
     * Zero means the intent carried no order id, because zero is the getIntExtra default.
     */
    private int order_id;
    /**
     * 1-based page number, reset to 1 on refresh and pre-incremented by load more. After page 3
     * has loaded, load more sends 4; if that fails, the error handler sets it back to 3.
     */
    private int page = 1;
    /**
     * Holds only the most recent page's rows and is overwritten by every response.
     */
    private List<UseCarTripListModel.RoutelistBean> tripList;
    /**
     * Every row loaded so far, given to the adapter when it is created. It is cleared or appended
     * in place afterwards, never reassigned.
     */
    private List<UseCarTripListModel.RoutelistBean> listAll = new ArrayList<>();

    /**
     * 网络请求数据
     */
    private void createDate() {
        // Sends whatever `page` holds; the refresh path sets it to 1 before calling.
        OkGo.<LwxResponse<UseCarTripListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_recordlist.json")
                .tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .params("type", 1)
                .params("order_id", o_id)
                .execute(new DialogCallback<LwxResponse<UseCarTripListModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarTripListModel>> response) {
                        // Any success restores the list area and hides the no-network view, even
                        // when data is null.
                        llinearayoutMinetripView.setVisibility(View.VISIBLE);
                        realNonetworkview.setVisibility(View.GONE);
                        UseCarTripListModel data = response.body().data;
                        // With null data only the refresh spinner stops, so the previous rows and
                        // empty view remain.
                        if (null == data) {
                            refreshLayout.finishRefresh();
                            return;
                        }
                        tripList = data.getRoutelist();
                        if (tripList != null) {
                            // Clearing and refilling the same list object keeps the list handed to
                            // the adapter as the one being updated.
                            listAll.clear();
                            listAll.addAll(tripList);
                            if (mineTripAdpter == null) {
                                mineTripAdpter = new UseCarMineTripAdpter(listAll, 1);
                                // Reads the tapped row from listAll by position and opens its
                                // details with flag 1 and the row's id as record_id.
                                mineTripAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                                    Intent intent = new Intent(UseCarMineTripActivity.this, UseCarTripDetailsActivity.class);
                                    intent.putExtra("flag", 1).putExtra("record_id", listAll.get(position).getId());
                                    startActivity(intent);
                                });
                                //使用不同的条目特效
                                mineTripAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                                mineTripAdpter.setNotDoAnimationCount(4);    //前4条不需要动画效果
                                mineTripAdpter.isFirstOnly(false);     //所有数据都拥有动画效果
                                rvMineTrip.setAdapter(mineTripAdpter);
                            } else {
                                mineTripAdpter.notifyDataSetChanged();
                            }
                        }
                        // The parent is passed only for layout parameters (attachToRoot is false).
                        // The empty view is attached only if an adapter exists, so a first
                        // response with a null routelist shows no empty message.
                        View inflate = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvMineTrip.getParent(), false);
                        TextView textViewById = (TextView) inflate.findViewById(R.id.tv_title);
                        textViewById.setText("暂无行程！");
                        if (mineTripAdpter != null) {
                            mineTripAdpter.setEmptyView(inflate);
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<LwxResponse<UseCarTripListModel>> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        // Swaps the list for the no-network view; a later pull-to-refresh hides it
                        // again.
                        llinearayoutMinetripView.setVisibility(View.GONE);
                        realNonetworkview.setVisibility(View.VISIBLE);
                        showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * 上拉加载
     *
     */
    private void getData() {
        // Pre-increment makes this request ask for the page after the last one loaded.
        OkGo.<LwxResponse<UseCarTripListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_recordlist.json")
                .tag(this)
                .params("p", ++page)
                .params("user_id", user_id)
                .params("type", 1)
                .params("order_id", o_id)
                .execute(new DialogCallback<LwxResponse<UseCarTripListModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarTripListModel>> response) {
                        UseCarTripListModel tripModel = response.body().data;
                        // Null data is treated the same as an empty page.
                        tripList = tripModel != null ? tripModel.getRoutelist() : null;
                        // Both branches notify the adapter and stop the load-more spinner; an
                        // empty page leaves listAll unchanged.
                        if (tripList != null && tripList.size() != 0) {
                            listAll.addAll(tripList);
                            if (mineTripAdpter != null) mineTripAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        } else {
                            if (mineTripAdpter != null) mineTripAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<UseCarTripListModel>> response) {
                        super.onError(response);
                        // Rolls the page number back so the next load more asks for the same page
                        // again.
                        page--;
                        refreshLayout.finishLoadmore();
                        showToast(response.getException().getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields from this activity's view hierarchy; they stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("我的行程");
    }

    @Override
    protected void initDate() {
        // Falls back to an empty user id when none is stored.
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");
        //订单
        order_id = getIntent().getIntExtra("order_id", 0);
        // Nonzero ids become their decimal string, so 42 is sent as "42".
        if (order_id != 0) {
            o_id = order_id + "";
        } else {
            o_id = "";
        }
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        rvMineTrip.setLayoutManager(ll);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                realNonetworkview.setVisibility(View.GONE);
                // Resetting to 1 makes createDate fetch the first page and replace all loaded
                // rows.
                page = 1;
                createDate();
            }

            //上拉加载
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Initial load when the screen opens.
        createDate();
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_usecar_mine_trip;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels in-flight requests tagged with this activity so their callbacks do not touch
        // views after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

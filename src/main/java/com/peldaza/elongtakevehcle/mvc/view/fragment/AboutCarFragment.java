/*
 * Shows a passenger's unfinished orders and a paged list of finished orders inside one
 * pull-to-refresh layout, loaded by OkGo POST requests keyed by a user_id read from preferences.
 * onCreateView binds the views and then calls initData, which sets up both lists, loads page 1 of
 * finished orders and the unfinished orders, and wires refresh and load-more. Refresh reloads both
 * lists from the first page, and load-more appends the next page of finished orders to listAll.
 * tag1 and tag2 record whether each list came back empty, and both callbacks use them to decide
 * whether the shared no-data view is shown. A response code of 1006 posts FengModel(110) on the
 * EventBus.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.FinishOrderAdpter;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.NoFinishOrderAdpter;
import com.peldaza.elongtakevehcle.mvc.module.FengModel;
import com.peldaza.elongtakevehcle.mvc.module.FinishOrderListModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.UnFinishOrderListModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.JourneyDetialsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.TakeTaxiAboutCarActivity;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.NetWorkType;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关于用车界面
 */
public class AboutCarFragment extends Fragment {

    public static final String TAG = AboutCarFragment.class.getSimpleName();
    private RecyclerView rvNoFinishOrder;
    private RecyclerView rvFinishOrder;
    private TextView tvHead1;
    private TextView tvHead2;
    private FrameLayout noData;
    private SmartRefreshLayout refreshLayout;
    private View notLayout;
    private RelativeLayout real_nonetworkview;
    private NestedScrollView about_carlinearlayout_view;
    /**
     * tag1 tracks the unfinished list and tag2 the finished list, with 0 meaning empty and 1
     * meaning non-empty. Both start at 33, which is neither value. The no-data view appears only
     * when both are 0, so it stays hidden until both requests have reported an empty list.
     */
    private int tag1 = 33;
    private int tag2 = 33;
    /**
     * Filled in initData from PrefUtils, with -1 when no value is stored, and sent as the user_id
     * parameter of every request.
     */
    private int user_id;
    private List<UnFinishOrderListModel.OrderListBean> unFinishorderList = new ArrayList<>();
    private List<FinishOrderListModel.OrderListBean> orderList = new ArrayList<>();
    /**
     * finishOrderAdpter is built on this list instance. Refresh and load-more therefore change its
     * contents in place rather than replacing the list, which keeps the adapter pointing at the
     * data it shows.
     */
    private List<FinishOrderListModel.OrderListBean> listAll = new ArrayList<>();
    private NoFinishOrderAdpter noFinishOrderAdpter;
    private FinishOrderAdpter finishOrderAdpter;
    /**
     * This is the 1-based page sent as "p". It is reset to 1 before a refresh, pre-incremented by
     * getData, and decremented again if that request fails.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_about_car, viewGroup, false);
        //初始化view
        rvNoFinishOrder = (RecyclerView) view.findViewById(R.id.rv_no_finish_order);
        rvFinishOrder = (RecyclerView) view.findViewById(R.id.rv_finish_order);
        tvHead1 = (TextView) view.findViewById(R.id.tv_head_1);
        tvHead2 = (TextView) view.findViewById(R.id.tv_head_2);
        noData = (FrameLayout) view.findViewById(R.id.no_data);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        about_carlinearlayout_view = (NestedScrollView) view.findViewById(R.id.nestedscrollview);
        real_nonetworkview = (RelativeLayout) view.findViewById(R.id.real_nonetworkview);
        notLayout = layoutInflater.inflate(R.layout.item_no_data, (ViewGroup) rvFinishOrder.getParent(), false);
        //初始化数据
        initData();
        //初始化监听
        initListenr();

        return view;
    }

    private void initListenr() {

    }

    private void initData() {
        // PrefUtils.get returns an Object that is cast to int, so the stored value and the default
        // -1 must both be integers.
        user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNoFinishOrder.setLayoutManager(manager);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvFinishOrder.setLayoutManager(manager2);
        // page is still 1 here, so the first load asks for the first page of finished orders.
        createDate();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When NetWorkType reports type 0, the content is hidden and the no-network view
                // shown. The requests below are still sent, and their callbacks set both views'
                // visibility again.
                if (NetWorkType.getInstance().getNetworkType() == 0) {
                    about_carlinearlayout_view.setVisibility(View.GONE);
                    real_nonetworkview.setVisibility(View.VISIBLE);
                }
                //刷新未完成订单，再从第一页刷新已完成订单
                getNoFinishOrder(rvNoFinishOrder);
                // Resetting page before createDate makes a refresh reload the first page, and
                // createDate's success path clears listAll before refilling it.
                page = 1;
                createDate();
            }
        });
        // This request and the createDate call above run asynchronously, so their callbacks can
        // arrive in either order. That is why both callbacks re-check tag1 and tag2 before
        // deciding on the no-data view.
        getNoFinishOrder(rvNoFinishOrder);
    }


    private void createDate() {
        // The request sends user_id, the current page as "p", and type 1. tag(this) labels the
        // request with this fragment in OkGo.
        OkGo.<LwxResponse<FinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_finished_order.json")
                .tag(this).params("user_id", this.user_id)
                .params("p", this.page)
                .params("type", 1)
                .execute(new DialogCallback<LwxResponse<FinishOrderListModel>>(getActivity()) {

            @Override
            public void onError(Response<LwxResponse<FinishOrderListModel>> response) {
                // Any failure swaps the content for the no-network view and ends the refresh
                // spinner. It then logs the exception message and shows it in a long toast.
                super.onError(response);
                about_carlinearlayout_view.setVisibility(View.GONE);
                real_nonetworkview.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                Log.e(TAG, "onError: " + response.getException().getMessage());
                Toast.makeText(getContext(), response.getException().getMessage(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onSuccess(Response<LwxResponse<FinishOrderListModel>> response) {

                Log.e(TAG, "onSuccess: -------aaa" + response.body().code);
                // Code 0 is handled as success and 1006 posts FengModel(110). Any other code
                // produces no UI change here.
                if (response.body().code == 0) {
                    about_carlinearlayout_view.setVisibility(View.VISIBLE);
                    real_nonetworkview.setVisibility(View.GONE);
                    //完成订单
                    Log.e(TAG, "onSuccess: -------" + response);
                    FinishOrderListModel data = response.body().data;
                    if (data == null) {
                        return;
                    }

                    // A null or empty list hides the finished-orders header and records tag2 = 0.
                    if (data.getOrderList() == null || data.getOrderList().size() == 0) {
                        tvHead2.setVisibility(View.GONE);
                        tag2 = 0;
                    } else {
                        tvHead2.setVisibility(View.VISIBLE);
                        tag2 = 1;
                        Log.e(TAG, "onSuccess: -------" + data.getOrderList().size());
                        // Clearing and refilling listAll replaces the shown items with this page
                        // while keeping the adapter's list instance.
                        listAll.clear();
                        orderList = data.getOrderList();
                        listAll.addAll(orderList);
                        // The adapter and its click listener are created only on the first
                        // non-empty result. Later results only notify it, because it already holds
                        // listAll.
                        if (finishOrderAdpter == null) {
                            finishOrderAdpter = new FinishOrderAdpter(listAll);
                            //已完成的订单中
                            finishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                                //只有自己的Item监听到点击之后才会调用
                                Intent intent = new Intent(getContext(), JourneyDetialsActivity.class);
                                // position indexes listAll, the same list the adapter displays, so
                                // the tapped row's order_id and order_status are passed to
                                // JourneyDetialsActivity.
                                intent.putExtra("order_id", listAll.get(position).getOrder_id());
                                intent.putExtra("order_status", listAll.get(position).getOrder_status());
                                startActivity(intent);
                            });
                            rvFinishOrder.setAdapter(finishOrderAdpter);
                            rvFinishOrder.setAdapter(finishOrderAdpter);
                        } else {
                            finishOrderAdpter.notifyDataSetChanged();
                        }
                    }

                    // The no-data view shows only when both lists are known to be empty. For
                    // example, tag1 = 1 and tag2 = 0 keeps it hidden.
                    if (tag1 == 0 && tag2 == 0) {
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        noData.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                } else if (response.body().code == 1006) {
                    EventBus.getDefault().post(new FengModel(110));
                    super.onSuccess(response);
                }

            }

        });
    }

    private void getData() {
        OkGo.<LwxResponse<FinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_finished_order.json")
                .tag(this).params("user_id", this.user_id)
                .params("p", ++this.page)
                .params("type", 1)
                .execute(new DialogCallback<LwxResponse<FinishOrderListModel>>(getActivity()) {

            @Override
            public void onError(Response<LwxResponse<FinishOrderListModel>> response) {
                super.onError(response);
                // Undoing the increment makes the next load-more request the same page again. For
                // example, a failed request for page 3 leaves page at 2, so the retry sends 3.
                page--;
                about_carlinearlayout_view.setVisibility(View.GONE);
                real_nonetworkview.setVisibility(View.VISIBLE);
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(Response<LwxResponse<FinishOrderListModel>> response) {

                // The content is made visible for any response, before the code is checked.
                about_carlinearlayout_view.setVisibility(View.VISIBLE);
                real_nonetworkview.setVisibility(View.GONE);
                if (response.body().code == 0) {
                    //完成订单
                    if ((AboutCarFragment.this.tag1 == 0 && AboutCarFragment.this.tag2 == 0)) {
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        noData.setVisibility(View.GONE);
                    }
                    FinishOrderListModel data = response.body().data;
                    if (data == null) {
                        return;
                    }
                    // An empty page only ends the load-more spinner. page keeps its incremented
                    // value, so if page 3 came back empty the next load-more asks for page 4.
                    if (data.getOrderList() == null || data.getOrderList().size() == 0) {
                        if (finishOrderAdpter != null) {
                            finishOrderAdpter.notifyDataSetChanged();
                        }
                        refreshLayout.finishLoadmore();
                    } else {
                        // New items are appended after the existing ones, so positions from
                        // earlier pages stay valid for the click listener. The listener is set
                        // again with the same behaviour as in createDate.
                        listAll.addAll(data.getOrderList());
                        finishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                            //只有自己的Item监听到点击之后才会调用
                            Intent intent = new Intent(getContext(), JourneyDetialsActivity.class);
                            intent.putExtra("order_id", listAll.get(position).getOrder_id());
                            intent.putExtra("order_status", listAll.get(position).getOrder_status());
                            startActivity(intent);
                        });
                        finishOrderAdpter.notifyDataSetChanged();
                        refreshLayout.finishLoadmore();
                    }
                } else if (response.body().code == 1006) {
                    EventBus.getDefault().post(new FengModel(110));
                    super.onSuccess(response);
                }
            }

        });


    }

    /**
     * 获取未完成订单
     */
    private void getNoFinishOrder(RecyclerView rvNoFinishOrder) {
        // The parameter shadows the field of the same name, and both callers pass that field. Only
        // user_id is sent, with no page, so the whole unfinished list arrives in one response.
        OkGo.<LwxResponse<UnFinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_unfinished_order.json")
                .tag(this).params("user_id", user_id)
                .execute(new DialogCallback<LwxResponse<UnFinishOrderListModel>>(getActivity()) {
            @Override
            public void onSuccess(Response<LwxResponse<UnFinishOrderListModel>> response) {

                Log.e(TAG, "onSuccess: -------ccc" + response.body().code);
                if (response.body().code == 0) {
                    about_carlinearlayout_view.setVisibility(View.VISIBLE);
                    real_nonetworkview.setVisibility(View.GONE);
                    //未完成的订单
                    UnFinishOrderListModel data = response.body().data;
                    // A null data object, a null list or an empty list all hide the header and the
                    // list and record tag1 = 0.
                    if (data == null || data.getOrderList() == null || data.getOrderList().size() == 0) {
                        tvHead1.setVisibility(View.GONE);
                        rvNoFinishOrder.setVisibility(View.GONE);
                        tag1 = 0;
                    } else {
                        tvHead1.setVisibility(View.VISIBLE);
                        rvNoFinishOrder.setVisibility(View.VISIBLE);
                        tag1 = 1;
                        unFinishorderList = data.getOrderList();
                        // A new adapter is built on every non-empty result, unlike the finished
                        // list, which reuses its adapter.
                        noFinishOrderAdpter = new NoFinishOrderAdpter(unFinishorderList);
                        noFinishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(getActivity(), TakeTaxiAboutCarActivity.class);
                            // The listener reads from the response's own list, which is the same
                            // list passed to the adapter. The id, status and yc_type are sent as
                            // strings by concatenating them with "".
                            intent.putExtra("orderId", response.body().data.getOrderList().get(position).getOrder_id() + "");
                            intent.putExtra("status", response.body().data.getOrderList().get(position).getOrder_status() + "");
                            intent.putExtra("yctype", response.body().data.getOrderList().get(position).getYc_type() + "");
                            LogUtils.getInstance().showLogI("orderId=" + response.body().data.getOrderList().get(position).getOrder_id());
                            LogUtils.getInstance().showLogI("status=" + response.body().data.getOrderList().get(position).getOrder_status());
                            LogUtils.getInstance().showLogI("yctype=" + response.body().data.getOrderList().get(position).getYc_type());
                            startActivity(intent);
                            // The hosting activity is finished right after
                            // TakeTaxiAboutCarActivity is started.
                            getActivity().finish();
                        });
                        rvNoFinishOrder.setAdapter(noFinishOrderAdpter);
                        noFinishOrderAdpter.notifyDataSetChanged();
                    }

                    if (tag1 == 0 && tag2 == 0) {
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        noData.setVisibility(View.GONE);
                    }
                } else if (response.body().code == 1006) {
                    EventBus.getDefault().post(new FengModel(110));
                    super.onSuccess(response);
                }
            }

        });
    }


}

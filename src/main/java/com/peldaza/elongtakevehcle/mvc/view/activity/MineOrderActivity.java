/*
 * Shows the car user's unfinished and finished orders in two lists inside a pull-to-refresh
 * layout. initDate sets up both RecyclerViews, installs the refresh and load-more listener, and
 * sends the first two requests. createDate loads page 1 of finished orders into listAll, getData
 * appends later pages, and getNoFinishOrder rebuilds the unfinished list from one request. Every
 * request is tagged with the activity so onDestroy can cancel it. Tapping an unfinished order
 * opens a details screen whose result either refreshes the lists or closes this screen.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.UseCarFinishOrderAdpter;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.UseCarNoFinishOrderAdpter;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.UseCarFinishOrderListModel;
import com.peldaza.elongtakevehcle.mvc.module.UseCarUnFinishOrderListModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.order.OrderDetailsActivity;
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

public class MineOrderActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_head_1)
    TextView tvHead1;
    @BindView(R.id.tv_head_2)
    TextView tvHead2;
    @BindView(R.id.rv_no_finish_order)
    RecyclerView rvNoFinishOrder;
    @BindView(R.id.rv_finish_order)
    RecyclerView rvFinishOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedscrollview)
    NestedScrollView linearlayout_view;
    @BindView(R.id.real_nonetworkview)
    RelativeLayout real_nonetworkview;

    /**
     * Car user id read in initDate from the "caruser_id" preference, "0" when absent; sent with
     * every order request.
     */
    private String user_id;
    private UseCarFinishOrderAdpter finishOrderAdpter;
    private UseCarNoFinishOrderAdpter noFinishOrderAdpter;

    /**
     * Most recent page of finished orders received; its items are copied into listAll.
     */
    private List<UseCarFinishOrderListModel.OrderListBean> orderList;
    /**
     * Backing list given to the finished-order adapter once; it is only cleared and appended in
     * place, so the adapter keeps seeing the same list object.
     */
    private List<UseCarFinishOrderListModel.OrderListBean> listAll = new ArrayList<>();
    /**
     * Current unfinished orders; the click listener indexes into this list by adapter position.
     */
    private List<UseCarUnFinishOrderListModel.OrderListBean> unFinishorderList;
    /**
     * Finished-order page number sent as "p", starting at 1; load-more raises it, and a failed
     * load-more lowers it back.
     */
    private int page = 1;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("我的订单");
    }

    @Override
    protected void initDate() {
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "0");
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvNoFinishOrder.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvFinishOrder.setLayoutManager(layoutManager2);
        // One listener handles both gestures: pulling down reloads everything from page 1, and
        // pulling up fetches the next finished page.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Shows the no-network panel first when no network is reported; a later successful
                // response switches the scroll view back.
                noNetWork();
                getNoFinishOrder(rvNoFinishOrder);
                // page is reset before createDate because createDate sends the current page value.
                page = 1;
                createDate();
            }
        });
        // First load: finished orders page 1 and the full unfinished list, sent as two independent
        // requests.
        createDate();
        getNoFinishOrder(rvNoFinishOrder);
    }

    private void noNetWork() {
        // Only a network type of 0 switches the views; any other value leaves visibility
        // unchanged.
        if (NetWorkType.getInstance().getNetworkType() == 0) {
            linearlayout_view.setVisibility(View.GONE);
            real_nonetworkview.setVisibility(View.VISIBLE);
        }
    }

    private void createDate() {
        // Loads the first page of finished orders and replaces the contents of listAll with it.
        // Both callers run it with page at 1.
        OkGo.<LwxResponse<UseCarFinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_finished_orderlist.json").tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .params("type", 1)
                .execute(new DialogCallback<LwxResponse<UseCarFinishOrderListModel>>(MineOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarFinishOrderListModel>> response) {
                        super.onSuccess(response);
                        // A successful response restores the list view and hides the no-network
                        // panel, even when its data is null.
                        linearlayout_view.setVisibility(View.VISIBLE);
                        real_nonetworkview.setVisibility(View.GONE);
                        UseCarFinishOrderListModel useCarFinishOrderListModel = response.body().data;
                        // With no data, listAll and the adapter keep their previous contents.
                        if (useCarFinishOrderListModel == null) return;
                        // Clearing and refilling in place keeps the adapter's list reference
                        // valid; for example, after pages 1 and 2 are loaded, a refresh leaves
                        // only page 1's items.
                        listAll.clear();
                        orderList = useCarFinishOrderListModel.getOrderList();
                        listAll.addAll(orderList);
                        // The adapter and its click listener are created on the first success
                        // only; later loads just notify it that listAll changed.
                        if (finishOrderAdpter == null) {
                            finishOrderAdpter = new UseCarFinishOrderAdpter(listAll);
                            // The listener reads listAll at click time, so it also sees items
                            // appended later by load-more.
                            finishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                                Intent intent = new Intent(MineOrderActivity.this, OrderDetailsActivity.class);
                                intent.putExtra("order_id", listAll.get(position).getId());
                                intent.putExtra("car_status", listAll.get(position).getCar_status());
                                intent.putExtra("code", 1);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            });
                            rvFinishOrder.setAdapter(finishOrderAdpter);
                            finishOrderAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                            finishOrderAdpter.setNotDoAnimationCount(4);
                            finishOrderAdpter.isFirstOnly(false);
                            rvFinishOrder.setAdapter(finishOrderAdpter);
                        } else {
                            finishOrderAdpter.notifyDataSetChanged();
                        }
                        // A new empty view is inflated and set on every success; the adapter shows
                        // it while listAll is empty.
                        View emptyView = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvFinishOrder.getParent(), false);
                        TextView textView = emptyView.findViewById(R.id.tv_title);
                        textView.setText("暂无完成订单！");
                        finishOrderAdpter.setEmptyView(emptyView);
                        // Stops the pull-down indicator started by a refresh gesture.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<LwxResponse<UseCarFinishOrderListModel>> response) {
                        super.onError(response);
                        // Any failure hides the list and shows the no-network panel, whatever the
                        // cause.
                        showToast(response.getException().getMessage());
                        linearlayout_view.setVisibility(View.GONE);
                        real_nonetworkview.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Fetches all unfinished orders in one request without paging; the parameter shadows the field
     * of the same name, and the callers pass that same field.
     */
    private void getNoFinishOrder(RecyclerView rvNoFinishOrder) {
        OkGo.<LwxResponse<UseCarUnFinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_unfinish_orderlist.json").tag(this)
                .params("user_id", user_id)
                .params("type", 1)
                .execute(new DialogCallback<LwxResponse<UseCarUnFinishOrderListModel>>(MineOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarUnFinishOrderListModel>> response) {
                        super.onSuccess(response);
                        linearlayout_view.setVisibility(View.VISIBLE);
                        real_nonetworkview.setVisibility(View.GONE);
                        UseCarUnFinishOrderListModel useCarUnFinishOrderListModel = response.body().data;
                        if (useCarUnFinishOrderListModel == null) return;
                        unFinishorderList = useCarUnFinishOrderListModel.getOrderList();
                        // A new adapter and listener are built on each success, replacing the
                        // previous adapter on the RecyclerView.
                        noFinishOrderAdpter = new UseCarNoFinishOrderAdpter(unFinishorderList);
                        noFinishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(MineOrderActivity.this, OrderDetailsActivity.class);
                            intent.putExtra("order_id", unFinishorderList.get(position).getId());
                            intent.putExtra("code", 1);
                            intent.putExtra("type", 1);
                            intent.putExtra("carid", unFinishorderList.get(position).getId());
                            intent.putExtra("car_status", unFinishorderList.get(position).getCar_status());
                            // Request code 1001 routes the details screen's result to
                            // onActivityResult.
                            startActivityForResult(intent, 1001);
                        });
                        noFinishOrderAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        noFinishOrderAdpter.setNotDoAnimationCount(4);
                        noFinishOrderAdpter.isFirstOnly(false);
                        rvNoFinishOrder.setAdapter(noFinishOrderAdpter);
                    }

                    @Override
                    public void onError(Response<LwxResponse<UseCarUnFinishOrderListModel>> response) {
                        super.onError(response);
                        // On success this request leaves the refresh indicator to createDate's
                        // callbacks; only failure stops it here.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    private void getData() {
        // page is incremented before it is sent, so with page at 1 this requests page 2 and leaves
        // page at 2.
        OkGo.<LwxResponse<UseCarFinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_finished_orderlist.json").tag(this)
                .params("user_id", user_id)
                .params("p", ++page)
                .params("type", 1)
                .execute(new DialogCallback<LwxResponse<UseCarFinishOrderListModel>>(MineOrderActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarFinishOrderListModel>> response) {
                        super.onSuccess(response);
                        linearlayout_view.setVisibility(View.VISIBLE);
                        real_nonetworkview.setVisibility(View.GONE);
                        UseCarFinishOrderListModel useCarFinishOrderListModel = response.body().data;
                        // Every path in this callback ends with finishLoadmore so the load-more
                        // footer stops.
                        if (useCarFinishOrderListModel == null) {
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        orderList = useCarFinishOrderListModel.getOrderList();
                        // An empty page adds nothing to listAll and only stops the footer.
                        if (orderList.size() == 0) {
                            if (finishOrderAdpter != null) finishOrderAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        // Appends to the shared listAll, so the existing finished-order adapter
                        // shows the new rows after the notify.
                        listAll.addAll(orderList);
                        if (finishOrderAdpter != null) finishOrderAdpter.notifyDataSetChanged();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onError(Response<LwxResponse<UseCarFinishOrderListModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                        // Undoes the increment so the next load-more asks for the same page: if
                        // page 2 fails, page returns to 1, and the next attempt sends 2 again.
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window after the base class has run its
        // onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity so that no callback touches its views
        // after it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1001 from the details screen starts an automatic refresh after a 300 ms delay,
        // which runs the listener's onRefresh.
        if (requestCode == 1001 && resultCode == 1001) {
            refreshLayout.autoRefresh(300);
        }
        // Result 1004 closes this screen as well.
        if (requestCode == 1001 && resultCode == 1004) {
            finish();
        }
    }
}

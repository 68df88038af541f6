/*
 * Shows a company user's orders in two lists: unfinished orders come from a single request, and
 * finished orders are fetched page by page inside a pull-to-refresh layout. initDate reads the
 * stored user id, sets up both lists and fires both requests. Pull-to-refresh repeats both
 * requests and resets paging to page 1, while load-more asks for the next page and appends it to
 * listAll. The page counter and listAll are shared by the two finished-order requests, and listAll
 * backs the finished adapter, so changing it needs a notify call. All requests are tagged with the
 * activity and cancelled in onDestroy.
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
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class UseCarCompanyOrderActivity extends BaseAppCompatActivity {
    //完成订单
    @BindView(R.id.rv_finish_order)
    RecyclerView rvFinishOrder;
    //未完成订单
    @BindView(R.id.rv_no_finish_order)
    RecyclerView rvNoFinishOrder;
    @BindView(R.id.tv_head_1)
    TextView tvHead1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_head_2)
    TextView tvHead2;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.real_nonetworkview)
    RelativeLayout realNonetworkview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Read from preferences under "caruser_id", defaulting to an empty string when nothing is
     * stored, and sent with every request.
     */
    private String user_id;
    /**
     * Page number of the finished-order list last requested; it starts at 1, is reset to 1 on
     * refresh, is pre-incremented by load-more and is stepped back when a load fails.
     */
    private int page;
    /**
     * Rows of the current unfinished adapter; its click handler reads this list by position, so it
     * must stay the list that adapter holds.
     */
    private List<UseCarUnFinishOrderListModel.OrderListBean> unFinishorderList;
    /**
     * Holds only the latest page returned by the server; the finished list shows rows from listAll
     * instead.
     */
    private List<UseCarFinishOrderListModel.OrderListBean> orderList;
    /**
     * Accumulated finished orders across pages; the finished adapter is built once on this same
     * instance, so the list is cleared and refilled rather than replaced, and click handlers read
     * it by position.
     */
    private List<UseCarFinishOrderListModel.OrderListBean> listAll;
    private UseCarNoFinishOrderAdpter noFinishOrderAdpter;
    private UseCarFinishOrderAdpter finishOrderAdpter;

    /**
     * Sets paging to page 1 and creates the list shared with the finished adapter before any
     * request can run.
     */
    public UseCarCompanyOrderActivity() {
        page = 1;
        listAll = new ArrayList<>();
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_usecar_company_order;
    }

    @Override
    protected void initDate() {
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNoFinishOrder.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvFinishOrder.setLayoutManager(manager1);
        // Load-more fetches the next finished page; refresh reloads the unfinished list and the
        // finished list from page 1.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the offline view so a new attempt starts from the data layout; the
                // finished request's error callback shows it again if that request fails.
                realNonetworkview.setVisibility(View.GONE);
                getNoFinishOrder(rvNoFinishOrder);
                // Must run before createDate, which sends the current value: after loading pages 1
                // to 3, a refresh then requests p=1, not p=3.
                page = 1;
                createDate();
            }
        });
        getNoFinishOrder(rvNoFinishOrder);
        createDate();
    }

    /**
     * Loads finished-order page `page` without changing the counter and replaces the contents of
     * listAll; used for the first load and for refresh.
     */
    private void createDate() {
        OkGo.<LwxResponse<UseCarFinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_finished_orderlist.json")
                .tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .params("type", 2)
                .execute(new DialogCallback<LwxResponse<UseCarFinishOrderListModel>>(this) {

                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarFinishOrderListModel>> response) {
                        super.onSuccess(response);
                        UseCarFinishOrderListModel data = response.body().data;
                        if (data == null) {
                            return;
                        }
                        llData.setVisibility(View.VISIBLE);
                        realNonetworkview.setVisibility(View.GONE);
                        // Clearing and refilling keeps the adapter's list instance, so a refresh
                        // after three pages leaves only the page-1 rows instead of appending them.
                        listAll.clear();
                        orderList = data.getOrderList();
                        listAll.addAll(orderList);
                        // The adapter and its click listener are created only on the first
                        // successful response; later responses only notify it.
                        if (finishOrderAdpter == null) {
                            finishOrderAdpter = new UseCarFinishOrderAdpter(listAll);
                            finishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                                Intent intent = new Intent(UseCarCompanyOrderActivity.this, OrderDetailsActivity.class);
                                // Finished orders open details with code 1 and type 2 through
                                // plain startActivity, so no result comes back, unlike unfinished
                                // orders.
                                intent.putExtra("order_id", listAll.get(position).getId()).putExtra("car_status", listAll.get(position).getCar_status()).putExtra("code", 1).putExtra("type", 2);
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
                        // A new empty view is inflated on each success, using the list's parent
                        // only for layout params without attaching it; the adapter shows it while
                        // listAll is empty.
                        View v = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvFinishOrder.getParent(), false);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("暂无完成订单！");
                        finishOrderAdpter.setEmptyView(v);// 设置没有数据时显示
                        refreshLayout.finishRefresh();
                    }


                    @Override
                    public void onError(Response<LwxResponse<UseCarFinishOrderListModel>> response) {
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        llData.setVisibility(View.GONE);
                        realNonetworkview.setVisibility(View.VISIBLE);
                        showToast(response.getException().getMessage());

                    }
                });

    }

    /**
     * Load-more: requests the page after `page` and appends its rows to listAll.
     */
    private void getData() {
        OkGo.<LwxResponse<UseCarFinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_finished_orderlist.json")
                .tag(this)
                .params("user_id", user_id)
                .params("p", ++page)
                .params("type", 2)
                .execute(new DialogCallback<LwxResponse<UseCarFinishOrderListModel>>(this) {

                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarFinishOrderListModel>> response) {
                        super.onSuccess(response);
                        UseCarFinishOrderListModel data = response.body().data;
                        // finishLoadmore is called on every path here so the load-more indicator
                        // always stops.
                        if (data == null) {
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        orderList = data.getOrderList();
                        // Both branches notify and finish loading; an empty page leaves listAll
                        // unchanged.
                        if (orderList.size() != 0) {
                            listAll.addAll(orderList);
                            if (finishOrderAdpter != null) finishOrderAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        } else {
                            if (finishOrderAdpter != null) finishOrderAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }
                    }


                    @Override
                    public void onError(Response<LwxResponse<UseCarFinishOrderListModel>> response) {
                        super.onError(response);
                        // Undoes the pre-increment so the next load-more asks for the same page
                        // again, e.g. a failure on p=3 puts page back to 2.
                        page--;
                        refreshLayout.finishLoadmore();
                        showToast(response.getException().getMessage());

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Details opened for an unfinished order return under request code 1002; result 1001
        // starts a refresh after a 600 ms delay, which runs onRefresh, and result 1004 closes this
        // screen as well.
        if (requestCode == 1002 && resultCode == 1001) {
            refreshLayout.autoRefresh(600);
        }
        if (requestCode == 1002 && resultCode == 1004) {
            finish();
        }
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("单位订单");
    }

    /**
     * Loads all unfinished orders in one request with no page parameter and builds a new adapter
     * over each returned list, so rows never pile up across refreshes; the parameter shadows the
     * field of the same name.
     */
    private void getNoFinishOrder(RecyclerView rvNoFinishOrder) {
        OkGo.<LwxResponse<UseCarUnFinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_unfinish_orderlist.json")
                .tag(this)
                .params("user_id", user_id)
                .params("type", 2)
                .execute(new DialogCallback<LwxResponse<UseCarUnFinishOrderListModel>>(this) {

                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarUnFinishOrderListModel>> response) {
                        super.onSuccess(response);
                        UseCarUnFinishOrderListModel data = response.body().data;
                        // With no data the previous adapter and rows stay in place.
                        if (data == null) {
                            return;
                        }
                        unFinishorderList = data.getOrderList();
                        noFinishOrderAdpter = new UseCarNoFinishOrderAdpter(unFinishorderList);
                        noFinishOrderAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(UseCarCompanyOrderActivity.this, OrderDetailsActivity.class);
                            // Unfinished orders open details with code 2 and are started for
                            // result 1002, which onActivityResult handles.
                            intent.putExtra("code", 2).putExtra("order_id", unFinishorderList.get(position).getId());
                            int car_status = unFinishorderList.get(position).getCar_status();
                            intent.putExtra("type", 2).putExtra("car_status", car_status);
                            startActivityForResult(intent, 1002);

                        });
                        noFinishOrderAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        noFinishOrderAdpter.setNotDoAnimationCount(4);
                        noFinishOrderAdpter.isFirstOnly(false);
                        rvNoFinishOrder.setAdapter(noFinishOrderAdpter);
                    }


                    @Override
                    public void onError(Response<LwxResponse<UseCarUnFinishOrderListModel>> response) {
                        super.onError(response);
                        // Only a toast is shown; unlike the finished request, this one does not
                        // switch to the offline view.
                        showToast(response.getException().getMessage());

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests still pending under this activity's tag so their callbacks do not
        // touch views after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

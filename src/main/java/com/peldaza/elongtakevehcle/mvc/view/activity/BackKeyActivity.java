/*
 * Lists the user's orders whose keys are still to be returned, loading them page by page from a
 * server endpoint with OkGo into a RecyclerView inside a SmartRefreshLayout. getKeyDatd reloads
 * from page 1 and replaces the shared listEntities list, while getKeyLoadingMore asks for the next
 * page and appends to it. Every response branch of both methods ends the matching pull gesture, so
 * the refresh or load-more spinner always stops. initActionBar reads the stored user id and sets
 * the layout manager, and initDate starts the first load and wires the pull listeners. Tapping a
 * row opens KeyDetailsActivity for a result, and result 10112 starts a fresh refresh.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.BackKeyAdpter;
import com.peldaza.elongtakevehcle.mvc.module.FengModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.entity.BackKeyListEntity;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BackKeyActivity extends BaseAppCompatActivity {

    @BindView(R.id.backkey_recyclerview)
    RecyclerView backRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    /**
     * Read from preferences in initActionBar, with -1 when nothing is stored, and sent as user_id
     * by both requests.
     */
    private int user_id;
    /**
     * Shared backing list for every adapter this activity creates; only a code-0 first-page load
     * clears it, and load-more appends to it.
     */
    List<BackKeyListEntity.OrderListBean> listEntities = new ArrayList<>();
    /**
     * A new adapter is created on each non-empty load rather than the existing one being updated.
     */
    BackKeyAdpter backKeyAdpter;
    /**
     * Page sent as "p": getKeyDatd resets it to 1, load-more pre-increments it, and a failed
     * load-more decrements it back, so after pages 1 and 2 it is 2 and a failed third request
     * leaves it at 2.
     */
    private int page = 1;


    /**
     * Requests page 1; tag(this) labels the request with this activity so OkGo can cancel it by
     * that tag.
     */
    public void getKeyDatd() {
        page = 1;
        OkGo.<LwxResponse<BackKeyListEntity>>post("http://203.0.113.10:81/rest/app/ylcx/get_guihuan_orderlist.json")
                .tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .execute(new DialogCallback<LwxResponse<BackKeyListEntity>>(BackKeyActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<BackKeyListEntity>> response) {
                        // On a failed request the empty view is shown and the exception message is
                        // toasted, while any rows already loaded stay in place.
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        nodata.setVisibility(View.VISIBLE);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<BackKeyListEntity>> response) {
                        super.onSuccess(response);
                        // The list is cleared before data is checked, so null data or an empty
                        // order list leaves listEntities empty.
                        if (response.body().code == 0) {
                            listEntities.clear();
                            BackKeyListEntity lwxResponse = response.body().data;
                            // With no data only the nodata view changes; the current adapter is
                            // kept as it is.
                            if (lwxResponse == null) {
                                nodata.setVisibility(View.VISIBLE);
                                refreshLayout.finishRefresh();
                            } else {
                                nodata.setVisibility(View.GONE);
                                if (lwxResponse.getOrderList().size() != 0) {
                                    listEntities.addAll(lwxResponse.getOrderList());
                                    // The new adapter wraps listEntities, which at this point
                                    // holds exactly this page's orders.
                                    backKeyAdpter = new BackKeyAdpter(listEntities);
                                    backRecyclerview.setAdapter(backKeyAdpter);
                                    backKeyAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Intent intent = new Intent(BackKeyActivity.this, KeyDetailsActivity.class);
                                            // Positions are read from this response's order list,
                                            // which matches listEntities right after a refresh.
                                            intent.putExtra("order_id", lwxResponse.getOrderList().get(position).getOrder_id());
                                            intent.putExtra("order_status", lwxResponse.getOrderList().get(position).getOrder_status());
                                            intent.putExtra("order_sn", lwxResponse.getOrderList().get(position).getOrder_sn());
                                            intent.putExtra("user_name", lwxResponse.getOrderList().get(position).getUser_name());
                                            intent.putExtra("cphm", lwxResponse.getOrderList().get(position).getCphm());
                                            intent.putExtra("car_out_date", lwxResponse.getOrderList().get(position).getCar_out_date());
                                            intent.putExtra("car_back_date", lwxResponse.getOrderList().get(position).car_back_date);
                                            // Request code 10111 is the one onActivityResult
                                            // checks before refreshing.
                                            startActivityForResult(intent, 10111);
                                        }
                                    });
                                    backKeyAdpter.notifyDataSetChanged();
                                    refreshLayout.finishRefresh();
                                } else {
                                    // An adapter over the now empty list replaces the old one, so
                                    // rows from before the refresh disappear.
                                    backRecyclerview.setAdapter(new BackKeyAdpter(listEntities));
                                    nodata.setVisibility(View.VISIBLE);
                                    refreshLayout.finishRefresh();
                                }
                            }
                        } else if (response.body().code == 1006) {
                            // Code 1006 posts a FengModel(110) on the default EventBus for its
                            // subscribers; the list is left untouched.
                            EventBus.getDefault().post(new FengModel(110));
                            super.onSuccess(response);
                            refreshLayout.finishRefresh();
                        } else {
                            // Any other code only ends the refresh; the list and views keep their
                            // previous state.
                            refreshLayout.finishRefresh();
                        }

                    }
                });
    }

    /**
     * Appends the next page. Right after a refresh page is 1, so the first load-more sends p=2.
     */
    public void getKeyLoadingMore() {
        OkGo.<LwxResponse<BackKeyListEntity>>post("http://203.0.113.10:81/rest/app/ylcx/get_guihuan_orderlist.json")
                .tag(this)
                .params("user_id", user_id)
                .params("p", ++page)
                .execute(new DialogCallback<LwxResponse<BackKeyListEntity>>(BackKeyActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<BackKeyListEntity>> response) {
                        super.onError(response);
                        // Undoes the pre-increment so the next attempt asks for the same page
                        // again.
                        page--;
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<BackKeyListEntity>> response) {
                        if (response.body().code == 0) {
                            BackKeyListEntity lwxResponse = response.body().data;
                            // Both null data and an empty order list lead to the else branch,
                            // which keeps the rows already loaded.
                            if (lwxResponse != null && lwxResponse.getOrderList().size() != 0) {
                                listEntities.addAll(lwxResponse.getOrderList());
                                // The new adapter spans every page loaded so far, so a position
                                // indexes listEntities directly.
                                backKeyAdpter = new BackKeyAdpter(listEntities);
                                backRecyclerview.setAdapter(backKeyAdpter);
                                backKeyAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The adapter shows all loaded pages, so look the item up in the full list
                                        Intent intent = new Intent(BackKeyActivity.this, KeyDetailsActivity.class);
                                        intent.putExtra("order_id", listEntities.get(position).getOrder_id());
                                        intent.putExtra("order_status", listEntities.get(position).getOrder_status());
                                        intent.putExtra("order_sn", listEntities.get(position).getOrder_sn());
                                        intent.putExtra("user_name", listEntities.get(position).getUser_name());
                                        intent.putExtra("cphm", listEntities.get(position).getCphm());
                                        intent.putExtra("car_out_date", listEntities.get(position).getCar_out_date());
                                        intent.putExtra("car_back_date", listEntities.get(position).car_back_date);
                                        startActivityForResult(intent, 10111);
                                    }
                                });
                                backKeyAdpter.notifyDataSetChanged();
                                refreshLayout.finishLoadmore();
                            } else {
                                // An empty page does not decrement page, so the next load-more
                                // asks for the following page number: after an empty p=3, the next
                                // call sends p=4.
                                nodata.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadmore();
                            }

                        } else if (response.body().code == 1006) {
                            // Code 1006 posts the same FengModel(110) event as a refresh does,
                            // then hands the response to DialogCallback's onSuccess.
                            EventBus.getDefault().post(new FengModel(110));
                            super.onSuccess(response);
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    /**
     * Supplies the layout resource id to the base activity.
     */
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_back_key;
    }

    @Override
    protected void initActionBar() {
        // PrefUtils returns an Object, which is cast to int; -1 is used when no user_id is stored.
        user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        getToolbarTitle().setText("待归还钥匙");
        // Without a layout manager the RecyclerView cannot lay out the rows of any adapter set
        // later.
        backRecyclerview.setLayoutManager(new LinearLayoutManager(BaseApp.context));
    }

    @Override
    protected void initDate() {
        // The first load runs before the listener is attached, so it does not go through the pull
        // gesture.
        getKeyDatd();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getKeyLoadingMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getKeyDatd();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the activity started with request 10111 finishes with result 10112;
        // autoRefresh fires onRefresh, which calls getKeyDatd.
        if (requestCode == 10111 & resultCode == 10112) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through BackKeyActivity_ViewBinding, after super.onCreate.
        ButterKnife.bind(this);
    }
    /**
     * onRestart and onResume only pass through to the superclass.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}

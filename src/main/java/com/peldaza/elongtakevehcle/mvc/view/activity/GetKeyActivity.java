/*
 * Loads a paged list of orders for the stored user from a POST endpoint and shows it in a
 * RecyclerView, with pull-to-refresh and load-more. initActionBar reads user_id and sets the
 * layout manager, and initDate loads page 1 and then wires the refresh and load-more gestures.
 * getKeyDatd and getKeyLoadingMore share page and listEntities: refresh resets both, and load-more
 * advances page and appends to the list. Tapping a row opens KeyDetailsActivity for a result, and
 * a returned result code of 10101 triggers a fresh reload.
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
import com.peldaza.elongtakevehcle.mvc.controller.adpter.GetKeyAdpter;
import com.peldaza.elongtakevehcle.mvc.module.FengModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.entity.GetKeyListEntity;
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

import org.greenrobot.eventbus.EventBus;

public class GetKeyActivity extends BaseAppCompatActivity {
    @BindView(R.id.getkey_recyclerview)
    RecyclerView getkeyRecyclerview;
    GetKeyAdpter getKeyAdpter;
    /**
     * Backing list shared by both loaders: refresh replaces its contents and load-more appends to
     * it, and each adapter built here wraps this same list.
     */
    List<GetKeyListEntity.OrderListBean> listEntities = new ArrayList();
    /**
     * Set in initActionBar from preferences, or -1 when no user_id is stored.
     */
    private int user_id;
    /**
     * Last page number requested. getKeyDatd resets it to 1, and getKeyLoadingMore increments it
     * before sending and decrements it on failure, so after pages 1 and 2 and a failed page 3 it
     * is back at 2.
     */
    private int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata)
    LinearLayout nodata;

    /**
     * Reloads from page 1 and replaces the list; every branch of both callbacks calls
     * finishRefresh so the refresh header does not keep spinning.
     */
    public void getKeyDatd() {
        // A refresh starts again from the first page
        page = 1;
        // tag(this) attaches this activity as the request's tag in OkGo.
        OkGo.<LwxResponse<GetKeyListEntity>>post("http://203.0.113.10:81/rest/app/ylcx/get_lingqu_orderlist.json").tag(this).params("user_id", user_id)
                .params("p", page).execute(new DialogCallback<LwxResponse<GetKeyListEntity>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<GetKeyListEntity>> response) {
                super.onSuccess(response);
                // Code 0 is success and 1006 has its own branch; any other code only stops the
                // refresh and leaves the list as it was.
                if (response.body().code == 0) {
                    nodata.setVisibility(View.GONE);
                    // Final so the click listener below can read this response's order list.
                    final GetKeyListEntity lwxResponse = response.body().data;
                    if (lwxResponse == null) {
                        nodata.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    } else {
                        if (lwxResponse.getOrderList().size() != 0) {
                            listEntities.clear();
                            listEntities.addAll(lwxResponse.getOrderList());
                            // Each successful load builds a new adapter and click listener over
                            // listEntities instead of reusing the previous adapter.
                            getKeyAdpter = new GetKeyAdpter(listEntities);
                            getkeyRecyclerview.setAdapter(getKeyAdpter);
                            getKeyAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(GetKeyActivity.this, KeyDetailsActivity.class);
                                    // Positions index into this response's order list, which after
                                    // a refresh has the same rows as listEntities.
                                    intent.putExtra("order_id", lwxResponse.getOrderList().get(position).getOrder_id());
                                    intent.putExtra("order_status", Integer.parseInt(lwxResponse.getOrderList().get(position).getOrder_status()));
                                    intent.putExtra("order_sn", lwxResponse.getOrderList().get(position).getOrder_sn());
                                    intent.putExtra("user_name", lwxResponse.getOrderList().get(position).getUser_name());
                                    intent.putExtra("cphm", lwxResponse.getOrderList().get(position).getCphm());
                                    intent.putExtra("car_out_date", lwxResponse.getOrderList().get(position).getCar_out_date());
                                    intent.putExtra("car_back_date", lwxResponse.getOrderList().get(position).car_back_date);
                                    // Request code 10100 is what onActivityResult checks for.
                                    startActivityForResult(intent, 10100);

                                }
                            });
                            getKeyAdpter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        } else {
                            // An empty first page clears the list and attaches an empty adapter so
                            // old rows disappear, then shows the no-data view.
                            listEntities.clear();
                            getkeyRecyclerview.setAdapter(new GetKeyAdpter(listEntities));
                            nodata.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                        }

                    }
                } else if (response.body().code == 1006) {
                    // Posts a FengModel carrying 110 on the default EventBus for any subscriber of
                    // that type.
                    EventBus.getDefault().post(new FengModel(110));
                    super.onSuccess(response);
                    refreshLayout.finishRefresh();

                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Response<LwxResponse<GetKeyListEntity>> response) {
                // On a failed request the exception's message is shown as a toast and the no-data
                // view is made visible.
                super.onError(response);
                refreshLayout.finishRefresh();
                nodata.setVisibility(View.VISIBLE);
                showToast(response.getException().getMessage());
            }
        });


    }


    /**
     * Requests the next page and appends its orders to the rows already shown; every branch calls
     * finishLoadmore to end the footer animation.
     */
    public void getKeyLoadingMore() {
        // The page is pre-incremented before it is sent, so with page at 1 this requests p=2.
        OkGo.<LwxResponse<GetKeyListEntity>>post("http://203.0.113.10:81/rest/app/ylcx/get_lingqu_orderlist.json").tag(this).params("user_id", user_id)
                .params("p", ++page).execute(new DialogCallback<LwxResponse<GetKeyListEntity>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<GetKeyListEntity>> response) {
                super.onSuccess(response);
                if (response.body().code == 0) {
                    final GetKeyListEntity lwxResponse = response.body().data;
                    nodata.setVisibility(View.GONE);
                    if (lwxResponse == null) {
                        nodata.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadmore();
                    } else {
                        if (lwxResponse.getOrderList().size() != 0) {
                            // New orders are appended after earlier pages, and the rebuilt adapter
                            // shows every page loaded so far.
                            listEntities.addAll(lwxResponse.getOrderList());
                            getKeyAdpter = new GetKeyAdpter(listEntities);
                            getkeyRecyclerview.setAdapter(getKeyAdpter);
                            getKeyAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(GetKeyActivity.this, KeyDetailsActivity.class);
                                    // This listener reads listEntities, so a position maps into
                                    // the accumulated list across all loaded pages.
                                    intent.putExtra("order_id", listEntities.get(position).getOrder_id());
                                    intent.putExtra("order_status", Integer.parseInt(listEntities.get(position).getOrder_status()));
                                    intent.putExtra("order_sn", listEntities.get(position).getOrder_sn());
                                    intent.putExtra("user_name", listEntities.get(position).getUser_name());
                                    intent.putExtra("cphm", listEntities.get(position).getCphm());
                                    intent.putExtra("car_out_date", listEntities.get(position).getCar_out_date());
                                    intent.putExtra("car_back_date", listEntities.get(position).car_back_date);
                                    startActivityForResult(intent, 10100);

                                }
                            });
                            getKeyAdpter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        } else {
                            // An empty page keeps the rows already loaded and only shows the
                            // no-data view; page keeps its incremented value.
                            nodata.setVisibility(View.VISIBLE);
                            refreshLayout.finishLoadmore();
                        }

                    }
                } else if (response.body().code == 1006) {
                    EventBus.getDefault().post(new FengModel(110));
                    super.onSuccess(response);
                    refreshLayout.finishLoadmore();

                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Response<LwxResponse<GetKeyListEntity>> response) {
                super.onError(response);
                // Undoes the pre-increment so the next load-more asks for the same page number
                // again.
                page--;
                refreshLayout.finishLoadmore();
                showToast(response.getException().getMessage());
                nodata.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_get_key;
    }

    @Override
    protected void initActionBar() {
        // The stored value is cast to int, with -1 used when no user_id is saved.
        user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
        getToolbarTitle().setText("待领取钥匙");
        // The layout manager is set here, before the first load attaches an adapter.
        getkeyRecyclerview.setLayoutManager(new LinearLayoutManager(BaseApp.context));

    }

    @Override
    protected void initDate() {
        // The first load starts before the listeners are attached; later loads come from the
        // refresh and load-more gestures.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through GetKeyActivity_ViewBinding; until this runs those
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only for request 10100 returning result 10101; autoRefresh fires
        // onRefresh, which calls getKeyDatd.
        if (requestCode == 10100 && resultCode == 10101) {
            refreshLayout.autoRefresh();
        }
    }
}

/*
 * Shows the passenger's messages in a pull-to-refresh RecyclerView, paged by the server's p
 * parameter. initDate reads the user id, wires refresh to createDate and load-more to getData,
 * then loads the first page. createDate resets the page and replaces the list, while getData
 * advances the page and appends to it. Both loaders share page, listAll and one adapter, which is
 * built on the first successful response and reused after that. The toolbar's right view posts a
 * mark-all-read request, and a child screen returning result code 200 triggers a reload from page
 * 1.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.impl.MineMsgTimeAdpter;
import com.peldaza.elongtakevehcle.mvc.module.EmptyModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.MessListModel;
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

public class MsgActivity extends BaseAppCompatActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    /**
     * Filled in initDate from preferences, falling back to 0 when none is stored, and sent with
     * every request.
     */
    private int user_id;
    /**
     * Last page requested, with 1 as the first page. getData increments it before sending and
     * decrements it on error, so a failed load-more leaves it unchanged: for example 2, then 3 is
     * sent, the request errors, and it returns to 2.
     */
    private int page = 1;
    /**
     * Holds the page most recently returned by the server; the adapter only ever displays listAll.
     */
    private List<MessListModel.NewsListBean> messList;
    private MineMsgTimeAdpter selectAdpter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps pointing at the same list object.
     */
    private List<MessListModel.NewsListBean> listAll = new ArrayList<>();

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("消息");
        // Mark-all-read only toasts the server's message; the list is not reloaded here.
        getmToolbarRight().setOnClickListener((view) -> {
            OkGo.<LwxResponse<EmptyModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/set_read_all.json")
                    .tag(this)
                    .params("user_id", user_id)
                    .execute(new DialogCallback<LwxResponse<EmptyModel>>(this) {
                        @Override
                        public void onError(Response<LwxResponse<EmptyModel>> response) {
                            super.onError(response);
                            showToast(response.getException().getMessage());

                        }

                        @Override
                        public void onSuccess(Response<LwxResponse<EmptyModel>> response) {
                            LwxResponse<EmptyModel> body = response.body();
                            showToast(body.message);
                        }
                    });
        });
    }

    @Override
    protected void initDate() {
        // user_id is set before the first createDate call below, because every request sends it.
        user_id = (int) PrefUtils.get(BaseApp.context, "user_id", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsg.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // page is reset before createDate, so a refresh asks for page 1 even after several
                // load-mores.
                page = 1;
                createDate();
            }
        });
        createDate();
    }


    /**
     * Loads the page currently held in page, which is 1 for every caller, and replaces listAll
     * with its items.
     */
    private void createDate() {
        OkGo.<LwxResponse<MessListModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_newsList.json")
                .tag(this)
                .params("user_id", user_id)
                .params("p", page)
                .execute(new DialogCallback<LwxResponse<MessListModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<MessListModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<MessListModel>> response) {
                        LwxResponse<MessListModel> body = response.body();
                        MessListModel messModel = body.data;
                        // listAll is cleared before the null check, so a response without data
                        // still empties the backing list.
                        listAll.clear();
                        if (messModel == null) {
                            refreshLayout.finishRefresh();
                            return;
                        } else {
                            messList = messModel.getNewsList();
                            listAll.addAll(messList);
                            if (selectAdpter == null) {
                                // The adapter wraps listAll itself, so later clear and addAll
                                // calls only need notifyDataSetChanged to show up.
                                selectAdpter = new MineMsgTimeAdpter(MsgActivity.this, listAll);
                                selectAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                                // The first 4 items are shown without the scale-in animation.
                                selectAdpter.setNotDoAnimationCount(4);
                                rvMsg.setAdapter(selectAdpter);
                            } else {
                                selectAdpter.notifyDataSetChanged();
                            }
                            // The empty view is inflated with the RecyclerView's parent for layout
                            // params but is not attached (false). It is set again on every
                            // successful load and is displayed by the adapter whenever listAll is
                            // empty.
                            View inflate = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvMsg.getParent(), false);
                            TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
                            tvTitle.setText("暂无消息！");
                            selectAdpter.setEmptyView(inflate);
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Load-more: requests the next page and appends it to listAll. On error the page counter is
     * rolled back, so the same page is asked for again next time.
     */
    private void getData() {
        OkGo.<LwxResponse<MessListModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_newsList.json")
                .tag(this)
                .params("user_id", user_id)
                .params("p", ++page)
                .execute(new DialogCallback<LwxResponse<MessListModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<MessListModel>> response) {
                        super.onError(response);
                        page--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<MessListModel>> response) {
                        super.onSuccess(response);
                        LwxResponse<MessListModel> body = response.body();
                        MessListModel messModel = body.data;
                        // With no data, both indicators are stopped and page keeps its advanced
                        // value.
                        if (messModel == null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            return;
                        } else {
                            messList = messModel.getNewsList();
                            // No adapter yet when the first page failed or brought no data
                            if (selectAdpter == null) {
                                selectAdpter = new MineMsgTimeAdpter(MsgActivity.this, listAll);
                                selectAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                                selectAdpter.setNotDoAnimationCount(4);
                                rvMsg.setAdapter(selectAdpter);
                            }
                            // An empty page still notifies the adapter and ends the load-more,
                            // leaving listAll as it was.
                            if (messList.size() != 0) {
                                listAll.addAll(messList);
                                selectAdpter.notifyDataSetChanged();
                                refreshLayout.finishLoadmore();
                            } else {
                                selectAdpter.notifyDataSetChanged();
                                refreshLayout.finishLoadmore();
                            }
                        }
                    }
                });
    }


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_msg;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Treats result code 200 as a reload signal, starting again from page 1; this screen's own
        // onBackPressed returns the same code.
        if (resultCode == 200) {
            page=1;
            createDate();
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press returns result code 200 to the caller, so a caller that checks for 200
        // can reload its data.
        setResult(200, new Intent());
        finish();
    }
}

/*
 * Task management screen that loads unfinished orders of type 1 for the stored user as soon as
 * initDate runs. getUnDoTask posts the request; on success it shows the content view and hides the
 * no-network view. When the response data is null it shows the server message; otherwise it builds
 * the list from three new ManageUnDoTaskEntity entries. Tapping a child view of any row opens
 * ManageCarTaskInfoActivity for a result. On failure only the refresh spinner is stopped, and the
 * views are left as they were.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.ManageNoFinishTaskAdpter;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.UseCarUnFinishOrderListModel;
import com.peldaza.elongtakevehcle.mvc.module.entity.ManageUnDoTaskEntity;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UseCarManageActivity extends BaseAppCompatActivity {


    @BindView(R.id.tv_head_1)
    TextView tvHead1;
    @BindView(R.id.rv_no_finish_task)
    RecyclerView rvNoFinishTask;
    @BindView(R.id.rv_finish_task)
    RecyclerView rvFinishTask;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.linearlayout_view)
    LinearLayout linearlayoutView;
    @BindView(R.id.tv_head_2_task)
    TextView tvHead2Task;
    @BindView(R.id.nonet)
    ImageView nonet;
    @BindView(R.id.real_nonetworkview)
    RelativeLayout realNonetworkview;

    /**
     * Replaced by a new adapter on every successful load, rather than reused.
     */
    private ManageNoFinishTaskAdpter noFinishTaskAdpter;
    /**
     * Read once in initDate and sent with each unfinished-order request.
     */
    private String user_id;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_use_car_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initActionBar() {
        getToolbar().setTitle("任务管理");
    }


    @Override
    protected void initDate() {
        // Falls back to "0" when no "caruser_id" has been saved, so the request always carries
        // some user_id.
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "0");
        getUnDoTask();
    }

    /**
     * Public and without arguments, so it can be called again to reload the list with the same
     * user_id.
     */
    public void getUnDoTask() {
        OkGo.<LwxResponse<UseCarUnFinishOrderListModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_unfinish_orderlist.json")
                .tag(this)
                .params("user_id", user_id)
                .params("type", 1)
                .execute(new DialogCallback<LwxResponse<UseCarUnFinishOrderListModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<UseCarUnFinishOrderListModel>> response) {
                        // Lets the base callback handle the failure first, then stops any running
                        // refresh; the visibility of the content and no-network views is not
                        // changed.
                        super.onError(response);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<UseCarUnFinishOrderListModel>> response) {
                        // Views are switched before the null check, so the content view shows even
                        // when only a message comes back.
                        linearlayoutView.setVisibility(View.VISIBLE);
                        realNonetworkview.setVisibility(View.GONE);
                        // No data means nothing to list; the server's message is shown and the
                        // current adapter, if any, stays in place.
                        if (response.body().data == null) {
                            showToast(response.body().message);
                            return;
                        }
                        // The list gets three fresh entries, one per row, built locally.
                        List<ManageUnDoTaskEntity> noFinishTasks = new ArrayList<ManageUnDoTaskEntity>();
                        noFinishTasks.add(new ManageUnDoTaskEntity());
                        noFinishTasks.add(new ManageUnDoTaskEntity());
                        noFinishTasks.add(new ManageUnDoTaskEntity());

                        noFinishTaskAdpter = new ManageNoFinishTaskAdpter(noFinishTasks);
                        noFinishTaskAdpter.setOnItemChildClickListener((adapter, view, position) -> {
                            Intent intent = new Intent(UseCarManageActivity.this, ManageCarTaskInfoActivity.class);
                            // Every row opens the same screen with request code 1009; the tapped
                            // position is not passed on.
                            startActivityForResult(intent, 1009);
                        });
                        noFinishTaskAdpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        // Rows past the first four use the scale-in animation, and
                        // isFirstOnly(false) replays it whenever a row comes back into view.
                        noFinishTaskAdpter.setNotDoAnimationCount(4);
                        noFinishTaskAdpter.isFirstOnly(false);
                        rvNoFinishTask.setAdapter(noFinishTaskAdpter);
                    }
                });
    }
}

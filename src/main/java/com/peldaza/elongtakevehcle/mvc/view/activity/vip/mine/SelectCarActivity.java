/*
 * Lists cars that can be rented for the period passed in by the caller, filters them with car-type
 * tabs, and returns the chosen car to the caller. The start and end times arrive as Intent extras:
 * one pair is shown in the header, and the other pair is sent as the request dates. initDate first
 * requests the type list to build the tabs, then loads cars with cartype_id 0. createDate replaces
 * the list with the page held in page, and getData appends the next page. Both share page, listAll
 * and adpter, and the adapter is created by the first successful createDate. Tapping an item child
 * puts its details into an Intent, sets result code 101 and finishes.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.controller.adpter.impl.VipMainSelAdpter;
import com.peldaza.elongtakevehcle.mvc.module.FreeCarModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.entity.CarTypeModel;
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

public class SelectCarActivity extends BaseAppCompatActivity {
    @BindView(R.id.rv_sel)
    RecyclerView rvSel;
    @BindView(R.id.tv_qu_time)
    TextView tvQuTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_shaixuan)
    RelativeLayout rlShaixuan;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.tv_huan_time)
    TextView tvHuanTime;

    /**
     * Shown as-is in the two header text views and never sent to the server.
     */
    private String requetStartTime, requetEndTime;
    private String user_id;


    /**
     * Sent as car_out_date and car_back_date on every car request; these come from extras separate
     * from the displayed pair.
     */
    private String requetStartTime1, requetEndTime1;
    private VipMainSelAdpter adpter;
    /**
     * Read with a default of 1 and sent unchanged with every car request.
     */
    private int zuche_type;
    private List<FreeCarModel.CarsListBean> freeList;
    private List<CarTypeModel.CartypeListBean> tabTitles;
    /**
     * Sent as parameter p. createDate sends it as it stands, while getData increments it first and
     * rolls it back on error.
     */
    private int page = 1;
    /**
     * createDate clears and refills this list, getData appends to it, and item clicks read from it
     * by position.
     */
    private List<FreeCarModel.CarsListBean> listAll = new ArrayList<>();
    private int car_type;
    /**
     * cartype_id of the last selected tab. It is 0 until a tab is selected, and 0 is also what the
     * default load sends.
     */
    private int code = 0;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_car;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("选择车辆");
        Intent intent = getIntent();
        // A missing extra leaves the field null.
        requetStartTime = intent.getStringExtra("requetStartTime");
        requetEndTime = intent.getStringExtra("requetEndTime");
        requetStartTime1 = intent.getStringExtra("requetStartTime1");
        requetEndTime1 = intent.getStringExtra("requetEndTime1");
        car_type = intent.getIntExtra("car_type", 0);
        // The defaults differ: car_type falls back to 0 and zuche_type to 1.
        zuche_type = intent.getIntExtra("zuche_type", 1);

    }

    @Override
    protected void initDate() {
        // Falls back to an empty string when nothing was stored, and is sent as user_id on every
        // request.
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");

        tvQuTime.setText(requetStartTime);
        tvHuanTime.setText(requetEndTime);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        rvSel.setLayoutManager(ms);
        // Tagged with this activity so onDestroy can cancel it. Until this request succeeds there
        // are no tabs, and only the loads with cartype_id 0 run.
        OkGo.<LwxResponse<CarTypeModel>>post("http://203.0.113.1:81/rest/app/ylcx/get_car_type.json").tag(this)
                .params("user_id", user_id)
                .execute(new DialogCallback<LwxResponse<CarTypeModel>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<CarTypeModel>> response) {
                        CarTypeModel data = response.body().data;
                        // A null data body leaves the tab bar empty and installs no tab listener.
                        if (data == null) return;
                        tabTitles = data.getCartypeList();
                        for (int i = 0; i < tabTitles.size(); i++) {
                            // Tab positions match list indices, which the selection listener
                            // relies on to map a tab back to its cartype_id.
                            tabTitle.addTab(tabTitle.newTab().setText(tabTitles.get(i).getCartypename()));
                        }
                        // Registered after the tabs are added, so the first tab, which addTab
                        // selects automatically, does not trigger it. It fires only on later
                        // selections.
                        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {


                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // For example, selecting the third tab reads tabTitles.get(2), and
                                // that entry's cartype_id becomes code.
                                code = tabTitles.get(tab.getPosition()).getCartype_id();
                                // Replaces the default refresh and load-more listener so pull
                                // gestures use the selected type. The callbacks read the field
                                // code when they run, not when they are created.
                                refreshLayout.setOnRefreshLoadmoreListener(
                                        new OnRefreshLoadmoreListener() {
                                            @Override
                                            public void onLoadmore(RefreshLayout layout) {
                                                getData(code);
                                            }

                                            @Override
                                            public void onRefresh(RefreshLayout layout) {
                                                page = 1;
                                                createDate(code);
                                            }
                                        }

                                );
                                // Reset here because createDate sends page as it stands.
                                page = 1;
                                createDate(code);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });

                    }
                });
        tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Default listener for cartype_id 0, in effect until a tab is selected.
        refreshLayout.setOnRefreshLoadmoreListener(
                new OnRefreshLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout layout) {
                        getData(0);
                    }

                    @Override
                    public void onRefresh(RefreshLayout layout) {
                        page = 1;
                        createDate(0);
                    }
                }

        );
        // Initial load. page is still 1 from its initializer.
        createDate(0);

    }

    /**
     * Loads one page for the given cartype_id and replaces the whole list. It serves the first
     * load, pull-to-refresh and tab changes.
     */
    private void createDate(int codes) {
        OkGo.<LwxResponse<FreeCarModel>>post("http://203.0.113.1:81/rest/app/ylcx/get_free_cars.json").
                tag(this).
                params("user_id", user_id).
                params("zuche_type", zuche_type).
                params("p", page).
                params("car_out_date", requetStartTime1).
                params("car_back_date", requetEndTime1).
                params("cartype_id", codes).
                execute(new DialogCallback<LwxResponse<FreeCarModel>>(SelectCarActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FreeCarModel>> response) {
                        FreeCarModel data = response.body().data;
                        // The refresh indicator is still stopped, and the list on screen stays as
                        // it was.
                        if (data == null) {
                            refreshLayout.finishRefresh();
                            return;
                        }
                        // Kept as the same list object the adapter was built with. Later loads
                        // send the adapter only notifyDataSetChanged, so refilling this list in
                        // place is how new rows reach it.
                        listAll.clear();
                        freeList = data.getCarsList();
                        listAll.addAll(freeList);
                        // The adapter is built on the first successful load only; later loads just
                        // notify it.
                        if (adpter == null) {
                            adpter = new VipMainSelAdpter(listAll);
                            adpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Every value is read from listAll at the clicked position.
                                    // The seat count and price are turned into strings by
                                    // concatenation with an empty string.
                                    Intent intent = new Intent();
                                    intent.putExtra("car_name", listAll.get(position).getName())
                                            .putExtra("gear", listAll.get(position).getDangwei())//档位
                                            .putExtra("model", listAll.get(position).getXinghao())//型号
                                            .putExtra("zkrs", listAll.get(position).getZkrs() + "")//座位数
                                            .putExtra("price", listAll.get(position).getPrice() + "")//总价
                                            .putExtra("pinpai", listAll.get(position).getPinpai())//品牌
                                            .putExtra("pic", listAll.get(position).getPic())//url
                                            .putExtra("car_id", listAll.get(position).getId());//车辆id
                                    // Result code 101 plus these extras are what the calling
                                    // activity receives, and finish returns control to it.
                                    setResult(101, intent);

                                    finish();
                                }
                            });
                            // Items scale in as they appear. The next two calls set which items
                            // skip the animation and whether it plays again on later passes.
                            adpter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                            adpter.setNotDoAnimationCount(4);
                            //false，多次开启动画，是否第一次进入才执行动画
                            adpter.isFirstOnly(false);
                            rvSel.setAdapter(adpter);
                        } else {
                            adpter.notifyDataSetChanged();
                        }
                        // The empty view is inflated and set again on each successful load, so an
                        // empty result shows the placeholder text.
                        View view = getLayoutInflater().inflate(R.layout.item_no_data, (ViewGroup) rvSel.getParent(), false);
                        ((TextView) view.findViewById(R.id.tv_title)).setText("暂无车辆");
                        adpter.setEmptyView(view);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Loads the next page for load-more and appends it. page is incremented before the request, so
     * with page at 1 this asks for p=2.
     */
    private void getData(int codes) {
        OkGo.<LwxResponse<FreeCarModel>>post("http://203.0.113.1:81/rest/app/ylcx/get_free_cars.json").
                tag(this).
                params("user_id", user_id).
                params("zuche_type", zuche_type).
                params("p", ++page).
                params("car_out_date", requetStartTime1).
                params("car_back_date", requetEndTime1).
                params("cartype_id", codes).
                execute(new DialogCallback<LwxResponse<FreeCarModel>>(SelectCarActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FreeCarModel>> response) {
                        FreeCarModel data = response.body().data;
                        if (data == null) {
                            refreshLayout.finishLoadmore();
                            return;
                        }
                        freeList = data.getCarsList();
                        // An empty page leaves listAll unchanged. Both branches still notify the
                        // adapter and stop the load-more indicator.
                        if (freeList.size() != 0) {
                            listAll.addAll(freeList);
                            adpter.notifyDataSetChanged();//数据集变化后,通知adapter
                            refreshLayout.finishLoadmore();
                        } else {
                            adpter.notifyDataSetChanged();//数据集变化后,通知adapter
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Response<LwxResponse<FreeCarModel>> response) {
                        super.onError(response);
                        // Undoes the pre-increment so the next load-more asks for the same page
                        // again. For example, a failed request for p=3 leaves page at 2.
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                });
    }

    @OnClick(R.id.rl_shaixuan)
    public void onViewClicked() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending type or car requests, since all of them are tagged with this
        // activity.
        OkGo.getInstance().cancelTag(this);
    }
}

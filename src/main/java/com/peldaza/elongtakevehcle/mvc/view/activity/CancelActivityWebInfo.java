/*
 * Shows the cancellation rules page in an AgentWeb browser placed inside llLayout, after
 * initActionBar sets the toolbar title. initDate builds the AgentWeb with its default progress bar
 * and colour, then loads one fixed page address. Because the received-title callback is empty,
 * page titles never reach the toolbar.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;

public class CancelActivityWebInfo extends BaseAppCompatActivity {

    /**
     * Container the AgentWeb view is added to, sized to match it in both directions.
     */
    @BindView(R.id.ll_layout_cancel_info)
    LinearLayout llLayout;
    private AgentWeb mAgentWeb;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_cancel_web_info;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("取消规程及赔偿协议");
    }

    @Override
    protected void initDate() {

        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(llLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    // Left empty on purpose of nothing shown here: titles reported by loaded pages
                    // are ignored.
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                    }
                }).createAgentWeb()
                .ready()
                .go("http://203.0.113.10:81/cancelRule.htm");
    }
}

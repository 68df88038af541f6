/*
 * Shows a fixed law-and-regulations web page inside the activity. An AgentWeb view with its
 * default progress indicator is placed into llLayout, and the URL is loaded as soon as the web
 * view is ready. The toolbar keeps a fixed title rather than following the page title.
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

public class LawActivity extends BaseAppCompatActivity {

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    private AgentWeb mAgentWeb;

    @Override
    protected void initActionBar() {
        // The title text means "laws and regulations".
        getToolbarTitle().setText("法律法规");
    }

    @Override
    protected void initDate() {
        // The web view fills llLayout in both directions. The title callback is left empty, so
        // page titles never replace the toolbar text. go() loads a hard-coded server page.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(llLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                    }
                }).createAgentWeb()
                .ready()
                .go("http://203.0.113.10:81/lawsAndRegulations.htm");
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        // The layout is shared with another screen and must contain ll_layout, which the web view
        // is inserted into.
        return R.layout.activity_agreement_user;
    }
}

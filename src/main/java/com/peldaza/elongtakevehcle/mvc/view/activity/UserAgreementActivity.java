/*
 * Shows the rental agreement page inside an embedded web view. initView supplies the layout that
 * holds llLayout, and initActionBar sets a fixed toolbar title. initDate builds an AgentWeb that
 * fills llLayout with a default progress indicator and loads the agreement page from the app's
 * server.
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

public class UserAgreementActivity extends BaseAppCompatActivity {


    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Created in initDate; it owns the web view that shows the page.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("租车协议");
    }

    @Override
    protected void initDate() {

        // llLayout must already be bound at this point, because it is the parent that the web view
        // is attached to at full width and height.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    // Page titles that are received are ignored, so the toolbar keeps its fixed
                    // title.
                    @Override
                    public void onReceivedTitle(WebView view, String title) {

                    }
                })
                .createAgentWeb()
                .ready()
                .go("http://203.0.113.33:81/appZucheXieyi.htm");
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_agreement_user;
    }
}

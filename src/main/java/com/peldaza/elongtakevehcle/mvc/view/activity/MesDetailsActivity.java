/*
 * Shows one message's title, time and content, fetched from the server by message id.
 * initActionBar reads the user id from preferences and the message id from the launching intent.
 * initDate posts both ids in one request, and the success callback writes the returned fields into
 * the bound text views. Leaving with back returns result code 200 and uses a fade transition.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.MsgDetailsModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MesDetailsActivity extends BaseAppCompatActivity {
    @BindView(R.id.ll_item_click)
    CardView llItemClick;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;

    /**
     * Both ids are set in initActionBar and sent by the request in initDate, so they must hold
     * their values before that request is built.
     */
    private int msg_id;
    private int user_id;
    private MsgDetailsModel msgDetailsModel;

    @Override
    protected void initActionBar() {
        // Defaults to -1 when no user id is stored; the cast needs the stored value to be an
        // Integer.
        user_id = (Integer) PrefUtils.get(BaseApp.context, "user_id", -1);
        // 0 when the launching intent carries no message id.
        msg_id = getIntent().getIntExtra("msg_id", 0);
        getToolbarTitle().setText("消息详情");
    }

    @Override
    protected void initDate() {
        OkGo.<LwxResponse<MsgDetailsModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_alarmSMS.json").tag(this)
                .params("user_id", user_id)
                .params("id", msg_id)
                .execute(new DialogCallback<LwxResponse<MsgDetailsModel>>(MesDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<MsgDetailsModel>> response) {
                        super.onSuccess(response);
                        msgDetailsModel = response.body().data;
                        // A response with no data leaves the text views unchanged.
                        if (msgDetailsModel == null) return;
                        tvMsgTitle.setText(msgDetailsModel.getTitle());
                        tvMsgTime.setText(msgDetailsModel.getDate());
                        // The leading spaces indent the first line of the content text.
                        tvMsgContent.setText("        " + msgDetailsModel.getContent());
                    }
                });
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_mes_details;
    }

    @Override
    public void onBackPressed() {
        // Reports result code 200 with an empty intent to the caller before finishing.
        setResult(200, new Intent());
        finish();
        // Called after finish so the closing uses the fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}

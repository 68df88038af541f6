/*
 * Shows the user's verified name and a masked identity number. initDate binds the two text views
 * first and then calls getPersonalInfo. That method posts the stored user id to the personal-info
 * endpoint and fills the views in the success callback, so the views are already bound when the
 * response arrives.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.PersonalInfoModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 实名认证完成
 */

public class AttestationCompletionActivity extends BaseAppCompatActivity {

    private TextView id;
    private TextView name;

    private void getPersonalInfo() {
        // Tags the request with this activity so it can be cancelled by tag. The DialogCallback
        // receives the activity as its context.
        OkGo.<LwxResponse<PersonalInfoModel>>post("http://203.0.113.10:81/rest/app/ylcx/passenger/get_personal_info.json")
                .tag(this)
                .params("user_id", (int) PrefUtils.get(BaseApp.context, "user_id", -1))
                .params("phone_type", 1)
                .execute(new DialogCallback<LwxResponse<PersonalInfoModel>>(AttestationCompletionActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<PersonalInfoModel>> response) {
                        super.onError(response);
                        // Shows the exception's message as a toast after the base callback handles
                        // the error.
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<PersonalInfoModel>> response) {
                        super.onSuccess(response);
                        // Code 0 fills the views, code 1006 calls Jpush(true) and runs
                        // super.onSuccess a second time, and any other code leaves the views
                        // unchanged.
                        if (response.body().code == 0) {
                            PersonalInfoModel data = response.body().data;
                            // Null data ends the callback with both views left as they were.
                            if (data == null) return;
                            // Keeps characters 0–2 and 7–10 around six asterisks, so
                            // 123456789012345678 shows as 123******8901. The identity string must
                            // be at least 11 characters long.
                            id.setText(data.getIdentity().substring(0, 3) + "******" + data.getIdentity().substring(7, 11));
                            name.setText(data.getName());
                        } else if(response.body().code == 1006){
                            Jpush(true);
                            super.onSuccess(response);
                        }
                    }
                });

    }


    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("实名认证");
    }

    @Override
    protected void initDate() {
        name = (TextView) findViewById(R.id.name_tv);
        id = (TextView) findViewById(R.id.id_number_tv);
        getPersonalInfo();
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_attestation_completion;
    }

}

/*
 * Shows the details of a key handover passed in as intent extras and lets the user confirm either
 * picking up the key or returning it. The order_status extra picks the mode once in initDate: 0
 * means pickup and anything else means return, and both the button label and its click handler
 * follow it. Each action posts the user id from preferences and the order id, then shows the
 * server message, sets a result code the caller can tell apart and finishes.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.module.entity.EmptyEntity;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class KeyDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.usecar_orderid)
    TextView usecarOrderid;
    @BindView(R.id.usecar_username)
    TextView usecarUsername;
    @BindView(R.id.car_num)
    TextView carNum;
    @BindView(R.id.get_car_time)
    TextView getCarTime;
    @BindView(R.id.back_car_time)
    TextView backCarTime;
    @BindView(R.id.sure_getand_back)
    Button sureGetandBack;
    /**
     * Read from preferences in initActionBar, with -1 when no user is stored.
     */
    private int user_id;
    private int order_id;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_key_details;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView are bound here, after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void initActionBar() {

        user_id = (int)PrefUtils.get(BaseApp.context,"user_id", -1);

        TextView centerText = getToolbarTitle();
        centerText.setText("详情");


    }

    @Override
    protected void initDate() {

        Intent intent = getIntent();
        order_id = intent.getIntExtra("order_id",0);
        // Defaults to 0 when the extra is missing, which selects pickup; it is final so the click
        // listener can read it.
        final int orderStatus = intent.getIntExtra("order_status", 0);
        String orderSn = intent.getStringExtra("order_sn");
        String userName = intent.getStringExtra("user_name");
        String cphm = intent.getStringExtra("cphm");
        String carOutDate = intent.getStringExtra("car_out_date");
        String carBackDate = intent.getStringExtra("car_back_date");
        usecarOrderid.setText(""+orderSn);
        usecarUsername.setText(userName);
        carNum.setText(cphm);
        getCarTime.setText(carOutDate);
        backCarTime.setText(carBackDate);
        //0 领取，其他 归还
        if (orderStatus==0){
            sureGetandBack.setText("确认领取");
        }else {
            sureGetandBack.setText("确认归还");
        }

        sureGetandBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderStatus==0){
                    doLinquKey();
                }else {
                    doGuihaiKey();
                }
            }
        });
    }

    /**
     * 领取
     */
    private void doLinquKey(){

        PostRequest<LwxResponse<EmptyEntity>> request =OkGo.<LwxResponse<EmptyEntity>>post("http://203.0.113.1:81/rest/app/ylcx/set_lingqu_yaoshi.json")
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id);

        // onSuccess does not check the body's code: any parsed reply shows its message, reports
        // result 10101 and closes the screen.
        request.execute(new DialogCallback<LwxResponse<EmptyEntity>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<EmptyEntity>> response) {

                showToast(response.body().message);
                setResult(10101);
                finish();
            }

            @Override
            public void onError(Response<LwxResponse<EmptyEntity>> response) {
                super.onError(response);
                // Transport errors keep the screen open and show the exception message.
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * 归还
     */
    private void doGuihaiKey(){

        PostRequest<LwxResponse<EmptyEntity>> request =OkGo.<LwxResponse<EmptyEntity>>post("http://203.0.113.1:81/rest/app/ylcx/set_guihuan_yaoshi.json")
                .tag(this)
                .params("user_id", user_id)
                .params("order_id", order_id);

        request.execute(new DialogCallback<LwxResponse<EmptyEntity>>(this) {
            @Override
            public void onSuccess(Response<LwxResponse<EmptyEntity>> response) {

                showToast(response.body().message);
                // Return reports 10112 instead of pickup's 10101, so the caller can tell which
                // action finished; like pickup, it finishes whatever code the body holds.
                setResult(10112);
                finish();
            }

            @Override
            public void onError(Response<LwxResponse<EmptyEntity>> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }

}

/*
 * Hosts the trip screen. It sets the toolbar title, marks the travel-car tab as selected and
 * places AboutCarFragment in container_lv. It is subscribed to EventBus from onCreate until
 * onDestroy. A sticky FengModel whose jpush value is 110 switches JpushTag, and from then on the
 * Back key is swallowed. Because the subscription is sticky, an event posted before this activity
 * opened is still delivered when it registers.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.module.FengModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.fragment.AboutCarFragment;
import com.peldaza.elongtakevehcle.mvc.view.fragment.RentalFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyJourneyActivity extends BaseAppCompatActivity {

    private AboutCarFragment aboutCarFragment;
    private RentalFragment rentalFragment;
    private TextView selfDrive;
    private TextView travelCar;
    /**
     * The default 101 leaves Back to normal handling; onKeyDown checks only for 110.
     */
    private int JpushTag = 101;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_journey;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("我的行程");
        selfDrive = ((TextView) findViewById(R.id.self_driving_car));
        travelCar = (TextView) findViewById(R.id.travel_car);
        travelCar.setSelected(true);

    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        aboutCarFragment = new AboutCarFragment();
        rentalFragment = new RentalFragment();
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the fragment tagged about, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_lv, aboutCarFragment,"about").commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(FengModel fengModel) {
        // No other jpush value ever sets the tag back to 101.
        if (fengModel.getJpush() == 110) {
            JpushTag = 110;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            //这是按下Back键需要处理的事件，return true;表示停止触发该事件 return false;表示未完全处理完，还会触发该事件
            if (JpushTag == 110) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}

/*
 * Collects a VIP vehicle booking: the car, the start and return times, the start and end
 * addresses, a trip type and a code set by the iv_selCar toggle. initDate fills in defaults from
 * the intent and preferences and puts now and now plus 24 hours into the time fields. It also
 * builds two time picker dialogs whose callbacks keep the start before the end and refresh the day
 * count. Taps on the rows open the pickers, a type dialog or other activities, and
 * onActivityResult writes their answers back according to result code. Submit checks that four
 * text fields are filled, then stores the addresses and the toggle code.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity.vip;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.TimeUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VipVehcleActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_sel_car)
    RelativeLayout rlSelCar;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.tv_huan_time)
    TextView tvHuanTime;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.ll_yc_time)
    LinearLayout llYcTime;
    @BindView(R.id.ll_hc_time)
    LinearLayout llHcTime;
    @BindView(R.id.ed_area_star)
    TextView edAreaStar;
    @BindView(R.id.rl_star)
    RelativeLayout rlStar;
    @BindView(R.id.ed_area_over)
    TextView edAreaOver;
    @BindView(R.id.rl_over)
    RelativeLayout rlOver;
    @BindView(R.id.iv_selCar)
    ImageView ivSelCar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.rl_sel_type)
    RelativeLayout rlSelType;
    private TimePickerDialog mDialogAll;
    private TimePickerDialog mDialogAll2;

    /**
     * Start and end times as minute-precision strings in the sf format. Each picker callback
     * compares against the other string, so initDate sets both.
     */
    private String textUser;
    private String textHuan;
    /**
     * car_id, car_name and flag come from the launching intent and are replaced by vehicle results
     * in onActivityResult; flag is passed on to SelectVehcleActivity.
     */
    private int car_id;
    private int flag;
    private String car_name;
    private int user_id;
    private String starArea;
    private String overArea;
    /**
     * Coordinates of the chosen start and end addresses, read from the "lat" and "lnl" extras; 0
     * when an extra is missing.
     */
    private double starlat;
    private double starlnl;
    private double overlat;
    private double overlnl;
    /**
     * Shared by getData and getDateToString, so times round-trip at minute precision; seconds and
     * milliseconds are dropped when a time is formatted.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private int typeCode = 1;//行车类型（1公务，2加班，3私用）
    /**
     * Set on submit: 2 when ivSelCar is selected, otherwise 1.
     */
    private int bumenCode = 1;

    /**
     * Throws ParseException when the text does not match the "yyyy-MM-dd HH:mm" pattern.
     */
    public Date getData(String text) throws ParseException {
        return sf.parse(text);
    }

    /**
     * The int product 10*365*24*60*60 is 315,360,000, which fits in an int. Multiplying by 1000L
     * widens it to 315,360,000,000 ms. Leap days are not counted.
     */
    private long tenYears = 10 * 365 * 24 * 60 * 60 * 1000L;
    /**
     * 86,400,000 ms, one day.
     */
    private long _24Hour = 24 * 60 * 60 * 1000L;

    public String getDateToString(long time) {
        return sf.format(new Date(time));
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("VIP用车");
    }

    @Override
    protected void initDate() {
        // Falls back to 0 when no user id is stored.
        user_id = (int) PrefUtils.get(BaseApp.context, "user_id", 0);
        Intent intent = getIntent();

        car_id = intent.getIntExtra("car_id", 0);
        car_name = intent.getStringExtra("car_name");
        flag = intent.getIntExtra("flag", 0);
        // car_name is null when the intent lacks that extra, so the row shows a prompt instead.
        if (car_name != null) {
            tvNumber.setText("" + car_name);
        } else {
            tvNumber.setText("请选择车辆");
        }
        tvUserTime.setText(getDateToString(System.currentTimeMillis()));
        // The end defaults to 24 hours after the start, which is why the day count starts at one
        // day.
        tvHuanTime.setText("" + getDateToString(System.currentTimeMillis() + _24Hour));
        textUser = getDateToString(System.currentTimeMillis());
        textHuan = getDateToString(System.currentTimeMillis() + _24Hour);
        tvDayNum.setText("1天");
        // The start picker allows times from now up to ten years ahead.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this::onStartTimeSelected)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.gray))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.light_grey))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.top_blue))
                .setWheelItemTextSize(18)
                .build();

        // The end picker's earliest choice is 24 hours from now, while its wheels start at the
        // current time.
        mDialogAll2 = new TimePickerDialog.Builder()
                .setCallBack(this::onEndTimeSelected)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() + _24Hour)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.gray))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.light_grey))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.top_blue))
                .setWheelItemTextSize(18)
                .build();
    }

    /**
     * Formats the picked time first, so both sides are compared at minute precision. If
     * TimeUtils.getGapCount(start, end) is negative, the pick is rejected and the previous start
     * stays. Otherwise the start text and day count update. With no end set, the start is taken as
     * picked.
     */
    void onStartTimeSelected(TimePickerDialog timePickerView, long millseconds) {
        if (textHuan != null) {
            try {

                String picked = getDateToString(millseconds);
                // getData declares ParseException, so the catch is needed even though both strings
                // come from the same formatter.
                int diffdays = TimeUtils.getGapCount(getData(picked), getData(textHuan));
                if (diffdays < 0) {
                    showToast("结束日期不能大于开始日期");
                    return;
                } else {
                    textUser = picked;
                    tvDayNum.setText(diffdays + "天");
                    tvUserTime.setText(textUser);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            textUser = getDateToString(millseconds);
            tvUserTime.setText(textUser);
        }
    }

    /**
     * Mirrors onStartTimeSelected, with the new end as the second argument; a negative gap keeps
     * the old end. Without a start time it only asks for one.
     */
    void onEndTimeSelected(TimePickerDialog timePickerView, long millseconds) {
        if (textUser != null) {
            try {
                String picked = getDateToString(millseconds);
                int diffdays = TimeUtils.getGapCount(getData(textUser), getData(picked));
                if (diffdays < 0) {
                    showToast("结束日期不能大于开始日期");
                    return;
                } else {
                    textHuan = picked;
                    tvDayNum.setText(diffdays + "天");
                    tvHuanTime.setText(textHuan);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            showToast("请输入开始时间");
        }
    }


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip_vehcle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 100 closes this activity and also copies the vehicle extras into the fields.
        if (resultCode == 100) {
            finish();
            car_id = data.getIntExtra("car_id", 0);
            car_name = data.getStringExtra("car_name");
            tvNumber.setText("" + car_name);
            flag = data.getIntExtra("flag", 0);
        }

        // The branches below all read extras, so a result without data stops here.
        if (data == null) {
            return;
        }
        // Result codes tell the answers apart: 400 is a chosen vehicle, 200 the start address and
        // 201 the end address, each carrying its "dizhi" text and coordinates.
        if (resultCode == 400) {
            car_id = data.getIntExtra("car_id", 0);
            car_name = data.getStringExtra("car_name");
            tvNumber.setText("" + car_name);
            flag = data.getIntExtra("flag", 0);
        }
        if (resultCode == 200) {
            String startAddress = data.getStringExtra("dizhi");
            starlat = data.getDoubleExtra("lat", 0);
            starlnl = data.getDoubleExtra("lnl", 0);
            edAreaStar.setText(startAddress);
        }
        if (resultCode == 201) {
            String endAddress = data.getStringExtra("dizhi");
            overlat = data.getDoubleExtra("lat", 0);
            overlnl = data.getDoubleExtra("lnl", 0);
            edAreaOver.setText(endAddress);
        }
    }

    @OnClick({R.id.iv_selCar, R.id.ll_yc_time, R.id.ll_hc_time, R.id.btn_submit, R.id.rl_sel_car, R.id.rl_sel_type, R.id.rl_star, R.id.rl_over})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_selCar:
                // Only the selected state flips here; submit reads it to choose bumenCode.
                ivSelCar.setSelected(!ivSelCar.isSelected());
                break;
            case R.id.rl_sel_car:
                // Passes the current flag to the selection screen; the chosen vehicle comes back
                // through onActivityResult.
                startActivityForResult(new Intent(this, SelectVehcleActivity.class).putExtra("flag", flag), 200);
                break;
            case R.id.rl_sel_type:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String[] types = {"公务", "加班", "私用"};
                // The lambda captures types so onTypeSelected can show the chosen label.
                builder.setItems(types, (dialogInterface, i) -> onTypeSelected(types, dialogInterface, i));
                builder.show();
                break;
            case R.id.rl_star:
                // Both address rows use request code 100. The extra flag 1 or 2 asks for the start
                // or the end, and the answer comes back as result code 200 or 201.
                startActivityForResult(new Intent(this, SelectLocationActivity.class).putExtra("flag", 1), 100);
                break;
            case R.id.rl_over:
                startActivityForResult(new Intent(this, SelectLocationActivity.class).putExtra("flag", 2), 100);
                break;
            case R.id.ll_yc_time:
                // Both pickers are shown under the same fragment tag "all".
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.ll_hc_time:
                mDialogAll2.show(getSupportFragmentManager(), "all");
                break;
            case R.id.btn_submit:
                // Checks run in order, and the first empty field shows its toast and stops the
                // submit.
                if (EmptyUtils.checkTextViewEmtity(tvUserTime)) {
                    showToast("请选择开始时间");
                    return;
                }
                if (EmptyUtils.checkTextViewEmtity(tvHuanTime)) {
                    showToast("请选择结束时间");
                    return;
                }
                if (EmptyUtils.checkTextViewEmtity(edAreaStar)) {
                    showToast("请选择起始地址");
                    return;
                }
                if (EmptyUtils.checkTextViewEmtity(edAreaOver)) {
                    showToast("请选择结束地址");
                    return;
                }
                // Reached only when all four fields are filled.
                starArea = EmptyUtils.getTextViewEmtity(edAreaStar);
                overArea = EmptyUtils.getTextViewEmtity(edAreaOver);
                if (ivSelCar.isSelected()) {
                    bumenCode = 2;
                } else {
                    bumenCode = 1;
                }
                break;
        }
    }

    /**
     * Maps the list index to typeCode: 0 gives 1, 1 gives 2 and 2 gives 3, following the order of
     * types.
     */
    void onTypeSelected(String[] types, DialogInterface dialogInterface, int i) {
        tvCarType.setText(types[i]);
        typeCode = i + 1;
    }
}

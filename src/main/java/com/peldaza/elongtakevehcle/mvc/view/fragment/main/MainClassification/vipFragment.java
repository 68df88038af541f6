/*
 * Runs the booking panel over the map, where the user picks a ride mode (now or scheduled), a
 * scheduled time, a passenger split of adults, children and infants with a pregnant-passenger
 * flag, and then a start and a destination. The start location arrives three ways: as map-move
 * text through onMapMove, as coordinates and a label through onMapMoveFinish, or as a
 * SelectLocationAddressActivity result under request 201. Tapping the destination row checks the
 * earlier choices, then opens the same picker under request 100. When that result returns,
 * onActivityResult packs every collected field into a Bundle, launches TakeTaxiAboutCarActivity
 * and resets the panel to one adult and placeholder labels. The passenger dialog and the booking
 * step share state through fields: the running counter number, the confirmed total getnumber and
 * the string counts cTvNumber, eTvNumber and yTvNumber.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment.main.MainClassification;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.module.TakeTaxiModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.TakeTaxiAboutCarActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine.SelectLocationAddressActivity;
import com.peldaza.elongtakevehcle.mvc.view.fragment.base.BaseFragment;
import com.peldaza.elongtakevehcle.utils.EmptyUtils;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.timeSelect.TimeSelectUtils;
import com.dou361.dialogui.DialogUIUtils;

/**
 * "主页fragment"
 */

public class vipFragment extends BaseFragment implements View.OnClickListener, BaiduMap.OnMapStatusChangeListener {


    /**
     * Root view inflated in initView; ButterKnife binds the annotated fields against it.
     */
    private View view;
    public static final String TAG = vipFragment.class.getSimpleName();
    /**
     * Read once when the instance is created, and -1 when no id is stored; it is forwarded
     * unchanged to the booking screen.
     */
    public int user_id = (int) PrefUtils.get(BaseApp.context, "user_id", -1);
    private int page_Code;
    private TakeTaxiModel takeCar; //用于保存叫车信息
    @BindView(R.id.tv_sel_star_loc)
    TextView tvSelStarLoc;
    @BindView(R.id.tv_sel_over_loc)
    TextView tvSelOverLoc;
    @BindView(R.id.rl_sel_star)
    RelativeLayout rlSelStar;
    @BindView(R.id.rl_sel_over)
    RelativeLayout rlSelOver;
    @BindView(R.id.now)
    TextView mNow; //立即
    @BindView(R.id.plan)
    TextView mPlan;//预约计划
    @BindView(R.id.layout_time)
    LinearLayout mLayoutTime; //选择时间的布局
    @BindView(R.id.vline)
    View mVline;
    @BindView(R.id.appoint_time)
    TextView mAppointTime;//时间栏数据
    @BindView(R.id.peplo_number)
    LinearLayout mPeploNumber; //乘车人数布局
    @BindView(R.id.passen_nember)
    TextView passenNumber; //乘车人数栏数据
    @BindView(R.id.ll_select_loc)
    LinearLayout llSelectLoc;
    /**
     * 0=>现在约车 1=>预定约车
     */
    private int use_type;
    private int ManagerCode = (int) PrefUtils.get(BaseApp.context, "ManagerCode", 0);


    /**
     * 地图定位当前模式
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Start coordinates that hold until map movement, a picker result or onMapMoveFinish replaces
     * them; they go to the picker as strings and to the booking screen as doubles.
     */
    private double starLocLat = 25.098113;
    private double starLocLng = 104.901549;
    /**
     * Destination coordinates stay 0.0 until a result for request 100 or 200 arrives; a missing
     * extra also yields 0.
     */
    private double endLocLat;
    private double endLocLng;


    public vipFragment() {
        // Required empty public constructor
    }

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static vipFragment newInstance() {
        return new vipFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // Highlights the "now" button to match the default use_type of 0; this needs mNow to be
        // bound already, which happens in initView.
        mNow.setBackgroundResource(R.drawable.miaobian);
        page_Code = (int) PrefUtils.get(BaseApp.context, "page_Code", 0);
    }

    @Override
    public View initView() {
        // Inflated with no parent, then bound; every @BindView field stays null until this runs,
        // which is why onMapMove and onMapMoveFinish check tvSelStarLoc for null.
        view = View.inflate(getActivity(), R.layout.fragment_vip, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    //加加 人数布局加加
    public void addJiaJia() {
        // Locks on String.class, as addJian does; the counter is the total across all three
        // passenger categories, and it is the value the cap of 4 is checked against.
        synchronized (String.class) {
            number++;
        }
    }

    //减减人数布局减减
    public void addJian() {
        synchronized (String.class) {
            number--;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 103 is the code used when this class launches the booking screen below; a 107
        // reply puts both location labels back to their placeholders.
        if (103 == requestCode && resultCode == 107) {
            tvSelOverLoc.setText("请选择目的地");
            tvSelStarLoc.setText("请选择始发地");
        }
        //在地图上选取的目的地
        if ((requestCode == 100) & (resultCode == 101)) {
            // Coordinates fall back to 0 when an extra is missing; data is dereferenced without a
            // null check on this path.
            endLocLat = data.getDoubleExtra("latitude", 0);
            endLocLng = data.getDoubleExtra("longitude", 0);
            String name = data.getStringExtra("name"); //显示的地址
            String address = data.getStringExtra("address");
            // The label shows name and address joined together, while the bundle carries only name
            // under "tvSelOverLoc".
            tvSelOverLoc.setText(name + address);
            String startPlace = tvSelStarLoc.getText().toString();
            Intent overintent = new Intent(getActivity(), TakeTaxiAboutCarActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", user_id);
            bundle.putInt("use_type", use_type);
            bundle.putInt("hasyunfu", hasyunfu);
            // Counts are kept as strings and parsed here: "1", "0" and "0" by default, or the
            // values confirmed in the passenger dialog.
            bundle.putInt("cTvNumber", Integer.parseInt(cTvNumber));
            bundle.putInt("eTvNumber", Integer.parseInt(eTvNumber));
            bundle.putInt("yTvNumber", Integer.parseInt(yTvNumber));
            // Confirmed total from the dialog, for example 2 adults plus 1 child gives 3.
            bundle.putInt("number", getnumber);
            bundle.putString("tvSelStarLoc", startPlace);
            bundle.putDouble("starLocLng", starLocLng);
            bundle.putDouble("starLocLat", starLocLat);
            bundle.putString("tvSelOverLoc", name);
            bundle.putDouble("starLocLat", starLocLat);
            LogUtils.getInstance().showLogI("传值保存的starLocLat=" + starLocLat + "starLocLng=" + starLocLng);
            bundle.putDouble("endLocLng", endLocLng);
            bundle.putDouble("endLocLat", endLocLat);
            bundle.putInt("addprice", 0);
            bundle.putDouble("mTotal_km", 0.0);
            bundle.putDouble("mTotal_price", 0.0);
            // Sends whatever the time label currently shows, including its placeholder text in
            // ride-now mode.
            bundle.putString("time", mAppointTime.getText().toString().trim());
            overintent.putExtras(bundle);
            // The dialog's count views exist only after the dialog has been opened once, hence the
            // null checks before resetting them.
            passenNumber.setText("1");
            if (chengNumer != null) {
                chengNumer.setText("1");
            }
            if (youerNumber != null) {
                youerNumber.setText("0");
            }
            if (ertongNumber != null) {
                ertongNumber.setText("0");
            }
            if (mCheckBox != null) {
                mCheckBox.setChecked(false);
            }
            // The label's own visibility decides whether the time text is reset to its
            // placeholder.
            if (mAppointTime.getVisibility() == View.VISIBLE) {
                mAppointTime.setText("预约时间");
            }
            // Launched through the host activity with code 103, so Android delivers the reply to
            // the activity's onActivityResult rather than straight to this fragment.
            getActivity().startActivityForResult(overintent, 103);
            // After launch the fields return to defaults (1 adult, no children or infants, no
            // pregnant passenger), so the next booking starts clean.
            tvSelOverLoc.setText("请选择目的地");
            tvSelStarLoc.setText("请选择始发地");
            getnumber = 1;
            cTvNumber = "1";
            eTvNumber = "0";
            yTvNumber = "0";
            hasyunfu = 0;
        }
        //自己手动选取的地址==>地图上标记
        if ((requestCode == 201) & (resultCode == 101)) {
            // Result of the start-row picker (request 201): it sets the start coordinates and
            // label and marks the start as hand-picked.
            starLocLat = data.getDoubleExtra("latitude", 0.00); //获得纬度
            starLocLng = data.getDoubleExtra("longitude", 0.00); //获得经度
            String sLocation = data.getStringExtra("name"); //获得地址名称
            tvSelStarLoc.setText(sLocation);
            byHandSelect = true;
            ((MainActivity) getActivity()).drawStartMaker(new LatLng(starLocLat, starLocLng), true);
            LogUtils.getInstance().showLogI("手动选择地址返回的起始地经纬度starLocLat=" + starLocLat + "starLocLng=" + starLocLng);
        }
        // Request 202 updates only the start coordinates; the label is left as it was.
        if ((requestCode == 202) & (resultCode == 101)) {
            starLocLat = data.getDoubleExtra("latitude", 0.00);
            starLocLng = data.getDoubleExtra("longitude", 0.00);
        }
        //选取的目的地
        if ((requestCode == 200) & (resultCode == 101)) {
            //隐藏 指示 伞
            llSelectLoc.setVisibility(View.GONE);
            // Request 200 stores only the destination coordinates, after hiding the selection
            // indicator; no booking screen is launched from this branch.
            endLocLat = data.getDoubleExtra("latitude", 0.00); //获得纬度
            endLocLng = data.getDoubleExtra("longitude", 0.00); //获得经度
        }
    }


    private Dialog dialogMoney;
    /**
     * Created anew on each tap of the passenger row; the OK and cancel buttons in onClick dismiss
     * it.
     */
    private Dialog dialogBuild; //人数选择(分区)
    private Dialog dialogTime; //时间选择框(分区)


    @OnClick({R.id.now, R.id.plan, R.id.appoint_time, R.id.peplo_number, R.id.rl_sel_star, R.id.rl_sel_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {//赋值使用的类型
            case R.id.now:
                // Ride now hides the time row, so the destination check no longer requires a
                // chosen time.
                use_type = 0;
                mLayoutTime.setVisibility(View.GONE);
                mVline.setVisibility(View.GONE);
                mNow.setBackgroundResource(R.drawable.miaobian);
                mPlan.setBackgroundResource(R.color.translucent);
                break;
            case R.id.plan:
                // Scheduled mode shows the time row, which makes a chosen time mandatory before
                // the destination can be picked.
                use_type = 1;
                mLayoutTime.setVisibility(View.VISIBLE);
                mVline.setVisibility(View.VISIBLE);
                mNow.setBackgroundResource(R.color.translucent);
                mPlan.setBackgroundResource(R.drawable.miaobian);
                break;
            /**
             * 时间选择事件
             */
            case R.id.appoint_time:
                testTimeSelect();
                break;
            case R.id.peplo_number:
                //显示乘车人数
                View numberPassengersView = View.inflate(getActivity(), R.layout.number_passengers, null);
                // Each tap builds a new dialog view, looks its children up again and routes every
                // button to this fragment's onClick.
                dialogBuild = DialogUIUtils.showCustomBottomAlert(getActivity(), numberPassengersView, true, false).show();
                diss = numberPassengersView.findViewById(R.id.btn_diss);
                ok = numberPassengersView.findViewById(R.id.btn_ok);
                chengReduce = numberPassengersView.findViewById(R.id.chengren_reduce);
                chengAdd = numberPassengersView.findViewById(R.id.chengren_add);
                ertongReduce = numberPassengersView.findViewById(R.id.ertong_reduce);
                ertongAdd = numberPassengersView.findViewById(R.id.ertong_add);
                youerReduce = numberPassengersView.findViewById(R.id.youer_reduce);
                youerAdd = numberPassengersView.findViewById(R.id.youer_add);
                mCheckBox = numberPassengersView.findViewById(R.id.pwoman);
                chengNumer = numberPassengersView.findViewById(R.id.chengren_number);
                ertongNumber = numberPassengersView.findViewById(R.id.ertong_number);
                youerNumber = numberPassengersView.findViewById(R.id.youer_number);
                // Opening always resets the dialog to one adult with number at 1; previously
                // confirmed counts stay in cTvNumber and the others until OK is pressed.
                chengNumer.setText("1");
                ertongNumber.setText("0");
                youerNumber.setText("0");
                number = 1;
                diss.setOnClickListener(this);
                ok.setOnClickListener(this);
                chengReduce.setOnClickListener(this);
                chengAdd.setOnClickListener(this);
                ertongReduce.setOnClickListener(this);
                ertongAdd.setOnClickListener(this);
                youerReduce.setOnClickListener(this);
                youerAdd.setOnClickListener(this);
                mCheckBox.setOnClickListener(this);
                break;
            case R.id.rl_sel_star:
                Intent starLocIntent = new Intent(getActivity(), SelectLocationAddressActivity.class);
                starLocIntent.putExtra("flag", 1);
                // Coordinates travel as strings built by concatenation, for example "25.098113".
                starLocIntent.putExtra("starLocLat", "" + starLocLat);
                starLocIntent.putExtra("starLocLng", "" + starLocLng);
                startActivityForResult(starLocIntent, 201);
                break;
            case R.id.rl_sel_over:
                // Checks run in order (start chosen, passenger count set, time set when
                // scheduled), and the first failure shows a toast and stops.
                if ("请选择始发地".equals(tvSelStarLoc.getText().toString())) {
                    showToast("请选择始发地");
                } else if ("乘车人数".equals(EmptyUtils.getTextViewEmtity(passenNumber))) {
                    showToast("请先选择乘车人数");
                } else if (mLayoutTime.getVisibility() == View.VISIBLE && "预约时间".equals(EmptyUtils.getTextViewEmtity(mAppointTime))) {
                    showToast("请先选择预约时间");
                } else if ("请选择始发地".equals(EmptyUtils.getTextViewEmtity(tvSelStarLoc))) {
                    showToast("请选择始发地");
                } else {
                    Intent gotoLocIntent = new Intent(getActivity(), SelectLocationAddressActivity.class);
                    gotoLocIntent.putExtra("flag", 1);
                    gotoLocIntent.putExtra("starLocLat", "" + starLocLat);
                    gotoLocIntent.putExtra("starLocLng", "" + starLocLng);
                    // The reply to request 100 is handled in onActivityResult, which builds the
                    // booking bundle and launches the booking screen.
                    startActivityForResult(gotoLocIntent, 100);
                }
                break;
        }
    }

    public void testTimeSelect() {
        TimeSelectUtils timeSelectUtils = new TimeSelectUtils(getActivity(), null, new TimeSelectUtils.GetSubmitTime() {
            @Override
            public void selectTime(String startTime, String endTime) {
                // Removes the minute character, then drops the last three characters for display;
                // this assumes at least three characters remain.
                String text = startTime.replace("分", "");
                String substring = text.substring(0, text.length() - 3);
                Log.i("TAG", "选择的开始时间：" + substring + ",结束时间：" + endTime);
                mAppointTime.setText(substring);
            }
        });
        // Shows the picker; the chosen time arrives later through the selectTime callback.
        timeSelectUtils.dateTimePicKDialog();//显示时间选择框
    }

    private boolean byHandSelect = false; //是否是手动选择的地址

    /**
     * Confirmed passenger total, default 1, sent to the booking screen as "number".
     */
    int getnumber = 1; //总共乘车人数
    /**
     * Running total while the dialog is open; it is set to 1 when the dialog opens. Trace: 1
     * adult, then three more taps on any add button gives 2, 3, 4, and a fifth tap finds 4 not
     * below 4 and shows the limit toast.
     */
    private int number = 0; //加加减减总数量
    public TextView chengNumer; //成人数量
    public TextView ertongNumber; //儿童数量
    public TextView youerNumber; //婴幼儿数量
    public Button ok; //数量选择OK
    public Button diss; // 人数选择取消

    public Button chengReduce;//成人减减
    public Button chengAdd; //成人加加

    public Button ertongReduce;//儿童减减
    public Button ertongAdd; //儿童加加

    public Button youerReduce;//婴幼儿减减
    public Button youerAdd; //婴幼儿加加
    public CheckBox mCheckBox;
    private String cTvNumber = "1"; //成人人数
    private String eTvNumber = "0"; //儿童人数
    private String yTvNumber = "0"; //婴幼儿人数
    /**
     * Recomputed from the checkbox both when the box is tapped and when OK is pressed.
     */
    private int hasyunfu = 0;  //是否有孕妇 0-无  1-有
    /**
     * 点击事件处理===>人数加减
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pwoman:
                //限制  至少1名成人  ,孕妇方可乘车
                String chengTV = chengNumer.getText().toString().trim();
                // The pregnant flag needs at least one adult: with the adult count at "0" the box
                // is unchecked and a toast is shown.
                if (chengTV.equals("0")) {
                    //没有成人不可选择
                    mCheckBox.setChecked(false);
                    showToast("请先添加成人");
                } else {
                    if (mCheckBox.isChecked()) {
                        hasyunfu = 1;
                    } else {
                        hasyunfu = 0;
                    }
                }
                break;
            case R.id.chengren_reduce:
                int cc = Integer.parseInt(chengNumer.getText().toString().trim());
                // A category is decremented only while above 0, so no count goes negative; when
                // adults reach 0 the pregnant box is also unchecked.
                if (cc > 0) {
                    addJian();
                    --cc;
                    chengNumer.setText("" + cc);
                    if ("0".equals(chengNumer.getText().toString().trim())) {
                        mCheckBox.setChecked(false);
                    }
                }
                break;
            case R.id.chengren_add:
                int i = Integer.parseInt(chengNumer.getText().toString().trim());
                // The cap compares the shared total number, not this category's own count, so the
                // limit of 4 covers all categories together.
                if (number < 4) {
                    addJiaJia();
                    i++;
                    chengNumer.setText("" + i);
                } else {
                    showToast("最多只能乘坐4人");
                }
                break;
            case R.id.ertong_reduce:
                int ee = Integer.parseInt(ertongNumber.getText().toString().trim());
                if (ee > 0) {
                    addJian();
                    --ee;
                    ertongNumber.setText("" + ee);
                }
                break;
            case R.id.ertong_add:
                int e = Integer.parseInt(ertongNumber.getText().toString().trim());
                if (number < 4) {
                    addJiaJia();
                    e++;
                    ertongNumber.setText("" + e);
                } else {
                    showToast("最多只能乘坐4人");
                }
                break;
            case R.id.youer_reduce:
                int yy = Integer.parseInt(youerNumber.getText().toString().trim());
                if (yy > 0) {
                    addJian();
                    --yy;
                    youerNumber.setText("" + yy);
                }
                break;
            case R.id.youer_add:
                int y = Integer.parseInt(youerNumber.getText().toString().trim());
                if (number < 4) {
                    addJiaJia();
                    y++;
                    youerNumber.setText("" + y);
                } else {
                    showToast("最多只能乘坐4人");
                }
                break;
            case R.id.btn_diss:
                //点击取消,关闭人数选择框
                dialogBuild.dismiss();
                break;
            case R.id.btn_ok:
                // With a positive total, the three labels are read and summed, for example 2
                // adults, 0 children and 1 infant gives "3"; a total of 0 falls back to one adult.
                if (number != 0 && number > 0) {
                    cTvNumber = chengNumer.getText().toString().trim();
                    eTvNumber = ertongNumber.getText().toString().trim();
                    yTvNumber = youerNumber.getText().toString();
                    //乘坐的总人数
                    getnumber = Integer.parseInt(cTvNumber) + Integer.parseInt(eTvNumber) + Integer.parseInt(yTvNumber);
                    // A negative sum resets the total to 1 and returns before the dialog is
                    // dismissed.
                    if (getnumber < 0) {
                        passenNumber.setText("1");
                        number = 1;
                        getnumber = 1;
                        return;
                    }
                    LogUtils.getInstance().showLogI("getnumber" + getnumber);
                    passenNumber.setText("" + getnumber);
                    if (mCheckBox.isChecked()) {
                        hasyunfu = 1;
                    } else {
                        hasyunfu = 0;
                    }
                } else {
                    passenNumber.setText("1");
                    cTvNumber = "1";
                    eTvNumber = "0";
                    yTvNumber = "0";
                    number = 1;
                    getnumber = 1;
                }
                // Reset before closing; opening the dialog again resets it to 1 as well.
                number = 1;
                dialogBuild.dismiss();
                break;
            case R.id.btn_miss:
                dialogMoney.dismiss();
                break;
            case R.id.btn_sure:
                dialogMoney.dismiss();
                break;
        }

    }


    /**
     * 地图操作
     */
    public void onMapMove(String loc) {
        // Receives address text from outside; the null check covers calls made before the view has
        // been bound.
        if (tvSelStarLoc != null) {
            tvSelStarLoc.setText(loc);
        }

    }

    /**
     * 手动调整地图
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public void onMapMoveFinish(double lat, double lng, String desc) {
        /**
         * tvSelStarLoc为null时从Activity中查找控件
         */
        LogUtils.getInstance().showLogI("收到e=" + desc);
        // An empty or null description becomes the start placeholder, which then blocks
        // destination selection in onViewClicked until a real start is set.
        if ("".equals(desc) || null == desc) {
            desc = "请选择始发地";
        }
        if (tvSelStarLoc != null) {
            tvSelStarLoc.setText(desc);
        } else {
            try {
                // Falls back to looking the label up in the activity when the binding is absent; a
                // failure is only logged.
                View viewById = getActivity().findViewById(R.id.tv_sel_star_loc);
                ((TextView) viewById).setText(desc);
            } catch (Exception e) {
                LogUtils.getInstance().showLogE("onMapMoveFinish--------->" + e.getMessage());
            }
        }
        // Coordinates are stored even when the label could not be updated.
        starLocLat = lat;
        starLocLng = lng;
    }

    /**
     * The map status callbacks are empty; in this class, start updates come through onMapMove and
     * onMapMoveFinish instead.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }
}

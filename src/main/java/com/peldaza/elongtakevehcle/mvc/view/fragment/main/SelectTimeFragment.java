/*
 * Shows a car-rental time picker with a pickup time and a return time, checks the chosen times,
 * and then asks the server for free cars. operation() sets up the popups and fills in default
 * times of now and now plus one day; clicks on the two rows open pickers, whose callbacks check
 * the times and update the shared start/end strings and labels. Choosing a valid return time posts
 * the query, and the first free car is passed to UseCarTrivelActivity along with those times.
 * Pending requests are tagged with this fragment and cancelled in onDestroyView.
 */
package com.peldaza.elongtakevehcle.mvc.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.http.callback.DialogCallback;
import com.peldaza.elongtakevehcle.mvc.module.FreeCarModel;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarTrivelActivity;
import com.peldaza.elongtakevehcle.mvc.view.fragment.base.BasicFragment;
import com.peldaza.elongtakevehcle.mvc.view.ui.TimeHPopup;
import com.peldaza.elongtakevehcle.mvc.view.ui.TimePopup;
import com.peldaza.elongtakevehcle.mvc.view.ui.wheeview.DateUtils;
import com.peldaza.elongtakevehcle.utils.LogUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.peldaza.elongtakevehcle.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SelectTimeFragment extends BasicFragment implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.tv_huan_time_mouth)
    TextView tvHuanTimeMouth;
    @BindView(R.id.tv_all_time_day)
    TextView tvAllTimeDay;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.tv_qu_time_mouth)
    TextView tvQuTimeMouth;
    @BindView(R.id.usecar_type)
    TextView usecarType;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.ll_qu_time)
    LinearLayout llQuTime;
    @BindView(R.id.ll_huan_time)
    LinearLayout llHuanTime;
    @BindView(R.id.tv_qu_time_hour)
    TextView tvQuTimeHour;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.tv_huan_time_hour)
    TextView tvHuanTimeHour;
    Unbinder unbinder;
    private TimePopup timePopup;
    /**
     * 86,400,000 ms; the product fits in an int and is widened to long, so adding it to
     * currentTimeMillis moves exactly one day.
     */
    private long oneDayMillis = 24 * 60 * 60 * 1000;
    /**
     * Start and end times as strings in the dateFormat pattern; getData parses them back to
     * compare against a newly picked time.
     */
    private String textUser;
    private String textHuan;
    private TimeHPopup timehPopup;
    /**
     * Used both to format and to parse (getData), so every time string passed between the pickers
     * and the checks must match "yyyy-MM-dd HH:mm".
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String user_id;
    /**
     * Sent as zuche_type: 1 is set for the private choice, 2 for the company choice.
     */
    private int zucheType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loc_sel;
    }


    /**
     * Resets both ends to defaults: start is now and end is exactly 24 hours later, e.g. now 09:30
     * gives a return of 09:30 the next day and a span label of "24". Any times picked earlier are
     * discarded.
     */
    private void initTimeViewData() {
        popupWindow();
        Date curDate = new Date(System.currentTimeMillis());
        // Empty string when no user id has been stored; it is sent as-is in the query.
        user_id = (String) PrefUtils.get(BaseApp.context, "caruser_id", "");

        String formatCurTime = dateFormat.format(curDate);
        // The return value is discarded; requetStartTime1 gets the same call's result below.
        DateUtils.formateStringH(formatCurTime, "yyyy-MM-dd HH:mm");
        String tStringDay = DateUtils.getWeek(formatCurTime);
        String tStringHour = DateUtils.formateStringM(formatCurTime, "yyyy-MM-dd HH:mm");
        String tStringSerconed = DateUtils.formateStringHour(formatCurTime, "yyyy-MM-dd HH:mm");

        ////////////////下一天/////////////////
        Date curDateTmp = new Date(System.currentTimeMillis() + oneDayMillis);
        String formatTime = dateFormat.format(curDateTmp);
        DateUtils.formateStringH(formatTime, "yyyy-MM-dd HH:mm");
        String thStringDay = DateUtils.getWeek(formatTime);
        String thStringHour = DateUtils.formateStringM(formatTime, "yyyy-MM-dd HH:mm");
        String thStringSerconed = DateUtils.formateStringHour(formatTime, "yyyy-MM-dd HH:mm");


        textUser = getDateToString(System.currentTimeMillis());
        textHuan = getDateToString(System.currentTimeMillis() + oneDayMillis);

        //显示
        tvQuTimeMouth.setText(tStringHour);
        tvQuTimeHour.setText(tStringDay + " " + tStringSerconed);

        tvHuanTimeMouth.setText(thStringHour);
        tvAllTimeDay.setText("24");//时间
        tvHuanTimeHour.setText(thStringDay + " " + thStringSerconed);

        // The two field pairs hold different formats of the same times: the plain pair only goes
        // into the bundle, and the "1" pair is also sent as car_out_date/car_back_date.
        requetStartTime = DateUtils.formateStringHHmmMMdd(formatCurTime, "yyyy-MM-dd HH:mm");
        requetEndTime = DateUtils.formateStringHHmmMMdd(formatTime, "yyyy-MM-dd HH:mm");

        requetStartTime1 = DateUtils.formateStringH(formatCurTime, "yyyy-MM-dd HH:mm");
        requetEndTime1 = DateUtils.formateStringH(formatTime, "yyyy-MM-dd HH:mm");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so the tagged requests are cancelled too, and their
        // callbacks will not run against views that are gone.
        unbinder.unbind();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void operation() {
        rgMain.setOnCheckedChangeListener(this);
        // Defaults to 1 when nothing is stored, which hides the private/company toggle.
        int is_guanli = (int) PrefUtils.get(BaseApp.context, "is_guanli", 1);

        showUserType(is_guanli + "");

        LogUtils.getInstance().showLogI("LocFragment初始化");
        // Creates the popups that onViewClicked shows, so operation must run before either time
        // row is clicked.
        initTimeViewData();

    }

    /**
     * 显示切换使用车辆类型
     */
    private void showUserType(String isGuanli) {
        // "1" forces private use and hides the toggle. Any other value shows it and leaves
        // zucheType as it is; the label text is the same either way.
        if ("1".equals(isGuanli)) {
            zucheType = 1;
            usecarType.setText("私人用车");
            rgMain.setVisibility(View.GONE);
        } else {
            usecarType.setText("私人用车");
            rgMain.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Throws ParseException when the string does not match the "yyyy-MM-dd HH:mm" pattern.
     */
    public Date getData(String time) throws ParseException {
        Date date = dateFormat.parse(time);
        return date;
    }

    /**
     * @return 根据毫秒数解析时间  long 类型时间
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return dateFormat.format(d);//日期到字符串
    }


    /**
     * The listeners set here only dismiss the popups; onViewClicked replaces them with the
     * selection handlers each time a popup is shown.
     */
    private void popupWindow() {
        timePopup = new TimePopup(getActivity());
        timePopup.setOnDismissListener(() -> onTimePopupDismissed())
                .setAnimationStyle(R.style.AnimationPreview).createPopup();
        timePopup.setOnItemClickLitener((view, item) -> {
            dismissTimePopup(view, item);

        });

        timehPopup = new TimeHPopup(getActivity());
        timehPopup.setOnDismissListener(() -> onTimehPopupDismissed()).setAnimationStyle(R.style.AnimationPreview).createPopup();
        timehPopup.setOnItemClickLitener((view, item) -> {

            dismissTimehPopup(view, item);

        });
    }

    private FreeCarModel.CarsListBean carItem;

    void onTimePopupDismissed() {
    }

    void onTimehPopupDismissed() {
    }

    //结束
    void onEndTimeSelected(View v, String time) {
        if (textUser != null) {
            try {
                LogUtils.getInstance().showLogI("-----------tinme=" + time);

                // A negative gap means the picked time is before now; the early return leaves the
                // picker open.
                int hour = TimeUtils.getGapCountHour(new Date(), getData(time));
                if (hour < 0) {
                    showToast("结束日期不能小于当前日期");
                    return;
                }
                int hours = TimeUtils.getGapCountHour(getData(textUser), getData(time));
                if (hours < 0) {//在开始之前
                    showToast("结束日期不能小于开始日期");
                    return;
                }
                textHuan = time;
                // A gap of zero hours is shown as 1, so the span label is never 0.
                if (hours == 0) {
                    hours = 1;
                }
                tvAllTimeDay.setText(hours + "");

                requetEndTime1 = DateUtils.formateStringH(time, "yyyy-MM-dd HH:mm");
                String tStringDay = DateUtils.getWeek(time);
                String tStringHour = DateUtils.formateStringM(time, "yyyy-MM-dd HH:mm");
                String tStringSerconed = DateUtils.formateStringHour(time, "yyyy-MM-dd HH:mm");

                tvHuanTimeMouth.setText(tStringHour);//还车时间
                tvHuanTimeHour.setText(tStringDay + " " + tStringSerconed);

                requetEndTime = DateUtils.formateStringHHmmMMdd(time, "yyyy-MM-dd HH:mm");

                //获取请求数据

                LogUtils.getInstance().showLogI("selectcars_params" + user_id + "," + requetStartTime + "," + requetEndTime);
                // Tagged with this fragment so onDestroyView can cancel it. Paging starts at p=1,
                // and cartype_id is 0 for every query.
                OkGo.<LwxResponse<FreeCarModel>>post("http://203.0.113.10:81/rest/app/ylcx/get_free_cars.json")
                        .tag(this)
                        .params("user_id", user_id)
                        .params("zuche_type", zucheType)
                        .params("p", 1)
                        .params("car_out_date", requetStartTime1)
                        .params("car_back_date", requetEndTime1)
                        .params("cartype_id", 0).execute(new DialogCallback<LwxResponse<FreeCarModel>>(getActivity()) {

                    @Override
                    public void onError(Response<LwxResponse<FreeCarModel>> response) {
                        super.onError(response);

                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<FreeCarModel>> response) {

                        FreeCarModel freeCarModel = response.body().data;
                        // A null body or list falls to the "data error" toast in the else branch.
                        if (freeCarModel != null && freeCarModel.getCarsList() != null) {


                            //直接跳转到选中车辆界面
                            if (freeCarModel.getCarsList().size() == 0) {
                                LogUtils.getInstance().showLogI("freeCarModel.getCarsList().size()=" + freeCarModel.getCarsList().size());
                                showToast("暂无可用车辆，请稍后再操作!");
                                return;
                            }

                            //选中的车辆
                            carItem = freeCarModel.getCarsList().get(0);

                            Intent intent = new Intent(getActivity(), UseCarTrivelActivity.class);
                            Bundle bundle = new Bundle();

                            // Lets UseCarTrivelActivity tell that it was started from this screen.
                            bundle.putString("intent_type", "selectTimeFragment");


                            bundle.putString("chexing", carItem.getChexiang());
                            bundle.putInt("car_id", carItem.getId());
                            bundle.putString("name", carItem.getName());
                            bundle.putString("pic", carItem.getPic() + "");
                            bundle.putString("pinpai", carItem.getPinpai());
                            bundle.putString("price", carItem.getPrice() + "");
                            bundle.putString("zkrs", carItem.getZkrs() + "");
                            bundle.putString("dangwei", carItem.getDangwei() + "");
                            bundle.putString("xinghao", carItem.getXinghao());


                            bundle.putString("requetStartTime", requetStartTime);
                            bundle.putString("requetEndTime", requetEndTime);
                            bundle.putString("requetStartTime1", requetStartTime1);
                            bundle.putString("requetEndTime1", requetEndTime1);
                            bundle.putInt("zuche_type", zucheType);
                            // All values travel in one bundle under the "comfrom" extra, not as
                            // separate extras.
                            intent.putExtra("comfrom", bundle);
                            getActivity().startActivity(intent);

                        } else {
                            showToast("数据异常，请稍候再操作");
                            return;
                        }
                    }
                });

            } catch (ParseException e) {
                // A parse failure only logs, and control still reaches the dismiss below.
                e.printStackTrace();
            }
        } else {
            showToast("请输入开始时间");
        }

        // Reached after a successful post or a parse failure, but not after the validation returns
        // above.
        timehPopup.dismiss();
    }


    //开始
    void onStartTimeSelected(View v, String time) {


        if (textHuan != null)

            try {
                int hours = TimeUtils.getGapCountHour(new Date(), getData(time));
                if (hours < 0) {
                    showToast("开始日期不能小于当前日期");
                    return;
                }

                // Holds the gap from the new start to the current end as counted by
                // getGapCountHour; a negative value means the start is after the end.
                int dayss = TimeUtils.getGapCountHour(getData(time), getData(textHuan));
                if (dayss < 0) {//在结束之后
                    showToast("开始日期不能大于结束日期");
                    return;
                }
                textUser = time;
                // Zero is shown as 1, the same as in onEndTimeSelected.
                if (dayss == 0) {
                    dayss = 1;
                }

                tvAllTimeDay.setText(dayss + "");

                requetStartTime1 = DateUtils.formateStringH(time, "yyyy-MM-dd HH:mm");
                String tStringDay = DateUtils.getWeek(time);
                String tStringHour = DateUtils.formateStringM(time, "yyyy-MM-dd HH:mm");
                String tStringSerconed = DateUtils.formateStringHour(time, "yyyy-MM-dd HH:mm");

                requetStartTime = DateUtils.formateStringHHmmMMdd(time, "yyyy-MM-dd HH:mm");

                tvQuTimeMouth.setText(tStringHour);
                tvQuTimeHour.setText(tStringDay + " " + tStringSerconed);


            } catch (ParseException e) {
                e.printStackTrace();
            }
        else {

            // There is no end time to compare against, so the time is stored and displayed without
            // checks, and the span label is not updated.
            textUser = time;
            requetStartTime1 = DateUtils.formateStringH(time, "yyyy-MM-dd HH:mm");
            String tStringDay = DateUtils.getWeek(time);
            String tStringHour = DateUtils.formateStringM(time, "yyyy-MM-dd HH:mm");
            String tStringSerconed = DateUtils.formateStringHour(time, "yyyy-MM-dd HH:mm");

            requetStartTime = DateUtils.formateStringHHmmMMdd(time, "yyyy-MM-dd HH:mm");

            tvQuTimeMouth.setText(tStringHour);
            tvQuTimeHour.setText(tStringDay + " " + tStringSerconed);

        }
        timePopup.dismiss();
    }

    void dismissTimePopup(View v, String time) {
        timePopup.dismiss();
    }

    void dismissTimehPopup(View v, String time) {
        timehPopup.dismiss();
    }


    /**
     * Called on every private/company switch, so switching resets both times to now and now plus
     * 24 hours.
     */
    public void upDataTimeView() {
        initTimeViewData();
    }


    private String requetStartTime;
    private String requetEndTime;

    private String requetStartTime1;
    private String requetEndTime1;

    /**
     * Each click shows the popup and then sets its item listener again, which replaces the
     * dismiss-only listener from popupWindow with the real handler.
     */
    @OnClick({R.id.ll_qu_time, R.id.ll_huan_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qu_time:

                timePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                timePopup.setOnItemClickLitener((v, time) -> {
                    onStartTimeSelected(v, time);
                });

                break;
            case R.id.ll_huan_time:
                timehPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                timehPopup.setOnItemClickLitener((v, time) -> {
                    onEndTimeSelected(v, time);
                });
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.rb_mine:
                zucheType = 1;
                usecarType.setText("私人用车");
                upDataTimeView();
                break;
            case R.id.rb_company:
                zucheType = 2;
                upDataTimeView();
                usecarType.setText("单位用车");
                break;
            default:
                break;
        }
    }
}

/*
 * Finds each widget of the activity's layout by resource ID, stores it in the matching field of a
 * TakeTaxiAboutCarActivity, and routes clicks on eleven of those widgets to the activity's
 * onViewClicked handlers. The constructor does all lookups and listener wiring in one pass on the
 * UI thread, so the activity's layout must already be set when it runs. The binding keeps the
 * activity in target and holds each clicked widget in its own view field, because unbind later
 * needs both. unbind undoes the work: it clears every assigned activity field, then detaches and
 * drops each stored listener view, and it may succeed only once per binding.
 */
package com.peldaza.elongtakevehcle.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Through the Unbinder interface, holders of this object can release the activity's widget
 * references without knowing its concrete type.
 */
public class TakeTaxiAboutCarActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses the null state to detect a
     * repeated call.
     */
    private TakeTaxiAboutCarActivity target;

    /**
     * Each of these eleven fields keeps one widget that received a click listener, so unbind can
     * call setOnClickListener(null) on exactly those widgets.
     */
    private View view2131690217;
    private View view2131690222;
    private View view2131689865;
    private View view2131690228;
    private View view2131690240;
    private View view2131689863;
    private View view2131689878;
    private View view2131690227;
    private View view2131689858;
    private View view2131690231;
    private View view2131689860;

    /**
     * Binds against the whole window by using the decor view as the search root, so every ID below
     * must be present somewhere in the activity's current view hierarchy.
     */
    @UiThread
    public TakeTaxiAboutCarActivity_ViewBinding(TakeTaxiAboutCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If an ID is absent, Utils throws IllegalStateException, and
     * the quoted string in that message names the field or method that needed the view. A widget
     * of the wrong class likewise fails in castView or findRequiredViewAsType rather than later in
     * the activity.
     */
    @UiThread
    public TakeTaxiAboutCarActivity_ViewBinding(final TakeTaxiAboutCarActivity target, View source) {
        this.target = target;

        // This single local is reused for each clickable widget, so each lookup has to be copied
        // into its own view field before the next reassignment.
        View view;
        // Clickable widgets are fetched as plain View first, because the untyped reference is what
        // gets stored and given the listener, while the typed cast goes into the activity field.
        view = Utils.findRequiredView(source, R.id.toolbar_backimage, "field 'mToolBarBackImage' and method 'onViewClicked'");
        target.mToolBarBackImage = Utils.castView(view, R.id.toolbar_backimage, "field 'mToolBarBackImage'", Button.class);
        // Storing the widget here is what lets unbind detach this listener. Without it, the
        // anonymous listener, which captures target, would keep the activity reachable from the
        // view.
        view2131690217 = view;
        // DebouncingOnClickListener suppresses a click that follows another before the main thread
        // re-enables clicks, so a fast double tap runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Non-clickable widgets need no retained reference, so a single typed lookup assigns them
        // straight into the activity.
        target.touxiang = Utils.findRequiredViewAsType(source, R.id.siji_touxiang, "field 'touxiang'", CircleImageView.class);
        target.pinpai = Utils.findRequiredViewAsType(source, R.id.pinpai, "field 'pinpai'", TextView.class);
        target.mPlanNumber = Utils.findRequiredViewAsType(source, R.id.plan_number, "field 'mPlanNumber'", TextView.class);
        target.waitTime = Utils.findRequiredViewAsType(source, R.id.time_wait, "field 'waitTime'", TextView.class);
        target.payImage = Utils.findRequiredViewAsType(source, R.id.pay_image, "field 'payImage'", ImageView.class);
        target.mYuyueBottomInfo = Utils.findRequiredViewAsType(source, R.id.yuyue_BottomInfo, "field 'mYuyueBottomInfo'", LinearLayout.class);
        // The map widget is only bound here; nothing in this class forwards lifecycle calls to it.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        // All clickable widgets share onViewClicked(View), so the handler must tell them apart by
        // the view it receives, typically by its ID.
        view = Utils.findRequiredView(source, R.id.plan_addmoney, "field 'mPlanAddMoney' and method 'onViewClicked'");
        target.mPlanAddMoney = Utils.castView(view, R.id.plan_addmoney, "field 'mPlanAddMoney'", TextView.class);
        view2131690222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv' and method 'onViewClicked'");
        target.payMoneyTv = Utils.castView(view, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
        view2131689865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.status7 = Utils.findRequiredViewAsType(source, R.id.status_id_7, "field 'status7'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.call_car_dialog, "field 'mCallCarDialog' and method 'onViewClicked'");
        target.mCallCarDialog = Utils.castView(view, R.id.call_car_dialog, "field 'mCallCarDialog'", Button.class);
        view2131690228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCallCarPeploNumber = Utils.findRequiredViewAsType(source, R.id.call_car_peplo_number, "field 'mCallCarPeploNumber'", TextView.class);
        target.addPrice = Utils.findRequiredViewAsType(source, R.id.add_price_tv, "field 'addPrice'", TextView.class);
        target.mCallPay = Utils.findRequiredViewAsType(source, R.id.call_pay, "field 'mCallPay'", RelativeLayout.class);
        target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
        target.mCallCarLinear = Utils.findRequiredViewAsType(source, R.id.call_car_linear, "field 'mCallCarLinear'", LinearLayout.class);
        target.xinyong = Utils.findRequiredViewAsType(source, R.id.xinyong_fen, "field 'xinyong'", TextView.class);
        // The widget is typed as Button in the activity field even though onViewClicked receives
        // it as a plain View.
        view = Utils.findRequiredView(source , R.id.takercar_aboutcar_info_topay, "field 'takercarAboutcarInfoTopay' and method 'onViewClicked'");
        target.takercarAboutcarInfoTopay = Utils.castView(view, R.id.takercar_aboutcar_info_topay, "field 'takercarAboutcarInfoTopay'", Button.class);
        view2131690240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAddMoney = Utils.findRequiredViewAsType(source, R.id.add_money, "field 'mAddMoney'", TextView.class);
        target.mCallcarDissorder = Utils.findRequiredViewAsType(source, R.id.callcar_dissorder, "field 'mCallcarDissorder'", RelativeLayout.class);
        target.carId = Utils.findRequiredViewAsType(source, R.id.car_id, "field 'carId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone' and method 'onViewClicked'");
        target.btnCallPhone = Utils.castView(view, R.id.btn_call_phone, "field 'btnCallPhone'", TextView.class);
        view2131689863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDialogRoot = Utils.findRequiredViewAsType(source, R.id.dialog_root, "field 'mDialogRoot'", LinearLayout.class);
        target.mPlanTime = Utils.findRequiredViewAsType(source, R.id.plan_time, "field 'mPlanTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call_car, "field 'mCallCar' and method 'onViewClicked'");
        target.mCallCar = Utils.castView(view, R.id.call_car, "field 'mCallCar'", TextView.class);
        view2131689878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This widget is wired to two handler methods, and the description string names both for
        // the error message if the lookup fails.
        view = Utils.findRequiredView(source, R.id.plan_money, "field 'mPlanMoney', method 'onViewClicked', and method 'onViewClicked'");
        target.mPlanMoney = Utils.castView(view, R.id.plan_money, "field 'mPlanMoney'", TextView.class);
        view2131690227 = view;
        // A click here runs the View overload first and the no-argument overload second, inside
        // the same debounced call, so the second sees any state the first changed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
                target.onViewClicked();
            }
        });
        target.color = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'color'", TextView.class);
        target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_diss_order, "field 'mBtnDissOrder' and method 'onViewClicked'");
        target.mBtnDissOrder = Utils.castView(view, R.id.btn_diss_order, "field 'mBtnDissOrder'", TextView.class);
        view2131689858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPhoneImage = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'mPhoneImage'", ImageView.class);
        // Looked up without a type argument, so any View subclass is accepted for this field and
        // for two_line below.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.mShowMoney = Utils.findRequiredViewAsType(source, R.id.show_money, "field 'mShowMoney'", TextView.class);
        // The field name does not follow the ID: pay_type lands in textView, and the same happens
        // for siji_touxiang into touxiang.
        target.textView = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'textView'", TextView.class);
        target.mDissOrderPhone = Utils.findRequiredViewAsType(source, R.id.diss_order_phone, "field 'mDissOrderPhone'", RelativeLayout.class);
        target.offImage = Utils.findRequiredViewAsType(source, R.id.off_image, "field 'offImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.diss_order, "field 'mDissOrder' and method 'onViewClicked'");
        target.mDissOrder = Utils.castView(view, R.id.diss_order, "field 'mDissOrder'", TextView.class);
        view2131690231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.yuanCallImage = Utils.findRequiredViewAsType(source, R.id.yuan_call_image, "field 'yuanCallImage'", ImageView.class);
        // The outermost FrameLayout is bound like any other widget. Since lookups start from the
        // decor view, it is found even though it may be the content root itself.
        target.mRootMain = Utils.findRequiredViewAsType(source, R.id.root_main, "field 'mRootMain'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.call_car_tv, "field 'mCallCarTv' and method 'onViewClicked'");
        target.mCallCarTv = Utils.castView(view, R.id.call_car_tv, "field 'mCallCarTv'", TextView.class);
        view2131689860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imageTime = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'imageTime'", ImageView.class);
        target.two_line = Utils.findRequiredView(source, R.id.two_line, "field 'two_line'");
        target.mPlanLayout = Utils.findRequiredViewAsType(source, R.id.plan_layout, "field 'mPlanLayout'", LinearLayout.class);
        target.mImge1 = Utils.findRequiredViewAsType(source, R.id.imge1, "field 'mImge1'", ImageView.class);
        // Lookups run in a fixed order, but none depends on another, so reordering them changes
        // only which missing ID is reported first.
        target.mYuyueTopInfo = Utils.findRequiredViewAsType(source, R.id.yuyue_topInfo, "field 'mYuyueTopInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeTaxiAboutCarActivity target = this.target;
        // A second call finds target already null and throws. For example, unbind, then unbind
        // again, raises "Bindings already cleared." instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the widget fields, so a failure partway through still counts
        // the binding as used.
        this.target = null;

        // Nulling each field the constructor assigned lets the widgets be collected even if the
        // activity object outlives its views.
        target.mToolBarBackImage = null;
        target.touxiang = null;
        target.pinpai = null;
        target.mPlanNumber = null;
        target.waitTime = null;
        target.payImage = null;
        target.mYuyueBottomInfo = null;
        target.mMapView = null;
        target.mPlanAddMoney = null;
        target.name = null;
        target.image = null;
        target.payMoneyTv = null;
        target.status7 = null;
        target.mCallCarDialog = null;
        target.mCallCarPeploNumber = null;
        target.addPrice = null;
        target.mCallPay = null;
        target.mInfoTv = null;
        target.mCallCarLinear = null;
        target.xinyong = null;
        target.takercarAboutcarInfoTopay = null;
        target.mAddMoney = null;
        target.mCallcarDissorder = null;
        target.carId = null;
        target.btnCallPhone = null;
        target.mDialogRoot = null;
        target.mPlanTime = null;
        target.mCallCar = null;
        target.mPlanMoney = null;
        target.color = null;
        target.mToolBarTitle = null;
        target.totalPrice = null;
        target.mBtnDissOrder = null;
        target.mPhoneImage = null;
        target.view = null;
        target.mShowMoney = null;
        target.textView = null;
        target.mDissOrderPhone = null;
        target.offImage = null;
        target.mDissOrder = null;
        target.yuanCallImage = null;
        target.mRootMain = null;
        target.mCallCarTv = null;
        target.imageTime = null;
        target.two_line = null;
        target.mPlanLayout = null;
        target.mImge1 = null;
        target.mYuyueTopInfo = null;

        // Removing the listener first breaks the path from the view through the anonymous listener
        // to the captured activity. Dropping the field then releases the binding's own reference
        // to the view.
        view2131690217.setOnClickListener(null);
        view2131690217 = null;
        view2131690222.setOnClickListener(null);
        view2131690222 = null;
        view2131689865.setOnClickListener(null);
        view2131689865 = null;
        view2131690228.setOnClickListener(null);
        view2131690228 = null;
        view2131690240.setOnClickListener(null);
        view2131690240 = null;
        view2131689863.setOnClickListener(null);
        view2131689863 = null;
        view2131689878.setOnClickListener(null);
        view2131689878 = null;
        view2131690227.setOnClickListener(null);
        view2131690227 = null;
        view2131689858.setOnClickListener(null);
        view2131689858 = null;
        view2131690231.setOnClickListener(null);
        view2131690231 = null;
        // These pairs mirror the eleven setOnClickListener calls in the constructor; adding a
        // clickable binding there needs a matching pair here.
        view2131689860.setOnClickListener(null);
        view2131689860 = null;
    }
}

/*
 * Tests car rental, from the home screen's rental tab through booking, cancelling, order lists,
 * order details and a booking push. search picks pickup and return times with the tab's popup
 * wheels and returns the screen the tab starts. book opens such a screen and taps the booking
 * button, suvs opens the car-choice screen on its third tab, and tapRow opens the details behind a
 * list row. Booking and cancelling change the cars and orders the server holds, so later searches
 * and lists in the same test reflect them. Backend is started and stopped around each test.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.*;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.order.OrderDetailsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine.SelectCarActivity;
import com.peldaza.elongtakevehcle.mvc.view.fragment.main.SelectTimeFragment;
import com.peldaza.elongtakevehcle.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static com.peldaza.elongtakevehcle.LoginTest.home;
import static org.junit.Assert.*;

/** Car rental: times and free cars, booking, rental orders and their details. */
@RunWith(RobolectricTestRunner.class)
public class RentalTest {

    @Before
    public void setUp() throws Exception { Backend.start(); }

    @After
    public void tearDown() { Backend.stop(); }

    static View rentalTab(MainActivity main) {
        // The tab's view is found by fragment type among MainActivity's fragments, and the test
        // fails if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SelectTimeFragment) return f.getView();
        throw new AssertionError("no rental tab");
    }

    /** Taps after the looper has run (ButterKnife ignores a second tap until then). */
    static void tap(View v) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Opens the time popup behind the row, turns its wheels to day and slot, and confirms. */
    static void pick(View row, int day, int slot) {
        tap(row);
        // The popup is taken as the application's latest popup window, so it has to be read right
        // after the tap that opened it.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) popup.findViewById(R.id.time_popup_day)).setValue(day);
        ((NumberPicker) popup.findViewById(R.id.time_popup_time)).setValue(slot);
        popup.findViewById(R.id.time_popup_sure).performClick();
    }

    /** Pickup 23:30 on the first day listed, return at 10:00 two days on: the screen it opens. */
    static Intent search(MainActivity main) {
        View tab = rentalTab(main);
        pick(tab.findViewById(R.id.ll_qu_time), 0, 47);
        pick(tab.findViewById(R.id.ll_huan_time), 2, 10);
        // The tab starts the next screen once both times are confirmed, and nextStarted reads that
        // screen from MainActivity.
        return Backend.nextStarted(main);
    }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    static boolean has(Activity a, String s) { return Backend.texts(a).contains(s); }

    static boolean shown(Activity a, int id) { return a.findViewById(id).isShown(); }

    static Activity tapRow(Activity list, int listId, int n) throws Exception {
        RecyclerView rv = list.findViewById(listId);
        // Rows arrive asynchronously, so the wait ensures row n is laid out before its
        // ll_item_click is tapped.
        Backend.waitFor(() -> rv.getChildCount() > n);
        tap(rv.getChildAt(n).findViewById(R.id.ll_item_click));
        return Backend.open(Backend.nextStarted(list));
    }

    static Activity book(Intent search) throws Exception {
        Activity use = Backend.open(search);
        // Settling first lets the screen load its car before the booking button is tapped.
        Backend.settle();
        tap(use.findViewById(R.id.btn_yuyue_car));
        return use;
    }

    /** The car-choice screen on its SUV tab. */
    static Activity suvs(Intent choose) throws Exception {
        Activity select = Backend.open(choose);
        TabLayout tabs = select.findViewById(R.id.tab_title);
        Backend.waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(2).select();
        // The wait requires an SUV plate and the absence of a first-tab plate, so the list is the
        // SUV tab's answer and not the earlier one.
        Backend.waitFor(() -> has(select, "京C·F1357") && !has(select, "京A·D1234"));
        return select;
    }

    @Test
    public void managerPicksTimesForCompanyUseAndGetsTheFirstFreeCar() throws Exception {
        MainActivity main = home("13800000001");
        View tab = rentalTab(main);
        // page_Code is set to 4 before choosing company use. After the next screen opens it reads
        // 0, so the flow resets it.
        PrefUtils.put(BaseApp.context, "page_Code", 4);
        tap(tab.findViewById(R.id.rb_company));
        assertEquals("单位用车", text(tab, R.id.usecar_type));
        Intent next = search(main);
        Bundle b = next.getBundleExtra("comfrom");
        String out = b.getString("requetStartTime1"), back = b.getString("requetEndTime1");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Whole hours between the two requested times. For example, 23:30 to 10:00 two days later
        // is 34.5 hours, and long division gives 34.
        assertEquals((f.parse(back).getTime() - f.parse(out).getTime()) / 3600000 + "", text(tab, R.id.tv_all_time_day));
        // Characters 5 to 7 of "yyyy-MM-dd HH:mm:ss" are the month and 8 to 10 are the day.
        assertEquals(back.substring(5, 7) + "月" + back.substring(8, 10) + "日", text(tab, R.id.tv_huan_time_mouth));
        // zuche_type 2 goes with company use.
        assertEquals(2, b.getInt("zuche_type"));
        Activity use = Backend.open(next);
        Backend.waitFor(() -> has(use, "所在位置: 东城区公司停车场A区"));
        assertTrue(has(use, "[车牌号:京A·D1234][大众][帕萨特][自动挡][5座]"));
        assertEquals(0, PrefUtils.get(BaseApp.context, "page_Code", -1));
    }

    @Test
    public void rentalTabRules() throws Exception {
        View tab = rentalTab(home("13800000002"));
        // For staff user 13800000002 the use-type choice is hidden.
        assertFalse(tab.findViewById(R.id.rg_main).isShown());
        String before = Backend.texts(tab);
        // A pickup on day 5, slot 20 lies after the return time, so it is refused with a toast and
        // the tab's text stays as before.
        pick(tab.findViewById(R.id.ll_qu_time), 5, 20);
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.texts(tab));
    }

    @Test
    public void staffChoosesAnotherCarBooksItAndCancels() throws Exception {
        Activity use = Backend.open(search(home("13800000002")));
        tap(use.findViewById(R.id.tv_car_sure));
        Intent choose = Backend.nextStarted(use);
        Activity select = suvs(choose);
        tap(((RecyclerView) select.findViewById(R.id.rv_sel)).getChildAt(0).findViewById(R.id.ll_item_click));
        // The chosen car comes back through receiveResult with request code 101 and the car-choice
        // screen's result intent.
        Shadows.shadowOf(use).receiveResult(choose, 101, Shadows.shadowOf(select).getResultIntent());
        Backend.waitFor(() -> has(use, "所在位置: 东城区公司停车场B区"));
        assertTrue(has(use, "[车牌号:京B·E2345][本田][CR-V]"));
        tap(use.findViewById(R.id.btn_yuyue_car));
        Backend.waitFor(() -> shown(use, R.id.cancel_order));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // Booking stores a positive order_id, and the booked SUV leaves the choice list until the
        // cancel puts it back.
        assertTrue((int) PrefUtils.get(BaseApp.context, "order_id", 0) > 0);
        assertFalse(has(suvs(choose), "京B·E2345"));
        tap(use.findViewById(R.id.cancel_order));
        Backend.waitFor(use::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(has(suvs(choose), "京B·E2345"));
    }

    @Test
    public void secondBookingOfTheCarFailsAndTheBookingIsCancelledFromMyOrders() throws Exception {
        MainActivity main = home("13800000002");
        // Both searches use the same times and the same first free car. The first booking succeeds
        // and the second is refused with the server's message.
        Intent first = search(main), second = search(main);
        Activity a = book(first);
        Backend.waitFor(() -> shown(a, R.id.cancel_order));
        Activity b = book(second);
        Backend.settle();
        assertEquals("该车辆在所选时间段已被预约，请重新选择", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(b, R.id.btn_yuyue_car));
        assertFalse(shown(b, R.id.cancel_order));
        MineOrderActivity mine = Backend.open(MineOrderActivity.class, new Intent());
        Activity details = tapRow(mine, R.id.rv_no_finish_order, 0);
        Backend.waitFor(() -> has(details, "[待领取]"));
        assertTrue(has(details, "[京A·D1234]"));
        tap(details.findViewById(R.id.btn_trip_details));
        Backend.waitFor(details::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The details screen's result is handed back to the order list so it reloads. idleFor lets
        // main-looper work delayed up to 300 ms run.
        Intent sent = Shadows.shadowOf(mine).peekNextStartedActivityForResult().intent;
        Shadows.shadowOf(mine).receiveResult(sent, Shadows.shadowOf(details).getResultCode(), null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the earlier orders of this user already show 已取消 and 京A·D1234: wait for the cancelled row of this car
        Backend.waitFor(() -> !has(mine, "[待取车]") && Backend.texts(mine).matches(".*\\[已取消]\\[[^]]*]\\[京A·D1234].*"));
    }

    /**
     * code and type are 1 for every details screen opened in this class.
     */
    static Intent details(int order, int carStatus) {
        return new Intent().putExtra("order_id", order).putExtra("car_status", carStatus).putExtra("code", 1).putExtra("type", 1);
    }

    @Test
    public void cancelOfAnOrderNoLongerOpenShowsTheServersMessageAndStays() throws Exception {
        Activity use = book(search(home("13800000002")));
        Backend.waitFor(() -> shown(use, R.id.cancel_order));
        int order = (int) PrefUtils.get(BaseApp.context, "order_id", 0);
        Activity details = Backend.open(OrderDetailsActivity.class, details(order, 0));
        // meanwhile cancelled from another screen
        Backend.post("/rest/app/ylcx/cancel_order.json", "token", Backend.token(), "order_id", "" + order);
        for (View cancel : new View[]{use.findViewById(R.id.cancel_order), details.findViewById(R.id.btn_trip_details)}) {
            // Resetting makes each check see the toast from this tap and not one left from the
            // previous pass.
            ShadowToast.reset();
            tap(cancel);
            Backend.answered();
            assertEquals("车辆钥匙已领取或订单已结束，不能取消", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(use.isFinishing());
        assertFalse(details.isFinishing());
    }

    @Test
    public void bookingAfterALogInElsewhereShowsTheServersMessage() throws Exception {
        Intent search = search(home("13800000002"));
        // logged in on another device: the server answers code 1006 and no data
        Backend.post("/rest/app/ylcx/passenger/login.json", "phone", "13800000002", "psw", BaseAppCompatActivity.encodeToMD5("123456"));
        Activity use = book(search);
        Backend.answered();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(use, R.id.cancel_order));
        tap(use.findViewById(R.id.tv_car_sure));
        // After the failed booking the car-choice screen still opens and stays open.
        assertFalse(Backend.open(Backend.nextStarted(use)).isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void leavingRentalScreensBeforeTheirAnswers() throws Exception {
        home("13800000001");
        Object[][] screens = {{OrderDetailsActivity.class, details(204, 1)}, {MineOrderActivity.class, new Intent()},
                {UseCarMineTripActivity.class, new Intent()}, {UseCarCompanyTripActivity.class, new Intent()},
                {UseCarTripDetailsActivity.class, new Intent().putExtra("flag", 2).putExtra("record_id", "302")},
                {SelectCarActivity.class, new Intent()}};
        synchronized (Backend.server) { // the stand-in answers once the user has left the screens
            // The unchecked casts explain the annotation. Each screen is built with its intent and
            // taken through pause, stop and destroy.
            for (Object[] s : screens) Robolectric.buildActivity((Class<Activity>) s[0], (Intent) s[1]).setup().pause().stop().destroy();
        }
        Backend.answered();
    }

    @Test
    public void orderListsLoadMoreAfterFailedLoads() throws Exception {
        home("13800000001");
        RentalTripTest.network(false);
        // Both lists open while the network is off, so their first page fails. Load-more on the
        // company list then ends without loading.
        Activity mine = Backend.open(MineOrderActivity.class, new Intent());
        Activity company = Backend.open(UseCarCompanyOrderActivity.class, new Intent());
        assertFalse(RentalTripTest.loadMore(company).isLoading());
        RentalTripTest.network(true);
        for (Activity list : new Activity[]{mine, company}) assertFalse(RentalTripTest.loadMore(list).isLoading()); // no first page shown yet
    }

    @Test
    public void ordersListsShowDetailsAndEnterTheTrip() throws Exception {
        home("13800000001");
        Activity mine = Backend.open(MineOrderActivity.class, new Intent());
        Backend.waitFor(() -> has(mine, "暂无完成订单！") && has(mine, "[用车中][丰田][京A·D5678]"));
        Activity company = Backend.open(UseCarCompanyOrderActivity.class, new Intent());
        Backend.waitFor(() -> Backend.texts(company).matches(".*\\[待取车]\\[别克]\\[京B·E6789].*\\[已完成]\\[大众]\\[京C·F1357].*"));
        Activity done = tapRow(company, R.id.rv_finish_order, 0);
        Backend.waitFor(() -> has(done, "京C·F1357"));
        String t = Backend.texts(done);
        // The patterns accept any date inside the order number and any weekday, so the check holds
        // whatever day it runs.
        assertTrue(t, t.matches(".*\\[ZC\\d{8}205]\\[已完成].*\\[周. 13:00]\\[4]\\[小时].*\\[周. 17:00]\\[领钥匙时间：]\\[\\d{4}-\\d\\d-\\d\\d 12:50].*"));
        assertTrue(t, t.matches(".*\\[总里程\\(km\\)：]\\[[1-9][\\d.]*]\\[总费用\\(元\\)：]\\[45].*"));
        // A finished order shows no action button.
        assertFalse(shown(done, R.id.btn_trip_details));
        Activity using = tapRow(mine, R.id.rv_no_finish_order, 0);
        Backend.waitFor(() -> has(using, "[进入行程页]"));
        Backend.settle();
        tap(using.findViewById(R.id.btn_trip_details_waitfor_getkey));
        Bundle b = Backend.nextStarted(using).getBundleExtra("comfrom");
        assertEquals("usecar_mineorder_listview", b.getString("intent_type"));
        // Entering the trip from the order list passes intent_type usecar_mineorder_listview,
        // page_code 1 and order 204.
        assertEquals(1, b.getInt("page_code"));
        assertEquals(204, b.getInt("order_id"));
    }

    @Test
    public void openingABookingPushShowsTheBookedCar() throws Exception {
        home("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) ;
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"order_type\":1,\"page\":\"ZC_02\",\"order_id\":203}"));
        Intent[] use = new Intent[1];
        Backend.waitFor(() -> {
            Intent i = Shadows.shadowOf(app).getNextStartedActivity();
            // The push may start other screens too, such as the home screen, so only the
            // UseCarTrivelActivity start is kept.
            if (i != null && i.getComponent().getClassName().equals(UseCarTrivelActivity.class.getName())) use[0] = i;
            return use[0] != null;
        });
        Activity a = Backend.open(use[0]);
        Backend.waitFor(() -> has(a, "所在位置: 东城区公司停车场B区"));
        assertTrue(has(a, "[7座][单价：][55.0]"));
        assertTrue(shown(a, R.id.cancel_order));
    }

    @Test
    public void taskManagementScreensOpenWhenStarted() throws Exception {
        home("13800000001");
        Activity manage = Backend.open(UseCarManageActivity.class, new Intent());
        Backend.waitFor(() -> Backend.texts(manage).matches(".*\\[任务管理]\\[待执行任务].*\\[已完成任务].*"));
        // ManageCarTaskInfoActivity opened with an empty intent stays open rather than finishing.
        assertFalse(Backend.open(ManageCarTaskInfoActivity.class, new Intent()).isFinishing());
    }
}

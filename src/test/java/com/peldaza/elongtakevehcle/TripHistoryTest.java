/*
 * Covers the trip list in MyJourneyActivity and the screens opened from it: both lists, paging and
 * refresh, trip details with their bottom panel, cancel details, rating, the wait-car page and the
 * driver page. The helpers build on each other: trips logs in and opens the list from the drawer,
 * details taps a finished row and opens the screen it starts, and panel waits for that screen's
 * popup. Several tests rely on orders such as 104 and 105 that already belong to the accounts
 * used. bookNineFinishedTrips adds more orders so paging can be checked.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.mvc.module.UnFinishOrderListModel;
import com.peldaza.elongtakevehcle.mvc.view.activity.CancelActivityWebInfo;
import com.peldaza.elongtakevehcle.mvc.view.activity.CancelOrderDetialsInfoActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.DriverHomePageActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.JourneyDetialsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.LookDetailsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.MyJourneyActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.TakeTaxiAboutCarActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.WaitCarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TripHistoryTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Logs in and opens "my trips" from the home screen's drawer. */
    static MyJourneyActivity trips(String phone) throws Exception {
        MainActivity home = LoginTest.home(phone);
        // The drawer entry starts the trip list, which is taken from the started intents and
        // opened.
        home.findViewById(R.id.drawer_body_takecar_order).performClick();
        return Backend.open(Backend.nextStarted(home));
    }

    /**
     * row is the index among the children currently laid out, not an adapter position.
     */
    static void tap(Activity a, int list, int row) { ((RecyclerView) a.findViewById(list)).getChildAt(row).findViewById(R.id.ll_item_click).performClick(); }

    /** The bottom panel of the trip details once the order has arrived. */
    static View panel() {
        // The popup appears only after the details load, so this waits for it before returning its
        // content.
        Backend.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static JourneyDetialsActivity details(MyJourneyActivity trips, int row) throws Exception {
        tap(trips, R.id.rv_finish_order, row);
        return Backend.open(Backend.nextStarted(trips));
    }

    @Test
    public void myTripsListUnfinishedAndFinishedAndOpenThem() throws Exception {
        MyJourneyActivity trips = trips("13800000001");
        // Both lists load separately, so this waits for an entry from each before comparing.
        Backend.waitFor(() -> Backend.texts(trips).contains("首都机场T3航站楼") && Backend.texts(trips).contains("国贸大厦"));
        // Dates are removed by regex so the comparison does not depend on them. This leaves one
        // unfinished trip and then two finished ones.
        assertEquals("[我的行程][打车行程][进行中的行程][实时][行程结束，未付款][中关村][国贸大厦][已完成的行程][实时][已取消][北京西站][天安门广场][预约][已完成][东城区公司停车场A区][首都机场T3航站楼]",
                Backend.texts(trips).replaceAll("\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\]", ""));
        // Finished row 1 opens the details for order 105, passed as an int extra.
        tap(trips, R.id.rv_finish_order, 1);
        Intent done = Backend.nextStarted(trips);
        assertEquals(JourneyDetialsActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(105, done.getIntExtra("order_id", 0));
        // The unfinished row opens tracking with string extras, id 104 and status 7, and closes
        // the list.
        tap(trips, R.id.rv_no_finish_order, 0);
        Intent open = Backend.nextStarted(trips);
        assertEquals(TakeTaxiAboutCarActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("104", open.getStringExtra("orderId"));
        assertEquals("7", open.getStringExtra("status"));
        assertTrue(trips.isFinishing());
    }

    /** Books nine taxi trips as the logged-in user and has each finished (status 2) at once. */
    static void bookNineFinishedTrips() throws Exception {
        String token = Backend.token();
        for (int k = 0; k < 9; k++) {
            // Each booking's order_id is cut from the response and moved to status 2 straight
            // away, so it counts as finished.
            String made = Backend.post("/rest/app/ylcx/passenger/save_yueche_info.json", "token", token, "start_lat", "39.9", "start_lng", "116.4",
                    "end_lat", "39.95", "end_lng", "116.45", "start_place", "A" + k, "end_place", "B");
            Backend.post("/test/order_status.json", "order_id", made.replaceAll(".*\"order_id\":(\\d+).*", "$1"), "status", "2");
        }
    }

    @Test
    public void finishedTripsArePagedRefreshedAndEmptyShowsNoData() throws Exception {
        MyJourneyActivity trips = trips("13800000002");
        RecyclerView finished = (RecyclerView) trips.findViewById(R.id.rv_finish_order);
        SmartRefreshLayout refresh = (SmartRefreshLayout) trips.findViewById(R.id.refreshLayout);
        Backend.waitFor(() -> finished.getAdapter() != null);
        // The account starts with 3 finished trips.
        assertEquals(3, finished.getAdapter().getItemCount());
        bookNineFinishedTrips();
        refresh.autoRefresh();
        // After the refresh, 10 of the 3 + 9 = 12 trips are shown, so a page holds 10 and the
        // first load more adds the last 2.
        Backend.waitFor(() -> finished.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        refresh.autoLoadmore();
        Backend.waitFor(() -> finished.getAdapter().getItemCount() == 12 && !refresh.isLoading());
        // A third load finds nothing more, so the count stays at 12.
        refresh.autoLoadmore();
        Backend.waitFor(() -> !refresh.isLoading());
        Backend.settle();
        assertEquals(12, finished.getAdapter().getItemCount());
        assertEquals(View.GONE, trips.findViewById(R.id.rv_no_finish_order).getVisibility());

        // Backend is restarted before logging in with an account that has no trips, which shows
        // the no-data view.
        Backend.stop();
        Backend.start();
        MyJourneyActivity none = trips("13800000006");
        Backend.waitFor(() -> none.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertTrue(Backend.texts(none).contains("暂无行程"));
    }

    @Test
    public void tripDetailsShowTheOrderCallAndRate() throws Exception {
        JourneyDetialsActivity d = details(trips("13800000001"), 1);
        View pop = panel();
        Backend.answered();
        assertEquals("[王师傅][京B·T1234][大众朗逸][白色][联系司机][联系客服][司机已收款][查看详情][评价服务]", Backend.texts(pop));
        MapStatus at = ((MapView) d.findViewById(R.id.map_view)).getMap().getMapStatus();
        // The map centres midway between the trip's latitudes: (39.9150 + 40.0535) / 2 = 39.98425.
        assertEquals((39.9150 + 40.0535) / 2, at.target.latitude, 1e-6);
        // Each call button starts a dial intent with a tel: URI.
        pop.findViewById(R.id.call_phone).performClick();
        assertEquals("tel:13900000001", Shadows.shadowOf(d).getNextStartedActivity().getDataString());
        pop.findViewById(R.id.call_kefu).performClick();
        assertEquals("tel:400-800-6688", Shadows.shadowOf(d).getNextStartedActivity().getDataString());

        pop.findViewById(R.id.evaluate).performClick();
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.ratingbar);
        ((ViewGroup) form).getChildAt(3).performClick();
        ((EditText) form.getRootView().findViewById(R.id.addvice)).setText("准时");
        form.getRootView().findViewById(R.id.appraise_commit).performClick();
        Backend.waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("查看评价", ((TextView) pop.findViewById(R.id.evaluate)).getText().toString());
        pop.findViewById(R.id.evaluate).performClick();
        // Waits until a dialog is up and shows the saved comment.
        Backend.waitFor(() -> ShadowDialog.getShownDialogs().size() > 0 && Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("准时"));

        // The fee link passes order 105 on as an int extra.
        pop.findViewById(R.id.look_detials).performClick();
        Intent fee = Backend.nextStarted(d);
        assertEquals(LookDetailsActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals(105, fee.getIntExtra("order_id", 0));
    }

    @Test
    public void cancelledTripShowsCancelDetailsAndRules() throws Exception {
        JourneyDetialsActivity d = details(trips("13800000001"), 0);
        View pop = panel();
        Backend.waitFor(() -> Backend.texts(pop).contains("司机已取消订单"));
        // The rating section is hidden for a cancelled trip.
        assertEquals(View.GONE, pop.findViewById(R.id.pingjia).getVisibility());
        pop.findViewById(R.id.look_detials).performClick();
        CancelOrderDetialsInfoActivity c = Backend.open(Backend.nextStarted(d));
        // No compensation applies, so the type reads none and the amount reads 0.0.
        Backend.waitFor(() -> Backend.texts(c).contains("司机取消了订单，您无需支付费用"));
        assertEquals("司机已取消订单", ((TextView) c.findViewById(R.id.peichang_who)).getText().toString());
        assertEquals("无", ((TextView) c.findViewById(R.id.peichang_money_type)).getText().toString());
        assertEquals("0.0", ((TextView) c.findViewById(R.id.peichang_money)).getText().toString());
        c.findViewById(R.id.cancel_detials_tv_web).performClick();
        assertEquals(CancelActivityWebInfo.class.getName(), Backend.nextStarted(c).getComponent().getClassName());
    }

    @Test
    public void waitCarAndDriverHomeOpenWhenStarted() throws Exception {
        Backend.nextStarted(LoginTest.logIn("13800000001", "123456"));
        // Order 104 with status 1 loads the driver and car into the page.
        WaitCarActivity w = Backend.open(WaitCarActivity.class, new Intent().putExtra("order_id", 104).putExtra("order_status", 1));
        Backend.waitFor(() -> Backend.texts(w).contains("孙志强"));
        assertEquals("[等待接驾][孙志强][现代伊兰特][银色]", Backend.texts(w));
        // An unknown id leaves only the title.
        WaitCarActivity unknown = Backend.open(WaitCarActivity.class, new Intent().putExtra("order_id", 9999).putExtra("order_status", 1));
        assertEquals("[等待接驾]", Backend.texts(unknown));
        DriverHomePageActivity h = Backend.open(DriverHomePageActivity.class, new Intent());
        assertEquals("[司机主页]", Backend.texts(h));
    }

    @Test
    public void unratedCommitStoresNothingAndUncancelledOrderHasNoCancelDetails() throws Exception {
        JourneyDetialsActivity d = details(trips("13800000001"), 1);
        View pop = panel();
        Backend.waitFor(() -> Backend.texts(pop).contains("评价服务"));
        pop.findViewById(R.id.evaluate).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // Committing with no stars keeps the form open, and the order still has comment_id 0.
        form.findViewById(R.id.appraise_commit).performClick();
        Backend.settle();
        assertTrue(form.isShowing());
        String token = Backend.token();
        assertTrue(Backend.post("/rest/app/ylcx/passenger/get_order_info.json", "token", token, "order_id", "105").contains("\"comment_id\":0,"));
        // Order 105 was not cancelled, so its cancel details show no data and the content is
        // hidden.
        CancelOrderDetialsInfoActivity c = Backend.open(CancelOrderDetialsInfoActivity.class, new Intent().putExtra("order_id", 105));
        Backend.waitFor(() -> Backend.texts(c).contains("暂无数据"));
        assertEquals(View.GONE, c.findViewById(R.id.view_content).getVisibility());
    }

    @Test
    public void loadMoreAfterANetworkFailureOrOnAnEmptyListFinishes() throws Exception {
        MyJourneyActivity trips = trips("13800000002");
        RecyclerView finished = (RecyclerView) trips.findViewById(R.id.rv_finish_order);
        SmartRefreshLayout refresh = (SmartRefreshLayout) trips.findViewById(R.id.refreshLayout);
        bookNineFinishedTrips();
        refresh.autoRefresh();
        Backend.waitFor(() -> finished.getAdapter() != null && finished.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        String server = System.getProperty("server");
        // Only the first load more is pointed at an unanswered address. It must still stop
        // loading, and the retry after the restore still reaches 12, so the failed page was not
        // counted.
        System.setProperty("server", "http://127.0.0.1:1");
        refresh.autoLoadmore();
        Backend.waitFor(() -> !refresh.isLoading());
        System.setProperty("server", server);
        refresh.autoLoadmore();
        Backend.waitFor(() -> finished.getAdapter().getItemCount() == 12 && !refresh.isLoading());

        Backend.stop();
        Backend.start();
        MyJourneyActivity none = trips("13800000006");
        SmartRefreshLayout empty = (SmartRefreshLayout) none.findViewById(R.id.refreshLayout);
        Backend.waitFor(() -> none.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // Loading more on an empty list must still finish and leave the no-data view shown.
        empty.autoLoadmore();
        Backend.waitFor(() -> !empty.isLoading());
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void myTripsShowsOneListAfterTheScreenIsRecreated() throws Exception {
        Backend.nextStarted(LoginTest.logIn("13800000002", "123456"));
        ActivityController<MyJourneyActivity> trips = Robolectric.buildActivity(MyJourneyActivity.class).setup();
        Backend.answered();
        // After recreate, the container holds one child and the fragment manager one fragment, so
        // the list is not added twice.
        trips.recreate();
        Backend.answered();
        assertEquals(1, ((ViewGroup) trips.get().findViewById(R.id.container_lv)).getChildCount());
        assertEquals(1, trips.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void unfinishedOrderListWithEntriesSerializes() throws Exception {
        UnFinishOrderListModel list = new UnFinishOrderListModel();
        UnFinishOrderListModel.OrderListBean order = new UnFinishOrderListModel.OrderListBean();
        order.setOrder_id(104);
        list.setOrderList(new java.util.ArrayList<>(java.util.Collections.singletonList(order)));
        // ObjectOutputStream throws NotSerializableException unless the list, the bean and every
        // field they hold can be serialized.
        new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(list);
    }
}

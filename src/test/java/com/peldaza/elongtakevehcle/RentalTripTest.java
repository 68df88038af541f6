/*
 * Robolectric tests of the rental trip flow for order 204: the trip screen's start place,
 * destination picking and route, starting, resuming and finishing a trip, and the mine and company
 * trip lists with their details screen. Each test starts Backend and logs in as 13800000001 in
 * setUp, then drives screens through the static helpers below, which click views, wait on Backend
 * for answers and read private fields (listAll, page, the map's overlays) by reflection. Shared
 * state lives in preferences: the current position seeded in setUp and record_id, which resumed()
 * writes before reopening the screen. Several tests post straight to the server's endpoints to
 * change state behind an open screen, such as a second save_travel_record or a login on another
 * device.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarCompanyTripActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarMineTripActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarTripDetailsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarTrivelActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine.SelectLocationAddressActivity;
import com.peldaza.elongtakevehcle.utils.DoubleClickUtils;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static com.peldaza.elongtakevehcle.Backend.text;
import static com.peldaza.elongtakevehcle.Backend.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RentalTripTest {

    @Before
    public void setUp() throws Exception {
        // Backend comes up before the login below so that request has somewhere to go; tearDown
        // stops it after each test.
        Backend.start();
        // Consumes the screen the login starts, so later nextStarted calls in a test only see what
        // that test itself starts.
        Backend.nextStarted(LoginTest.logIn("13800000001", "123456"));
        // Seeds the saved current position with the same coordinates the saved records below use
        // as start_lat and start_lng; the key names must match the app's spelling exactly.
        PrefUtils.put(BaseApp.context, "main_current_latitude", "39.9150");
        PrefUtils.put(BaseApp.context, "main_current_longtitude", "116.4040");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** The trip screen as OrderDetailsActivity opens it for a rental order (204: key out, 203: booked). */
    static UseCarTrivelActivity trip(int order, int pageCode) {
        // Backend.open launches the activity with this intent and returns it, so callers get the
        // live screen.
        return Backend.open(UseCarTrivelActivity.class, tripIntent(order, pageCode));
    }

    /**
     * The screen reads these values from a Bundle stored under the comfrom extra, not from
     * top-level extras; page_code is 1 in the not-started tests and 2 in resumed() and the other
     * reopened running trip.
     */
    static Intent tripIntent(int order, int pageCode) {
        Bundle b = new Bundle();
        b.putString("intent_type", "usecar_mineorder_listview");
        b.putInt("order_id", order);
        b.putInt("page_code", pageCode);
        return new Intent().putExtra("comfrom", b);
    }

    /** Calls fail as with no network (the `server` setting points at a closed port), or reach the stand-in again. */
    static void network(boolean up) {
        // The app builds its URLs from the server property, as SettingsTest shows by comparing
        // loaded pages with it, so the switch takes effect on the next request; port 1 on
        // localhost has no listener, so connections are refused.
        System.setProperty("server", up ? "http://127.0.0.1:" + Backend.server.port() : "http://127.0.0.1:1");
    }

    /** Pulls the list up for its next page and lets the answer arrive. */
    static SmartRefreshLayout loadMore(Activity list) {
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // autoLoadmore only posts the load to the main looper; idling runs it so the request is
        // sent, and answered() then waits for its reply before the caller checks isLoading.
        refresh.autoLoadmore();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Backend.answered();
        return refresh;
    }

    /** The trips the list's adapter shows. */
    static int rows(Activity list) {
        // Counts the activity's data list, not RecyclerView children, so rows that were never laid
        // out still count.
        return ReflectionHelpers.<List<?>>getField(list, "listAll").size();
    }

    /** The last thing the trace service (BaiduYinyan) did, as its stand-in logs it. */
    static String lastTrace() {
        List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag("LBSTraceClient");
        // Returns an empty string when nothing was logged, which is how a test asserts that no
        // trace was started.
        return l.isEmpty() ? "" : l.get(l.size() - 1).msg;
    }

    static List<Object> overlays(Activity a) {
        // A drawn route adds three overlays to this list (line, start marker, end marker), which
        // the waits on size() == 3 rely on.
        return ReflectionHelpers.getField(((MapView) a.findViewById(R.id.mapView)).getMap(), "overlays");
    }

    static void click(Activity a, int id) {
        // DoubleClickUtils keeps the last click time in a static field; zeroing it makes this
        // click count as a fresh tap even right after an earlier one.
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        a.findViewById(id).performClick();
    }

    /** Picks a place in the selector the row opens; its result goes back to the trip screen. */
    static void pick(UseCarTrivelActivity trip, int row, String keyword) throws Exception {
        click(trip, row);
        // The row's click starts the selector; its intent is taken here and reused at the end to
        // route the result back.
        Intent started = Backend.nextStarted(trip);
        SelectLocationAddressActivity sel = Backend.open(started);
        ((EditText) sel.findViewById(R.id.et_Search)).setText(keyword);
        RecyclerView rv = sel.findViewById(R.id.sr_near_address);
        // Waiting for the keyword in the first row keeps the test from clicking a row left over
        // from an earlier or unfinished search.
        Backend.waitFor(() -> rv.getChildCount() > 0 && Backend.texts(rv.getChildAt(0)).contains(keyword));
        rv.getChildAt(0).findViewById(R.id.ll_change_address_click).performClick();
        // Robolectric does not pass the selector's result back by itself, so its result code and
        // intent are fed into the trip screen as if the selector had finished.
        Shadows.shadowOf(trip).receiveResult(started, Shadows.shadowOf(sel).getResultCode(), Shadows.shadowOf(sel).getResultIntent());
    }

    @Test
    public void startTripFromTheCarsPlaceToAPickedDestination() throws Exception {
        UseCarTrivelActivity trip = trip(204, 1);
        // The start place arrives with the order's answer, so waiting for it makes sure the screen
        // has loaded before a destination is picked.
        Backend.waitFor(() -> text(trip, R.id.tv_sel_star_loc).equals("东城区公司停车场A区"));
        pick(trip, R.id.rl_select_endaddress, "北京西站");
        Backend.waitFor(() -> overlays(trip).size() == 3); // the route: line, start and end markers
        click(trip, R.id.usecartrip_fg_start_travel);
        Backend.waitFor(() -> trip.findViewById(R.id.ll_trip_loc).getVisibility() == View.VISIBLE);
        assertEquals("东城区公司停车场A区>北京西站", text(trip, R.id.tv_star_loc) + ">" + text(trip, R.id.tv_over_loc));
        // The record id is kept in preferences on start, and the trace name joins phone and
        // record: 13800000001 + 303 gives 13800000001303.
        assertEquals(303, PrefUtils.get(BaseApp.context, "record_id", 0));
        assertEquals("trace started: 13800000001303", lastTrace());
    }

    /** Order 204 with a running trip (record 303, saved as OrderDetailsActivity saves it), reopened. */
    static UseCarTrivelActivity resumed() throws Exception {
        // Creates the running trip on the server directly, with the same places and coordinates as
        // the started trip in the first test.
        Backend.post("/rest/app/ylcx/save_travel_record.json", "token", token(), "user_id", "1",
                "order_id", "204", "start_place", "东城区公司停车场A区", "start_lat", "39.9150", "start_lng", "116.4040",
                "end_place", "北京西站", "end_lat", "39.9007", "end_lng", "116.3286");
        PrefUtils.put(BaseApp.context, "record_id", 303);
        // Reopened with page_code 2; the wait below holds until the running-trip view is shown.
        UseCarTrivelActivity trip = trip(204, 2);
        Backend.waitFor(() -> trip.findViewById(R.id.ll_trip_loc).getVisibility() == View.VISIBLE);
        return trip;
    }

    @Test
    public void resumeARunningTripRestoresItsPlacesAndTrace() throws Exception {
        UseCarTrivelActivity trip = resumed();
        assertEquals("东城区公司停车场A区>北京西站", text(trip, R.id.tv_star_loc) + ">" + text(trip, R.id.tv_over_loc));
        assertEquals("trace started: 13800000001303", lastTrace());
    }

    @Test
    public void leavingTheTripScreenStopsTheCarInfoCountdown() {
        // Built through a controller rather than Backend.open so the test can drive pause, stop
        // and destroy itself.
        ActivityController<UseCarTrivelActivity> screen = Robolectric.buildActivity(UseCarTrivelActivity.class, tripIntent(204, 1)).setup();
        Backend.answered();
        click(screen.get(), R.id.rl_car);
        Backend.waitFor(() -> Backend.texts(screen.get()).contains("[车牌号:京A·D5678]"));
        // After destroy, three seconds of main-looper time let any countdown ticks run; the test
        // passes only if none of them throws against the destroyed screen.
        screen.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void carInfoPanelShowsTheOrderAndOpensItsTrips() {
        UseCarTrivelActivity trip = trip(204, 1);
        click(trip, R.id.rl_car);
        Backend.waitFor(() -> Backend.texts(trip).contains("[车牌号:京A·D5678]"));
        String shown = Backend.texts(trip.findViewById(R.id.usecarvp_pager));
        // The dates are matched as any two-digit month and day, so the check does not depend on
        // the day the test runs.
        assertTrue(shown, shown.matches(".*\\[\\d\\d-\\d\\d 08:00\\].*\\[\\d\\d-\\d\\d 20:00\\].*\\[丰田\\].*\\[凯美瑞\\].*\\[35.0\\].*"));
        // One second lets the countdown tick once and fill time1 and time2.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // time1 is read as hours and time2 as minutes; at 10:30 today a car due back tomorrow at
        // 20:00 gives 33 * 60 + 30 = 2010, inside 1200 to 2880.
        int left = Integer.parseInt(text(trip, R.id.time1)) * 60 + Integer.parseInt(text(trip, R.id.time2));
        assertTrue("countdown " + left, left > 20 * 60 && left <= 48 * 60); // the car is due back tomorrow 20:00
        click(trip, R.id.rl_sel_trip);
        Intent mine = Backend.nextStarted(trip);
        // Class name and order id are joined so one assertion checks both: the expected value ends
        // in 204.
        assertEquals(UseCarMineTripActivity.class.getName() + 204, mine.getComponent().getClassName() + mine.getIntExtra("order_id", 0));
    }

    @Test
    public void finishShowsTheSummaryThenTheNotStartedView() throws Exception {
        UseCarTrivelActivity trip = resumed();
        // The finish button opens a confirm dialog first; the trip only ends after its sure_text
        // is tapped below.
        click(trip, R.id.usecar_trivel_finish_travel);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(d.getWindow().getDecorView()).contains("是否要结束当前行程？"));
        // The dialog's button also passes through the double-click check, so the static time is
        // zeroed again.
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        d.findViewById(R.id.sure_text).performClick();
        // The summary is shown once a duration such as [12分钟] appears anywhere on the screen.
        Backend.waitFor(() -> Backend.texts(trip).matches(".*\\[\\d+分钟\\].*"));
        String shown = Backend.texts(trip.findViewById(R.id.usecarvp_pager));
        // The distance between the two saved places shows as 6.x km and the price as 35.0 元.
        assertTrue(shown, shown.matches(".*\\[\\d\\d-\\d\\d \\d\\d:\\d\\d\\].*\\[6\\.\\d km\\].*\\[35\\.0 元\\].*"));
        assertEquals("trace stopped: 13800000001303", lastTrace());
        click(trip, R.id.btn_ok);
        // After btn_ok the not-started view comes back, with the trip's end place as the new start
        // place.
        Backend.waitFor(() -> text(trip, R.id.tv_sel_star_loc).equals("北京西站")); // the car now stands where the trip ended
        assertEquals(View.VISIBLE, trip.findViewById(R.id.ll_select_loc).getVisibility());
    }

    /** Taps the first row of a trip list and opens the details screen it starts. */
    static UseCarTripDetailsActivity details(Activity list, int rvId) throws Exception {
        RecyclerView rv = list.findViewById(rvId);
        Backend.waitFor(() -> rv.getChildCount() > 0);
        // Only the first row is opened, so the result depends on the order in which the server
        // lists trips.
        rv.getChildAt(0).findViewById(R.id.ll_item_click).performClick();
        UseCarTripDetailsActivity d = Backend.open(Backend.nextStarted(list));
        // Waits for both the distance text and the three route overlays, so callers can read the
        // map at once.
        Backend.waitFor(() -> !text(d, R.id.tv_all_dis).isEmpty() && overlays(d).size() == 3);
        return d;
    }

    @Test
    public void myTripOpensItsDetailsWithTheConvertedTrack() throws Exception {
        UseCarMineTripActivity mine = Backend.open(UseCarMineTripActivity.class, new Intent());
        UseCarTripDetailsActivity d = details(mine, R.id.rv_mine_trip);
        // The details screen gets record_id as a String extra, not an int.
        assertEquals("302", d.getIntent().getStringExtra("record_id"));
        String shown = Backend.texts(d);
        assertTrue(shown, shown.contains("[45.0 元]") && shown.contains("[京C·F1357]") && shown.contains("[途观]"));
        assertEquals(View.GONE, d.findViewById(R.id.ll_user_car).getVisibility());
        Object line = overlays(d).stream().filter(o -> o instanceof Polyline).findFirst().get();
        // Opaque blue, read from the polyline's private color field.
        assertEquals(0xFF1E6FD9, (int) ReflectionHelpers.getField(line, "color"));
        List<LatLng> track = ReflectionHelpers.getField(line, "points");
        assertEquals(3, track.size());
        // The track is shown shifted from the raw GPS point 39.9088, 116.4609; the bounds accept
        // about +0.007 latitude and +0.012 longitude.
        double dLat = track.get(0).latitude - 39.9088, dLng = track.get(0).longitude - 116.4609; // GPS to Baidu's map datum: ~+0.007, ~+0.012 here
        assertTrue(dLat + "," + dLng, dLat > 0.005 && dLat < 0.009 && dLng > 0.010 && dLng < 0.015);
    }

    @Test
    public void tripsOfOneOrderLoadMoreOfThatOrderOnly() throws Exception {
        // Each record is saved and then finished by id, which assumes the server numbers new
        // records 303, 304, and so on up to 312.
        for (int record = 303; record < 313; record++) { // ten more finished trips of order 204: the user has two pages of trips
            Backend.post("/rest/app/ylcx/save_travel_record.json", "token", token(), "user_id", "1",
                    "order_id", "204", "start_place", "东城区公司停车场A区", "start_lat", "39.9150", "start_lng", "116.4040",
                    "end_place", "北京西站", "end_lat", "39.9007", "end_lng", "116.3286");
            Backend.post("/rest/app/ylcx/finish_travel.json", "token", token(), "user_id", "1", "record_id", "" + record);
        }
        // Opened for order 205, so neither the first page nor the next may hold any of the ten
        // records of order 204.
        UseCarMineTripActivity mine = Backend.open(UseCarMineTripActivity.class, new Intent().putExtra("order_id", 205));
        assertEquals(1, rows(mine));
        loadMore(mine);
        assertEquals(1, rows(mine));
    }

    @Test
    public void tripListsLoadMoreAfterFailedLoads() {
        network(false);
        // Both lists are opened while the network is down, so their first loads fail too.
        Activity[] lists = {Backend.open(UseCarMineTripActivity.class, new Intent()), Backend.open(UseCarCompanyTripActivity.class, new Intent())};
        for (Activity list : lists) {
            assertFalse(loadMore(list).isLoading());
            // page stays at 1 after a failed load.
            assertEquals(1, (int) ReflectionHelpers.getField(list, "page")); // the failed page is asked for again next time
        }
        network(true);
        // With the network back, a load-more still has to end instead of leaving the footer
        // spinning.
        for (Activity list : lists) assertFalse(loadMore(list).isLoading()); // no first page shown yet
    }

    @Test
    public void answersWithoutDataAfterALogInElsewhereKeepMyTrips() throws Exception {
        Backend.post("/rest/app/ylcx/save_travel_record.json", "token", token(), "user_id", "1",
                "order_id", "204", "start_place", "东城区公司停车场A区", "start_lat", "39.9150", "start_lng", "116.4040",
                "end_place", "北京西站", "end_lat", "39.9007", "end_lng", "116.3286");
        // Matches the record id the server gives the trip saved just above.
        PrefUtils.put(BaseApp.context, "record_id", 303);
        UseCarMineTripActivity mine = Backend.open(UseCarMineTripActivity.class, new Intent());
        assertEquals(1, rows(mine));
        // logged in on another device: the server answers code 1006 and no data
        Backend.post("/rest/app/ylcx/passenger/login.json", "phone", "13800000001", "psw", BaseAppCompatActivity.encodeToMD5("123456"));
        SmartRefreshLayout refresh = mine.findViewById(R.id.refreshLayout);
        // The refresh must end although the answer after the second login carries no data, and the
        // one row already shown must stay.
        refresh.autoRefresh();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Backend.answered();
        assertFalse(refresh.isRefreshing());
        assertEquals(1, rows(mine));
        // Opening details by record id with flag 1 must not close the screen on the same kind of
        // answer.
        assertFalse(Backend.open(UseCarTripDetailsActivity.class, new Intent().putExtra("flag", 1).putExtra("record_id", "302")).isFinishing());
        UseCarTrivelActivity trip = trip(204, 2); // the running trip reopened, then finished
        click(trip, R.id.usecar_trivel_finish_travel);
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_text).performClick();
        Backend.answered();
        // Finishing the reopened trip on such an answer must also leave the trip screen open.
        assertFalse(trip.isFinishing());
    }

    @Test
    public void startRefusedByTheServerShowsItsMessage() throws Exception {
        UseCarTrivelActivity trip = trip(204, 1);
        Backend.waitFor(() -> text(trip, R.id.tv_sel_star_loc).equals("东城区公司停车场A区"));
        pick(trip, R.id.rl_select_endaddress, "北京西站");
        Backend.waitFor(() -> overlays(trip).size() == 3);
        // meanwhile a trip of this order was started on another device
        Backend.post("/rest/app/ylcx/save_travel_record.json", "token", token(), "user_id", "1",
                "order_id", "204", "start_place", "东城区公司停车场A区", "start_lat", "39.9150", "start_lng", "116.4040",
                "end_place", "北京西站", "end_lat", "39.9007", "end_lng", "116.3286");
        click(trip, R.id.usecartrip_fg_start_travel);
        Backend.answered();
        // The toast text comes from the server's refusal, and the not-started view stays on
        // screen.
        assertEquals("您有进行中的行程", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, trip.findViewById(R.id.ll_select_loc).getVisibility());
    }

    @Test
    public void companyTripShowsWhoUsedTheCar() throws Exception {
        UseCarCompanyTripActivity company = Backend.open(UseCarCompanyTripActivity.class, new Intent());
        UseCarTripDetailsActivity d = details(company, R.id.rv_company_trip);
        // The row for who used the car is hidden on a trip from the user's own list and shown on a
        // company trip.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_user_car).getVisibility());
        assertEquals("张伟", text(d, R.id.tv_all_man));
    }

    @Test
    public void startWithoutDestinationShowsTheMessageAndPostsNothing() throws Exception {
        UseCarTrivelActivity trip = trip(204, 1);
        Backend.waitFor(() -> text(trip, R.id.tv_sel_star_loc).equals("东城区公司停车场A区"));
        click(trip, R.id.usecartrip_fg_start_travel);
        // No request is expected, so the test settles instead of waiting for an answer.
        Backend.settle();
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, trip.findViewById(R.id.ll_select_loc).getVisibility());
        assertEquals("", lastTrace());
        // Asks the server directly, so the check covers the order's state there and not only the
        // screen.
        assertTrue(Backend.post("/rest/app/ylcx/get_order_status.json", "token", token(), "order_id", "204").contains("\"travel_status\":2"));
    }
}

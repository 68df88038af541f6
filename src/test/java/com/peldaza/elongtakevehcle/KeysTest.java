/*
 * Tests the key-collection and key-return lists a manager opens from the home drawer, and the
 * detail screen that confirms each hand-over. setUp logs in user ...01 and keeps the home screen;
 * fromDrawer opens a list and waits for rows, tapFirst opens the first row's details, and confirm
 * presses the button and passes its result back to the list. Extra orders come from book(), and
 * order states are changed through Backend.post before or between screen actions.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.BackKeyActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.GetKeyActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.KeyDetailsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.peldaza.elongtakevehcle.Backend.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Car keys, as a manager (seed user ...01): rental 203 waits for its key, 204 has its key out. */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {
    /**
     * Common prefix of the app endpoints posted to directly.
     */
    static final String P = "/rest/app/ylcx/";
    /**
     * The home screen from setUp, whose drawer rows open the lists.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        main = LoginTest.home("13800000001");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Opens a list from the drawer and waits for its first page. */
    <T extends Activity> T fromDrawer(int item, int recycler) throws Exception {
        main.findViewById(item).performClick();
        T list = Backend.open(Backend.nextStarted(main));
        // The list must get at least one row, or the wait fails after eight seconds.
        Backend.waitFor(() -> rows(list, recycler) > 0);
        return list;
    }

    static int rows(Activity list, int recycler) {
        RecyclerView.Adapter a = ((RecyclerView) list.findViewById(recycler)).getAdapter();
        // Before the first answer the adapter may be unset, which counts as no rows.
        return a == null ? 0 : a.getItemCount();
    }

    /** Taps the first row and opens the detail screen it starts. */
    static KeyDetailsActivity tapFirst(Activity list, int recycler) throws Exception {
        ((RecyclerView) list.findViewById(recycler)).getChildAt(0).performClick();
        // getChildAt(0) above is the first laid-out row.
        Intent next = Backend.nextStarted(list);
        assertEquals(KeyDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Backend.open(next);
    }

    /** Presses the confirm button, and hands the result back to the list as Android does on finish. */
    static void confirm(KeyDetailsActivity details, Activity list) {
        // Reset so the wait cannot be met by an earlier toast.
        ShadowToast.reset();
        details.findViewById(R.id.sure_getand_back).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null && details.isFinishing());
        // The details' own intent is the one the list started, so the shadow matches it to the
        // list's request, along with the code set before finishing.
        Shadows.shadowOf(list).receiveResult(details.getIntent(), Shadows.shadowOf(details).getResultCode(), null);
    }

    /** Books car 1 from 9:00 to 17:00 on each day fromDay to toDay - 1 days ahead, as the logged-in user; the new order ids. */
    static int[] book(int fromDay, int toDay) throws Exception {
        // Digits and colons are literal in a SimpleDateFormat pattern, so every time is 09:00:00
        // on the chosen day, and replacing "09:" gives 17:00:00 the same day.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd 09:00:00");
        int[] ids = new int[toDay - fromDay];
        for (int d = fromDay; d < toDay; d++) {
            // The long literal keeps d * 86400000 from int overflow; book(2, 13) covers days 2 to
            // 12 ahead, 11 orders.
            String day = f.format(new Date(System.currentTimeMillis() + d * 86400000L));
            String a = Backend.post(P + "save_yuyue_car.json", "token", token(), "car_id", "1", "zuche_type", "1",
                    "car_out_date", day, "car_back_date", day.replace("09:", "17:"));
            // The regex keeps the order_id digits; an answer without them leaves the whole text,
            // and parseInt throws.
            ids[d - fromDay] = Integer.parseInt(a.replaceAll(".*\"order_id\":(\\d+).*", "$1"));
        }
        return ids;
    }

    @Test
    public void keysToCollectArePagedAndLoadMore() throws Exception {
        book(2, 13);
        GetKeyActivity get = fromDrawer(R.id.drawer_body_getkey_manage, R.id.getkey_recyclerview);
        // Eleven bookings plus order 203 make 12 keys to collect: 10 on the first page, 2 after
        // load-more.
        assertEquals(10, rows(get, R.id.getkey_recyclerview));
        assertTrue(Backend.texts(get).contains("[张伟][车牌号：][京B·E6789]"));
        ((SmartRefreshLayout) get.findViewById(R.id.refreshLayout)).autoLoadmore();
        Backend.waitFor(() -> rows(get, R.id.getkey_recyclerview) == 12);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        book(2, 13);
        GetKeyActivity get = fromDrawer(R.id.drawer_body_getkey_manage, R.id.getkey_recyclerview);
        SmartRefreshLayout refresh = (SmartRefreshLayout) get.findViewById(R.id.refreshLayout);
        String server = System.getProperty("server");
        // Nothing is expected to listen on port 1, so this load-more fails; answered() flushes its
        // callbacks before the real address is restored.
        System.setProperty("server", "http://127.0.0.1:1");
        refresh.autoLoadmore();
        Backend.waitFor(() -> !refresh.isLoading());
        Backend.answered();
        System.setProperty("server", server);
        refresh.autoLoadmore();
        // Exactly 12 rows shows the retry asked for page two again, rather than skipping it or
        // repeating page one.
        Backend.waitFor(() -> rows(get, R.id.getkey_recyclerview) == 12);
    }

    @Test
    public void keyReturnedFromALoadedPageLeavesTheList() throws Exception {
        // Ten bookings marked collected join order 204 on the return list: 11 rows, 10 on the
        // first page and 1 after load-more.
        for (int id : book(2, 12)) Backend.post(P + "set_lingqu_yaoshi.json", "token", token(), "order_id", "" + id);
        BackKeyActivity back = fromDrawer(R.id.drawer_body_backkey_manage, R.id.backkey_recyclerview);
        ((SmartRefreshLayout) back.findViewById(R.id.refreshLayout)).autoLoadmore();
        Backend.waitFor(() -> rows(back, R.id.backkey_recyclerview) == 11);
        confirm(tapFirst(back, R.id.backkey_recyclerview), back);
        assertEquals("钥匙归还成功", ShadowToast.getTextOfLatestToast());
        Backend.waitFor(() -> rows(back, R.id.backkey_recyclerview) == 10);
    }

    @Test
    public void keyListsStopSpinningOnAnAnswerWithoutDataOrAfterTheLogInLapsed() throws Exception {
        GetKeyActivity get = fromDrawer(R.id.drawer_body_getkey_manage, R.id.getkey_recyclerview);
        SmartRefreshLayout refresh = (SmartRefreshLayout) get.findViewById(R.id.refreshLayout);
        // Posted before each call so that call's answer comes without data; the spinner must still
        // stop.
        Backend.post("/test/no_data.json", "ep", "get_lingqu_orderlist");
        refresh.autoRefresh();
        Backend.waitFor(() -> !refresh.isRefreshing());
        Backend.post("/test/no_data.json", "ep", "get_lingqu_orderlist");
        refresh.autoLoadmore();
        Backend.waitFor(() -> !refresh.isLoading());

        BackKeyActivity back = fromDrawer(R.id.drawer_body_backkey_manage, R.id.backkey_recyclerview);
        SmartRefreshLayout backRefresh = (SmartRefreshLayout) back.findViewById(R.id.refreshLayout);
        Backend.post("/test/no_data.json", "ep", "get_guihuan_orderlist");
        backRefresh.autoLoadmore();
        Backend.waitFor(() -> !backRefresh.isLoading());
        // The empty load-more leaves the one row already shown.
        assertEquals(1, rows(back, R.id.backkey_recyclerview));

        // With a token the backend no longer accepts, refresh and load-more must still stop
        // spinning.
        PrefUtils.put(BaseApp.context, "token", "lapsed");
        refresh.autoRefresh();
        Backend.waitFor(() -> !refresh.isRefreshing());
        refresh.autoLoadmore();
        Backend.waitFor(() -> !refresh.isLoading());
    }

    @Test
    public void keysToReturnRefreshFromTheServer() throws Exception {
        BackKeyActivity back = fromDrawer(R.id.drawer_body_backkey_manage, R.id.backkey_recyclerview);
        // Only order 204 is on the return list; once the backend records its key returned, a
        // refresh empties the list and shows the nodata view.
        assertEquals(1, rows(back, R.id.backkey_recyclerview));
        assertTrue(Backend.texts(back).contains("[张伟][车牌号：][京A·D5678]"));
        Backend.post(P + "set_guihuan_yaoshi.json", "token", token(), "order_id", "204");
        ((SmartRefreshLayout) back.findViewById(R.id.refreshLayout)).autoRefresh();
        Backend.waitFor(() -> back.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertFalse(Backend.texts(back).contains("京A·D5678"));
    }

    @Test
    public void collectedKeyMovesToTheReturnListThenOffIt() throws Exception {
        GetKeyActivity get = fromDrawer(R.id.drawer_body_getkey_manage, R.id.getkey_recyclerview);
        KeyDetailsActivity details = tapFirst(get, R.id.getkey_recyclerview);
        // Details opened from the collection list carry order_status 0.
        assertEquals(0, details.getIntent().getExtras().get("order_status"));
        String shown = Backend.texts(details);
        assertTrue(shown, shown.contains("张伟") && shown.contains("京B·E6789") && shown.contains("[确认领取]"));
        // Collecting 203's key empties the collection list and puts 203 on the return list next to
        // 204, hence 2 rows there.
        confirm(details, get);
        assertEquals("钥匙领取成功", ShadowToast.getTextOfLatestToast());
        Backend.waitFor(() -> get.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertFalse(Backend.texts(get).contains("京B·E6789"));

        BackKeyActivity back = fromDrawer(R.id.drawer_body_backkey_manage, R.id.backkey_recyclerview);
        assertEquals(2, rows(back, R.id.backkey_recyclerview));
        details = tapFirst(back, R.id.backkey_recyclerview);
        assertTrue(Backend.texts(details).contains("[确认归还]"));
        confirm(details, back);
        assertEquals("钥匙归还成功", ShadowToast.getTextOfLatestToast());
        Backend.waitFor(() -> rows(back, R.id.backkey_recyclerview) == 1);
    }

    @Test
    public void refusedConfirmationShowsTheServersMessageAndKeepsTheOrder() throws Exception {
        GetKeyActivity get = fromDrawer(R.id.drawer_body_getkey_manage, R.id.getkey_recyclerview);
        KeyDetailsActivity details = tapFirst(get, R.id.getkey_recyclerview);
        // Order 203 is cancelled after its details opened, so the backend refuses the confirm and
        // its message becomes the toast.
        Backend.post(P + "cancel_order.json", "token", token(), "order_id", "203");
        confirm(details, get);
        assertEquals("该订单不是待领取状态", ShadowToast.getTextOfLatestToast());

        BackKeyActivity back = fromDrawer(R.id.drawer_body_backkey_manage, R.id.backkey_recyclerview);
        // Saving a travel record for 204 makes the backend refuse the return as a trip not yet
        // ended; after settle the row must still be listed.
        Backend.post(P + "save_travel_record.json", "token", token(), "order_id", "204", "start_place", "A", "end_place", "B",
                "start_lat", "39.9", "start_lng", "116.4", "end_lat", "39.8", "end_lng", "116.3");
        details = tapFirst(back, R.id.backkey_recyclerview);
        confirm(details, back);
        assertEquals("行程尚未结束，不能归还钥匙", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        assertEquals(1, rows(back, R.id.backkey_recyclerview));
        assertTrue(Backend.texts(back).contains("京A·D5678"));
    }
}

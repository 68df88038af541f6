/*
 * Tests the message list reached from the home screen's message icon: grouping by date,
 * pull-to-refresh and load-more paging, the empty state, the details link inside order messages,
 * the details screen and mark-all-read. messages() is the shared entry point: it clicks the icon,
 * opens the started screen and waits for the list. groups and first read the outer RecyclerView of
 * date groups and the inner list inside each group. New messages come from posting order status
 * changes to the test endpoint. Tests that need a second user stop and restart Backend partway
 * through.
 */
package com.peldaza.elongtakevehcle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.MesDetailsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.MsgActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.SplashActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.TakeTaxiAboutCarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.peldaza.elongtakevehcle.LoginTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Opens the messages from the home screen's message icon and waits for the list. */
    static MsgActivity messages(MainActivity home) throws Exception {
        home.findViewById(R.id.base_message).performClick();
        MsgActivity msg = Backend.open(Backend.nextStarted(home));
        // The wait is on the adapter rather than on an item count, so it also ends for a user with
        // no messages, as with 13800000006 below.
        Backend.waitFor(() -> ((RecyclerView) msg.findViewById(R.id.rv_msg)).getAdapter() != null);
        Backend.settle();
        return msg;
    }

    /**
     * Counts date groups, not messages, because the adapter here belongs to the outer list.
     */
    static int groups(MsgActivity msg) { return ((RecyclerView) msg.findViewById(R.id.rv_msg)).getAdapter().getItemCount(); }

    /** The text of the first message in a date group. */
    static TextView first(MsgActivity msg, int group) {
        // getChildAt indexes laid-out child views, not adapter positions, so group must be a row
        // that is on screen. Index 0 is the newest group, which is where the order-completed
        // message appears after a reload.
        View row = ((RecyclerView) msg.findViewById(R.id.rv_msg)).getChildAt(group);
        return (TextView) ((RecyclerView) row.findViewById(R.id.mine_msg_item_time_item_recycleview)).getChildAt(0).findViewById(R.id.mine_msg_item_content);
    }

    @Test
    public void messagesAreListedByDateAndPagedAndNoneShowsEmpty() throws Exception {
        MsgActivity msg = messages(home("13800000002"));
        // Backend.texts joins every shown text in brackets in layout order. Dates become D so the
        // expected string does not depend on the run day, which gives two date groups for user
        // 13800000002.
        assertEquals("[消息][全部已读][D][公司车辆本周五进行年检，当天部分车辆暂停预约。][D][行程已结束，请支付车费（天安门广场 → 北京西站），查看详情>]"
                + "[司机已接单，正在赶来（天安门广场 → 北京西站），查看详情>]", Backend.texts(msg).replaceAll("\\d{4}-\\d\\d-\\d\\d", "D"));
        // Eight status changes for order 101 add enough messages to need paging. A refresh then
        // shows 3 groups, one load-more raises that to 4, and a further load-more leaves 4, so the
        // last page has been reached.
        for (int k = 0; k < 8; k++) Backend.post("/test/order_status.json", "order_id", "101", "status", "8");
        SmartRefreshLayout refresh = (SmartRefreshLayout) msg.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        Backend.waitFor(() -> groups(msg) == 3 && !refresh.isRefreshing());
        assertTrue(first(msg, 0).getText().toString().startsWith("订单已完成，感谢您的乘坐"));
        refresh.autoLoadmore();
        Backend.waitFor(() -> groups(msg) == 4 && !refresh.isLoading());
        refresh.autoLoadmore();
        Backend.waitFor(() -> !refresh.isLoading());
        Backend.settle();
        assertEquals(4, groups(msg));

        // A fresh Backend lets user 13800000006 log in with no messages. The list then shows only
        // the title, the mark-all-read button and the empty text.
        Backend.stop();
        Backend.start();
        MsgActivity none = messages(home("13800000006"));
        assertEquals("[消息][全部已读][暂无消息！]", Backend.texts(none));
    }

    @Test
    public void loadMoreAfterAFailedFirstPageShowsTheMessages() throws Exception {
        MainActivity home = home("13800000002");
        for (int k = 0; k < 8; k++) Backend.post("/test/order_status.json", "order_id", "101", "status", "8");
        home.findViewById(R.id.base_message).performClick();
        // The server property points at a closed port only while the screen opens, so its first
        // page request fails. Restoring it before load-more lets that later request succeed and
        // fill the list with no first page shown.
        String server = System.getProperty("server");
        System.setProperty("server", "http://127.0.0.1:1");
        MsgActivity msg = Backend.open(Backend.nextStarted(home));
        System.setProperty("server", server);
        SmartRefreshLayout refresh = (SmartRefreshLayout) msg.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        Backend.waitFor(() -> !refresh.isLoading());
        Backend.answered();
        assertTrue(groups(msg) > 0);
    }

    @Test
    public void detailsLinkOpensTheOrderAndSystemMessagesHaveNone() throws Exception {
        MsgActivity msg = messages(home("13800000001"));
        TextView tv = first(msg, 0);
        // The order message is Spanned with a ClickableSpan that starts at the trailing link text.
        // Clicking it opens TakeTaxiAboutCarActivity with order 104 as a string extra.
        ClickableSpan[] link = ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class);
        assertEquals("查看详情>", tv.getText().subSequence(((Spanned) tv.getText()).getSpanStart(link[0]), tv.length()).toString());
        link[0].onClick(tv);
        Intent open = Backend.nextStarted(msg);
        assertEquals(TakeTaxiAboutCarActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("104", open.getStringExtra("orderId"));

        Backend.stop();
        Backend.start();
        // User 13800000002's newest message is the system notice. Its text is plain, not Spanned,
        // so it carries no link.
        TextView system = first(messages(home("13800000002")), 0);
        assertFalse(system.getText() instanceof Spanned);
    }

    @Test
    public void messageDetailsShowOneMessageAndTheListReloadsOnReturn() throws Exception {
        MsgActivity msg = messages(home("13800000002"));
        Backend.post("/test/order_status.json", "order_id", "101", "status", "8");
        // msg_id 3 is the system notice. The details screen shows its type, its time at 09:00 and
        // the content with a leading indent.
        MesDetailsActivity d = Backend.open(MesDetailsActivity.class, new Intent().putExtra("msg_id", 3));
        Backend.waitFor(() -> Backend.texts(d).contains("系统通知"));
        assertEquals("[消息详情][系统通知][D 09:00][        公司车辆本周五进行年检，当天部分车辆暂停预约。]", Backend.texts(d).replaceAll("\\d{4}-\\d\\d-\\d\\d", "D"));
        // Back sets result code 200. Passing that to the list's onActivityResult with request code
        // 1 reloads it, and the status change posted before the details opened now forms a third
        // group at the top.
        d.onBackPressed();
        assertEquals(200, Shadows.shadowOf(d).getResultCode());
        Shadows.shadowOf(msg).callOnActivityResult(1, 200, new Intent());
        Backend.waitFor(() -> groups(msg) == 3);
        assertTrue(first(msg, 0).getText().toString().startsWith("订单已完成，感谢您的乘坐"));

        // For msg_id 4 the details screen shows only its title.
        MesDetailsActivity other = Backend.open(MesDetailsActivity.class, new Intent().putExtra("msg_id", 4));
        Backend.settle();
        assertEquals("[消息详情]", Backend.texts(other));
    }

    @Test
    public void markAllReadClearsTheHomeRedDot() throws Exception {
        MainActivity home = home("13800000002");
        Backend.settle();
        // The home red dot is visible while unread messages exist.
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_point).getVisibility());
        MsgActivity msg = messages(home);
        // base_right is the list's mark-all-read button. After its toast, a new splash start logs
        // in again from the saved login, and the new home screen hides the red dot.
        msg.findViewById(R.id.base_right).performClick();
        Backend.waitFor(() -> "已全部标记为已读".equals(ShadowToast.getTextOfLatestToast()));
        MainActivity again = Backend.open(Backend.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        Backend.settle();
        assertEquals(View.GONE, again.findViewById(R.id.red_point).getVisibility());
    }
}

/*
 * Follows a taxi order after it is placed. Each test logs in, creates the order over HTTP with
 * order, then opens TakeTaxiAboutCarActivity on it with track. driver changes the order's status
 * through a test endpoint and then broadcasts the JPush notification-received intent. The open
 * screen then reacts as it would to a push. Checks read the flattened view texts, the latest
 * dialog or popup, toasts, or order fields fetched back through api and field.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cncoderx.wheelview.WheelView;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.CancelOrderDetialsInfoActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.JourneyDetialsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.LookDetailsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.PayMoneyActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.TakeTaxiAboutCarActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.WaitPayActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.LookDetailsActivity_PayResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

import static com.peldaza.elongtakevehcle.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Taxi orders after the call (TakeTaxiAboutCarActivity): track, raise the price, cancel, pay, rate, fee details. */
@RunWith(RobolectricTestRunner.class)
public class TaxiOrderTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
        // The login's started screen is taken here, so later nextStarted calls see only what the
        // tests themselves start.
        nextStarted(LoginTest.logIn("13800000002", "123456"));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Returns b followed by a. copyOf sizes the array to both lengths and holds b first, then a is
     * copied in after it. For example, cat({"x","1"}, "token","t") gives {"token","t","x","1"}.
     */
    static String[] cat(String[] a, String... b) {
        String[] r = Arrays.copyOf(b, b.length + a.length);
        System.arraycopy(a, 0, r, b.length, a.length);
        return r;
    }

    /** The stand-in's answer to the logged-in user's call. */
    static String api(String endpoint, String... kv) throws Exception {
        // The token pair always comes first, followed by the caller's key/value pairs.
        return post("/rest/app/ylcx/passenger/" + endpoint + ".json", cat(kv, "token", Backend.token()));
    }

    /** A taxi call as the call screen posts it; returns the order id. */
    static int order(String addprice) throws Exception {
        // Every order uses the same route and one passenger; only the extra amount varies. The id
        // is parsed from order_id, and parseInt throws if the response has none.
        return Integer.parseInt(field(api("save_yueche_info", "yc_type", "0", "chr_num", "1", "addprice", addprice, "start_place", "天安门广场",
                "start_lat", "39.9087", "start_lng", "116.3975", "end_place", "北京西站", "end_lat", "39.8949", "end_lng", "116.3219"), "order_id"));
    }

    /**
     * Pulls a flat JSON value by regex: an optional quote, then everything up to the next comma,
     * quote or brace. For {"order_status":3,...} it gives "3", and string values lose their
     * quotes. The greedy leading .* picks the last occurrence of the name. If the name is absent,
     * the whole JSON is returned.
     */
    static String field(String json, String name) { return json.replaceAll("(?s).*\"" + name + "\":\"?([^,\"}]*).*", "$1"); }

    /** The driver moves the order on and JPush delivers the notification. */
    static void driver(int id, int status, String... more) throws Exception {
        // The server side is changed before the broadcast, so anything the app loads in response
        // already sees the new status. The page name is YC_0 plus the status; status 7 gives
        // YC_07.
        post("/test/order_status.json", cat(more, "order_id", "" + id, "status", "" + status));
        BaseApp.context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"order_type\":2,\"page\":\"YC_0" + status + "\",\"order_id\":" + id + "}"));
        // Lets the receiver's pending work run before the caller asserts.
        settle();
    }

    static TakeTaxiAboutCarActivity track(int id, int status) {
        // orderId and status go as strings, and yctype 0 matches the yc_type that order posts.
        TakeTaxiAboutCarActivity a = open(TakeTaxiAboutCarActivity.class, new Intent().putExtra("orderId", "" + id).putExtra("status", "" + status).putExtra("yctype", "0"));
        settle();
        return a;
    }

    /** The order's bottom pop-up once the trip is over (status 8). */
    static View pop() { return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(); }

    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    static String shown() { return texts(dialog().getWindow().getDecorView()); }

    static String text(View v) { return ((TextView) v).getText().toString(); }

    /**
     * showedToast checks every toast shown so far, not only the latest one.
     */
    static void toast(String text) { waitFor(() -> ShadowToast.showedToast(text)); }

    @Test
    public void tracksTheOrderAsTheDriverMovesItOn() throws Exception {
        // One order walks through statuses 0, 1, 5, 6 and 7. The same screen instance updates in
        // place after each push.
        int id = order("0");
        TakeTaxiAboutCarActivity a = track(id, 0);
        assertTrue(texts(a).startsWith("[等待应答][正在为您寻找司机，请耐心等待]"));
        driver(id, 1);
        assertTrue(texts(a).contains("[等待接驾][王师傅][大众朗逸][白色][京B·T1234]"));
        driver(id, 5);
        assertTrue(texts(a).contains("[等待时间：][0分钟][联系司机][取消订单]"));
        driver(id, 6);
        assertEquals("[行程中][联系司机][支付]", texts(a));
        driver(id, 7);
        // With no extra amount, the fare for the fixed route is 27.2.
        assertTrue(texts(a).contains("[行程结束][车费][27.2][元][去支付]"));

        // A second order pushed to status 4 leaves tracking for the journey details, which receive
        // the id as an int extra.
        int next = order("0");
        a = track(next, 0);
        driver(next, 4);
        Intent journey = nextStarted(a);
        assertEquals(JourneyDetialsActivity.class.getName(), journey.getComponent().getClassName());
        assertEquals(next, journey.getIntExtra("order_id", 0));
    }

    @Test
    public void raisesThePriceOfAPendingOrderWithTheWheel() throws Exception {
        int id = order("0");
        TakeTaxiAboutCarActivity a = track(id, 0);
        click(a, R.id.call_car);
        ((WheelView) dialog().findViewById(R.id.wheel3d)).setCurrentIndex(2);
        click(dialog().findViewById(R.id.btn_sure));
        toast("加价成功");
        // The order is accepted and then ended, so the total price field is filled in.
        driver(id, 1);
        driver(id, 7);
        assertEquals("37.2", text(a.findViewById(R.id.total_price)));
    }

    @Test
    public void cancelsAPendingOrderWithoutCompensation() throws Exception {
        int id = order("0");
        TakeTaxiAboutCarActivity a = track(id, 0);
        click(a, R.id.diss_order);
        settle();
        assertEquals("[确定要取消订单吗？][暂不取消][确认取消]", shown());
        // agen_car confirms the cancel. The app then goes home and the server marks the order
        // status 3.
        click(dialog().findViewById(R.id.agen_car));
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        toast("订单取消成功");
        assertEquals("3", field(api("get_order_info", "order_id", "" + id), "order_status"));
        CancelOrderDetialsInfoActivity c = open(CancelOrderDetialsInfoActivity.class, new Intent().putExtra("order_id", id));
        waitFor(() -> "您已取消订单".equals(text(c.findViewById(R.id.peichang_who))));
    }

    @Test
    public void cancellingLateAsksToPayTheCompensationAndPaysNothing() throws Exception {
        int id = order("0");
        // Accepted ten minutes ago (600000 ms), so cancelling now shows the 5-unit compensation
        // checked next.
        driver(id, 1, "at", "" + (System.currentTimeMillis() - 600000));
        TakeTaxiAboutCarActivity a = track(id, 1);
        click(a, R.id.btn_diss_order);
        settle();
        assertTrue(shown().endsWith("[赔偿金额:5元][暂不取消][赔付该订单]"));
        // Choosing to pay the compensation opens the payment sheet for 5.0.
        click(dialog().findViewById(R.id.agen_car));
        assertEquals("[王师傅][5.0][ 元][支付宝支付][微信支付][确认支付]", shown());
        click(dialog().findViewById(R.id.pay_sure));
        toast("支付已取消");
        // The payment did not complete, so the order stays at status 1 and is not cancelled.
        assertEquals("1", field(api("get_order_info", "order_id", "" + id), "order_status"));
    }

    @Test
    public void paysByAlipayAndWeChatBothEndUnpaid() throws Exception {
        int id = order("0");
        driver(id, 7);
        TakeTaxiAboutCarActivity a = track(id, 7);
        click(a, R.id.takercar_aboutcar_info_topay);
        settle();
        assertEquals("[王师傅][27.2][ 元][查看明细][支付宝支付][微信支付][确认支付]", shown());
        // Confirming with the default method ends in the cancelled-payment toast.
        click(dialog().findViewById(R.id.pay_sure));
        toast("支付已取消");
        click(a, R.id.takercar_aboutcar_info_topay);
        settle();
        // WeChat is chosen before confirming, so the second attempt fails with the not-installed
        // toast.
        click(dialog().findViewById(R.id.wx));
        click(dialog().findViewById(R.id.pay_sure));
        toast("您还没有安装微信，无法使用微信支付");
        // Neither payment attempt moved the order past status 7.
        assertEquals("7", field(api("get_order_info", "order_id", "" + id), "order_status"));
        // Both payment screens open with an empty intent and still list both methods.
        for (Class<? extends Activity> c : new Class[]{WaitPayActivity.class, PayMoneyActivity.class})
            assertTrue(texts(open(c, new Intent())).contains("[支付宝支付][微信支付]"));
    }

    @Test
    public void noRaiseSendsNothingAndPayingBeforeTheEndIsRefused() throws Exception {
        int id = order("0");
        TakeTaxiAboutCarActivity a = track(id, 0);
        click(a, R.id.call_car);
        // Confirming without turning the wheel leaves the stored total at 27.2.
        click(dialog().findViewById(R.id.btn_sure));
        settle();
        assertEquals("27.2", field(api("get_order_info", "order_id", "" + id), "total_price"));
        driver(id, 1);
        driver(id, 6);
        // In status 6 the trip is still running, so paying is refused with a toast.
        click(a, R.id.pay_money_tv);
        toast("行程未结束，请结束后再支付!");
    }

    @Test
    public void ratesTheDriverThenViewsTheRating() throws Exception {
        int id = order("0");
        // Status 8 with pay_type 2 gives the finished order the bottom popup that pop reads.
        driver(id, 8, "pay_type", "2");
        track(id, 8);
        View pop = pop();
        click(pop.findViewById(R.id.evaluate));
        // Child 3 of the rating bar is the fourth star, matching the start4 drawable checked at
        // the end.
        click(((ViewGroup) dialog().findViewById(R.id.ratingbar)).getChildAt(3));
        ((EditText) dialog().findViewById(R.id.addvice)).setText("准时，车很干净");
        click(dialog().findViewById(R.id.appraise_commit));
        toast("评价成功");
        // After a rating is saved, the same button switches to viewing it.
        assertEquals("查看评价", text(pop.findViewById(R.id.evaluate)));
        click(pop.findViewById(R.id.evaluate));
        settle();
        assertEquals("准时，车很干净", text(dialog().findViewById(R.id.appraise_content)));
        assertEquals(R.drawable.start4, Shadows.shadowOf(dialog().findViewById(R.id.see_appraise_img).getBackground()).getCreatedFromResId());
    }

    @Test
    public void showsTheFeeDetails() throws Exception {
        // An extra of 5 gives 27.2 + 5.0 = 32.2, the total in the fee texts below.
        int id = order("5");
        driver(id, 8, "pay_type", "2");
        TakeTaxiAboutCarActivity a = track(id, 8);
        click(pop().findViewById(R.id.look_detials));
        Intent look = nextStarted(a);
        assertEquals(LookDetailsActivity.class.getName(), look.getComponent().getClassName());
        Activity details = open(look);
        settle();
        String fees = "[查看明细][32.2][元][车费][27.2元][附加费][5.0元][支付宝支付][32.2元]";
        assertEquals(fees, texts(details));
        // The pay-result screen, opened with Alipay, must list exactly the same fees.
        details = open(LookDetailsActivity_PayResult.class, new Intent().putExtra("order_id", id).putExtra("looktype", "pay").putExtra("paytype", "ali"));
        settle();
        assertEquals(fees, texts(details));
    }

    @Test
    public void feeDetailsAreLeftByBackOrTheArrowWhateverTheyWereOpenedWith() throws Exception {
        int id = order("0");
        // With looktype nopay, both Back and the home arrow finish the screen.
        Activity details = open(LookDetailsActivity_PayResult.class, new Intent().putExtra("order_id", id).putExtra("looktype", "nopay"));
        details.onBackPressed();
        assertTrue(details.isFinishing());
        details = open(LookDetailsActivity_PayResult.class, new Intent().putExtra("order_id", id).putExtra("looktype", "nopay"));
        assertTrue(details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(details.isFinishing());
        String server = System.getProperty("server");
        // Points at an address nothing is expected to answer, only while the screen opens, so its
        // load fails. The real server is restored at once for the rest of the test.
        System.setProperty("server", "http://127.0.0.1:1");
        details = open(LookDetailsActivity_PayResult.class, new Intent().putExtra("order_id", id).putExtra("looktype", "pay"));
        System.setProperty("server", server);
        // With looktype pay and a failed load, Back still starts main and finishes.
        details.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        assertTrue(details.isFinishing());
    }
}

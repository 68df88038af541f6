/*
 * Tests how the app reacts to JPush broadcasts and to the push alias. push() sends a broadcast
 * with the app's package as category, a notification id and the custom JSON in EXTRA_EXTRA, then
 * idles the main looper so the receivers run. Screens the receivers start go on the application's
 * started-activity queue, which started() and next() read. alias() reads a static field of
 * JPushInterface through reflection. logIn also consumes one application-level start, so later
 * assertions look at screens started by pushes.
 */
package com.peldaza.elongtakevehcle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.JourneyDetialsActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.LoginActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.TakeTaxiAboutCarActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.UseCarTrivelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Pushes: the broadcasts JPush sends to the two receivers (extras as the push server builds them), and the push alias. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    static void logIn(String phone) {
        // The log-in screen's own start is consumed here, and the following started() call removes
        // one more entry from the application queue.
        Backend.nextStarted(LoginTest.logIn(phone, "123456"));
        started();
    }

    /** Sends the broadcast JPush sends for a push with these custom fields, and lets the receivers act. */
    static void push(String action, String extras) {
        BaseApp.context.sendBroadcast(new Intent(action).addCategory("com.peldaza.elongtakevehcle")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Idling runs the work the broadcast posted, so the receivers' effects are visible when
        // push returns.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest screen started from outside an activity (the receivers start them on the application). */
    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // queue. It returns null once the queue is empty.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent next() {
        Intent[] i = new Intent[1];
        // A one-element array carries the intent out of the lambda, since a lambda can only
        // capture effectively final locals. The wait stops at the first non-null start.
        Backend.waitFor(() -> (i[0] = started()) != null);
        return i[0];
    }

    static String screen(Intent i) {
        // null passes through, so screen(started()) also works on an empty queue.
        return i == null ? null : i.getComponent().getClassName();
    }

    static String alias() {
        return ReflectionHelpers.getStaticField(JPushInterface.class, "alias");
    }

    @Test
    public void notificationReceivedReachesTheOpenTripAndForcesLogOut() throws Exception {
        logIn("13800000001");
        Bundle b = new Bundle();
        b.putString("intent_type", "usecar_mineorder_listview");
        b.putInt("order_id", 204);
        UseCarTrivelActivity trip = Backend.open(UseCarTrivelActivity.class, new Intent().putExtra("comfrom", b));
        // With the trip for order 204 open, a ZC_04 notification for that order makes the trip
        // screen show the back_key toast and finish.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"order_type\":1,\"page\":\"ZC_04\",\"order_id\":204}");
        assertEquals(trip.getString(R.string.back_key), ShadowToast.getTextOfLatestToast());
        assertTrue(trip.isFinishing());

        // Page QUIT starts LoginActivity with mCode "1006", the same extra that a code 1006 custom
        // message sets below.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"page\":\"QUIT\"}");
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), screen(login));
        assertEquals("1006", login.getStringExtra("mCode"));
    }

    @Test
    public void openedNotificationOpensTheOrderOverTheHomeScreen() throws Exception {
        logIn("13800000001");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"order_type\":1,\"page\":\"ZC_02\",\"order_id\":203}");
        // An opened notification starts the order screen first and MainActivity after it. next()
        // therefore gets the order and started() gets the home screen. The ZC_02 bundle carries
        // the intent type, the order id and the booked car's plate.
        Bundle trip = next().getBundleExtra("comfrom");
        assertEquals(MainActivity.class.getName(), screen(started()));
        assertEquals(203, trip.getInt("order_id"));
        assertEquals("selectTimeFragment", trip.getString("intent_type"));
        assertEquals("京B·E6789", trip.getString("name"));

        // order_type 2 with page YC_04 opens JourneyDetialsActivity and passes the order id as an
        // int extra.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"order_type\":2,\"page\":\"YC_04\",\"order_id\":106}");
        Intent journey = next();
        assertEquals(MainActivity.class.getName(), screen(started()));
        assertEquals(JourneyDetialsActivity.class.getName(), screen(journey));
        assertEquals(106, journey.getIntExtra("order_id", 0));
    }

    @Test
    public void customMessageReloadsTheTaxiOrderAndCode1006ForcesLogOut() throws Exception {
        logIn("13800000002");
        String token = Backend.token();
        String r = Backend.post("/rest/app/ylcx/passenger/save_yueche_info.json", "token", token, "yc_type", "0", "chr_num", "1", "addprice", "0",
                "start_place", "天安门广场", "start_lat", "39.9087", "start_lng", "116.3975", "end_place", "北京西站", "end_lat", "39.8949", "end_lng", "116.3219");
        // The regex keeps only the digits after "order_id": in the JSON reply, and (?s) lets .*
        // span line breaks.
        String id = r.replaceAll("(?s).*\"order_id\":(\\d+).*", "$1");
        TakeTaxiAboutCarActivity taxi = Backend.open(TakeTaxiAboutCarActivity.class, new Intent(BaseApp.context, TakeTaxiAboutCarActivity.class)
                .putExtra("orderId", id).putExtra("status", "0").putExtra("yctype", "0"));
        Backend.waitFor(() -> Backend.texts(taxi).contains("[等待应答]"));
        // Changing the status on the server alone leaves the open screen unchanged after settle.
        // Only the YC_02 push for that order makes it reload and show the next state.
        Backend.post("/test/order_status.json", "order_id", id, "status", "1");
        Backend.settle();
        assertTrue(Backend.texts(taxi).contains("[等待应答]"));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"code\":\"YC_02\",\"order_id\":" + id + ",\"order_status\":1,\"yc_type\":\"0\"}");
        Backend.waitFor(() -> Backend.texts(taxi).contains("[等待接驾]"));

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"code\":\"1006\"}");
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), screen(login));
        assertEquals("1006", login.getStringExtra("mCode"));
    }

    @Test
    public void aliasIsSetAtLogInAndClearedAtForcedLogOut() throws Exception {
        // Clearing the field first makes the assertion see the alias set by this log-in rather
        // than one left from an earlier test.
        ReflectionHelpers.setStaticField(JPushInterface.class, "alias", null);
        logIn("13800000002");
        assertEquals("u2", alias());
        assertEquals("推送注册成功", ShadowLog.getLogsForTag("SSSS标签设置").get(0).msg);
        // The mCode 1006 extra is given with window focus, and the resulting popup is read from
        // the application's latest popup window.
        Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("mCode", "1006")).setup().windowFocusChanged(true);
        String popup = Backend.texts(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(popup.contains("您的账号已在其他设备登录"));
        Backend.settle();
        // After settle the alias is the empty string, not null, which is how the forced log-out
        // clears it.
        assertEquals("", alias());
    }

    @Test
    public void openedNotificationForNoOrderOrAnotherPageOpensNothing() throws Exception {
        logIn("13800000001");
        // Order 999 matches no order and YC_05 is not handled for an opened notification, so
        // neither push starts a screen.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"order_type\":1,\"page\":\"ZC_02\",\"order_id\":999}");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"order_type\":2,\"page\":\"YC_05\",\"order_id\":106}");
        Backend.settle();
        assertNull(started());
    }
}

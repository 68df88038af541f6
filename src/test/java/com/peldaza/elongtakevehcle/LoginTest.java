/*
 * Drives the log-in flow through the real activities under Robolectric, and each test starts
 * Backend before it and stops it after. logIn fills the two fields and clicks the button. home
 * chains that with Backend.nextStarted and Backend.open to reach MainActivity. The other test
 * classes reuse both helpers. Tests check which screen the log-in or splash screen starts next,
 * and the token and status left behind.
 */
package com.peldaza.elongtakevehcle;

import android.content.Intent;
import android.widget.EditText;

import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.LoginActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.SplashActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.WaitCheckActivity;
import com.peldaza.elongtakevehcle.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Types phone and password into the log-in screen and presses the button, as a user does. */
    public static LoginActivity logIn(String phone, String password) {
        // An empty Intent is enough because the log-in screen reads nothing from it here, and the
        // fields are found by id on the live activity.
        LoginActivity login = Backend.open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.ed_user)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_lock_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in as an approved user and opens the home screen. */
    public static MainActivity home(String phone) throws Exception {
        // The fixed password "123456" is the one the seeded users accept in these tests. home
        // takes whatever log-in starts next as MainActivity, so it suits only approved phones such
        // as 13800000001 and 13800000002, not the one under review.
        return Backend.open(Backend.nextStarted(logIn(phone, "123456")));
    }

    @Test
    public void splashWithoutSavedLoginOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), Backend.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void approvedUserLogsInToTheHomeScreen() {
        LoginActivity login = logIn("13800000002", "123456");
        assertEquals(MainActivity.class.getName(), Backend.nextStarted(login).getComponent().getClassName());
        // A non-empty token and status 2 go with reaching MainActivity. The -1 default makes a
        // missing status fail the check instead of passing on zero.
        assertFalse((Backend.token()).isEmpty());
        assertEquals(2, PrefUtils.get(BaseApp.context, "status", -1));
    }

    @Test
    public void userUnderReviewWaitsForTheCheck() {
        LoginActivity login = logIn("13800000003", "123456");
        assertEquals(WaitCheckActivity.class.getName(), Backend.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = logIn("13800000002", "654321");
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves the queue untouched, and null proves the wrong password
        // kept the user on the log-in screen.
        assertNull(org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void splashWithSavedApprovedLoginLogsInAgain() {
        logIn("13800000002", "123456");
        // Letting the log-in finish before the splash is built means the splash finds the saved
        // approved login and goes straight to MainActivity.
        Backend.settle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Backend.nextStarted(splash).getComponent().getClassName());
    }
}

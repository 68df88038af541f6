/*
 * Robolectric tests of the settings and account-security screens: the masked phone and the screens
 * its rows open, server pages loaded into a WebView, logout clearing the token and the push alias,
 * the update check and download path, and the log-out popup shown on code 1006. Each test starts
 * Backend, and some log in first through the AccountTest or LoginTest helpers. The helpers below
 * find the next started screen, the latest popup, a WebView nested anywhere in a view tree, and
 * JPush's private static alias field.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.peldaza.elongtakevehcle.mvc.view.activity.*;
import com.peldaza.elongtakevehcle.mvc.view.activity.base.BaseAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Clicks an account-security row a second after any earlier tap (the screen ignores fast double taps). */
    static void row(Activity a, int id) {
        // Uses wall-clock time, so each call takes a little over a second.
        long t = System.currentTimeMillis();
        Backend.waitFor(() -> System.currentTimeMillis() - t > 1100);
        a.findViewById(id).performClick();
    }

    static String opened(Activity a) {
        // Fails with a null pointer if the screen started nothing, which ends the test at that
        // step.
        return Backend.nextStarted(a).getComponent().getClassName();
    }

    static View popup() {
        // Returns null while no popup has been shown, so waitFor can poll on it.
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }

    static WebView web(View v) {
        // Depth-first: children are searched before v itself, and the first WebView found is
        // returned, or null if there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return v instanceof WebView ? (WebView) v : null;
    }

    static Object alias() throws Exception {
        // The alias is a private static field, hence setAccessible and get(null).
        Field f = JPushInterface.class.getDeclaredField("alias");
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    public void accountSecurityShowsMaskedPhoneAndOpensItsRows() throws Exception {
        AccountTest.assertLogsIn("13800000002", "123456");
        SettingsActivity settings = Backend.open(SettingsActivity.class, new Intent());
        settings.findViewById(R.id.number_cafe).performClick();
        Activity security = AccountTest.next(settings);
        // The middle four digits are masked: 13800000002 shows as 138****0002.
        assertTrue(Backend.texts(security).contains("[138****0002]"));
        int[] rows = {R.id.number_change, R.id.real_name, R.id.pwd_set};
        // Paired by index with rows, so both arrays must stay in the same order.
        Class<?>[] screens = {ChangePhoneNumActivity.class, AttestationCompletionActivity.class, ChangePwdActivity.class};
        for (int i = 0; i < rows.length; i++) {
            row(security, rows[i]);
            assertEquals(screens[i].getName(), opened(security));
        }
    }

    @Test
    public void settingsShowVersionAndOpenPagesFromTheServer() throws Exception {
        SettingsActivity settings = Backend.open(SettingsActivity.class, new Intent());
        assertTrue(Backend.texts(settings).contains("[当前:V1.0]"));
        int[] rows = {R.id.law, R.id.about_yilong, R.id.peichang};
        String[] pages = {"/lawsAndRegulations.htm", "/about.htm", "/cancelRule.htm"}, titles = {"法律法规", "关于我们", "取消规则"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            WebView web = web(AccountTest.v(AccountTest.next(settings)));
            // The URL must be the server property plus the page path.
            assertEquals(System.getProperty("server") + pages[i], Shadows.shadowOf(web).getLastLoadedUrl());
            // Also fetches the page from the server and checks its title, so the path served there
            // is checked too.
            assertTrue(Backend.post(pages[i]).contains("<title>" + titles[i] + "</title>"));
        }
    }

    @Test
    public void logOutClearsTheLogInAndThePushAlias() throws Exception {
        AccountTest.assertLogsIn("13800000002", "123456");
        // Lets the work started by the login finish, so the alias is set before it is read.
        Backend.settle();
        assertEquals("u2", alias());
        SettingsActivity settings = Backend.open(SettingsActivity.class, new Intent());
        settings.findViewById(R.id.logout).performClick();
        getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), opened(settings));
        // Both the token and the push alias end as empty strings.
        assertEquals("", Backend.token());
        assertEquals("", alias());
    }

    @Test
    public void updateCheckWithoutNewVersionSaysSo() {
        Backend.open(SettingsActivity.class, new Intent()).findViewById(R.id.updata_app).performClick();
        Backend.waitFor(() -> "当前是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offeredUpdateDownloadsButAForeignFileIsNotInstalled() throws Exception {
        // External storage is set to mounted so the update can start a download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Makes the server offer version 2, so the check finds a newer version.
        Backend.post("/test/release.json", "version", "2");
        SettingsActivity settings = Backend.open(SettingsActivity.class, new Intent());
        settings.findViewById(R.id.updata_app).performClick();
        Backend.waitFor(() -> getLatestAlertDialog() != null);
        assertEquals("检测到新版本,是否下载更新", Shadows.shadowOf(getLatestAlertDialog()).getMessage());
        getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> "正在更新".equals(Shadows.shadowOf(getLatestAlertDialog()).getTitle()));
        // The test ends with a failure toast, although the download-complete toast was shown
        // first.
        Backend.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("文件下载完成,正在安装更新"));
        assertFalse(getLatestAlertDialog().isShowing());
        // No APK is left in storage and no install screen is started.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "xhgx/RoadInspection.apk").exists());
        assertNull(Shadows.shadowOf(settings).peekNextStartedActivity());
    }

    @Test
    public void code1006OpensTheLogOutPopup() throws Exception {
        // The intent the login starts is kept to be opened later, after a second login.
        Intent waiting = Backend.nextStarted(LoginTest.logIn("13800000003", "123456"));
        // Logging in again for the same phone makes the server answer the earlier session with
        // code 1006.
        Backend.post("/rest/app/ylcx/passenger/login.json", "phone", "13800000003", "psw", BaseAppCompatActivity.encodeToMD5("123456"));
        // Opening the held screen now sends its first request with the old token, which brings up
        // the popup.
        Activity screen = Backend.open(waiting);
        Backend.waitFor(() -> popup() != null);
        assertTrue(Backend.texts(popup()).contains("其他设备登录"));
        // Confirming the popup opens the login screen and clears the token.
        popup().findViewById(R.id.sure).performClick();
        assertEquals(LoginActivity.class.getName(), opened(screen));
        assertEquals("", Backend.token());
    }
}

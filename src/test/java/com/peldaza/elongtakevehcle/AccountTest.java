/*
 * Robolectric tests of the password and phone-number flows against a Backend test server started
 * fresh for each test. Helpers fill fields, click buttons, open the screen that the previous one
 * started, and read SMS codes from the server. Then each test checks which screen opens, which
 * toast appears, or that no screen starts.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.mvc.view.activity.*;
import com.peldaza.elongtakevehcle.mvc.view.pwdManager.ForgetPwdActivity;
import com.peldaza.elongtakevehcle.mvc.view.pwdManager.SetNewsPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.peldaza.elongtakevehcle.SettingsTest.opened;
import static com.peldaza.elongtakevehcle.SettingsTest.popup;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Each test starts its own Backend, so accounts and passwords changed in one test do not carry
     * over.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * The code view's EditText is its child at index 1.
     */
    static void typeCode(View root, int id, String code) {
        ((EditText) ((android.view.ViewGroup) root.findViewById(id)).getChildAt(1)).setText(code);
    }

    static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Opens the activity from the Intent the given screen started last, so the click that starts
     * it must come first.
     */
    static Activity next(Activity a) throws Exception {
        return Backend.open(Backend.nextStarted(a));
    }

    static void assertLogsIn(String phone, String pwd) {
        assertEquals(MainActivity.class.getName(), opened(LoginTest.logIn(phone, pwd)));
    }

    /** Phone → SMS code of the type → new password twice; returns the screen started at the end. */
    static String phoneCodeAndPassword(Activity phoneScreen, String phone, String type, String pwd) throws Exception {
        type(v(phoneScreen), R.id.et_phone_number, phone);
        phoneScreen.findViewById(R.id.btn_code).performClick();
        Activity code = next(phoneScreen);
        // The server is asked for the code it sent to this phone for this code type.
        typeCode(v(code), R.id.icv, Backend.server.smsCode(phone, type));
        Activity set = next(code);
        type(v(set), R.id.et_pwd, pwd);
        type(v(set), R.id.et_sure_pwd, pwd);
        set.findViewById(R.id.btn_register).performClick();
        return opened(set);
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        LoginActivity login = Backend.open(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // Type "2" is the forgot-password code. On success the flow returns to LoginActivity.
        assertEquals(LoginActivity.class.getName(), phoneCodeAndPassword(next(login), "13800000002", "2", "abc1234"));
        // The old password must now fail with a "wrong password" toast.
        LoginTest.logIn("13800000002", "123456");
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertLogsIn("13800000002", "abc1234");
    }

    @Test
    public void changePasswordFromAccountSecurity() throws Exception {
        assertLogsIn("13800000001", "123456");
        Activity security = Backend.open(AccountSecurityActivity.class, new Intent());
        SettingsTest.row(security, R.id.pwd_set);
        // Type "4" is the change-password code.
        assertEquals(LoginActivity.class.getName(), phoneCodeAndPassword(next(security), "13800000001", "4", "newpass9"));
        assertLogsIn("13800000001", "newpass9");
    }

    @Test
    public void passwordCodeForAnUnknownPhoneSaysWhy() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(ForgetPwdActivity.class, ChangePwdActivity.class)) {
            // Toasts are reset for each screen, so the wait cannot match the toast from the
            // previous pass.
            ShadowToast.reset();
            Activity phone = Backend.open(screen, new Intent());
            type(v(phone), R.id.et_phone_number, "13800000099");
            phone.findViewById(R.id.btn_code).performClick();
            Backend.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
            // An unregistered phone must not move on to the code screen.
            assertNull(Shadows.shadowOf(phone).getNextStartedActivity());
        }
    }

    @Test
    public void wrongRecoveryCodeStaysOnTheCodeScreen() throws Exception {
        Activity phone = Backend.open(ForgetPwdActivity.class, new Intent());
        type(v(phone), R.id.et_phone_number, "13800000002");
        phone.findViewById(R.id.btn_code).performClick();
        Activity code = next(phone);
        String right = Backend.server.smsCode("13800000002", "2");
        // Types a code that always differs from the right one.
        typeCode(v(code), R.id.icv, right.equals("0000") ? "1111" : "0000");
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(code).getNextStartedActivity());
        assertFalse(code.isFinishing());
    }

    @Test
    public void shortOrDifferentPasswordsPostNothing() {
        SetNewsPwdActivity set = Backend.open(SetNewsPwdActivity.class, new Intent().putExtra("phone", "13800000002"));
        View root = v(set);
        type(root, R.id.et_pwd, "12345");
        type(root, R.id.et_sure_pwd, "12345");
        // Five characters are too short, so the button stays disabled.
        assertFalse(set.findViewById(R.id.btn_register).isEnabled());
        type(root, R.id.et_pwd, "abcdef");
        type(root, R.id.et_sure_pwd, "abcdeg");
        set.findViewById(R.id.btn_register).performClick();
        Backend.waitFor(() -> set.getString(R.string.warn_pwd_disunity).equals(ShadowToast.getTextOfLatestToast()));
        // Lets pending work finish, so no late screen start is missed before the check.
        Backend.settle();
        assertNull(Shadows.shadowOf(set).peekNextStartedActivity());
    }

    /** Logged in as ...02: account security → change phone → new phone → asks its code. */
    static Activity askCodeFor(String phone) throws Exception {
        assertLogsIn("13800000002", "123456");
        AccountSecurityActivity security = Backend.open(AccountSecurityActivity.class, new Intent());
        SettingsTest.row(security, R.id.number_change);
        Activity change = next(security);
        assertTrue(Backend.texts(change).contains("您当前的手机号为13800000002"));
        change.findViewById(R.id.change_phone_btn).performClick();
        // The phone entry is the topmost popup window.
        View input = popup();
        type(input, R.id.et_phone_input, phone);
        input.findViewById(R.id.change_num).performClick();
        // Waits until that popup has been replaced by the next one.
        Backend.waitFor(() -> popup() != input);
        return change;
    }

    @Test
    public void changePhoneThenLogInWithTheNewOne() throws Exception {
        Activity change = askCodeFor("13800000077");
        // Type "3" is the change-phone code.
        typeCode(popup(), R.id.ed_code, Backend.server.smsCode("13800000077", "3"));
        Backend.waitFor(() -> popup().findViewById(R.id.text_newphone) != null);
        assertTrue(Backend.texts(popup()).contains("[13800000077]"));
        popup().findViewById(R.id.sure).performClick();
        assertEquals(LoginActivity.class.getName(), opened(change));
        // Changing the phone clears the stored token, so the user must log in again.
        assertEquals("", Backend.token());
        assertLogsIn("13800000077", "123456");
    }

    @Test
    public void registeredPhoneGetsTheRegisteredPopup() throws Exception {
        // 13800000003 is already registered, so the server's answer replaces the code popup with a
        // warning.
        askCodeFor("13800000003");
        assertTrue(Backend.texts(popup()).contains("该手机号已被注册"));
    }
}

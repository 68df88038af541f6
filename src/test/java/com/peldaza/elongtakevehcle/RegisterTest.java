/*
 * Tests registration and password setting against Backend: asking for an SMS code, registering,
 * the checks that stop a request, the agreement links, and setting a password with phone and code.
 * askCode is the shared start. It opens register from the log-in screen, asks for a code for PHONE
 * and reads that code from Backend.server into the field code. A newly created account then logs
 * in to TakeInfoActivity rather than the home screen.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.peldaza.elongtakevehcle.mvc.view.activity.LoginActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.RegisterActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.SetPasswordActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.TakeInfoActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.UserAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    static final String PHONE = "13800000009";
    /**
     * Set only by askCode, and null in tests that don't call it.
     */
    String code;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String started(Activity a) {
        return Backend.nextStarted(a).getComponent().getClassName();
    }

    /** Opens the register screen from log-in, types the phone and asks for the SMS code (kept in code). */
    RegisterActivity askCode() throws Exception {
        LoginActivity login = Backend.open(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_resigter).performClick();
        RegisterActivity reg = Backend.open(Backend.nextStarted(login));
        type(reg, R.id.et_phone_number, PHONE);
        reg.findViewById(R.id.tv_send_code).performClick();
        // The send-code button turns disabled once the request is handled, so waiting for it
        // orders the smsCode read after the request.
        Backend.waitFor(() -> !reg.findViewById(R.id.tv_send_code).isEnabled());
        code = Backend.server.smsCode(PHONE, "1");
        return reg;
    }

    @Test
    public void newUserRegistersThenLogsInToTakeInfo() throws Exception {
        RegisterActivity reg = askCode();
        type(reg, R.id.ed_code, code);
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_sure_pwd, "abc123");
        reg.findViewById(R.id.btn_register).performClick();
        // A successful registration returns to the log-in screen with a toast. Logging in with the
        // new password then leads to TakeInfoActivity.
        assertEquals(LoginActivity.class.getName(), started(reg));
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(TakeInfoActivity.class.getName(), started(LoginTest.logIn(PHONE, "abc123")));
    }

    @Test
    public void codeRequestForARegisteredPhoneSaysWhyAndANewPrefixIsTaken() throws Exception {
        RegisterActivity reg = Backend.open(RegisterActivity.class, new Intent());
        type(reg, R.id.et_phone_number, "13800000002");
        reg.findViewById(R.id.tv_send_code).performClick();
        // A phone that is already registered gets the server's toast, and the button stays enabled
        // so the user can try another number.
        Backend.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reg.findViewById(R.id.tv_send_code).isEnabled());
        type(reg, R.id.et_phone_number, "19912345678");
        reg.findViewById(R.id.tv_send_code).performClick();
        // A number with a 199 prefix is accepted and gets a code, so the phone check is not tied
        // to the 138 prefix used elsewhere.
        Backend.waitFor(() -> !reg.findViewById(R.id.tv_send_code).isEnabled());
        assertNotNull(Backend.server.smsCode("19912345678", "1"));
    }

    @Test
    public void emptyPhoneOrMismatchedPasswordsPostNothing() throws Exception {
        RegisterActivity reg = askCode();
        type(reg, R.id.et_phone_number, "");
        // An empty phone is refused with a toast before any request is sent.
        reg.findViewById(R.id.btn_register).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone_number, PHONE);
        type(reg, R.id.ed_code, code);
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_sure_pwd, "abc124");
        reg.findViewById(R.id.btn_register).performClick();
        Backend.settle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Mismatched passwords start no screen, and the server still holds the same code, so no
        // registration was posted.
        assertNull(Shadows.shadowOf(reg).getNextStartedActivity());
        assertEquals(code, Backend.server.smsCode(PHONE, "1"));
    }

    @Test
    public void agreementLinksOpenTheAgreementPage() throws Exception {
        RegisterActivity reg = Backend.open(RegisterActivity.class, new Intent());
        for (int id : new int[]{R.id.tv_service_agreement, R.id.tv_yinsi_agreement}) {
            reg.findViewById(id).performClick();
            Backend.settle();
            UserAgreementActivity page = Backend.open(Backend.nextStarted(reg));
            // The WebView is the first child of the first child of ll_layout. Both links load the
            // same agreement page from the Backend's port.
            WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.ll_layout)).getChildAt(0)).getChildAt(0);
            assertEquals("http://127.0.0.1:" + Backend.server.port() + "/appZucheXieyi.htm", Shadows.shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void setPasswordWithPhoneAndCodeRegistersAndOpensTakeInfo() throws Exception {
        askCode();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("phone", PHONE).putExtra("code", code);
        SetPasswordActivity set = Backend.open(SetPasswordActivity.class, intent);
        type(set, R.id.set_pwd_one, "abc123");
        type(set, R.id.set_pwd_two, "abc123");
        set.findViewById(R.id.set_pwd_finish).performClick();
        // Six characters, accepted by registration above, are refused here, where eight is the
        // minimum. Eight characters then register the account and open TakeInfoActivity.
        assertEquals("密码长度不得小于8", ShadowToast.getTextOfLatestToast());
        type(set, R.id.set_pwd_one, "abcd1234");
        type(set, R.id.set_pwd_two, "abcd1234");
        set.findViewById(R.id.set_pwd_finish).performClick();
        assertEquals(TakeInfoActivity.class.getName(), started(set));
        assertEquals(TakeInfoActivity.class.getName(), started(LoginTest.logIn(PHONE, "abcd1234")));
    }
}

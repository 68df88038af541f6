/*
 * Walks the identity check a user goes through after login, one state per seed phone: ...05 has
 * submitted nothing, ...03 waits for review, ...04 was refused and ...01 is verified. Each login
 * lands on a screen that next() opens; photos go through shoot(), which answers the camera and
 * crop requests with bytes from picture(), and photo() reads the stored file back from the backend
 * for comparison.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.peldaza.elongtakevehcle.mvc.view.activity.AccountSecurityActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.AttestationCompletionActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.FailCheckActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.LoginActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.PersonalInformationActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.TakeInfoActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.WaitCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.peldaza.elongtakevehcle.RegisterTest.started;
import static com.peldaza.elongtakevehcle.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** A w x h PNG picture, as a camera would write it. */
    static byte[] picture(int w, int h) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // A blank image of the given size; front and back use different sizes, so their PNG bytes
        // differ and a swapped upload would show.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", b);
        return b.toByteArray();
    }

    /** Taps a photo; the camera (5001) and the crop answer as the system would, writing the picture to their output Uri. */
    static void shoot(Activity a, int id, byte[] picture) throws Exception {
        a.findViewById(id).performClick();
        // Two rounds, the camera and then the crop, each started for a result with its own
        // EXTRA_OUTPUT Uri that receives the same bytes.
        for (int step = 0; step < 2; step++) {
            ShadowActivity.IntentForResult r = Shadows.shadowOf(a).getNextStartedActivityForResult();
            Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream o = a.getContentResolver().openOutputStream(out)) {
                o.write(picture);
            }
            Shadows.shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        }
    }

    static <T extends Activity> T next(Activity a) throws Exception {
        // Waits for the next started intent that names a component, then opens it and lets its
        // start calls answer.
        return Backend.open(Backend.nextStarted(a));
    }

    /** The user's photo (id_front / id_back) as the stand-in serves it. */
    static String photo(String field) throws Exception {
        String info = Backend.post("/rest/app/ylcx/passenger/get_personal_info.json", "token", Backend.token());
        // Group 1 is the path after the host; if the field is absent, find() is false and group(1)
        // throws IllegalStateException.
        Matcher u = Pattern.compile("\"" + field + "\":\"http://[^/]+([^\"]+)\"").matcher(info);
        u.find();
        // Posting to that path returns the file the backend stored.
        return Backend.post(u.group(1));
    }

    @Test
    public void newUserSubmitsIdentityWithPhotosAndWaits() throws Exception {
        TakeInfoActivity take = next(LoginTest.logIn("13800000005", "123456"));
        type(take, R.id.write_name, "周杰");
        type(take, R.id.write_sex, "男");
        type(take, R.id.write_id_num, "11010119900101123X");
        take.findViewById(R.id.commit_info).performClick();
        // Submitting before any photo is taken is stopped with a toast, read at once without
        // waiting for an answer.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        byte[] front = picture(40, 30), back = picture(30, 40);
        shoot(take, R.id.id_front_finish, front);
        shoot(take, R.id.id_negitive_finish, back);
        take.findViewById(R.id.commit_info).performClick();
        // The submit leads to the personal information screen, whose finish button leads on to the
        // waiting screen.
        PersonalInformationActivity info = next(take);
        info.findViewById(R.id.finfsh_btn).performClick();
        WaitCheckActivity wait = next(info);
        // The waiting screen fills in after its start call answers, so the test waits for the name
        // before checking the rest in order.
        Backend.waitFor(() -> Backend.texts(wait).contains("[周杰]"));
        assertTrue(Backend.texts(wait).contains("[男][身份证号：][11010119900101123X]"));
        // The photos are compared as text, the form photo() returns them in.
        assertEquals(new String(front, "UTF-8"), photo("id_front"));
        assertEquals(new String(back, "UTF-8"), photo("id_back"));
    }

    @Test
    public void userUnderReviewSeesWhatWasSubmittedAndCanGoBackToLogin() throws Exception {
        WaitCheckActivity wait = next(LoginTest.logIn("13800000003", "123456"));
        Backend.waitFor(() -> Backend.texts(wait).contains("[王强]"));
        assertTrue(Backend.texts(wait).contains("[您的资料正在审核中，请耐心等待][姓名：][王强][性别：][男][身份证号：][110108199511203456]"));
        wait.findViewById(R.id.base_right).performClick();
        // The right header button returns to login; started() from RegisterTest yields a class
        // name.
        assertEquals(LoginActivity.class.getName(), started(wait));
    }

    @Test
    public void backOnTheReviewScreensAsksBeforeLeavingTheApp() throws Exception {
        Activity wait = next(LoginTest.logIn("13800000003", "123456"));
        Activity info = Backend.open(PersonalInformationActivity.class, new Intent());
        for (Activity screen : new Activity[]{wait, info}) {
            screen.onBackPressed();
            // Back must not finish either screen; the exit-confirm dialog appears instead.
            assertFalse(screen.isFinishing());
            assertEquals("是否要退出App", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
    }

    @Test
    public void refusedUserChangesNameRetakesFrontPhotoAndResubmits() throws Exception {
        FailCheckActivity fail = next(LoginTest.logIn("13800000004", "123456"));
        Backend.waitFor(() -> Backend.texts(fail).contains("[赵敏]"));
        assertTrue(Backend.texts(fail).contains("[审核未通过][身份证照片不清晰，请重新拍摄上传][赵敏][女][110102199406126543]"));
        fail.findViewById(R.id.commit_info).performClick();
        // Unchanged details are refused with a toast and start no screen.
        assertEquals("请先修改再提交", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(fail).getNextStartedActivity());
        type(fail, R.id.name, "赵敏敏");
        type(fail, R.id.id, "1101021994061265AB");
        fail.findViewById(R.id.commit_info).performClick();
        // An id with letters in place of digits brings the format-error toast, and the screen
        // stays open.
        Backend.waitFor(() -> "身份证号码格式有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fail.isFinishing());
        type(fail, R.id.id, "110102199406126543");
        byte[] front = picture(50, 30);
        // Only the front photo is retaken; the next login must show the new name and serve the new
        // front picture.
        shoot(fail, R.id.img_front, front);
        fail.findViewById(R.id.commit_info).performClick();
        assertEquals(PersonalInformationActivity.class.getName(), started(fail));
        WaitCheckActivity wait = next(LoginTest.logIn("13800000004", "123456"));
        Backend.waitFor(() -> Backend.texts(wait).contains("[赵敏敏]"));
        assertEquals(new String(front, "UTF-8"), photo("id_front"));
    }

    @Test
    public void verifiedUserSeesNameAndMaskedIdNumber() throws Exception {
        LoginTest.logIn("13800000001", "123456");
        // Settle lets the login's answers be handled before the security screen opens.
        Backend.settle();
        AccountSecurityActivity security = Backend.open(AccountSecurityActivity.class, new Intent());
        security.findViewById(R.id.real_name).performClick();
        AttestationCompletionActivity done = next(security);
        Backend.waitFor(() -> Backend.texts(done).contains("[张伟]"));
        // The masked number keeps the first three and last four digits, with six asterisks
        // between.
        assertTrue(Backend.texts(done).contains("[身份证号][110******9850]"));
    }
}

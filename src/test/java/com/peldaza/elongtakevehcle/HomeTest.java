/*
 * Drives the home screen a logged-in user reaches, against the backend that Backend starts before
 * each test and stops after it. The `location` property gives the map its starting point, and
 * home() waits until that point has been geocoded. Tests click drawer rows, tabs, dialogs and the
 * avatar picker, read each started intent through started(), which consumes it, and check stored
 * data through Backend.post.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.view.activity.*;
import com.peldaza.elongtakevehcle.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;
import java.util.function.Predicate;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
        // The map starts here: the first test expects latitude 25.0950 as its target.
        System.setProperty("location", "25.0950,104.9000");
    }

    @After
    public void tearDown() {
        Backend.stop();
        System.clearProperty("location");
    }

    /** Logs in and opens the home screen it leads to, until the located pickup address shows. */
    static MainActivity home(String phone) throws Exception {
        MainActivity main = LoginTest.home(phone);
        Backend.settle();
        // 1500 ms covers the one-second re-geocode delay; the loop after it drains the intents
        // started during login, so later started() calls see only what the test itself starts.
        pass(1500);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** Lets time pass: the map re-geocodes its centre one second after it moved. */
    static void pass(long ms) {
        // idleFor moves the main looper's clock forward and runs the delayed tasks due in that
        // span; settle then gives the network answers they trigger time to arrive.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Backend.settle();
    }

    static Intent started(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /**
     * Pre-order depth-first search: a view is tested before its children and the first match wins;
     * null when nothing in the tree matches.
     */
    static View find(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), test);
            if (f != null) return f;
        }
        return null;
    }

    static View findText(View v, String text) {
        // The whole text must be equal, so a label that merely contains the wanted words does not
        // match.
        return find(v, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
    }

    @Test
    public void mapShowsThePickupAtTheLocationAndTabsSwitch() throws Exception {
        MainActivity main = home("13800000002");
        TextView start = main.findViewById(R.id.tv_sel_star_loc);
        assertEquals("兴义市人民医院", start.getText().toString());
        MapView map = main.findViewById(R.id.main_mianview_map);
        assertEquals(25.0950, map.getMap().getMapStatus().target.latitude, 1e-6);
        // Moving the centre away from the located point needs a new geocode one second later,
        // which pass(1500) waits out.
        map.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(25.0856, 104.9108)));
        pass(1500);
        assertEquals("富康购物广场", start.getText().toString());
        ((ViewGroup) ((TabLayout) main.findViewById(R.id.tab_title)).getChildAt(0)).getChildAt(1).performClick();
        // The TabLayout's child 0 is its tab strip and child 1 of that is the second tab, so its
        // click selects page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.myviewpager)).getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.drawer_body_getkey_manage).getVisibility());
    }

    @Test
    public void externalPersonSeesNoRentalTabNorCompanyRows() throws Exception {
        MainActivity main = home("13800000006");
        // User ...06 gets one tab and none of the company, own-order, key or red-point views.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tab_title)).getTabCount());
        for (int id : new int[]{R.id.drawer_body_compayorder, R.id.drawer_body_myselforder, R.id.drawer_body_getkey_manage, R.id.red_point})
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
    }

    @Test
    public void drawerRowsMessagesAndServicePhone() throws Exception {
        MainActivity main = home("13800000001");
        assertEquals(View.VISIBLE, main.findViewById(R.id.red_point).getVisibility());
        // screens and rows are parallel: entry k of each pairs a drawer row with the screen it
        // opens, so both must keep the same order and length.
        Class<?>[] screens = {MsgActivity.class, MyJourneyActivity.class, UseCarCompanyOrderActivity.class, UseCarCompanyTripActivity.class,
                MineOrderActivity.class, UseCarMineTripActivity.class, GetKeyActivity.class, BackKeyActivity.class, SettingsActivity.class};
        int[] rows = {R.id.base_message, R.id.drawer_body_takecar_order, R.id.drawer_body_compayorder, R.id.drawer_body_companytrivel,
                R.id.drawer_body_myselforder, R.id.drawer_body_myselftrivel, R.id.drawer_body_getkey_manage, R.id.drawer_body_backkey_manage, R.id.drawer_body_setting};
        for (int k = 0; k < rows.length; k++) {
            Backend.click(main, rows[k]);
            assertEquals(screens[k].getName(), started(main).getComponent().getClassName());
        }
        Backend.click(main, R.id.drawer_body_kefu);
        // The popup is read only once popupWindow is set, which the test waits for instead of
        // assuming it follows the click at once.
        Backend.waitFor(() -> main.popupWindow != null);
        View pop = main.popupWindow.getContentView();
        assertEquals("400-800-6688", ((TextView) pop.findViewById(R.id.phone)).getText().toString());
        pop.findViewById(R.id.sure).performClick();
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
    }

    @Test
    public void unfinishedOrderPromptResumesIt() throws Exception {
        MainActivity main = home("13800000001");
        // User ...01 has order 104 unfinished, so home() leaves its resume prompt as the latest
        // dialog; choosing yes passes that id to the next screen.
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(prompt, "你有未完成的订单，是否继续"));
        findText(prompt, "是").performClick();
        Intent i = Backend.nextStarted(main);
        assertEquals("104", i.getStringExtra("orderId"));
        Activity taxi = Backend.open(i);
        Backend.waitFor(() -> Backend.texts(taxi).contains("[行程结束]"));
    }

    @Test
    public void avatarFromCameraOrAlbumIsCroppedAndUploaded() throws Exception {
        MainActivity main = home("13800000002");
        String token = Backend.token();
        // Each pass uses one source: the camera answers with no data, the album with a content
        // Uri, and either must lead to the crop intent.
        for (int from : new int[]{R.id.takephoto, R.id.selectbypicture}) {
            Backend.click(main, R.id.iv_icn);
            Backend.click(ShadowDialog.getLatestDialog().findViewById(from));
            Intent camera = started(main), crop;
            Shadows.shadowOf(main).receiveResult(camera, Activity.RESULT_OK, from == R.id.takephoto ? null : new Intent().setData(Uri.parse("content://media/1")));
            assertEquals("com.android.camera.action.CROP", (crop = started(main)).getAction());
            String picture = "picture " + from;
            // The crop's output Uri gets a different text for each source, so each upload can be
            // matched afterwards.
            try (OutputStream o = main.getContentResolver().openOutputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) { o.write(picture.getBytes()); }
            // Reset so the wait below sees this pass's upload toast, not the previous pass's.
            ShadowToast.reset();
            Shadows.shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
            Backend.waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
            // The regex keeps only the path from /files/ on, dropping the host; posting to that
            // path returns the stored file, which must equal what the crop wrote.
            String face = Backend.post("/rest/app/ylcx/passenger/get_face_pic.json", "token", token).replaceAll(".*http://[^/]+(/files/[^\"]+).*", "$1");
            assertEquals(picture, Backend.post(face));
        }
    }

    @Test
    public void tripStatusAnsweredForAnExpiredLoginKeepsTheRecord() throws Exception {
        MainActivity main = home("13800000001");
        PrefUtils.put(BaseApp.context, "record_id", 303);
        PrefUtils.put(BaseApp.context, "token", "expired");
        // With an expired token saved, the trip-status answer for order 104 must leave record_id
        // 303 in place.
        main.getOrder_Trip_status(104);
        Backend.answered();
        assertEquals(303, PrefUtils.get(BaseApp.context, "record_id", 0));
    }
}

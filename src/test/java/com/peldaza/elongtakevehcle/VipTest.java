/*
 * Robolectric tests open each VIP booking screen directly with the extras it reads and drive it
 * through the Backend helpers (open, click, waitFor, settle, text, texts). setUp puts a fix near
 * 25.095,104.9 into the "location" system property, which LocationClient.fix() reads on every
 * start(), and tearDown removes it. The form reaches the map picker only as a recorded for-result
 * intent, so pickPlace opens SelectLocationActivity with that intent itself and feeds the picker's
 * result back through receiveResult. The private helpers walk view trees and window roots to find
 * the date picker's NumberPicker, to click a label, and to spot popups, which live in windows of
 * their own.
 */
package com.peldaza.elongtakevehcle;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.SelectLocationActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.SelectVehcleActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.TravelSupervisionActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.VipVehcleActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine.SelectLocationAddressActivity;
import com.baidu.mapapi.map.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static com.peldaza.elongtakevehcle.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The VIP booking screens, which nothing in the app starts, opened with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void setUp() {
        // "lat,lng" form is needed because fix() splits on the comma; without the property the
        // client reports a failed fix with no address.
        System.setProperty("location", "25.0950,104.9000");
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so the fix is cleared here or it would carry into later
        // tests.
        System.clearProperty("location");
    }

    /** Picks a point in SelectLocationActivity started by the form, and hands its result back. */
    private static Intent pickPlace(VipVehcleActivity form, int row) {
        Backend.click(form, row);
        // The form's start is only recorded, not run, so the intent it built, with its extras and
        // request code, is taken from the shadow.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(form).getNextStartedActivityForResult();
        SelectLocationActivity map = Backend.open(SelectLocationActivity.class, pick.intent);
        // The location answer arrives in a later main-thread task, so the test waits until the
        // located address is on screen before confirming.
        Backend.waitFor(() -> text(map, R.id.tv_location).contains("兴义市"));
        Backend.click(map, R.id.btn_sure);
        Intent result = Shadows.shadowOf(map).getResultIntent();
        // This plays the system's part on return, delivering the picker's code and data to the
        // form under the original request; the same intent is returned so callers can check its
        // extras.
        Shadows.shadowOf(form).receiveResult(pick.intent, Shadows.shadowOf(map).getResultCode(), result);
        return result;
    }

    @Test
    public void vipFormTakesCarTimesTypeAndPlacesAndChecksEachField() {
        VipVehcleActivity form = Backend.open(VipVehcleActivity.class, new Intent());
        assertEquals("请选择车辆", text(form, R.id.tv_number));
        assertEquals("1天", text(form, R.id.tv_day_num));
        // With nothing picked, the start address is the first field checked, so its toast comes
        // first.
        Backend.click(form, R.id.btn_submit);
        assertEquals("请选择起始地址", ShadowToast.getTextOfLatestToast());

        Backend.click(form, R.id.rl_sel_car);
        // Robolectric records the started intent without creating the activity, so only its target
        // class is checked.
        assertEquals(SelectVehcleActivity.class.getName(), Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        Backend.click(form, R.id.ll_hc_time);
        // Settling first lets the picker fragment, shown under the tag "all", be found.
        Backend.settle();
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("all");
        // firstPicker searches depth first, so the first NumberPicker in the dialog is the one
        // moved as the year.
        NumberPicker year = firstPicker(picker.getDialog().getWindow().getDecorView());
        year.setValue(year.getValue() + 1);
        click(picker.getDialog().getWindow().getDecorView(), "确定");
        // The first 10 characters of each shown time must be an ISO yyyy-MM-dd date for
        // LocalDate.parse; anything after them is dropped.
        LocalDate from = LocalDate.parse(text(form, R.id.tv_user_time).substring(0, 10));
        LocalDate to = LocalDate.parse(text(form, R.id.tv_huan_time).substring(0, 10));
        assertEquals(from.getYear() + 1, to.getYear());
        // The count must equal the whole days between the two dates, so a one-year span shows
        // "365天" or "366天".
        assertEquals(ChronoUnit.DAYS.between(from, to) + "天", text(form, R.id.tv_day_num));

        Backend.click(form, R.id.rl_sel_type);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // The view argument is null and the position and id are both 2; the third list entry is
        // expected to be 私用.
        types.getListView().performItemClick(null, 2, 2);
        assertEquals("私用", text(form, R.id.tv_car_type));

        Intent start = pickPlace(form, R.id.rl_star);
        // Within 0.01 of the fix set in setUp, so the picker hands back the located latitude.
        assertEquals(25.095, start.getDoubleExtra("lat", 0), 0.01);
        assertEquals(start.getStringExtra("dizhi"), text(form, R.id.ed_area_star));
        // Once a start is set, the submit check moves on to the end address.
        Backend.click(form, R.id.btn_submit);
        assertEquals("请选择结束地址", ShadowToast.getTextOfLatestToast());
        pickPlace(form, R.id.rl_over);
        assertTrue(text(form, R.id.ed_area_over).contains("兴义市"));
    }

    @Test
    public void vehicleChoiceOpensItsFilterPopupsAndGoesBackToTheForm() {
        SelectVehcleActivity choice = Backend.open(SelectVehcleActivity.class, new Intent().putExtra("flag", 0));
        // Each of the three filter rows opens a popup holding "[全部]"; clicking 全部 in that popup
        // must close it again.
        for (int row : new int[]{R.id.rl_pp, R.id.rl_lx, R.id.rl_bm}) {
            Backend.click(choice, row);
            assertTrue(popupShows("[全部]"));
            click(rootShowing("[全部]"), "全部");
            assertTrue(!popupShows("[全部]"));
        }
        choice.onBackPressed();
        // Back on this screen finishes it rather than staying open.
        assertTrue(choice.isFinishing());
    }

    @Test
    public void pointOnTheMapGivesTheAddressUnderTheMarkerAndReturnsIt() {
        SelectLocationActivity map = Backend.open(SelectLocationActivity.class, new Intent().putExtra("flag", 2));
        Backend.waitFor(() -> text(map, R.id.tv_location).contains("兴义市"));
        MapView mapView = map.findViewById(R.id.mapView);
        // setMapStatus reports the move only in a later main-thread task, so the test then waits
        // for tv_location to follow the new centre.
        mapView.getMap().setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(new LatLng(25.1031, 104.9012)));
        Backend.waitFor(() -> text(map, R.id.tv_location).contains("兴义客运北站"));
        Backend.click(map, R.id.btn_sure);
        Intent result = Shadows.shadowOf(map).getResultIntent();
        // The picker answers with code 201 and puts the address under "dizhi" and the longitude
        // under "lnl".
        assertEquals(201, Shadows.shadowOf(map).getResultCode());
        assertEquals(text(map, R.id.tv_location), result.getStringExtra("dizhi"));
        // A 1e-6 tolerance means the centre set above must come back unrounded.
        assertEquals(104.9012, result.getDoubleExtra("lnl", 0), 1e-6);
    }

    @Test
    public void supervisionDrawsItsRouteAndTogglesItsCard() {
        TravelSupervisionActivity screen = Backend.open(TravelSupervisionActivity.class, new Intent());
        MapView mapView = screen.findViewById(R.id.mapView);
        // the route fits the view: the map centres between its two ends (龙泽 in the north, 西单 in the south)
        Backend.waitFor(() -> mapView.getMap().getMapStatus().target.latitude > 39.92
                && mapView.getMap().getMapStatus().target.latitude < 40.07);
        View card = screen.findViewById(R.id.cv_window);
        // The same button toggles the card: the first press hides it, the second shows it again.
        Backend.click(screen, R.id.btn_sup);
        assertEquals(View.GONE, card.getVisibility());
        Backend.click(screen, R.id.btn_sup);
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    /** Opens the start or return time picker, moves its year on by the given count and confirms. */
    private static void pickTime(VipVehcleActivity form, int row, int years) {
        Backend.click(form, row);
        Backend.settle();
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("all");
        NumberPicker year = firstPicker(picker.getDialog().getWindow().getDecorView());
        year.setValue(year.getValue() + years);
        click(picker.getDialog().getWindow().getDecorView(), "确定");
        // Settling again lets the toast and the updated times land before the caller reads them.
        Backend.settle();
    }

    /** The day count shown matches the start and return times shown. */
    private static void daysMatchTheShownTimes(VipVehcleActivity form) {
        LocalDate from = LocalDate.parse(text(form, R.id.tv_user_time).substring(0, 10));
        LocalDate to = LocalDate.parse(text(form, R.id.tv_huan_time).substring(0, 10));
        assertEquals(ChronoUnit.DAYS.between(from, to) + "天", text(form, R.id.tv_day_num));
    }

    @Test
    public void rejectedStartOrReturnTimeLeavesTheDayCountOnTheShownTimes() {
        VipVehcleActivity form = Backend.open(VipVehcleActivity.class, new Intent());
        String start = text(form, R.id.tv_user_time);
        // A start a year ahead passes the default return time, so it is refused and the start time
        // stays as it was.
        pickTime(form, R.id.ll_yc_time, 1);
        assertEquals("结束日期不能大于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals(start, text(form, R.id.tv_user_time));
        // Moving the return a year on first is what makes room for the later start below.
        pickTime(form, R.id.ll_hc_time, 1);
        daysMatchTheShownTimes(form);

        pickTime(form, R.id.ll_yc_time, 1);
        String back = text(form, R.id.tv_huan_time);
        // Without the reset, the refusal toast from the first pick would still be the latest and
        // the next check would pass on its own.
        ShadowToast.reset();
        // Confirming the return picker without moving its year is refused this time, and the
        // return time keeps its text.
        pickTime(form, R.id.ll_hc_time, 0);
        assertEquals("结束日期不能大于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals(back, text(form, R.id.tv_huan_time));
        pickTime(form, R.id.ll_yc_time, 0);
        daysMatchTheShownTimes(form);
    }

    @Test
    public void nearbyPlacePickReturnsItsAddressAndPickersLeftEarlyDoNotCrash() {
        // The nearby-place screen takes its coordinates as String extras, here the same point as
        // the setUp fix.
        Intent near = new Intent().putExtra("starLocLat", "25.0950").putExtra("starLocLng", "104.9000");
        SelectLocationAddressActivity sel = Backend.open(SelectLocationAddressActivity.class, near);
        Backend.waitFor(() -> Backend.texts(sel).contains("兴义市人民医院"));
        // The click goes to the parent of the text view, the row holding the name.
        Backend.click((View) HomeTest.findText(sel.getWindow().getDecorView(), "兴义市人民医院").getParent());
        assertEquals(101, Shadows.shadowOf(sel).getResultCode());
        assertEquals("兴义市人民医院", Shadows.shadowOf(sel).getResultIntent().getStringExtra("name"));
        assertEquals("兴义市沙井街60号", Shadows.shadowOf(sel).getResultIntent().getStringExtra("address"));

        // Each screen runs its whole lifecycle before any posted location or map task runs; idling
        // the main looper then runs those tasks after destroy, and the test passes only if none
        // throws.
        Robolectric.buildActivity(SelectLocationAddressActivity.class, near).create().start().resume().pause().stop().destroy();
        Robolectric.buildActivity(SelectLocationActivity.class, new Intent().putExtra("flag", 1)).create().start().resume().pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first NumberPicker at or under the view, or null when
     * there is none.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Clicks the first TextView, depth first, whose text equals the label; contentEquals also
     * accepts styled text, and the result is Backend.click's answer, false when nothing matches.
     */
    private static boolean click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return Backend.click(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), label)) return true;
        }
        return false;
    }

    /**
     * Checks every window root, including dialogs and popups, in registration order; returns the
     * first whose texts contain the given text, or null.
     */
    private static View rootShowing(String text) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (Backend.texts(root).contains(text)) return root;
        }
        return null;
    }

    private static boolean popupShows(String text) {
        return rootShowing(text) != null;
    }
}

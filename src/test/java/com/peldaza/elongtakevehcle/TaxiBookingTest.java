/*
 * Drives taxi booking from the home screen. Each test starts Backend, sets the location property
 * and logs in through HomeTest.home. It then works through the passenger dialog, the place picker
 * and the call screen. picker stores the opened picker and its start request in sel and asked, so
 * choose must follow a picker call. After the car is called, order reads the saved order back over
 * HTTP.
 */
package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.peldaza.elongtakevehcle.mvc.view.activity.MainActivity;
import com.peldaza.elongtakevehcle.mvc.view.activity.vip.mine.SelectLocationAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.peldaza.elongtakevehcle.Backend.text;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TaxiBookingTest {
    /**
     * Home screen returned by the login in setUp; every test works on this instance.
     */
    MainActivity main;
    /**
     * Picker opened by the last picker call; choose reads its rows and its result.
     */
    SelectLocationAddressActivity sel;
    /**
     * Start request that opened sel; choose answers main with this same intent.
     */
    ShadowActivity.IntentForResult asked;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Set before home() is called, so the home screen opens with this latitude,longitude pair
        // already in place.
        System.setProperty("location", "25.0950,104.9000");
        main = HomeTest.home("13800000002");
    }

    @After
    public void tearDown() {
        Backend.stop();
        // Cleared after Backend stops, so the property does not carry over into later tests in the
        // same JVM.
        System.clearProperty("location");
    }

    /** Opens the place picker from the pickup or destination row, until it lists the nearby places. */
    void picker(int row) {
        Backend.click(main, row);
        // The picker is started for a result, so the request is captured here to be answered later
        // in choose.
        asked = Shadows.shadowOf(main).getNextStartedActivityForResult();
        sel = Backend.open(SelectLocationAddressActivity.class, asked.intent);
        // The hospital entry shows that the nearby list has arrived, so callers can tap rows
        // straight away.
        Backend.waitFor(() -> Backend.texts(sel).contains("兴义市人民医院"));
    }

    /** Taps a listed place and hands the picker's answer back to the home screen. */
    void choose(String place) {
        // The place name is a text view inside its row, so the click goes to the text's parent,
        // the row itself.
        Backend.click((View) HomeTest.findText(sel.getWindow().getDecorView(), place).getParent());
        // Choosing must finish the picker; otherwise it has no result code or intent to hand back.
        assertTrue(sel.isFinishing());
        // Delivers the picker's result code and intent to main, as its onActivityResult would
        // receive them.
        Shadows.shadowOf(main).receiveResult(asked.intent, Shadows.shadowOf(sel).getResultCode(), Shadows.shadowOf(sel).getResultIntent());
    }

    /**
     * Opens the passenger dialog, taps the given buttons in order and returns the dialog for
     * checks. The dialog is taken as the latest one shown, so nothing else may open a dialog
     * before this.
     */
    Dialog passengers(int... taps) {
        Backend.click(main, R.id.peplo_number);
        Dialog people = ShadowDialog.getLatestDialog();
        for (int id : taps) Backend.click(people.findViewById(id));
        return people;
    }

    /** The stand-in's answer on the user's unfinished order (the one get_user_status names). */
    static String order(String path) throws Exception {
        String p = "/rest/app/ylcx/passenger/", token = Backend.token();
        // A whole-string regex keeps only the digits after order_id, so {"order_id":57,...}
        // becomes "57". If there is no match, replaceAll returns the full response unchanged.
        String id = Backend.post(p + "get_user_status.json", "token", token).replaceAll(".*\"order_id\":(\\d+).*", "$1");
        return Backend.post(p + path + ".json", "token", token, "order_id", id);
    }

    @Test
    public void bookATaxiNow() throws Exception {
        // Two taps, one adult and one child, give 3 as checked next. So the dialog starts at one
        // passenger.
        passengers(R.id.chengren_add, R.id.ertong_add, R.id.btn_ok);
        assertEquals("3", text(main, R.id.passen_nember));
        picker(R.id.rl_sel_over);
        assertEquals("兴义市", text(sel, R.id.tv_show_address));
        ((EditText) sel.findViewById(R.id.et_Search)).setText("软件园");
        Backend.waitFor(() -> !Backend.texts(sel).contains("兴义市人民医院"));
        choose("桔山软件园");
        // Choosing a destination makes main start the call screen, which is taken and opened here.
        Activity taxi = Backend.open(Backend.nextStarted(main));
        Backend.waitFor(() -> text(taxi, R.id.show_money).matches("[\\d.]+"));
        assertEquals("3", text(taxi, R.id.call_car_peplo_number));
        Backend.settle();
        // The map centres midway between pickup and destination: (25.0951 + 25.0792) / 2 =
        // 25.08715, within 1e-6.
        assertEquals((25.0951 + 25.0792) / 2, ((MapView) taxi.findViewById(R.id.mapView)).getMap().getMapStatus().target.latitude, 1e-6);
        String price = text(taxi, R.id.show_money);
        Backend.click(taxi, R.id.call_car_dialog);
        Backend.waitFor(() -> "等待应答".equals(text(taxi, R.id.toolbar_title)));
        // Checks the stored order: status 0 and yc_type 0 for an immediate call, both places, the
        // displayed price and a 2-adult, 1-child breakdown.
        String info = order("get_order_info");
        assertTrue(info, info.contains("\"order_status\":0,\"yc_type\":0,\"start_place\":\"兴义市人民医院\"") && info.contains("\"end_place\":\"桔山软件园\"")
                && info.contains("\"total_price\":" + price + ",") && info.contains("成人2人 儿童1人"));
    }

    @Test
    public void bookAScheduledTaxiFromAChosenPickup() throws Exception {
        // In scheduled mode, picking a destination before a time is refused with a toast.
        Backend.click(main, R.id.plan);
        Backend.click(main, R.id.rl_sel_over);
        assertEquals("请先选择预约时间", ShadowToast.getTextOfLatestToast());
        Backend.click(main, R.id.appoint_time);
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        // Tomorrow's date. DatePicker and Calendar both count months from zero, so the values pass
        // through unchanged.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) HomeTest.find(pick.getWindow().getDecorView(), v -> v instanceof DatePicker))
                .updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> !"预约时间".equals(text(main, R.id.appoint_time)));
        String time = text(main, R.id.appoint_time);
        // The date is fixed but the hour and minute are not, so only the pattern is checked.
        assertTrue(time, time.matches(new SimpleDateFormat("yyyy-MM-dd").format(at.getTime()) + " \\d\\d:\\d\\d"));
        picker(R.id.rl_sel_star);
        choose("盘江广场");
        HomeTest.pass(1500);
        assertEquals("盘江广场", text(main, R.id.tv_sel_star_loc));
        picker(R.id.rl_sel_over);
        choose("兴义市人民医院");
        Activity taxi = Backend.open(Backend.nextStarted(main));
        // The scheduled fare shows in plan_money, and the chosen time is carried over to the call
        // screen.
        Backend.waitFor(() -> text(taxi, R.id.plan_money).matches("[\\d.]+"));
        assertEquals(time, text(taxi, R.id.plan_time));
        Backend.click(taxi, R.id.call_car_dialog);
        Backend.waitFor(() -> "等待应答".equals(text(taxi, R.id.toolbar_title)));
        // yc_type 1 marks the scheduled order, and get_unfinished_order stores the exact time
        // shown.
        assertTrue(order("get_order_info").contains("\"order_status\":0,\"yc_type\":1,\"start_place\":\"盘江广场\""));
        assertTrue(order("get_unfinished_order").contains("\"yc_time\":\"" + time + "\""));
    }

    @Test
    public void passengersAndSearchFollowTheirRules() throws Exception {
        // Three more adults reach the limit of four, so the infant tap is refused with a toast and
        // its count stays 0.
        Dialog people = passengers(R.id.chengren_add, R.id.chengren_add, R.id.chengren_add, R.id.youer_add);
        assertEquals("最多只能乘坐4人", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((TextView) people.findViewById(R.id.youer_number)).getText().toString());
        Backend.click(people.findViewById(R.id.btn_ok));
        assertEquals("4", text(main, R.id.passen_nember));
        picker(R.id.rl_sel_over);
        EditText search = sel.findViewById(R.id.et_Search);
        // A keyword of only spaces is refused.
        search.setText("  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // Clearing the box brings the nearby list back.
        search.setText("");
        Backend.settle();
        assertTrue(Backend.texts(sel).contains("兴义市人民医院"));
        // A keyword with nothing near the set location ends in the no-result toast.
        search.setText("上地");
        Backend.waitFor(() -> "未找到附近结果".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Checks the date helpers behind the rental screens: texts built from a picked "yyyy-MM-dd HH:mm"
 * time, and the day and whole-hour gaps between two dates.
 */
package com.peldaza.elongtakevehcle;

import com.peldaza.elongtakevehcle.mvc.view.ui.wheeview.DateUtils;
import com.peldaza.elongtakevehcle.utils.TimeUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** The rental screens' date texts and the day and hour gaps between pick-up and return. */
public class DatesTest {

    @Test
    public void formatsTheRentalTimes() {
        String picked = "2030-05-03 09:30";
        assertEquals("2030-05-03 09:30:00", DateUtils.formateStringH(picked, "yyyy-MM-dd HH:mm"));
        assertEquals("05月03日", DateUtils.formateStringM(picked, "yyyy-MM-dd HH:mm"));
        assertEquals("09:30", DateUtils.formateStringHour(picked, "yyyy-MM-dd HH:mm"));
        // 2030-05-03 is a Friday; getWeek(1) must give the Sunday text, the numbering
        // Calendar.SUNDAY = 1 uses.
        assertEquals("周五", DateUtils.getWeek(picked));
        assertEquals("周日", DateUtils.getWeek(1));
        assertEquals("", DateUtils.formateStringM("not a time", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void countsDaysAndWholeHoursBetweenPickUpAndReturn() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date out = f.parse("2030-05-03 22:00");
        Date back = f.parse("2030-05-05 08:30");
        assertEquals(2, TimeUtils.getGapCount(out, back));
        // 22:00 on the 3rd to 08:30 on the 5th is 34.5 hours, truncated to 34; the day gap of 2
        // counts calendar days 3 to 5, and 59 minutes gives 0 hours.
        assertEquals(34, TimeUtils.getGapCountHour(out, back));
        assertEquals(0, TimeUtils.getGapCountHour(out, f.parse("2030-05-03 22:59")));
    }
}

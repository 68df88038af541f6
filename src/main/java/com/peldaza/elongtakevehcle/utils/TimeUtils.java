package com.peldaza.elongtakevehcle.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * Calendar days from startDate to endDate (times of day ignored); negative when endDate is earlier.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar from = day(startDate);
        Calendar to = day(endDate);
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (24 * 60 * 60 * 1000d));
    }

    /**
     * Whole hours from startDate to endDate, cut toward zero (under an hour either way is 0).
     */
    public static int getGapCountHour(Date startDate, Date endDate) {
        return (int) ((endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000L));
    }

    private static Calendar day(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}

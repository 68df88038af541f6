package com.peldaza.elongtakevehcle.mvc.view.ui.wheeview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts of the rental screens. Each formateString method parses time with pattern and
 * gives "" when it does not parse.
 */
public class DateUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Weekday name for a Calendar.DAY_OF_WEEK number: 1 is 周日 ... 7 is 周六. */
    public static String getWeek(int day) {
        return day >= 1 && day <= 7 ? WEEKS[day - 1] : "";
    }

    /** Weekday name of a "yyyy-MM-dd..." time. */
    public static String getWeek(String time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
            return getWeek(calendar.get(Calendar.DAY_OF_WEEK));
        } catch (ParseException e) {
            return "";
        }
    }

    /** Request form sent to the server: yyyy-MM-dd HH:mm:ss. */
    public static String formateStringH(String time, String pattern) {
        return format(time, pattern, "yyyy-MM-dd HH:mm:ss");
    }

    /** Month and day: MM月dd日. */
    public static String formateStringM(String time, String pattern) {
        return format(time, pattern, "MM月dd日");
    }

    /** Hour and minute: HH:mm. */
    public static String formateStringHour(String time, String pattern) {
        return format(time, pattern, "HH:mm");
    }

    /** Date with hour and minute: yyyy-MM-dd HH:mm. */
    public static String formateStringHHmmMMdd(String time, String pattern) {
        return format(time, pattern, "yyyy-MM-dd HH:mm");
    }

    private static String format(String time, String pattern, String to) {
        try {
            Date date = new SimpleDateFormat(pattern).parse(time);
            return new SimpleDateFormat(to).format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}

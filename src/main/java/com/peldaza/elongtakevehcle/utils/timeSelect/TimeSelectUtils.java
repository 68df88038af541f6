/*
 * Shows a dialog with a date picker above a 24-hour time picker. Both start from a given time or
 * from now. On confirm, it builds one Calendar from both pickers, formats it with the shared
 * format, and passes it to the GetSubmitTime listener.
 */
package com.peldaza.elongtakevehcle.utils.timeSelect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A dialog that picks a date and a time. The pick is reported as "yyyy-MM-dd HH:mm:ss" (seconds
 * 00) for both start and end, since the dialog picks one moment.
 */
public class TimeSelectUtils {
    /**
     * The same format parses the initial time and formats the picked time, so both use "yyyy-MM-dd
     * HH:mm:ss".
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Activity activity;
    private String initDateTime;
    private GetSubmitTime getSubmitTime;

    public interface GetSubmitTime {
        void selectTime(String startTime, String endTime);
    }

    /**
     * initDateTime ("yyyy-MM-dd HH:mm:ss") presets the pickers; null starts at now.
     */
    public TimeSelectUtils(Activity activity, String initDateTime, GetSubmitTime getSubmitTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
        this.getSubmitTime = getSubmitTime;
    }

    public AlertDialog dateTimePicKDialog() {
        Calendar calendar = Calendar.getInstance();
        // A time that cannot be parsed is logged and left as now.
        if (initDateTime != null) {
            try {
                calendar.setTime(format.parse(initDateTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(activity);
        // Calendar.MONTH and DatePicker both count months from 0, so the value passes through
        // unchanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        layout.addView(datePicker);
        layout.addView(timePicker);
        return new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // Seconds are set to 0. Milliseconds stay from now, but the format drops
                        // them, e.g. the 5th at 9:07 gives "...-05 09:07:00".
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        String time = format.format(picked.getTime());
                        // The same string is passed as both start and end.
                        getSubmitTime.selectTime(time, time);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

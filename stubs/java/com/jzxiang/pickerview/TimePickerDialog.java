// Stand-in for jzxiang pickerview TimePickerDialog: a bottom DialogFragment with year/month/day/hour/minute NumberPickers kept within the min/max time; only the members this app calls.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private String cancelString = "取消", sureString = "确定", titleString = "";
    private String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
    private boolean cyclic = true;
    private long minMillseconds, maxMillseconds, currentMillseconds = System.currentTimeMillis();
    private int themeColor = Color.GRAY, selectorColor = Color.BLACK, textSize = 18;
    private NumberPicker year, month, day, hour, minute;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar min = calendar(minMillseconds > 0 ? minMillseconds : 0);
        Calendar max = calendar(maxMillseconds > 0 ? maxMillseconds : currentMillseconds + 20L * 365 * 24 * 3600 * 1000);
        Calendar cur = calendar(Math.min(Math.max(currentMillseconds, min.getTimeInMillis()), max.getTimeInMillis()));

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(cancelString, bar, 0);
        text(titleString, bar, 1).setGravity(Gravity.CENTER);
        TextView sure = text(sureString, bar, 0);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        LinearLayout wheels = new LinearLayout(getActivity());
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        year = wheel(wheels, min.get(Calendar.YEAR), max.get(Calendar.YEAR), yearText);
        month = wheel(wheels, 1, 12, monthText);
        day = wheel(wheels, 1, 31, dayText);
        hour = wheel(wheels, 0, 23, hourText);
        minute = wheel(wheels, 0, 59, minuteText);
        year.setValue(cur.get(Calendar.YEAR));
        month.setValue(cur.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(cur.get(Calendar.DAY_OF_MONTH));
        hour.setValue(cur.get(Calendar.HOUR_OF_DAY));
        minute.setValue(cur.get(Calendar.MINUTE));
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(monthChanged);
        month.setOnValueChangedListener(monthChanged);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
                long millis = c.getTimeInMillis();
                if (minMillseconds > 0) millis = Math.max(millis, minMillseconds);
                if (maxMillseconds > 0) millis = Math.min(millis, maxMillseconds);
                dismiss();
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, millis);
                }
            }
        });

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        int value = Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        range(day, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), dayText);
        day.setValue(value);
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView text(String value, LinearLayout parent, int weight) {
        TextView view = new TextView(getActivity());
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(dp(16), 0, dp(16), 0);
        parent.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, String unit) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Text colour and size are applied only from API 29, where NumberPicker gains these
        // setters, so on older devices the builder's selector colour and text size have no effect,
        // unlike the library, which applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(selectorColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        }
        range(picker, min, max, unit);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void range(NumberPicker picker, int min, int max, String unit) {
        String[] values = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            values[i - min] = (i < 10 ? "0" + i : "" + i) + unit;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(cyclic);
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String value) {
            dialog.cancelString = value;
            return this;
        }

        public Builder setSureStringId(String value) {
            dialog.sureString = value;
            return this;
        }

        public Builder setTitleStringId(String value) {
            dialog.titleString = value;
            return this;
        }

        public Builder setYearText(String value) {
            dialog.yearText = value;
            return this;
        }

        public Builder setMonthText(String value) {
            dialog.monthText = value;
            return this;
        }

        public Builder setDayText(String value) {
            dialog.dayText = value;
            return this;
        }

        public Builder setHourText(String value) {
            dialog.hourText = value;
            return this;
        }

        public Builder setMinuteText(String value) {
            dialog.minuteText = value;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            // The type is ignored and all five wheels always show, whereas the library shows only
            // the wheels of the chosen Type, such as year, month and day.
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            // Ignored here, so unselected items keep the platform colour, whereas the library
            // paints them in the given colour.
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            dialog.textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}

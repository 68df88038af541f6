/*
 * Builds a bottom time picker from two NumberPickers. createPopup inflates the layout and fills
 * the time wheel with one slot every mStep minutes; showAtLocation needs createPopup first and
 * refills the day wheel on each showing with 30 dates, preselecting day mStartDay and the first
 * slot not before now. Subclasses set mStep, mStartDay and mTitle in their constructor, which runs
 * before createPopup reads them, and the setters return this for chaining.
 */
package com.peldaza.elongtakevehcle.mvc.view.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;
import com.peldaza.elongtakevehcle.mvc.view.ui.wheeview.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Bottom popup picking the pick-up time: a day from today on and a half-hour slot. 确定 hands the
 * choice to the listener as "yyyy-MM-dd HH:mm"; the caller dismisses.
 */
public class TimePopup {

    /**
     * Number of dates on the day wheel, counted from the first day that still has a free slot.
     */
    private static final int DAYS = 30;

    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private int mAnimationStyle;
    private OnItemClickLitener mOnItemClickLitener;
    private NumberPicker mDayPicker;
    private NumberPicker mTimePicker;
    /**
     * Dates as yyyy-MM-dd, indexed like the day wheel; rebuilt by every showAtLocation, and read
     * by the confirm button at click time.
     */
    private String[] mDays;
    /**
     * Slot labels as HH:mm; entry i lies i * mStep minutes after midnight.
     */
    private String[] mTimes;
    /** Minutes between two time slots. */
    protected int mStep = 30;
    /** Day picked when the popup opens: 0 is today. */
    protected int mStartDay = 0;
    protected String mTitle = "选择取车时间";

    public interface OnItemClickLitener {
        void onItemClick(View view, String time);
    }

    public TimePopup(Activity activity) {
        mActivity = activity;
    }

    public TimePopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public TimePopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public TimePopup createPopup() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.time_popup, null);
        ((TextView) view.findViewById(R.id.time_popup_title)).setText(mTitle);
        mDayPicker = (NumberPicker) view.findViewById(R.id.time_popup_day);
        mTimePicker = (NumberPicker) view.findViewById(R.id.time_popup_time);
        mDayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mTimePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Integer division sets the slot count: a step of 30 gives 48 slots from 00:00 to 23:30,
        // and a step of 60 gives 24 slots ending at 23:00.
        mTimes = new String[24 * 60 / mStep];
        for (int i = 0; i < mTimes.length; i++) {
            int minutes = i * mStep;
            // For i = 19 and a step of 30: 570 minutes, shown as 09:30.
            mTimes[i] = String.format("%02d:%02d", minutes / 60, minutes % 60);
        }
        mTimePicker.setMinValue(0);
        mTimePicker.setMaxValue(mTimes.length - 1);
        mTimePicker.setDisplayedValues(mTimes);
        // Scrolling stops at the first and last slot instead of cycling round.
        mTimePicker.setWrapSelectorWheel(false);
        view.findViewById(R.id.time_popup_cancel).setOnClickListener(v -> dismiss());
        // The listener gets the day text, a space and the slot text, and nothing happens when no
        // listener is set.
        view.findViewById(R.id.time_popup_sure).setOnClickListener(v -> {
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, mDays[mDayPicker.getValue()] + " " + mTimes[mTimePicker.getValue()]);
            }
        });
        // Focusable, so the window takes touches and the back key; together with the background
        // and setOutsideTouchable, a tap outside closes it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        // 0 means no style was chosen, so the platform's default animation stays.
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        // The dismiss listener and the animation style are read here, so their setters take effect
        // only when called before createPopup.
        mPopupWindow.setOnDismissListener(mOnDismissListener);
        return this;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    /** Lists the days from today and preselects the first slot after now. */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Rounds the current minute of the day up to a slot boundary: at 09:10 with a step of 30,
        // (550 + 29) / 30 = 19, the 09:30 slot, and exactly 09:30 also gives 19.
        int slot = (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE) + mStep - 1) / mStep;
        // Past the last slot, as at 23:40 with a step of 30, which gives (1420 + 29) / 30 = 48,
        // the choice becomes 00:00 and the date list starts on the next day.
        if (slot >= mTimes.length) {
            slot = 0;
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        mDays = new String[DAYS];
        String[] labels = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            mDays[i] = dayFormat.format(calendar.getTime());
            labels[i] = DateUtils.formateStringM(mDays[i], "yyyy-MM-dd") + " " + DateUtils.getWeek(mDays[i]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The old labels are dropped before the range is set and the new ones applied after it,
        // since NumberPicker requires the label array to cover the whole range when labels are
        // set.
        mDayPicker.setDisplayedValues(null);
        mDayPicker.setMinValue(0);
        mDayPicker.setMaxValue(DAYS - 1);
        mDayPicker.setDisplayedValues(labels);
        mDayPicker.setWrapSelectorWheel(false);
        // mStartDay must stay below DAYS; a value of 1 preselects the second listed date.
        mDayPicker.setValue(mStartDay);
        // The slot after the current time is preselected even when a later date is preselected.
        mTimePicker.setValue(slot);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Valid only after createPopup; closing also fires the dismiss listener given before
     * createPopup.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }
}

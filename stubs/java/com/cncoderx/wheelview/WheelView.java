// Stand-in for cncoderx WheelView (com.cncoderx.wheelview): a NumberPicker over the entries given by the layout attribute app:wheelEntries (a string-array); only the members this app calls.
package com.cncoderx.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    private String[] mEntries = new String[0];
    private OnWheelChangedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Only wheelEntries is read, so any other layout attribute that the library's WheelView
        // takes has no effect here.
        int attr = context.getResources().getIdentifier("wheelEntries", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                mEntries = new String[entries.length];
                for (int i = 0; i < entries.length; i++) {
                    mEntries[i] = entries[i].toString();
                }
            }
        }
        if (mEntries.length > 0) {
            setMinValue(0);
            setMaxValue(mEntries.length - 1);
            setDisplayedValues(mEntries);
        }
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mListener != null) {
                    mListener.onChanged(WheelView.this, oldVal, newVal);
                }
            }
        });
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    public CharSequence getItem(int index) {
        return mEntries[index];
    }

    /** Selects an entry as a user scroll would, telling the listener. */
    public void setCurrentIndex(int index) {
        int old = getValue();
        setValue(index);
        if (old != index && mListener != null) {
            mListener.onChanged(this, old, index);
        }
    }
}

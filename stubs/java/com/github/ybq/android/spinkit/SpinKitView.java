// Stand-in for SpinKit's SpinKitView (com.github.ybq.android.spinkit): a plain indeterminate ProgressBar, tinted by app:SpinKit_Color.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        // Only SpinKit_Color is read, and SpinKit_Style is ignored, so SpinKit's animated styles
        // never show.
        int attr = context.getResources().getIdentifier("SpinKit_Color", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            if (a.hasValue(0)) {
                setIndeterminateTintList(ColorStateList.valueOf(a.getColor(0, 0)));
            }
            a.recycle();
        }
    }
}

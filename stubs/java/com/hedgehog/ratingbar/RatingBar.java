// Stand-in for hedgehog RatingBar (com.hedgehog.ratingbar): a row of star ImageViews; tapping a star sets that many and tells the listener. Attributes app:starCount, starEmpty, starFill, starImageSize, starPadding.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Arrays;

public class RatingBar extends LinearLayout {
    private OnRatingChangeListener mListener;
    private int mStarEmpty = android.R.drawable.btn_star_big_off;
    private int mStarFill = android.R.drawable.btn_star_big_on;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = {"starCount", "starEmpty", "starFill", "starImageSize", "starPadding"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        int count = 5, size = LayoutParams.WRAP_CONTENT, padding = 0;
        if (attrs != null && ids[0] != 0) {
            int[] sorted = ids.clone();
            Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            count = a.getInt(Arrays.binarySearch(sorted, ids[0]), count);
            mStarEmpty = a.getResourceId(Arrays.binarySearch(sorted, ids[1]), mStarEmpty);
            mStarFill = a.getResourceId(Arrays.binarySearch(sorted, ids[2]), mStarFill);
            size = a.getDimensionPixelSize(Arrays.binarySearch(sorted, ids[3]), size);
            padding = a.getDimensionPixelSize(Arrays.binarySearch(sorted, ids[4]), padding);
            a.recycle();
        }
        for (int i = 0; i < count; i++) {
            final int star = i + 1;
            ImageView view = new ImageView(context);
            view.setPadding(padding, 0, padding, 0);
            view.setImageResource(mStarEmpty);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(star);
                    if (mListener != null) {
                        mListener.onRatingChange(star);
                    }
                }
            });
            addView(view, new LayoutParams(size == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : size + 2 * padding, size));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /** Fills the first starCount stars. */
    public void setStar(float starCount) {
        // A fractional count rounds up here: with 2.5, the stars at indexes 0, 1 and 2 fill. The
        // library instead draws a half star.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < starCount ? mStarFill : mStarEmpty);
        }
    }
}

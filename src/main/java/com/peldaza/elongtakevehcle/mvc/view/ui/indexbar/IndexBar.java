/*
 * Draws a column of index labels, each in an equal share of the view's height, and maps touch
 * positions back to a label. A touch or drag sets mSelected, which highlights the label in onDraw
 * and drives the optional TextView and listener; lifting or cancelling resets it. setIndexs
 * replaces the labels and clears the selection.
 */
package com.peldaza.elongtakevehcle.mvc.view.ui.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.peldaza.elongtakevehcle.R;

/**
 * Vertical strip of index letters. Touching or sliding over a letter shows it in the selected
 * TextView and tells the listener; the TextView hides again on release.
 */
public class IndexBar extends View {

    /**
     * 26 letters followed by # as the last entry, used until setIndexs replaces them.
     */
    private String[] mIndexs = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private TextView mSelectedIndexTextView;
    private OnIndexChangedListener mOnIndexChangedListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted label, or -1 while no finger is down; only changes reach the
     * listener, so a drag inside one label reports it once.
     */
    private int mSelected = -1;

    public interface OnIndexChangedListener {
        void onIndexChanged(String text);
    }

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp converted to pixels for the screen's density, so labels keep their size across
        // devices.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexs(String[] indexs) {
        // The given array is used as is, and the selection resets because an old index may lie
        // past the end of the new array.
        mIndexs = indexs;
        mSelected = -1;
        invalidate();
    }

    public void setSelectedIndexTextView(TextView textView) {
        mSelectedIndexTextView = textView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexs.length == 0) {
            return;
        }
        // Each label gets an equal cell: a bar 540 px tall with 27 labels gives 20 px per cell.
        float cell = (float) getHeight() / mIndexs.length;
        for (int i = 0; i < mIndexs.length; i++) {
            mPaint.setColor(i == mSelected ? getResources().getColor(R.color.top_blue) : Color.GRAY);
            // drawText takes a baseline and ascent is negative, so subtracting half of descent
            // plus ascent from the cell centre centres the glyphs vertically in the cell.
            canvas.drawText(mIndexs[i], getWidth() / 2f, cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Consumes the touch without selecting anything, which avoids a division by zero
                // before layout or with no labels.
                if (mIndexs.length == 0 || getHeight() == 0) {
                    return true;
                }
                // The touch position as a share of the height, scaled to the label count: y = 250
                // on a 540 px bar with 27 labels gives 12.5, cut to 12, which is M.
                int index = (int) (event.getY() / getHeight() * mIndexs.length);
                // A drag can leave the view, so the index is clamped: above the top gives the
                // first label, and the bottom edge or below gives the last.
                index = Math.max(0, Math.min(mIndexs.length - 1, index));
                if (index != mSelected) {
                    mSelected = index;
                    if (mSelectedIndexTextView != null) {
                        mSelectedIndexTextView.setText(mIndexs[index]);
                        mSelectedIndexTextView.setVisibility(VISIBLE);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(mIndexs[index]);
                    }
                    invalidate();
                }
                // Returning true on ACTION_DOWN keeps the following move and up events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next touch report even the same label again.
                mSelected = -1;
                if (mSelectedIndexTextView != null) {
                    mSelectedIndexTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}

// Stand-in for VerificationCodeView (com.tuo.customview): N digit boxes over one hidden EditText; full input calls inputComplete(). Attributes app:icv_et_number, icv_et_width, icv_et_text_color, icv_et_text_size.
package com.tuo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

public class VerificationCodeView extends FrameLayout {
    private final EditText mEditText;
    private final TextView[] mBoxes;
    private InputCompleteListener mListener;
    private int mLength;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int number = 4, width = (int) (44 * density), textColor = Color.BLACK;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        // Only these four attributes are read; the library's other icv_et_ attributes, such as box
        // background and divider drawables, have no effect here.
        String[] names = {"icv_et_number", "icv_et_width", "icv_et_text_color", "icv_et_text_size"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        if (attrs != null && ids[0] != 0) {
            int[] sorted = ids.clone();
            Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            number = a.getInt(Arrays.binarySearch(sorted, ids[0]), number);
            width = a.getDimensionPixelSize(Arrays.binarySearch(sorted, ids[1]), width);
            textColor = a.getColor(Arrays.binarySearch(sorted, ids[2]), textColor);
            textSize = a.getDimension(Arrays.binarySearch(sorted, ids[3]), textSize);
            a.recycle();
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        mBoxes = new TextView[number];
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(textColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.GRAY);
            box.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
            lp.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < mBoxes.length; i++) {
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                int old = mLength;
                mLength = s.length();
                if (mListener == null) {
                    return;
                }
                if (mLength < old) {
                    mListener.deleteContent();
                } else if (mLength == mBoxes.length) {
                    mListener.inputComplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public String getInputContent() {
        return mEditText.getText().toString();
    }
}

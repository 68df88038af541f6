/*
 * Reads the text of an EditText or TextView, trims it, and tests whether it is empty.
 */
package com.peldaza.elongtakevehcle.utils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * check* return true when the field is empty; get* return the trimmed text.
 */
public class EmptyUtils {

    /**
     * Because the text is trimmed first, a field holding only spaces counts as empty.
     */
    public static boolean checkEditTextEmtity(EditText editText) {
        return TextUtils.isEmpty(getEditTextEmtity(editText));
    }

    public static String getEditTextEmtity(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean checkTextViewEmtity(TextView textView) {
        return TextUtils.isEmpty(getTextViewEmtity(textView));
    }

    public static String getTextViewEmtity(TextView textView) {
        return textView.getText().toString().trim();
    }
}

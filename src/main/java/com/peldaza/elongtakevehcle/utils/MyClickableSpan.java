/*
 * Link text shown without an underline. The click goes to a listener set later, not given in the
 * constructor.
 */
package com.peldaza.elongtakevehcle.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable text span without underline that hands the click to an OnTextClick.
 */
public class MyClickableSpan extends ClickableSpan {
    private OnTextClick onTextClick;

    public interface OnTextClick {
        void onTextClick(View widget);
    }

    public MyClickableSpan(Context context) {
        super();
    }

    public void setOnTextClick(OnTextClick onTextClick) {
        this.onTextClick = onTextClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super first applies the default link colour and underline; only the underline is then
        // turned off, so the colour stays.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // With no listener set, a click is ignored.
        if (onTextClick != null) {
            onTextClick.onTextClick(widget);
        }
    }
}

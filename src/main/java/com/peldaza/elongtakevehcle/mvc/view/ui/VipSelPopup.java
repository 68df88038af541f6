/*
 * Puts the vip_sel_popup layout into a PopupWindow set up builder-style: the setters record focus
 * behaviour and a dismiss listener, createPopup reads them once to build the window, and
 * showAtAnchorView drops it under an anchor. Options must be set before createPopup, because later
 * changes never reach the built window.
 */
package com.peldaza.elongtakevehcle.mvc.view.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peldaza.elongtakevehcle.R;

/**
 * Filter panel of the car-type screen, dropped below an anchor view.
 */
public class VipSelPopup {

    private Activity mActivity;
    private PopupWindow mPopupWindow;
    /**
     * Used both as the window's focusability and as outside-touch dismissal; it is false unless
     * set, in which case taps outside pass through and leave the panel open.
     */
    private boolean mFocusAndOutsideEnable;
    private PopupWindow.OnDismissListener mOnDismissListener;

    public VipSelPopup(Activity activity) {
        mActivity = activity;
    }

    public VipSelPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public VipSelPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public VipSelPopup createPopup() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.vip_sel_popup, null);
        // The all entry only closes the panel, which then reports to the dismiss listener.
        view.findViewById(R.id.vip_sel_popup_all).setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setOnDismissListener(mOnDismissListener);
        return this;
    }

    /** Shows the panel below the anchor (vertGravity 2), full width so centred (horizGravity 0). */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        // Throws unless createPopup has run; showAsDropDown puts the panel's top-left corner at
        // the anchor's bottom-left with no offset, and MATCH_PARENT width stretches it across the
        // window.
        mPopupWindow.showAsDropDown(anchor, 0, 0);
    }
}

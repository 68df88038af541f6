package com.peldaza.elongtakevehcle.mvc.view.ui;

import android.app.Activity;

/**
 * Bottom popup picking the return time: a day (tomorrow preselected) and a whole hour, handed
 * over as "yyyy-MM-dd HH:mm".
 */
public class TimeHPopup extends TimePopup {

    public TimeHPopup(Activity activity) {
        super(activity);
        mStep = 60;
        mStartDay = 1;
        mTitle = "选择还车时间";
    }
}

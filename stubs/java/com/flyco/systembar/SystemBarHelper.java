// Stand-in for flyco SystemBarHelper (com.flyco.systembar): colours the status bar where the API allows (21+).
package com.flyco.systembar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.Window;
import android.view.WindowManager;

public class SystemBarHelper {
    public static void tintStatusBar(Activity activity, int statusBarColor) {
        // Below API 21 this stub does nothing, whereas the library also tints Android 4.4 through
        // a translucent status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
    }

    public static void tintStatusBarForDrawer(Activity activity, DrawerLayout drawerLayout, int statusBarColor) {
        tintStatusBar(activity, statusBarColor);
        drawerLayout.setStatusBarBackgroundColor(statusBarColor);
    }
}

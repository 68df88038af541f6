/*
 * Checks whether a running process has exactly the given name.
 */
package com.peldaza.elongtakevehcle.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

    /**
     * True when a process of the package is running.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The match is exact, so a process named like "pkg:remote" does not count for "pkg".
            if (info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}

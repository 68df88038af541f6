package com.peldaza.elongtakevehcle.utils;

public class DoubleClickUtils {
    private static long lastClickTime;

    /**
     * True when called again within 1 s of the previous click.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }
}

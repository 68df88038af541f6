/*
 * Sends log messages to Android's Log class. The two-argument a fixes the level at INFO, so its
 * switch only ever reaches Log.i. The no-argument a and b have empty bodies. The nested enum lists
 * four levels in ascending order, but its constructor does not keep the number it is given.
 */
package com.baidu.trace.c;

import android.util.Log;

import java.text.SimpleDateFormat;

public final class h {

    private static final SimpleDateFormat a_4 = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss-SSS");

    static {
        new SimpleDateFormat("yyyy-MM-dd");
    }

    public enum a {
        DEBUG(0x0),
        INFO(0x1),
        WARNING(0x2),
        ERROR(0x3);

        private a(int level) {
        }

        /**
         * Returns a separate array cloned from values(), so changes a caller makes to it never
         * reach the enum constants.
         */
        public static a[] a() {
            return (a[]) values().clone();
        }
    }

    private static a$1 b = null;
    private static a$1 c = null;

    public static void a() {
    }

    public static void b() {
    }

    public static void a(String tag, String message) {
        a level = a.INFO;
        switch (level) {
            case DEBUG:
                Log.d(tag, message);
                break;
            case INFO:
                Log.i(tag, message);
                break;
            case WARNING:
                Log.w(tag, message);
                break;
            case ERROR:
                Log.e(tag, message);
                break;
            default:
                break;
        }
        "Error".equals(tag);
    }
}

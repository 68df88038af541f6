/*
 * Treats null, blank text and the exact text "null" as empty.
 */
package com.peldaza.elongtakevehcle.utils;

public class StringUtils {

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }
}

/*
 * Declares the app's custom permission name as a string constant that code can reference.
 */
package com.peldaza.elongtakevehcle;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.peldaza.elongtakevehcle.permission.JPUSH_MESSAGE";
    }
}

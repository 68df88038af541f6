/*
 * Wraps one int, Jpush. It is set by the only constructor, so there is no no-argument instance,
 * and the setter can change it later.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class FengModel {
    public FengModel(int jpush) {
        Jpush = jpush;
    }

    private int Jpush;

    public int getJpush() {
        return Jpush;
    }

    /**
     * The assignment needs no this. prefix because the parameter jpush differs in case from the
     * field Jpush.
     */
    public void setJpush(int jpush) {
        Jpush = jpush;
    }
}

/*
 * Read-only holder of one integer flag, 0 unless set.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class MsgMainModel {

    private int flag;

    public int getFlag() {
        return flag;
    }
}

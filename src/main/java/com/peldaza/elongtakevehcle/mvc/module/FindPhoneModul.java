/*
 * Pairs an int id with an int countdown through plain getters and setters. Both read 0 until set,
 * and neither is range-checked.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class FindPhoneModul {

    private int countdown;
    private int id;

    public int getCountdown() {
        return countdown;
    }

    public int getId() {
        return id;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setId(int id) {
        this.id = id;
    }
}

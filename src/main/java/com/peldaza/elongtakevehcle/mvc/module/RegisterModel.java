/*
 * Holds two values, an int user_id and a String tag_push, each stored and returned unchanged by
 * its getter and setter.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class RegisterModel {
    private int user_id;
    private String tag_push;

    public String getTag_push() {
        return tag_push;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setTag_push(String tag_push) {
        this.tag_push = tag_push;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

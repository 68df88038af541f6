/*
 * Holds a single int comment_id, stored and returned unchanged by its getter and setter.
 */
package com.peldaza.elongtakevehcle.mvc.module;

//"comment_id":"2"
public class SaveAppraise {
    int comment_id;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }
}

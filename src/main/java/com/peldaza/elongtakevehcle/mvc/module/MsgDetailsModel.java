/*
 * Read-only title, date and content of one message; the date stays plain text and is never parsed.
 */
package com.peldaza.elongtakevehcle.mvc.module;

public class MsgDetailsModel {

    private String title;
    private String date;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}

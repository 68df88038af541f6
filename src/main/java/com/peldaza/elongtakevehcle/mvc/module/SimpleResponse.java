/*
 * Holds a reply's code and message without a payload.
 */
package com.peldaza.elongtakevehcle.mvc.module;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public String message;

    /**
     * Copies code and message into a new raw LwxResponse; its data stays null.
     */
    public LwxResponse toLzyResponse() {
        LwxResponse lwxResponse = new LwxResponse();
        lwxResponse.code = this.code;
        lwxResponse.message = this.message;
        return lwxResponse;
    }
}

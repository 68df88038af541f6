// Stand-in for OkGo 3 model.Response: the parsed body or the failure of one call.
package com.lzy.okgo.model;

/**
 * Holds one call's parsed body, raw response and failure; without a raw response, code() gives -1.
 */
public class Response<T> {
    private final T body;
    private final okhttp3.Response raw;
    private Throwable exception;

    public Response(T body, okhttp3.Response raw, Throwable exception) {
        this.body = body;
        this.raw = raw;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return raw == null ? -1 : raw.code();
    }

    public String message() {
        return raw == null ? null : raw.message();
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}

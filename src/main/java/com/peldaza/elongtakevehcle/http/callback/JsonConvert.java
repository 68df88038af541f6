/*
 * Turns an OkHttp response body into an object of the given type with Gson, reading the body as a
 * character stream; the Type constructor covers generic types that a Class cannot express.
 */
package com.peldaza.elongtakevehcle.http.callback;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvert<T> {

    private Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        T data = new Gson().fromJson(body.charStream(), type);
        // Gson yields null for an empty body, so an empty body fails the same way as a missing
        // one.
        if (data == null) {
            throw new IOException("empty response body");
        }
        return data;
    }
}

/*
 * Sets up the application. onCreate stores the application context in a static field, gives OkGo
 * an OkHttp client whose interceptor passes every request URL through toServer, and initialises
 * DialogUIUtils. toServer moves URLs to the scheme, host and port held in the system property
 * "server", and the String overload offers the same move for URLs held as text.
 */
package com.peldaza.elongtakevehcle.http;

import android.app.Application;
import android.content.Context;

import com.dou361.dialogui.DialogUIUtils;
import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseApp extends Application {

    /**
     * Null until onCreate has run, and after that always the application context rather than an
     * activity.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = toServer(request.url());
                        // The request is rebuilt only when toServer returned another HttpUrl
                        // object; the identity check holds because toServer returns its argument
                        // itself when no server is configured.
                        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
                    }
                })
                .build();
        OkGo.getInstance().setOkHttpClient(client);
        DialogUIUtils.init(this);
    }

    /**
     * With the system property "server" set (e.g. http://127.0.0.1:8081), moves a URL to that
     * scheme, host and port, keeping path and query; otherwise (or for a non-http URL) returns it as is.
     */
    public static String toServer(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        HttpUrl moved = parsed == null ? null : toServer(parsed);
        // When parsing fails, moved and parsed are both null, so the caller's text comes back
        // unchanged, and a null url returns null.
        return moved == parsed ? url : moved.toString();
    }

    private static HttpUrl toServer(HttpUrl url) {
        // HttpUrl.parse gives null for anything that is not an absolute http or https URL, so an
        // unset or malformed property leaves the URL untouched.
        HttpUrl server = HttpUrl.parse(System.getProperty("server", ""));
        if (server == null) {
            return url;
        }
        // Only scheme, host and port change: a request for /api/x.json?id=3 keeps that path and
        // query on the server. port() is taken from the server URL, which is the scheme's default
        // port when none was written.
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}

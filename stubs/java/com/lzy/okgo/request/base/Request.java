// Stand-in for OkGo 3 Request: collects params/headers and sends them with okhttp3 enqueue; answers reach the main thread in the order the calls were made.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Answers wait here so that they reach the main thread in the order their calls were made. */
    private static final ArrayDeque<Runnable[]> ANSWERS = new ArrayDeque<>();
    private static final Runnable NOTHING = new Runnable() {
        @Override
        public void run() {
        }
    };
    private static final Runnable DRAIN = new Runnable() {
        @Override
        public void run() {
            while (true) {
                Runnable next;
                synchronized (ANSWERS) {
                    // Draining stops at the oldest unanswered call, so one slow request holds back
                    // every later answer; real OkGo posts each answer to the main thread as soon
                    // as it arrives.
                    if (ANSWERS.isEmpty() || ANSWERS.peek()[0] == null) return;
                    next = ANSWERS.poll()[0];
                }
                next.run();
            }
        }
    };
    private final String url;
    private Object tag;
    private final Map<String, List<Object>> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    private R put(String key, Object value, boolean... isReplace) {
        List<Object> list = params.get(key);
        if (list == null || isReplace.length == 0 || isReplace[0]) {
            list = new ArrayList<>();
            params.put(key, list);
        }
        list.add(value);
        return self();
    }

    public R params(String key, String value, boolean... isReplace) {
        return put(key, value, isReplace);
    }

    public R params(String key, int value, boolean... isReplace) {
        return put(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return put(key, String.valueOf(value), isReplace);
    }

    public R params(String key, File value, boolean... isReplace) {
        return put(key, value, isReplace);
    }

    private RequestBody body() {
        boolean multipart = false;
        for (List<Object> values : params.values()) {
            for (Object v : values) multipart |= v instanceof File;
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<Object>> e : params.entrySet()) {
                for (Object v : e.getValue()) form.add(e.getKey(), v == null ? "" : (String) v);
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<Object>> e : params.entrySet()) {
            for (Object v : e.getValue()) {
                if (v instanceof File) {
                    File f = (File) v;
                    // Every file is sent as application/octet-stream, while real OkGo guesses the
                    // type from the file name.
                    multi.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), f));
                } else {
                    multi.addFormDataPart(e.getKey(), v == null ? "" : (String) v);
                }
            }
        }
        return multi.build();
    }

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag).post(body());
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        final Runnable[] slot = new Runnable[1];
        synchronized (ANSWERS) {
            ANSWERS.add(slot);
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    answer(slot, NOTHING);
                    return;
                }
                // Failures are reported at once with no retry; real OkGo resends a timed-out call
                // up to its retry count first.
                deliver(slot, callback, new Response<T>(null, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                int code = raw.code();
                // Real OkGo rejects these same codes but reports them with its own HttpException
                // rather than an IOException.
                if (code == 404 || code >= 500) {
                    raw.close();
                    deliver(slot, callback, new Response<T>(null, raw,
                            new IOException("server error " + code + " (404 or 5xx): " + raw.message())));
                    return;
                }
                try {
                    T body = callback.convertResponse(raw);
                    deliver(slot, callback, new Response<T>(body, raw, null));
                } catch (Throwable t) {
                    deliver(slot, callback, new Response<T>(null, raw, t));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static void answer(Runnable[] slot, Runnable answer) {
        synchronized (ANSWERS) {
            slot[0] = answer;
        }
        MAIN.post(DRAIN);
    }

    private void deliver(Runnable[] slot, final AbsCallback<T> callback, final Response<T> response) {
        answer(slot, new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}

/*
 * Turns OkGo responses into T through JsonConvert, and adds a fixed header and the saved token to
 * each request. The target type comes from the Type constructor if one was given, then from the
 * Class constructor, and otherwise from the generic argument of the concrete subclass.
 */
package com.peldaza.elongtakevehcle.http.callback;

import android.content.Context;

import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.mvc.module.LwxResponse;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;
    /**
     * Only the Context constructor sets this, and the code-1006 popup needs it as its context.
     */
    Context activity;

    public JsonCallback(Context activity) {
        this.activity = activity;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // This requires a subclass that fixes T, e.g. new JsonCallback<LwxResponse>(ctx)
                // {...}; without one, the cast to ParameterizedType fails.
                Type genType = getClass().getGenericSuperclass();
                // The resolved type is stored in the field, so later responses skip this
                // reflection.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                JsonConvert<T> convert = new JsonConvert<>(clazz);
                return convert.convertResponse(response);
            }
        }
        JsonConvert<T> convert = new JsonConvert<>(type);
        return convert.convertResponse(response);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        request.headers("header1", "HeaderValue1")
                .params("token", (String) PrefUtils.get(BaseApp.context, "token", ""));
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        LwxResponse lwxResponse = (LwxResponse) response.body();
        // For code 1006 the popup is created and shown right away; any other code returns with no
        // action.
        if (lwxResponse.code == 1006) {
            LoadingDialog.createPopupWindow(activity);
            return;
        }
    }
}

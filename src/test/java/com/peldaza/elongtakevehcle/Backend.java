package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.Callable;

import backend.Server;
import com.peldaza.elongtakevehcle.http.BaseApp;
import com.peldaza.elongtakevehcle.utils.PrefUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.fail;

/** Test helper: a fresh backend stand-in per test on a free port, the `server` setting pointed at it,
 *  waiting for answers on the main looper, and the texts a screen shows. */
public final class Backend {
    public static Server server;

    /** Starts the stand-in; the user has granted the app's permissions. */
    public static Server start() throws IOException {
        grantPermissions();
        enableClicks();
        // FileProvider keeps the files folder of its first use in a static; each test has a new one
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
        server = Server.start(0);
        System.setProperty("server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** The app's permissions granted, as on a phone where the user allowed them once. */
    public static void grantPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                "android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.REQUEST_INSTALL_PACKAGES");
    }

    /** Waits until every call made so far has had its answer handled on the main thread. */
    public static void answered() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the calls still on their way answer within the test that made them, then stops the stand-in. */
    public static void stop() {
        answered();
        if (server != null) server.stop();
        server = null;
        System.clearProperty("server");
    }

    /** Runs the main looper until the condition holds (answers arrive on okhttp's threads first). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 8000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                Thread.sleep(15);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending calls answer: runs the main looper for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Clicks a view as a user does. ButterKnife drops a click that comes within one frame of the last one
     *  (a static flag that a posted runnable sets again, lost with a finished test); a user's taps are frames
     *  apart, so the flag is set first, and at each test's start. */
    public static boolean click(View view) {
        enableClicks();
        return view.performClick();
    }

    private static void enableClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    public static boolean click(Activity screen, int id) {
        return click(screen.findViewById(id));
    }

    /** The next screen the activity starts (intents to other apps, e.g. the dialer, are skipped). */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = Shadows.shadowOf(activity).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }

    /** Opens a screen and, as a user looking at it, lets the calls it makes at start answer. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        answered();
        return opened;
    }

    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The visible texts of a view tree, each in brackets. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /** The text of one TextView of the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The log-in token the app keeps. */
    public static String token() {
        return (String) PrefUtils.get(BaseApp.context, "token", "");
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Posts to the stand-in directly, as a driver or a reviewer would (its /test/ endpoints). */
    public static String post(String path, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}

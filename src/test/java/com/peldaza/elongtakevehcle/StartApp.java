package com.peldaza.elongtakevehcle;

import android.app.Activity;
import android.widget.EditText;

import com.peldaza.elongtakevehcle.mvc.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches the launcher activity as Android would, against the server that the
 * `server` setting names, and prints the screen it reaches with the texts it shows. With -Dphone and -Dpassword
 * it then logs in through that screen and prints the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.grantPermissions();
        System.setProperty("server", System.getProperty("server", "http://127.0.0.1:8081"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity screen = show(Backend.open(Backend.nextStarted(splash)));
        String phone = System.getProperty("phone");
        if (phone != null && screen.findViewById(R.id.btn_login) != null) {
            ((EditText) screen.findViewById(R.id.ed_user)).setText(phone);
            ((EditText) screen.findViewById(R.id.ed_lock_pwd)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.btn_login).performClick();
            show(Backend.open(Backend.nextStarted(screen)));
        }
    }

    private static Activity show(Activity screen) {
        Backend.settle();
        System.out.println("SCREEN " + screen.getClass().getSimpleName() + ": " + Backend.texts(screen));
        return screen;
    }
}

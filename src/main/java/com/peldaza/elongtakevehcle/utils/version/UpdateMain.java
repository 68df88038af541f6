/*
 * Each Update call builds a fresh UpdateVersionService with the given context and toast flag, then
 * starts its background version check.
 */
package com.peldaza.elongtakevehcle.utils.version;

import android.content.Context;

public class UpdateMain {
    private UpdateVersionService updateVersionService;

    public static final String UPDATE_URL = "http://update.example/rest/app/";

    public void Update(Context activity, boolean flag) {
        updateVersionService = new UpdateVersionService(activity, flag);
        updateVersionService.checkUpdate();
    }

}

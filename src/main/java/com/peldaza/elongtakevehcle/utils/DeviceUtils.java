package com.peldaza.elongtakevehcle.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtils {

    /**
     * The device's ANDROID_ID, or a UUID kept in the preferences when there is none.
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.length() == 0) {
            id = (String) PrefUtils.get(context, "device_uuid", "");
            if (id.length() == 0) {
                id = UUID.randomUUID().toString();
                PrefUtils.put(context, "device_uuid", id);
            }
        }
        return id;
    }
}

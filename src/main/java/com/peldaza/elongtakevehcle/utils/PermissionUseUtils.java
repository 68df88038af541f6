/*
 * Checks groups of runtime permissions and asks only for those not yet granted. Every request uses
 * one request code.
 */
package com.peldaza.elongtakevehcle.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Each Request_* returns true when a permission is still denied, and then asks for it.
 */
public class PermissionUseUtils {
    /**
     * All requests share this code, so onRequestPermissionsResult cannot tell which Request_
     * method asked.
     */
    private static final int REQUEST_CODE = 1000;
    private static final PermissionUseUtils instance = new PermissionUseUtils();

    public static PermissionUseUtils getInstance() {
        return instance;
    }

    /**
     * Returns false and shows no dialog when every permission is granted. Otherwise it asks for
     * the denied subset and returns true at once; the user's answer comes later through the
     * activity's onRequestPermissionsResult. For example, with camera granted and storage denied,
     * Requst_ALLUsePermission asks only for the storage, location or phone permissions still
     * missing.
     */
    private boolean request(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        return true;
    }

    /**
     * Covers six permissions: both location levels, camera, reading and writing external storage,
     * and phone calls.
     */
    public boolean Requst_ALLUsePermission(Activity activity) {
        return request(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    public boolean Request_CAMERA(Activity activity) {
        return request(activity, Manifest.permission.CAMERA);
    }

    public boolean Request_READ_AND_WRITE_EXTERNAL_STORAGE(Activity activity) {
        return request(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean Request_LOCATION(Activity activity) {
        return request(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}

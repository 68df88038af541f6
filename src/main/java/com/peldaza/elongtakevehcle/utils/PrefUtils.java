/*
 * Wraps the single "config" SharedPreferences file. get and put pick the typed getter or putter
 * from the runtime type of the value, and the file also holds a set of remembered login names.
 */
package com.peldaza.elongtakevehcle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/**
 * SharedPreferences helper: get returns the stored value of the default's type.
 */
public class PrefUtils {
    private static final String NAME = "config";
    private static final String USERS = "users";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default's type decides the getter, e.g. get(ctx, "n", 0) calls getInt. A null, String or
     * other default reads a string. If the stored value has another type, SharedPreferences throws
     * ClassCastException.
     */
    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = sp(context);
        if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        return sp.getString(key, def == null ? null : def.toString());
    }

    /**
     * Types without their own branch, such as Double, are stored as their toString text and must
     * be read back with a String default.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background; the in-memory value is visible at once.
        editor.apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * This also removes the saved login names, since they live in the same file.
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * Remembers a login name for the login screen's suggestion list.
     */
    public static void saveUser(Context context, String user) {
        // getUsers returns a copy, so adding to it and putting it back does not change the set
        // SharedPreferences returned; a name already saved is stored once.
        HashSet<String> users = getUsers(context);
        users.add(user);
        sp(context).edit().putStringSet(USERS, users).apply();
    }

    public static HashSet<String> getUsers(Context context) {
        return new HashSet<>(sp(context).getStringSet(USERS, new HashSet<String>()));
    }
}

/*
 * Boolean flags read and written by key; each call opens the private file named by NAME.
 */
package com.ixdevel.mwsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the SDK's one SharedPreferences file.
 */
public class PrefsUtil {
    private static final String NAME = "ch_sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // defValue comes back for a key that was never written.
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply saves in the background, but getBoolean sees the new value at once.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}

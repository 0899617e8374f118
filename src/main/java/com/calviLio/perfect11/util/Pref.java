/*
 * Reads and writes single string or int values in a preferences file separate from LibFile's,
 * reopening it on each call.
 */
package com.calviLio.perfect11.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    /**
     * Set by openPref and cleared after every get or set, so it is non-null only between those
     * steps; any use must call openPref first.
     */
    private static SharedPreferences sharedPreferences;

    public static void openPref(Context context) {
        sharedPreferences = context.getSharedPreferences("Wenah", Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String defValue) {
        openPref(context);
        String value = sharedPreferences.getString(key, defValue);
        sharedPreferences = null;
        return value;
    }

    /**
     * Uses getInt, so a key earlier written as a string makes this throw ClassCastException rather
     * than return defValue.
     */
    public static int getValue(Context context, String key, int defValue) {
        openPref(context);
        int value = sharedPreferences.getInt(key, defValue);
        sharedPreferences = null;
        return value;
    }

    public static void setValue(Context context, String key, String value) {
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
        sharedPreferences = null;
    }

    public static void setValue(Context context, String key, int value) {
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
        sharedPreferences = null;
    }
}

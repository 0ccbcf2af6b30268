/*
 * Typed wrapper over one private SharedPreferences file named after the package. Each getter and
 * putter fetches the file again into the prefs field before using it. Writes go through apply, so
 * they update the in-memory copy at once and reach disk later. Doubles are kept as strings and
 * parsed back. Missing keys read as an empty string, false or null.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Package Preferences Manager
 * Manages application preferences and settings
 */
public class PackagePrefs {
    /**
     * Static, so the name set by the latest constructor call is shared by every instance, and
     * clearAll reads it too.
     */
    public static String prefsName;
    public final Context context;
    public SharedPreferences prefs = null;

    public PackagePrefs(Context context) {
        this.context = context;
        // For example, a package com.Example.app gives the file name com_example_app.
        prefsName = context.getPackageName().replaceAll("\\.", "_").toLowerCase();
    }

    public String getString(String key) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * Takes its own context argument but the same static file name; clear drops every key in that
     * file.
     */
    public void clearAll(Context context) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public boolean getBoolean(String key) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public void putDouble(String key, double value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Concatenation stores the Double.toString form, e.g. 2.5 becomes "2.5", which getDouble
        // parses back.
        editor.putString(key, value + "");
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public Double getDouble(String key) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // An absent key and an empty stored string both give null rather than 0; a stored
        // non-numeric string makes parseDouble throw NumberFormatException.
        if (prefs.getString(key, "").length() > 0) {
            return Double.parseDouble(prefs.getString(key, ""));
        }
        return null;
    }
}

/*
 * Stores boolean timer flags in its own private preference file, named "timerstore" plus the
 * package name with dots turned into underscores and lowercased. For example, a.b gives
 * timerstorea_b. Because this differs from the PackagePrefs file, PackagePrefs.clearAll leaves
 * these flags in place.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Timer Preferences Manager
 * Manages timer state preferences
 */
public class TimerPrefs {
    public static String prefsName;
    public final Context context;
    public SharedPreferences prefs = null;

    public TimerPrefs(Context context) {
        this.context = context;
        prefsName = "timerstore" + context.getPackageName().replaceAll("\\.", "_").toLowerCase();
    }

    public boolean getFlag(String key) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A key that was never set reads as false.
        return prefs.getBoolean(key, false);
    }

    public void setFlag(String key, boolean value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}

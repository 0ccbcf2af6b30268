/*
 * Holds a private SharedPreferences file and one Editor for it. Changes made through editor are
 * saved only after apply or commit.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesStore {

    public SharedPreferences.Editor editor;
    public SharedPreferences        prefs;

    public PreferencesStore(Context ctx) {
        this.prefs  = ctx.getSharedPreferences("xyz", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }
}

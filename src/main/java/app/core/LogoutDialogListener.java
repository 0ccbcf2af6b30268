/*
 * Dialog click handler that logs the user out: for any button it dismisses the dialog, wipes the
 * preference file through PackagePrefs, then opens the login screen.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.task.multimine.Activity.LoginActivity;

/**
 * Logout Dialog Listener - clears the stored preferences and opens the login screen
 */
public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final PackagePrefs prefs;
    public final Activity activity;
    
    public LogoutDialogListener(PackagePrefs prefs, Activity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        prefs.clearAll(activity);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing after starting the login screen takes the current activity off the back stack,
        // so Back from login does not return to it.
        activity.finish();
    }
}

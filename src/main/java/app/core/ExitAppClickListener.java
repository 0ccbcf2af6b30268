package app.core;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dismisses the dialog, then finishes all activities of the task.
 */
public final class ExitAppClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ExitAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        activity.finishAffinity();
    }
}

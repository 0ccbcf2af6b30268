package app.core;

import android.app.Activity;

/**
 * Shows a generic error message on the UI thread.
 */
public final class GenericErrorRunnable implements Runnable {

    public final Activity activity;

    public GenericErrorRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Uses the session alert with a fixed text, so every failure shows the same message.
        AppDialogs.showSessionAlert(activity, "Something Wrong Please try Again");
    }
}

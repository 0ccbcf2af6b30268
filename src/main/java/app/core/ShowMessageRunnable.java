package app.core;

import android.app.Activity;

import com.task.multimine.Pojo.SuccessModel;

/**
 * Shows the message of the given response on the UI thread.
 */
public final class ShowMessageRunnable implements Runnable {

    public final Activity activity;
    public final SuccessModel message;

    public ShowMessageRunnable(Activity activity, SuccessModel message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // The message is read from the response when run executes, not when the runnable is built.
        AppDialogs.showSessionAlert(activity, message.getMsg());
    }
}

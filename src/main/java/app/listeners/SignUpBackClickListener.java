/*
 * Click handler for the sign-up screen's back control. It passes the tap to the activity's
 * onBackPressed, matching the system back key.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.SignUpActivity;

public final class SignUpBackClickListener implements View.OnClickListener {

    public final SignUpActivity activity;

    public SignUpBackClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Click handler for the forgot-password screen's back control. It passes the tap to the activity's
 * onBackPressed, so it matches the system back key.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.ForgotPasswordActivity;

public final class ForgotPasswordBackClickListener implements View.OnClickListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordBackClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Sends the forgot-password request when the submit control is tapped. An empty email field only
 * gets an inline error. Otherwise the email is put into the activity's params map and sent with
 * request code 10004, and ForgotPasswordCallback closes the progress dialog when the reply
 * arrives.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.ForgotPasswordActivity;

import app.core.RequestManager;

public final class ForgotPasswordSubmitClickListener implements View.OnClickListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordSubmitClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String email = activity.binding.email.getText().toString();
        if (email.isEmpty()) {
            activity.binding.email.setError("Please Enter Email Address.");
        } else {
            try {
                activity.progressDialog.show();
                activity.params.put("email", email);
                new RequestManager().sendParams(activity.context, 10004, activity.params, new ForgotPasswordCallback(activity), true);
            } catch (Exception e) {
                // A throw anywhere in the try cancels the dialog that was shown at its start.
                e.printStackTrace();
                if (activity.progressDialog != null) {
                    activity.progressDialog.cancel();
                }
            }
        }
    }
}

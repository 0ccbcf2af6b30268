/*
 * Opens the forgot-password screen on top of the login screen when its link is tapped. The login
 * activity is not finished, so going back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.task.multimine.Activity.ForgotPasswordActivity;
import com.task.multimine.Activity.LoginActivity;

public final class LoginForgotPasswordClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
    }
}

/*
 * Finishes sign-up once the register request replies. Status "1" stores the user id, name, email,
 * phone number and token in the activity's preferences and marks the user as logged in. It also
 * resets six mining counters to "0", opens MainActivity and closes the sign-up screen. Any other
 * status shows the server's message in a session alert. A failure only dismisses the progress
 * dialog, without a message.
 */
package app.listeners;

import android.content.Intent;

import com.task.multimine.Activity.MainActivity;
import com.task.multimine.Activity.SignUpActivity;
import com.task.multimine.Pojo.RegisterItem;

import app.core.AppDialogs;
import app.core.ResultCallback;

public class SignUpCallback implements ResultCallback {
    public final SignUpActivity activity;

    public SignUpCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(Object result) {
        // The result arrives as a RegisterItem object, not raw text; any other type throws
        // ClassCastException.
        RegisterItem obj = (RegisterItem) result;
        if (obj.getStatus().equals("1")) {
            activity.preferences.putString("user_id", obj.getData().getData().getUser_id());
            activity.preferences.putString("name", obj.getData().getData().getName());
            activity.preferences.putString("email", obj.getData().getData().getEmail());
            activity.preferences.putString("phone_number", obj.getData().getData().getPhone());
            activity.preferences.putString("device_token", obj.getData().getToken());
            activity.preferences.putBoolean("isLoggedIn", true);
            activity.preferences.putString("btc_mining_satoshi_1", "0");
            activity.preferences.putString("bch_mining_satoshi_1", "0");
            activity.preferences.putString("eth_mining_satoshi_1", "0");
            activity.preferences.putString("btc_mining_s_1", "0");
            activity.preferences.putString("bch_mining_s_1", "0");
            activity.preferences.putString("eth_mining_s_1", "0");
            if (obj.getData().getIs_singup() == 1) {
                activity.startActivity(new Intent(activity.context, MainActivity.class));

            } else {
                Intent intent = new Intent(activity.context, MainActivity.class);
                activity.startActivity(intent);
            }
           // The dialog is dismissed only after MainActivity has been started, so it stays up
           // during the hand-off. Calling finish then removes the sign-up screen from the back
           // stack.
           activity.progressDialog.dismiss();
            activity.finish();
        } else {
            activity.progressDialog.dismiss();
            try {
                AppDialogs.showSessionAlert(activity.context, obj.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onFailure(Object error) {
        activity.progressDialog.dismiss();
    }
}

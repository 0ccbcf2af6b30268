/*
 * Handles the reply to the forgot-password request. The reply text is parsed as a SuccessModel.
 * Status "1" shows the server message as a toast and closes the screen, and any other status shows
 * it in a session alert. Every dialog call first checks that progressDialog is not null, so the
 * callback does not throw when the activity has no dialog.
 */
package app.listeners;

import android.widget.Toast;

import com.task.multimine.Activity.ForgotPasswordActivity;
import com.task.multimine.Pojo.SuccessModel;

import app.core.AppDialogs;
import app.core.ResultCallback;
import com.google.gson.Gson;

public class ForgotPasswordCallback implements ResultCallback {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(Object result) {
        if (activity.progressDialog!=null)
            activity.progressDialog.cancel();
        SuccessModel obj = new Gson().fromJson(result.toString(),SuccessModel.class);
        if (obj.getStatus().equals("1")) {
            Toast.makeText(activity.context, "" + obj.getMsg(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            if (activity.progressDialog!=null)
                activity.progressDialog.dismiss();
            try {
                AppDialogs.showSessionAlert(activity.context, obj.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onFailure(Object error) {
        if (activity.progressDialog!=null)
            activity.progressDialog.cancel();
    }
}

/*
 * Handles the server reply to the add-wallet request sent by AddWalletSubmitClickListener. On
 * success the reply text is parsed as a SuccessModel. Status "1" sets the shared
 * AppDialogs.walletAdded flag, shows the server message as a toast and closes the screen. Any
 * other status shows that message in a session alert instead. A failure only cancels the progress
 * dialog and shows nothing.
 */
package app.listeners;

import android.widget.Toast;

import com.task.multimine.Activity.AddWalletAddressActivity;
import com.task.multimine.Pojo.SuccessModel;

import app.core.AppDialogs;
import app.core.ResultCallback;
import com.google.gson.Gson;

public class AddWalletCallback implements ResultCallback {
    public final AddWalletAddressActivity activity;

    public AddWalletCallback(AddWalletAddressActivity activity) {
        this.activity = activity;
    }

    @Override public void onSuccess(Object result) {
        activity.progressDialog.cancel();
        SuccessModel obj = new Gson().fromJson(result.toString(),SuccessModel.class);
        if (obj.getStatus().equals("1")) {

            AppDialogs.walletAdded = true;
            Toast.makeText(activity.context, "" + obj.getMsg(), Toast.LENGTH_SHORT).show();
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
        activity.progressDialog.cancel();
    }
}

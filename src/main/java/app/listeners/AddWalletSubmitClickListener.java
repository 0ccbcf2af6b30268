/*
 * Submits the typed wallet address when the submit control is tapped. An empty field gets an
 * inline error and no request is sent. Otherwise the address and the activity's walletType go into
 * the activity's shared params map and are sent with request code 10010, and AddWalletCallback
 * handles the reply.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.AddWalletAddressActivity;

import app.core.RequestManager;

public final class AddWalletSubmitClickListener implements View.OnClickListener {

    public final AddWalletAddressActivity activity;

    public AddWalletSubmitClickListener(AddWalletAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String input = activity.binding.walletAddress.getText().toString();
        if (!input.isEmpty()) {
            try {
                activity.progressDialog.show();
                activity.params.put("wallet_type", activity.walletType);
                activity.params.put("wallet_address", input);
                new RequestManager().sendParams(activity.context, 10010, activity.params, new AddWalletCallback(activity), true);
            } catch (Exception e) {
                e.printStackTrace();
                activity.progressDialog.cancel();
            }
        } else {
            activity.binding.walletAddress.setError("Please Enter Wallet Address.");
        }
    }
}

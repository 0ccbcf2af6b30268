/*
 * Click handler for the add-wallet screen's back control. It passes the tap to the activity's
 * onBackPressed, so this control and the system back key behave the same.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.AddWalletAddressActivity;

public final class AddWalletBackClickListener implements View.OnClickListener {

    public final AddWalletAddressActivity activity;

    public AddWalletBackClickListener(AddWalletAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

/*
 * Click handler for the redeem history screen's back control. It passes the tap to the activity's
 * onBackPressed, matching the system back key.
 */
package app.listeners;

import android.view.View;

import com.task.multimine.Activity.RedeemHistoryActivity;

public final class RedeemHistoryBackClickListener implements View.OnClickListener {

    public final RedeemHistoryActivity activity;

    public RedeemHistoryBackClickListener(RedeemHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}

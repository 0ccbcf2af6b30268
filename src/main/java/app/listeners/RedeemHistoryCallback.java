/*
 * Fills the redeem history list from the server reply. It dismisses the wait dialog, parses the
 * reply text as a ModelWithdraw, replaces the activity's items with its data, and tells the
 * adapter to redraw.
 */
package app.listeners;

import android.app.Dialog;

import com.task.multimine.Activity.RedeemHistoryActivity;
import com.task.multimine.Pojo.ModelWithdraw;

import app.core.ResultCallback;
import com.google.gson.Gson;

public class RedeemHistoryCallback implements ResultCallback {
    public final RedeemHistoryActivity activity;
    public final Dialog dialog;

    public RedeemHistoryCallback(RedeemHistoryActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog   = dialog;
    }

    @Override public void onSuccess(Object result) {
        dialog.dismiss();
        ModelWithdraw withdraw = new Gson().fromJson(result.toString(), ModelWithdraw.class);
        // Clearing first means a repeated load replaces the list instead of adding duplicate
        // entries.
        activity.items.clear();
        activity.items.addAll(withdraw.getData());
        activity.adapter.notifyDataSetChanged();
    }

    @Override public void onFailure(Object error) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}

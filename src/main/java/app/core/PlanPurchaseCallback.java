/*
 * Handles the reply to a plan purchase. It dismisses the progress dialog and parses a
 * SuccessModel; on status "1" it shows the msg as both a toast and an alert before acting on
 * planType. Any other status shows only the alert. The order inside each coin branch matters: the
 * duration and TimerPrefs flag must be set before MiningPlanManager's start method runs, because
 * that method does nothing without the flag.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.task.multimine.Pojo.SuccessModel;

import com.google.gson.Gson;

/**
 * On success, restarts the mining timer of the given plan type and reloads the current plan.
 */
public final class PlanPurchaseCallback implements ResultCallback {

    public final Dialog progressDialog;
    public final Activity activity;
    /**
     * Compared with "BTC", "BCH" and "ETH". Any other value skips the timer restart, but the
     * current plan is still reloaded.
     */
    public final String planType;

    public PlanPurchaseCallback(Dialog progressDialog, Activity activity, String planType) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.planType = planType;
    }

    @Override
    public void onSuccess(Object response) {

        progressDialog.dismiss();
        SuccessModel successModel = new Gson().fromJson(response.toString(), SuccessModel.class);
        if (successModel.getStatus().equals("1")) {
            Toast.makeText(activity, "" + successModel.getMsg(), Toast.LENGTH_SHORT).show();
            AppDialogs.showSessionAlert(activity, successModel.getMsg());

            if (planType.equals("BTC")) {
                // Sets 7,200,000 ms, replacing any time left over from an earlier run, so the new
                // countdown always lasts a full 2 hours.
                MiningPlanManager.btcDuration = 2 * 60 * 60 * 1000;
                TimerPrefs timerPrefs = new TimerPrefs(activity);
                timerPrefs.setFlag("check_update_plan_work", true);
                MiningPlanManager.startBtcTimer(activity);
            } else if (planType.equals("BCH")) {
                MiningPlanManager.bchDuration = 2 * 60 * 60 * 1000;
                TimerPrefs timerPrefs = new TimerPrefs(activity);
                timerPrefs.setFlag("check_update_plan_work_bch", true);
                MiningPlanManager.startBchTimer(activity);
            } else if (planType.equals("ETH")) {
                MiningPlanManager.ethDuration = 2 * 60 * 60 * 1000;
                TimerPrefs timerPrefs = new TimerPrefs(activity);
                timerPrefs.setFlag("check_update_plan_work_eth", true);
                MiningPlanManager.startEthTimer(activity);
            }
            // Runs after any timer start, so user_current_mining_plan is refreshed whichever coin
            // was bought.
            MiningPlanManager.loadCurrentPlan(activity);

        } else {
            AppDialogs.showSessionAlert(activity, successModel.getMsg());
        }

    }

    /**
     * A failed request does nothing, including leaving the progress dialog open.
     */
    @Override
    public void onFailure(Object error) {

    }
}

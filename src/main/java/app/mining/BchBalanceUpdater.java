package app.mining;

import app.core.AppDialogs;

/**
 * Writes the plan text with " BCH" and AppDialogs.deviceId with " Sat" to the fragment's views, so
 * it must run on the UI thread.
 */
public final class BchBalanceUpdater implements Runnable {

    public final BchMiningTask host;

    public final String label;

    @Override
    public final void run() {
        BchMiningTask parts = host;
        String plan_name = label;

        parts.host.binding.txtBchCoin.setText(plan_name + " BCH");
        parts.host.balanceView.setText(AppDialogs.deviceId + " Sat");
    }

    public BchBalanceUpdater(BchMiningTask task, String planName) {
        super();

        this.host = task;
        this.label = planName;
    }
}

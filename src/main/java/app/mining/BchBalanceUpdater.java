package app.mining;

import app.core.AppDialogs;

/**
 * Writes the balance text with " BCH" and AppDialogs.bchMiningBalance with " Sat" to the fragment's views,
 * so it must run on the UI thread.
 */
public final class BchBalanceUpdater implements Runnable {

    public final BchMiningTask task;

    public final String balance;

    @Override
    public final void run() {
        task.host.binding.txtBchCoin.setText(balance + " BCH");
        task.host.balanceView.setText(AppDialogs.bchMiningBalance + " Sat");
    }

    public BchBalanceUpdater(BchMiningTask task, String balance) {
        super();

        this.task = task;
        this.balance = balance;
    }
}

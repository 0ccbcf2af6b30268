package app.mining;

import app.core.AppDialogs;

public final class UpdateBalanceRunnable implements Runnable {
    public final EthMiningTask owner;
    public final String amount;

    public UpdateBalanceRunnable(EthMiningTask task, String amount) {
        this.owner = task;
        this.amount = amount;
    }

    /**
     * Updates views, so it must run on the main thread. The amount fills only the page's
     * balance, while Home's ETH balance shows AppDialogs.ethMiningBalance.
     */
    @Override
    public final void run() {
        owner.host.binding.txtEthCoin.setText(amount + " ETH");
        owner.host.balanceText.setText(AppDialogs.ethMiningBalance + " Sat");
    }
}

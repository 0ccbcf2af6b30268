/*
 * Runnable that BtcMiningTask posts to the UI thread. It writes the given BTC amount and the
 * shared satoshi balance from AppDialogs into the fragment's two text views.
 */
package app.mining;

import app.core.AppDialogs;

public final class BtcBalanceUpdater implements Runnable {
    public final BtcMiningTask owner;
    public final String amount;

    public BtcBalanceUpdater(BtcMiningTask owner, String amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void run() {
        owner.host.binding.txtBtcCoin.setText(amount + " BTC");
        owner.host.balanceView.setText(AppDialogs.btcMiningBalance + " Sat");
    }
}

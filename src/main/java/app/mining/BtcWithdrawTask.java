package app.mining;

import app.core.MiningPlanManager;

/**
 * Deferred BTC transfer. It passes the captured wallet id and amount, together with the fragment's
 * activity and balance view, to MiningPlanManager.transferBalance.
 */
public final class BtcWithdrawTask implements Runnable {
    public final BtcMiningFragment fragment;
    public final String walletId;
    public final String amount;

    public BtcWithdrawTask(BtcMiningFragment btcMiningFragment, String walletId, String amount) {
        this.fragment = btcMiningFragment;
        this.walletId = walletId;
        this.amount = amount;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MiningPlanManager.transferBalance(fragment.activity, "BTC", walletId, amount, fragment.balanceView);
    }
}

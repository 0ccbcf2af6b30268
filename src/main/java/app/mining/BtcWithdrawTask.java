package app.mining;

import app.core.MiningPlanManager;

/**
 * Deferred BTC transfer. It passes the captured address and amount, together with the fragment's
 * activity and balance view, to MiningPlanManager.transferBalance.
 */
public final class BtcWithdrawTask implements Runnable {
    public final BtcMiningFragment fragment;
    public final String address;
    public final String amount;

    public BtcWithdrawTask(BtcMiningFragment btcMiningFragment, String str, String str2) {
        this.fragment = btcMiningFragment;
        this.address = str;
        this.amount = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BtcMiningFragment btcMiningFragment = this.fragment;
        String str = this.address;
        String str2 = this.amount;
        MiningPlanManager.transferBalance(btcMiningFragment.activity, "BTC", str, str2, btcMiningFragment.balanceView);
    }
}

package app.mining;

import app.core.MiningPlanManager;

/**
 * Runnable that asks for a BCH withdrawal of the captured address and amount. The parent's
 * balanceView is passed along with the request.
 */
public final class CoinWithdrawTask implements Runnable {
    public final BchMiningFragment parent;
    public final String address;
    public final String amount;

    public CoinWithdrawTask(BchMiningFragment parent, String address, String amount) {
        this.parent = parent;
        this.address = address;
        this.amount = amount;
    }

    @Override
    public final void run() {
        MiningPlanManager.transferBalance(parent.activity, "BCH", address, amount, parent.balanceView);
    }
}

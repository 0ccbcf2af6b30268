/*
 * When run, asks MiningPlanManager.transferBalance to move the given amount to the given address
 * as ETH, using the EthMiningFragment's activity and balanceText. Those fragment fields are read
 * when run executes, not when the object is built.
 */
package app.mining;

import app.core.MiningPlanManager;

/**
 * Wraps a transfer with the "ETH" tag, the address and the amount as a Runnable, so it can be
 * posted.
 */
public final class EthBalanceTransfer implements Runnable {
    public final EthMiningFragment host;
    public final String address;
    public final String amount;

    public EthBalanceTransfer(EthMiningFragment host, String address, String amount) {
        this.host = host;
        this.address = address;
        this.amount = amount;
    }

    @Override
    public final void run() {
        MiningPlanManager.transferBalance(host.activity,"ETH", address,amount, host.balanceText);
    }
}

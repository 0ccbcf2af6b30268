package app.mining;

import app.core.MiningPlanManager;

/**
 * Wraps a transfer with the "ETH" tag, the address and the label as a Runnable, so it can be
 * posted.
 */
public final class EthMiningStarter implements Runnable {
    public final EthMiningFragment host;
    public final String address;
    public final String label;

    public EthMiningStarter(EthMiningFragment host, String address, String label) {
        this.host = host;
        this.address = address;
        this.label = label;
    }

    @Override
    public final void run() {
        MiningPlanManager.transferBalance(host.activity,"ETH", address,label, host.balanceText);
    }
}

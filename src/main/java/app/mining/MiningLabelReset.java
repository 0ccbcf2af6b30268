/*
 * Runnable that sets the ETH fragment's mining button text back to "Start Mining", so it must run
 * on the UI thread.
 */
package app.mining;

public final class MiningLabelReset implements Runnable {
    public final EthMiningFragment host;

    public MiningLabelReset(EthMiningFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.ethButton.setText("Start Mining");
    }
}

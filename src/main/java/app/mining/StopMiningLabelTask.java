/*
 * Runnable that sets the ETH fragment's button text to "Stop Mining"; as it changes a view, it
 * must run on the UI thread.
 */
package app.mining;

public final class StopMiningLabelTask implements Runnable {
    public final EthMiningFragment tabFragment;

    public StopMiningLabelTask(EthMiningFragment fragment) {
        this.tabFragment = fragment;
    }

    @Override
    public final void run() {
        tabFragment.ethButton.setText("Stop Mining");
    }
}

/*
 * Sets the label of BtcMiningFragment's btnBtc to "Stop Mining" each time it runs.
 */
package app.mining;

/**
 * Posted with runOnUiThread so the label changes on the main thread.
 */
public final class StopMiningLabelRunnable implements Runnable {
    public final BtcMiningFragment owner;

    public StopMiningLabelRunnable(BtcMiningFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.btnBtc.setText("Stop Mining");
    }
}

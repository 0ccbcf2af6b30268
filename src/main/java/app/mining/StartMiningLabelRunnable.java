/*
 * Sets the BCH fragment's miningStart view text back to "Start Mining" each time it runs.
 */
package app.mining;

public final class StartMiningLabelRunnable implements Runnable {
    public final BchMiningFragment fragment;

    public StartMiningLabelRunnable(BchMiningFragment bchMiningFragment) {
        this.fragment = bchMiningFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Android views may only be changed on the main thread, so this must be scheduled there.
        this.fragment.miningStart.setText("Start Mining");
    }
}

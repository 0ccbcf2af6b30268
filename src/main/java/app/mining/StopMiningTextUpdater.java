/*
 * Sets the BCH fragment's miningStart label to "Stop Mining". It touches a view, so it should be
 * posted to the UI thread.
 */
package app.mining;

public final class StopMiningTextUpdater implements Runnable {

    public final BchMiningFragment host;

    @Override
    public final void run() {
        host.miningStart.setText("Stop Mining");
    }

    public StopMiningTextUpdater(BchMiningFragment fragment) {
        super();

        this.host = fragment;
    }
}

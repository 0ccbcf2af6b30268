package app.mining;

/**
 * Runnable that sets the BtcMiningFragment's mining button label back to Start Mining when it
 * runs.
 */
public final class ResetMiningButtonRunnable implements Runnable {
    public final BtcMiningFragment fragment;

    public ResetMiningButtonRunnable(BtcMiningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.btnBtc.setText("Start Mining");
    }
}

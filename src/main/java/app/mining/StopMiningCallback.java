package app.mining;

import app.core.AppDialogs;
import java.util.Objects;

/**
 * Runs when the mining session ends. If the service is bound, it stops the foreground notification
 * and mining, then unbinds.
 */
public final class StopMiningCallback implements Callbacks.StopCallback {
    public final BtcMiningFragment fragment;

    public StopMiningCallback(BtcMiningFragment btcMiningFragment) {
        this.fragment = btcMiningFragment;
    }

    @Override
    public final void stopMining() {
        BtcMiningFragment btcMiningFragment = this.fragment;
        Objects.requireNonNull(btcMiningFragment);
        if (AppDialogs.loggedIn) {
            btcMiningFragment.service.stopForeground(true);
            btcMiningFragment.service.stopMining();
            btcMiningFragment.activity.unbindService(btcMiningFragment.connection);
            AppDialogs.loggedIn = false;
        }
    }
}

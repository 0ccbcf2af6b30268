/*
 * Implements the session's stop callback: while the shared btcServiceBound flag is set, it stops
 * the fragment's service foreground state and mining, unbinds the fragment's connection, and then
 * clears the flag.
 */
package app.mining;

import app.core.AppDialogs;
import java.util.Objects;

public final class StopMiningCallback implements Callbacks.StopCallback {
    public final BtcMiningFragment fragment;

    public StopMiningCallback(BtcMiningFragment btcMiningFragment) {
        this.fragment = btcMiningFragment;
    }

    @Override
    public final void stopMining() {
        Objects.requireNonNull(fragment);
        if (AppDialogs.btcServiceBound) {
            fragment.service.stopForeground(true);
            fragment.service.stopMining();
            fragment.activity.unbindService(fragment.connection);
            AppDialogs.btcServiceBound = false;
        }
    }
}

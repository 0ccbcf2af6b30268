package app.mining;

import android.app.Service;

import app.core.AppDialogs;

/**
 * Stop callback for the BCH fragment. It does nothing unless AppDialogs.testMode is set.
 */
public final class MiningServiceStopper implements Callbacks.StopCallback {
    public final BchMiningFragment fragment;

    public MiningServiceStopper(BchMiningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void stopMining() {
        BchMiningFragment bchMiningFragment = this.fragment;
        if (AppDialogs.testMode) {
            Service service = bchMiningFragment.service;
            // Foreground state and mining are stopped only when a service reference exists. The
            // unbind below runs either way.
            if (service != null) {
                service.stopForeground(true);
                bchMiningFragment.service.stopMining();
            }
            bchMiningFragment.activity.unbindService(bchMiningFragment.connection);
            AppDialogs.testMode = false;
        }
    }
}

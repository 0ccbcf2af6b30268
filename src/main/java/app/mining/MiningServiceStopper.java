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
    public final void stopMiningService() {
        BchMiningFragment bchMiningFragment = this.fragment;
        if (AppDialogs.testMode) {
            Service service = bchMiningFragment.miningService;
            // Foreground state and mining are stopped only when a service reference exists. The
            // unbind below runs either way.
            if (service != null) {
                service.stopForeground(true);
                bchMiningFragment.miningService.stopMining();
            }
            bchMiningFragment.activity.unbindService(bchMiningFragment.serviceConnection);
        }
    }
}

/*
 * Ends the BCH mining session. When the shared bound flag is set, it calls stopForeground(true)
 * and stopMining on the fragment's service if one is held, then unbinds the fragment's connection
 * and clears the flag.
 */
package app.mining;

import app.core.AppDialogs;

/**
 * Stop callback for the BCH fragment. It does nothing unless AppDialogs.bchServiceBound is set.
 */
public final class MiningServiceStopper implements Callbacks.StopCallback {
    public final BchMiningFragment fragment;

    public MiningServiceStopper(BchMiningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void stopMining() {
        if (AppDialogs.bchServiceBound) {
            if (fragment.service != null) {
                fragment.service.stopForeground(true);
                fragment.service.stopMining();
            }
            fragment.activity.unbindService(fragment.connection);
            // Clearing the flag makes a repeated stop call do nothing and lets
            // MiningServiceStarter bind again.
            AppDialogs.bchServiceBound = false;
        }
    }
}

/*
 * When a service is bound, this removes its foreground notification, stops mining, unbinds the
 * fragment's connection and clears the shared bound flag, so a later start can bind again.
 */
package app.mining;

import app.core.AppDialogs;

public final class MiningStopAction implements Callbacks.StopCallback {
    public final EthMiningFragment fragment;

    public MiningStopAction(EthMiningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void stopMining() {
        if (AppDialogs.ethServiceBound) {
            fragment.miningService.stopForeground(true);
            fragment.miningService.stopMining();
            fragment.activity.unbindService(fragment.serviceConnection);
            AppDialogs.ethServiceBound = false;
        }
    }
}

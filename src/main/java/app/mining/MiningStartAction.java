/*
 * Starts the mining service for an EthMiningFragment. It acts only when no service is marked bound
 * and the stored start flag is true. It saves the current ETH balance text, starts the service,
 * then binds it through the fragment's connection.
 */
package app.mining;

import android.content.Context;
import android.content.Intent;

import app.core.AppDialogs;

import com.task.multimine.utils.NotificationService3;

public final class MiningStartAction implements Callbacks.StartCallback {
    public final EthMiningFragment fragment;

    public MiningStartAction(EthMiningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void startMining() {
        // Skips all work while the shared flag says a service is bound, or while the stored start
        // flag is false.
        if (!AppDialogs.ethServiceBound && fragment.prefs.getBoolean("start_stop_mining_new_3")) {
            // The ETH balance text is stored before the service starts.
            fragment.prefs.putString("eth_mining_satoshi_1", AppDialogs.ethMiningBalance);
            Intent intent = new Intent(fragment.activity.getApplicationContext(), NotificationService3.class);
            fragment.activity.startService(intent);
            // Starting before binding lets the service keep running after it is unbound.
            // BIND_AUTO_CREATE creates the service if the bind arrives first.
            fragment.activity.bindService(intent, fragment.serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }
}

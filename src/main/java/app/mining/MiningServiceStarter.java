package app.mining;

import android.content.Context;
import android.content.Intent;

import com.task.multimine.utils.NotificationService2;

import app.core.AppDialogs;

/**
 * Start callback for the BCH fragment. It acts only outside bchServiceBound, and only while the BCH
 * mining flag is set.
 */
public final class MiningServiceStarter implements Callbacks.StartCallback {
    public final BchMiningFragment fragment;

    public MiningServiceStarter(BchMiningFragment bchMiningFragment) {
        this.fragment = bchMiningFragment;
    }

    @Override
    public final void startMining() {
        if (!AppDialogs.bchServiceBound && fragment.preferences.getBoolean("start_stop_mining_new_2")) {
            // The BCH balance text is saved before the service starts.
            fragment.preferences.putString("bch_mining_satoshi_1", AppDialogs.bchMiningBalance);
            Intent intent = new Intent(fragment.activity.getApplicationContext(), NotificationService2.class);
            fragment.activity.startService(intent);
            // Because the service was also started, unbinding alone does not stop it.
            fragment.activity.bindService(intent, fragment.connection, Context.BIND_AUTO_CREATE);
        }
    }
}

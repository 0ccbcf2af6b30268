/*
 * Copies AppDialogs.btcMiningBalance into the btc_mining_satoshi_1 pref, then starts
 * NotificationService and binds it through the host fragment's connection.
 */
package app.mining;

import android.content.Context;
import android.content.Intent;

import app.core.AppDialogs;

import com.task.multimine.utils.NotificationService;

import java.util.Objects;

/**
 * Start callback for BTC mining. It acts only when AppDialogs.btcServiceBound is false and the BTC
 * start/stop pref is set.
 */
public final class BtcMiningStarter implements Callbacks.StartCallback {
    public final BtcMiningFragment host;

    public BtcMiningStarter(BtcMiningFragment host) {
        this.host = host;
    }

    @Override
    public final void startMining() {
        // Fails at once if the starter was built with a null host.
        Objects.requireNonNull(host);
        if (!AppDialogs.btcServiceBound && host.prefs.getBoolean("start_stop_mining_new_1")) {
            host.prefs.putString("btc_mining_satoshi_1", AppDialogs.btcMiningBalance);
            Context appContext = host.activity.getApplicationContext();
            Intent serviceIntent = new Intent(appContext, NotificationService.class);
            // The service is started as well as bound, so it keeps running after an unbind until
            // it is stopped.
            host.activity.startService(serviceIntent);
            host.activity.bindService(serviceIntent, host.connection, Context.BIND_AUTO_CREATE);
        }
    }
}

/*
 * Runs a third copy of the mining service. It posts its notification with id 3 through
 * NotificationService.foreground and hands out a MiningBinder on bind. Its timer field is named
 * timer rather than miningTimer as in the other two, so code that assigns it must use this name.
 */
package com.task.multimine.utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.task.multimine.R;

import java.util.Timer;

/**
 * The ETH mining service, started and bound by EthMiningFragment. It stays in the foreground with
 * notification 3 on channel "MyNotifications", whose view shows the mined balance in its
 * bitCoinMiner text; the page's timer task raises totalSatoshi and updates that view.
 */
public class NotificationService3 extends Service {
    public static NotificationManager notificationManager;
    public static NotificationCompat.Builder builder;
    public static RemoteViews remoteViews;
    public static Timer timer;
    /** The satoshi mined so far; the page sets it from the stored amount when it binds. */
    public static double totalSatoshi;

    public class MiningBinder extends Binder {
        public final NotificationService3 service = NotificationService3.this;

        public NotificationService3 getService() {
            return service;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
        // Id 3 keeps this notification distinct from ids 1 and 2 posted by the other two services.
        builder = NotificationService.foreground(this, remoteViews, 3);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MiningBinder();
    }

    /** Ends the ticking and the service. */
    public void stopMining() {
        // cancel discards future runs of the timer's tasks before stopSelf; while clients stay
        // bound, Android keeps the service alive until they unbind.
        if (timer != null) {
            timer.cancel();
        }
        stopSelf();
    }
}

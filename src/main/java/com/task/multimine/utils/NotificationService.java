/*
 * Runs as a bound foreground service. onCreate inflates layout_notification into a RemoteViews and
 * posts it right away as an ongoing, low-importance notification through the static foreground
 * helper. The manager, builder, view, timer and running total are static, so other code can redraw
 * the notification or reach the timer without holding the service. Binding hands out a
 * MiningBinder that exposes this instance, and stopMining cancels the timer before stopping the
 * service.
 */
package com.task.multimine.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.task.multimine.R;

import java.util.Timer;

/**
 * The BTC mining service, started and bound by BtcMiningFragment. It stays in the foreground with
 * notification 1 on channel "MyNotifications", whose view shows the mined balance in its
 * bitCoinMiner text; the page's timer task raises totalSatoshi and updates that view.
 */
public class NotificationService extends Service {
    public static NotificationManager notificationManager;
    public static NotificationCompat.Builder builder;
    public static RemoteViews remoteViews;
    /**
     * No code here creates this timer; it stays null until something else assigns it, which is why
     * stopMining checks it first.
     */
    public static Timer miningTimer;
    /** The satoshi mined so far; the page sets it from the stored amount when it binds. */
    public static double totalSatoshi;

    public class MiningBinder extends Binder {
        public final NotificationService service = NotificationService.this;

        public NotificationService getService() {
            return service;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
        // foreground calls startForeground before returning, so the service is in the foreground
        // from creation on; the returned builder is kept so the same notification can be rebuilt
        // under id 1.
        builder = foreground(this, remoteViews, 1);
    }

    /**
     * Creates the "MyNotifications" channel and puts the service in the foreground with
     * notification id and this view; the three mining services share it.
     */
    static NotificationCompat.Builder foreground(Service service, RemoteViews view, int id) {
        // Notification channels exist only from API 26 (O); below that the channel id given to the
        // builder is ignored. Creating a channel whose id already exists does not add a second
        // one, so each service may call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("MyNotifications", "MyNotifications", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "MyNotifications")
                .setSmallIcon(R.drawable.icon)
                .setCustomContentView(view)
                .setOngoing(true);
        // startForeground posts the notification under id, so each caller passing its own id keeps
        // a separate notification instead of replacing another's.
        service.startForeground(id, builder.build());
        return builder;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns a new MiningBinder, but each one points at this same service
        // instance.
        return new MiningBinder();
    }

    /** Ends the ticking and the service. */
    public void stopMining() {
        if (miningTimer != null) {
            miningTimer.cancel();
        }
        stopSelf();
    }
}

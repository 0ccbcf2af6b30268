/*
 * Turns the notification title and body of each incoming Firebase message into a local
 * notification on the "MyNotifications" channel, which MainActivity creates on API 26 and later.
 * Every message is posted with the fixed id 999, so a new message replaces the one shown before
 * instead of stacking.
 */
package com.task.multimine.Activity;

import com.google.firebase.messaging.RemoteMessage;

import android.app.Notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.task.multimine.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class MyMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {

        String notificationTitle = message.getNotification().getTitle();
        String notificationMessage = message.getNotification().getBody();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "MyNotifications");
        builder.setContentTitle(notificationTitle);
        builder.setSmallIcon(R.drawable.icon);
        builder.setContentText(notificationMessage);
        builder.setOngoing(true);
        builder.setAutoCancel(true);

        Notification notification = builder.build();
        NotificationManagerCompat.from(this).notify(999, notification);

    }
}

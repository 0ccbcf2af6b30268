package com.task.multimine.Activity;

import messaging.PushMessage;

import android.app.Notification;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.task.multimine.R;

import compat.NotificationBuilder;
import compat.NotificationHelper;

public class MyMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(PushMessage message) {

        String notificationTitle = message.getNotification().title;
        String notificationMessage = message.getNotification().body;

        NotificationBuilder builder = new NotificationBuilder(this, "MyNotifications");
        builder.setContentTitle(notificationTitle);
        builder.notification.icon = R.drawable.icon;
        builder.setContentText(notificationMessage);
        builder.setFlag(2, true);
        builder.setFlag(16, true);

        NotificationHelper notificationHelper = new NotificationHelper(this);
        Notification notification = builder.build();
        Bundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            NotificationHelper.SideChannelTask sideChannelTask = new NotificationHelper.SideChannelTask(notificationHelper.context.getPackageName(), 999, null, notification);
            synchronized (NotificationHelper.lock) {
                if (NotificationHelper.sideChannelManager == null) {
                    NotificationHelper.sideChannelManager = new NotificationHelper.SideChannelManager(notificationHelper.context.getApplicationContext());
                }
                NotificationHelper.sideChannelManager.handler.obtainMessage(0, sideChannelTask).sendToTarget();
            }
            notificationHelper.notificationManager.cancel(null, 999);
            return;
        }
        notificationHelper.notificationManager.notify(null, 999, notification);

    }
}

package com.evrezo.platform.connectivity.notifications;

import android.content.Context;
import android.content.Intent;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.ui.Activity.DeepLinkActivity;
import com.google.gson.Gson;
import com.parse.ParsePushBroadcastReceiver;

/**
 * Receives Parse's pushes (their data is a NotificationVo as JSON): each is stored as an unread
 * notification and shown as a banner, whose tap opens it through DeepLinkActivity.
 */
public class PushReceiver extends ParsePushBroadcastReceiver {

    @Override
    protected void onPushReceive(Context context, Intent intent) {
        NotificationVo notification = new Gson().fromJson(intent.getStringExtra(KEY_PUSH_DATA), NotificationVo.class);
        notification.timeReceived = System.currentTimeMillis();
        EvrezoApp.getAppComponent().getDatabase().addNotification(notification);
        EvrezoApp.getAppComponent().getNotificationsManager().showNotificationBanner(notification, intent);
    }

    @Override
    protected void onPushOpen(Context context, Intent intent) {
        Intent open = new Intent(context, DeepLinkActivity.class);
        open.putExtra("json", intent.getStringExtra(KEY_PUSH_DATA));
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}

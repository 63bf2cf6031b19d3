/*
 * Posts a single app notification under a fixed id, so each new banner replaces the previous one.
 * It also counts the banners posted since the last reset. Once that count passes one, the banner
 * shows a pending-count message instead of the latest text. Tapping it broadcasts an intent,
 * limited to this app's own package, that carries the incoming intent's extras.
 * resetNotificationsCount zeroes the count, removes the banner and marks stored notifications
 * read, while clearNotificationsCount only zeroes the count.
 */
package com.evrezo.platform.data.managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.evrezo.platform.R;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.managers.interfaces.INotificationsManager;
import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.utils.AppLogger;

import java.util.Random;

public class NotificationsManager implements INotificationsManager {

    private Context context;
    /**
     * Banners posted since the last reset or clear; it is held only in memory, so a new instance
     * starts at 0.
     */
    protected int currentNotificationsPushed;
    private IHawkDatabase database;

    public NotificationsManager(Context context,
                                IHawkDatabase hawkDatabase) {
        this.context = context;
        this.database = hawkDatabase;
        currentNotificationsPushed = 0;
    }

    @Override
    public void showNotificationBanner(NotificationVo bannerNotification, final Intent intent) {
        // A null or empty message posts nothing and leaves the count unchanged.
        if (TextUtils.isEmpty(bannerNotification.message)) {
            return;
        }

        currentNotificationsPushed++;

        final Bundle extras = intent.getExtras();
        Random random = new Random();
        // A random request code keeps each banner's PendingIntent distinct, so FLAG_UPDATE_CURRENT
        // does not rewrite the extras of an intent that is still pending.
        int contentIntentRequestCode = random.nextInt();
        String packageName = context.getPackageName();
        Intent pushNotificationIntent = new Intent("com.parse.push.intent.OPEN");
        // A failure to copy the extras is logged, and the banner still posts with an intent that
        // lacks them.
        try {
            pushNotificationIntent.putExtras(extras);
        }catch (Exception ex){
            AppLogger.error("NotificationsManager showNotificationBanner " + ex.toString());
        }
        pushNotificationIntent.setPackage(packageName);

        PendingIntent contentIntent = PendingIntent.getBroadcast(context, contentIntentRequestCode, pushNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "channel_id_evrezo";
        // Channels exist only from Android 8.0 on; creating the same id on every call is allowed
        // and keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Evrezo Notifications", NotificationManager.IMPORTANCE_MAX);
            channel.setDescription("Evrezo Notifications");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setContentTitle(context.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.notification_white_icon)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // For example, the third banner before a reset shows the pending-notifications string
        // formatted with 3.
        if (currentNotificationsPushed > 1) {
            builder.setContentText(context.getString(R.string.msg_pending_notifications, currentNotificationsPushed));
        } else {
            builder.setContentText(bannerNotification.message);
        }

        Notification notification = builder.build();

        // Id 100 is the one resetNotificationsCount cancels.
        notificationManager.notify(100, notification);
    }

    @Override
    public void resetNotificationsCount() {
        currentNotificationsPushed = 0;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(100);
        database.updateNotificationsToRead();
    }

    @Override
    public int getNotificationCount() {
        return currentNotificationsPushed;
    }

    @Override
    public void clearNotificationsCount() {

        currentNotificationsPushed = 0;
    }
}

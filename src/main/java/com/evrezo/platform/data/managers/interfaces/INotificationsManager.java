/*
 * Declares a notification counter with read, clear and reset calls, plus showing a banner for a
 * NotificationVo with an Intent.
 */
package com.evrezo.platform.data.managers.interfaces;

import android.content.Intent;

import com.evrezo.platform.data.vos.NotificationVo;

public interface INotificationsManager {
    int getNotificationCount();
    void clearNotificationsCount();
    void resetNotificationsCount();
    void showNotificationBanner(NotificationVo notificationVo, Intent intent);
}

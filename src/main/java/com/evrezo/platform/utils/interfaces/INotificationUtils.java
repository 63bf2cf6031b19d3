package com.evrezo.platform.utils.interfaces;

import com.evrezo.platform.data.vos.NotificationVo;

public interface INotificationUtils {
    void onNotification(NotificationVo notification);
}

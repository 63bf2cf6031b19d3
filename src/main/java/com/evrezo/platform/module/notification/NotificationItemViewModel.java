/*
 * Holds the bound state for one notification row: message text, an unread flag and an icon chosen
 * by event type. initialize() copies these from the NotificationVo, and a click passes that same
 * object to the app's notification handler.
 */
package com.evrezo.platform.module.notification;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.utils.AppLogger;

public class NotificationItemViewModel extends NavViewModel {

    public final ObservableField<String> notification = new ObservableField<>();
    /**
     * Starts as true but is overwritten from isRead in setData().
     */
    public final ObservableBoolean newNotification = new ObservableBoolean(true);
    public final ObservableInt eventIconId = new ObservableInt();

    public final NotificationVo notificationData;

    public NotificationItemViewModel(NotificationVo notificationData) {
        this.notificationData = notificationData;
    }

    public void initialize() {
        setData();
    }

    public void setData() {
        notification.set(notificationData.message);
        if (notificationData.eventType != null) {
            // CANCELED and UNASSIGNED share the minus icon; a null or unrecognised event type
            // falls back to the bell icon.
            switch (notificationData.eventType) {
                case "ASSIGNED":
                    eventIconId.set(R.drawable.mail_forward);
                    break;
                case "SCHEDULED":
                    eventIconId.set(R.drawable.calendar_check_o);
                    break;
                case "CANCELED":
                    eventIconId.set(R.drawable.minus_circle);
                    break;
                case "UNASSIGNED":
                    eventIconId.set(R.drawable.minus_circle);
                    break;
                case "COMMENT":
                    eventIconId.set(R.drawable.commenting_o);
                    break;
                default:
                    eventIconId.set(R.drawable.bell_o);
                    break;
            }
        } else {
            eventIconId.set(R.drawable.bell_o);
        }
       // Unread notifications set the flag to true and read ones set it to false.
       newNotification.set(!notificationData.isRead);

    }

    public void onItemClicked() {
        // Any exception from the handler is logged rather than thrown, so a failing click does not
        // propagate.
        try {
            EvrezoApp.getAppComponent().getNotificationUtils().onNotification(notificationData);
        } catch (Exception e) {
            AppLogger.error("error occurred in openTicket:" + e.toString());
        }
    }
}

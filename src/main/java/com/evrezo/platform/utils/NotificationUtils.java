package com.evrezo.platform.utils;

import android.app.Activity;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.constants.AppScreens;
import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.events.ReloadTicketEvent;
import com.evrezo.platform.ui.ticket.TicketActivity;
import com.evrezo.platform.utils.interfaces.IIntentUtil;
import com.evrezo.platform.utils.interfaces.INotificationUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the screen a tapped notification points to. The command is a path; a ticket command
 * carries the ticket id as its next segment, e.g. "/display/ticket/123". A missing notification
 * or an unknown command opens the notifications section.
 */
public class NotificationUtils implements INotificationUtils {

    private IIntentUtil intentUtil;

    public NotificationUtils(IIntentUtil intentUtil) {
        this.intentUtil = intentUtil;
    }

    @Override
    public void onNotification(NotificationVo notification) {
        Activity activity = EvrezoApp.getAppComponent().getActivityTracker().getActiveActivity();
        if (activity == null) {
            return;
        }
        String command = notification != null && notification.command != null ? notification.command : "";

        if (command.startsWith(NotificationVo.DISPLAY_TICKET)) {
            String ticketId = getIdFromCommand(command, NotificationVo.DISPLAY_TICKET);
            if (ticketId != null) {
                intentUtil.launchTicketDetailActivity(activity, TicketActivity.From.NOTIFICATION, ticketId);
                // A detail screen already showing this ticket loads it again.
                EventBus.getDefault().post(new ReloadTicketEvent(ticketId));
            } else {
                openSection(activity, AppScreens.Section.UPCOMING_GIGS);
            }
        } else if (command.startsWith(NotificationVo.REMOVE_TICKET)
                || command.startsWith(NotificationVo.TICKET_TO_EXPIRE)) {
            openSection(activity, AppScreens.Section.UPCOMING_GIGS);
        } else if (command.startsWith(NotificationVo.TICKETS_AVAILABLE)) {
            openSection(activity, AppScreens.Section.AVAILABLE_GIGS);
        } else if (command.startsWith(NotificationVo.SCHEDULE_TODAY)) {
            openSection(activity, AppScreens.Section.CALENDAR);
        } else if (command.startsWith(NotificationVo.PROFILE_CERTIFICATIONS)
                || command.startsWith(NotificationVo.PROFILE)) {
            openSection(activity, AppScreens.Section.PROFILE);
        } else {
            openSection(activity, AppScreens.Section.NOTIFICATION);
        }
    }

    private void openSection(Activity activity, AppScreens.Section section) {
        intentUtil.startMainActivity(activity, section.toString());
    }

    /**
     * The path segment after the prefix, or null when there is none.
     */
    private String getIdFromCommand(String command, String prefix) {
        String rest = command.substring(prefix.length());
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        int end = rest.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = rest.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        rest = rest.substring(0, end);
        return rest.isEmpty() ? null : rest;
    }
}

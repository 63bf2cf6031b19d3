/*
 * Push or in-app notification record with alert, command and message text, read flag, receive
 * time, target customer ids, event type and id. Constants list the event type names and the
 * command paths a notification can carry. toString serializes the whole object to JSON through
 * GsonUtil.
 */
package com.evrezo.platform.data.vos;

import com.evrezo.platform.utils.GsonUtil;
import com.google.gson.annotations.SerializedName;

public class NotificationVo {

    public static final String COMMENT      = "COMMENT";
    public static final String ASSIGNED      = "ASSIGNED";
    public static final String SCHEDULED    = "SCHEDULED";
    public static final String UNASSIGNED   = "UNASSIGNED";
    public static final String CANCELED     = "CANCELED";

    //Favor this and use constants instead of local command strings
    public static final String TICKET_TO_EXPIRE         = "/tickets-soon-2-expire";
    public static final String TICKETS_AVAILABLE        = "/tickets-available";
    public static final String SCHEDULE_TODAY           = "/scheduled/today";
    public static final String REMOVE_TICKET            = "/remove/ticket";
    public static final String DISPLAY_TICKET           = "/display/ticket";
    public static final String PROFILE_CERTIFICATIONS   = "/profile/certifications";
    public static final String PROFILE                  = "/profile";
    public static final String NOTIFICATIONS            = "/notifications";

    public String alert;
    public String command;
    /**
     * Not annotated, so Gson reads and writes it under the key "isRead", and it starts out unread.
     */
    public boolean isRead   = false;
    public String message;

    /**
     * Not annotated, so Gson uses the key "timeReceived".
     */
    public long timeReceived;

    @SerializedName("customer_ids")
    public Long[] customerIds;

    @SerializedName("event_type")
    public String eventType;

    public String id;

    @Override
    public String toString() {
        return GsonUtil.get().toJson(this);
    }
}

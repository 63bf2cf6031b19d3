/*
 * Supplies key names for the app's local key-value storage: fixed keys for shared values, and
 * per-user prefixes built from the signed-in user's id so each account's tickets, data items,
 * schedules and notifications are stored apart. Every prefix method reads the session model from
 * the app component on each call. It returns null when there is no user or the user id is 0, so
 * callers must check for null before building a key from it.
 */
package com.evrezo.platform.constants;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.interfaces.ISessionModel;

public class HawkConstants {

  public static final String SESSION_SECRET_KEY = "secret";
  public static final String LOCATION_KEY = "location";
  public static final String LOCATION_TIME_KEY = "locationTimestamp";
  public static final String LOCATION_REQUESTED_KEY = "locationRequested";
  public static final String LAUNCHER = "icon_installed";
  public static final String ACCOUNT_CALENDAR = "accountCalendar";
  public static final String APP_RATING = "rating";
  public static final String CACHED_IMG_MAP = "cachedImgMap";
  public static final String ATTACHMENT_MAP = "attachmentsMap";
  public static final String USER_KEY = "user";
  public static final String ORG_KEY = "org";
  public static final String LOCATIONVO_KEY = "locationVo";
  public static final String OLD_DATA_CLEARED = "old_data_cleared";
  public static final String CURRENT_STORAGE_VERSION = "current_storage_version";
  public static final String SYNC_CALENDAR = "syncCalendar";
  public static final String SERVER_PREFERENCE = "server_preference";
  public static final String SERVER_VERSION = "server_version";

  /**
   * Example: a user with id 42 gives "42_ticket_"; the trailing underscore separates the user part
   * from whatever is appended after it.
   */
  public static final String getTicketPrefix() {
    ISessionModel sessionModel = EvrezoApp.getAppComponent()
        .getSessionModel();
    if (sessionModel.getUser() != null && sessionModel.getUser().id != 0) {
      return sessionModel.getUser().id + "_ticket_";
    } else {
      return null;
    }
  }

  /**
   * Unlike getTicketPrefix, this returns a full key with no trailing separator, e.g.
   * "42_ticketsRefreshedAndCount" for user 42; the cached-ticket, notification and schedule-map
   * keys below work the same way.
   */
  public static final String getTicketRefreshedPrefix() {
    ISessionModel sessionModel = EvrezoApp.getAppComponent()
        .getSessionModel();
    if (sessionModel.getUser() != null && sessionModel.getUser().id != 0) {
      return sessionModel.getUser().id + "_ticketsRefreshedAndCount";
    } else {
      return null;
    }
  }

  public static final String getCachedTicketPrefix() {
    ISessionModel sessionModel = EvrezoApp.getAppComponent()
        .getSessionModel();
    if (sessionModel.getUser() != null && sessionModel.getUser().id != 0) {
      return sessionModel.getUser().id + "_ticketsCached";
    } else {
      return null;
    }
  }

  /**
   * Ends with an underscore like the ticket prefix, so for user 42 it gives "42_dataitem_", ready
   * for a suffix; getScheduleEventPrefix follows the same pattern.
   */
  public static final String getDataItemPrefix() {
    ISessionModel sessionModel = EvrezoApp.getAppComponent()
        .getSessionModel();
    if (sessionModel.getUser() != null && sessionModel.getUser().id != 0) {
      return sessionModel.getUser().id + "_dataitem_";
    } else {
      return null;
    }
  }

  public static final String getScheduleEventPrefix() {
    ISessionModel sessionModel = EvrezoApp.getAppComponent()
        .getSessionModel();
    if (sessionModel.getUser() != null && sessionModel.getUser().id != 0) {
      return sessionModel.getUser().id + "_schedule_";
    } else {
      return null;
    }
  }

  public static final String getNotificationsPrefix() {
    ISessionModel sessionModel = EvrezoApp.getAppComponent()
        .getSessionModel();
    if (sessionModel.getUser() != null && sessionModel.getUser().id != 0) {
      return sessionModel.getUser().id + "_notifications";
    } else {
      return null;
    }
  }

  public static final String getScheduleTicketMapPrefix() {
    ISessionModel sessionModel = EvrezoApp.getAppComponent()
        .getSessionModel();
    if (sessionModel.getUser() != null && sessionModel.getUser().id != 0) {
      return sessionModel.getUser().id + "_schedulesmap";
    } else {
      return null;
    }
  }
}

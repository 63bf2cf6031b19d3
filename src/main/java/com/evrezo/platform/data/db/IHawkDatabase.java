package com.evrezo.platform.data.db;

import com.evrezo.platform.data.vos.NotificationVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.VersionVo;
import com.evrezo.platform.data.vos.calendar.ScheduleVo;
import com.evrezo.platform.data.vos.execution.DataItemVo;
import com.evrezo.platform.data.vos.execution.DataTypeVo;
import com.evrezo.platform.utils.ICallBack;

import java.util.ArrayList;

/**
 * Database where all key values and ticket meta data is stored.
 * This database also cleans up any dangling local files and persists all ticket data
 */
public interface IHawkDatabase {

  /////////////////
  // Map Fields  //
  /////////////////

  /**
   * @return true if the hawk storage was successfully initialized.
   */
  Boolean init();

  /**
   * Sets the server version
   *
   * @param secretValue
   */
  void setServerVersion(VersionVo secretValue);

  /**
   * @return stored server version
   */
  VersionVo getServerVersion();

  /**
   * @return server url
   */
  String getServer();

  /**
   * sets the user provided temp password to Hawk storage, invoked upon login
   * @param tempPassword
   */
  void setTempPassword(String tempPassword);

  /**
   * @param userName
   * @return user provided temporary password
   */
  String getTempPassword(String userName);

  /////////////////////
  // Ticket Methods  //
  /////////////////////


  /**
   * Deletes all local tickets
   */
  void deleteAllTicket(ICallBack<Boolean> callback);

  /**
   * Adds/updates an array of tickets to the local db
   *
   * @param arrays
   * @param callBack
   */
  void addTickets(TicketVo[] arrays, ICallBack<Boolean> callBack);

  /**
   * Deletes the passed ticket
   *
   * @param ticketId ticket id to delete
   */
  void deleteTicket(String ticketId, ICallBack<Boolean> callback);


  /**
   * @param ticketId ticket id is used as key to lookup
   * @return true if database contains this ticket record
   */
  boolean hasTicket(String ticketId);

  /**
   * Load the TicketVo from the DB
   *
   * @param ticketId ticket id
   * @param callBack will return null to the callBack if not found
   */
  void getTicket(String ticketId, ICallBack<TicketVo> callBack);


  /**
   * Load the TicketVo from the DB
   *
   * @param ticketId ticket id
   * @return will return null if not found
   */
  TicketVo getTicket(String ticketId);

  /**
   * Save the ticket object to database
   *
   * @param ticketVo    the ticket object
   *                    (tips: the attachment does not save to the database)
   * @param onCompleted callback triggers on success
   */
  void saveTicket(TicketVo ticketVo, ICallBack<TicketVo> onCompleted);

  ////////////////
  // DataItems  //
  ////////////////
  /**
   * Updates the provided dataitem in the local storage
   * Updates the status of dataitems to STATE_COMPLETED if it is updated for first time (BULK DataItem only)
   *
   * @param dataItem
   * @param ticketId
   * @param force
   * @returns the value of the dataitem in the local storage called with force update
   *
   */
  DataItemVo updateDataItem(final String ticketId, final DataItemVo dataItem, final boolean force);

  /**
   * Updates the provided dataitem in the local storage
   * Updates the status of dataitems to STATE_COMPLETED if it is updated for first time (BULK DataItem only)
   *
   * @param dataItem
   * @param ticketId
   * @returns the value of the dataitem in the local storage
   *
   */
  DataItemVo updateDataItem(final String ticketId, final DataItemVo dataItem);

  /**
   * Completely clears the dataItem specified
   *
   * @param ticketId = uuid of the ticket whose DataItemVo has to be cleared
   * @param dataItem = data type of the DataItemVo which is to be cleared
   */
  void clearDataItem(String ticketId, DataTypeVo dataItem);

  /**
   * Takes only a ticket id, unlike clearDataItem, which also names the data type to clear. The
   * scope here is the whole ticket rather than one data type.
   */
  void cleanUpLocalDataItems(String ticketId);

  //////////////////////
  // Notifications ///
  ////////////////////

  /**
   * Method to return notifications
   *
   * @return list of notifications
   */
  ArrayList<NotificationVo> getNotifications();

  /**
   * Adds notification to the notification store as specified by the user
   *
   * @param notificationVo
   */
  void addNotification(NotificationVo notificationVo);

  /**
   * Set all notifications staus to read when user opens up notificationTicketList
   */
  void updateNotificationsToRead();

  /**
   * Method to return un-read notifications.
   * This can be used to display number of notifications on callout chip e.g (5 New)
   *
   * @return Unread notifications.
   */
  ArrayList<NotificationVo> getUnreadNotifications();

  //////////////////////
  ////// Schedule //////
  //////////////////////

  /**
   * Saves calendar events into database
   *
   * @param scheduleVoList
   * @param callBack
   */
  void saveCalendarEvents(ScheduleVo[] scheduleVoList, ICallBack<Boolean> callBack);

  /**
   * Loads all the calendar events available in the database
   *
   * @param callBack receives the loaded events
   */
  void getCalendarEvents(ICallBack<ScheduleVo[]> callBack);

  /**
   * Gets previous sync time.
   * If there is no refreshed time. Will return current time stamp
   *
   * @return
   */
  long getTicketLastRefreshedTime();

  /**
   * Gets previous sync record count.
   * If there is no refreshed time. Will return 0
   *
   * @return
   */
  int getTicketLastRecordCount();

  /**
   * Saves last successful sync time and record count in shared prefs
   */
  void saveTicketLastRefreshedTime(long time, int tickets);

  /**
   * Clears last successful sync time from hawk storage
   */
  void deleteTicketLastRefreshedTime();

  /**
   * prints all data in shared preferences. Used for debugging
   *
   */
  void logAll();

  /**
   * Returns the cached ids as an array, but deleteTickets takes an ArrayList. Callers passing
   * these ids on to it must wrap them first.
   */
  String[] getAllTicketCachedIds();

  /**
   * Looks up by a DataItemVo. The overload below looks up by DataTypeVo, which is the same key
   * shape clearDataItem takes. Pick the overload that matches the object already in hand.
   */
  DataItemVo getDataItem(String ticketId, DataItemVo dataItem);

  /**
   * remove records from database already exist in Hawk storage
   * this method only be used on the application start
   *
   * @param ticketIds
   */
  void deleteTickets(ArrayList<String> ticketIds);

  /**
   * Keyed the same way as clearDataItem, by ticket id and data type.
   */
  DataItemVo getDataItem(String ticketId, DataTypeVo dataType);

  /**
   * Takes the whole TicketVo instead of a ticket id, as updateTicketDataItems does. Callers
   * holding only an id must load the ticket first.
   */
  DataItemVo[] getDataItemsByTicket(TicketVo ticketVo);

  /**
   * Saves DataItem for each pad in bulk in one particular ticket, if the item is already
   * attempted then dataitem will be updated else dataitem will be created. Provide default update
   * to all the pads of type marketTesting(pplk), inventoryCountV2(iccd) or Pricing(prcn). This
   * method will be used to bulk update the dataitem of these pads which have similar dataitems
   *
   * @param ticketId
   * @param defaultDataitem
   * @param padIds
   */
  void updateDataItemsForBulk(String ticketId, DataItemVo defaultDataitem, long[] padIds);

  /**
   * Saves/update the new values in the given ticket. If no values related to the given ticket exists
   * calling this method create a new entry in the database, if the values already exists it will
   * update the new values over the previous one.
   *
   * @param ticketVo
   */
  void updateTicketDataItems(TicketVo ticketVo);
}

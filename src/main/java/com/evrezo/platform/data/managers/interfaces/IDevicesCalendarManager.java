/*
 * Declares device-calendar operations whose results return through ICallBack parameters: deletion
 * success as Boolean, a synced event's id as Long, and calendars as CalendarVo[]; syncing is keyed
 * by either a TicketVo or a force-sync id string.
 */
package com.evrezo.platform.data.managers.interfaces;

import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.calendar.CalendarVo;
import com.evrezo.platform.utils.ICallBack;

public interface IDevicesCalendarManager {
    void deleteScheduledEvent(String forceSyncId, ICallBack<Boolean> callBackDelete);
    void syncScheduledEvent(TicketVo ticket, ICallBack<Long> callBackEventId);
    void syncScheduledEvent(String forceSyncId, ICallBack<Long> callBackEventId);
    void setSyncCalendar(boolean isSyncable);
    void setCalendarAccount(String calendarName);
    void hasActiveCalendar(ICallBack<Boolean> callBack);
    void getActiveCalendars(ICallBack<CalendarVo[]> callBack);
    void deleteAllCalendarEvents();
}

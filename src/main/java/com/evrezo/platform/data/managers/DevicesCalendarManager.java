/*
 * Mirrors scheduled tickets into the device calendar as events tagged with a fixed custom app URI,
 * and removes them again. Calendar reads and event scans run on a shared executor while the caller
 * blocks for up to 20 seconds. Each result is handed to its callback from inside that task. The
 * primary calendars are cached on the first read, and the configured account name picks one
 * calendar id from that cache. That id filters the 90-day event scan that drives insert, update
 * and delete, and ticket deletions arriving on the event bus remove the matching event.
 */
package com.evrezo.platform.data.managers;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Instances;

import androidx.core.content.ContextCompat;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.data.db.IHawkDatabase;
import com.evrezo.platform.data.managers.interfaces.IDevicesCalendarManager;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.calendar.CalendarEventVo;
import com.evrezo.platform.data.vos.calendar.CalendarVo;
import com.evrezo.platform.events.TicketDbUpdateEvent;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.ICallBack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevicesCalendarManager implements IDevicesCalendarManager {

    /**
     * Account name compared against each cached calendar's account name to choose the target
     * calendar; null or empty makes the calendar id -1.
     */
    protected String calendarAccount;
    /**
     * Gates syncing and single-event deletion; deleteAllCalendarEvents does not read it.
     */
    protected boolean synched;
    private Context context;
    private IHawkDatabase database;
    /**
     * Cache of primary calendars, where null means not read yet. Once set, even to an empty array
     * after a failed query, nothing in this class clears it, so later calls never query again.
     */
    private CalendarVo[] activeCalendars;
    /**
     * This list and the one below are scratch buffers filled inside executor tasks and cleared
     * once the callback has run; they hold no result to read from outside.
     */
    protected List<CalendarVo> listCalendarVo = Collections.synchronizedList(new ArrayList<CalendarVo>());
    protected List<CalendarEventVo> listCalendarEventVo = Collections.synchronizedList(new ArrayList<CalendarEventVo>());
    /**
     * Value written to CUSTOM_APP_URI on every event this class creates; scans compare against it
     * so events from other apps are never changed or deleted.
     */
    private final static String CUSTOM_URI = "Evrezo";
    /**
     * 9 × 3600000 = 32,400,000 ms, which fits in int before widening to long; it is the local
     * start hour of synced events and the deletion cut-off offset.
     */
    private static long NINE_HOURS = 9 * 3600000;

    public DevicesCalendarManager(Context context, IHawkDatabase database) {
        this.context = context;
        this.database = database;
        // Registration makes onEvent receive ticket database updates for the life of this object;
        // nothing here unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Answers from the cache when it is present; otherwise it reads the calendars on the executor
     * and waits at most 20 seconds. Without READ_CALENDAR the callback gets an empty array and
     * nothing is cached. If the wait times out or the task throws, only a log line is written and
     * the callback may never run.
     */
    protected void getAllCalendars(ICallBack<CalendarVo[]> callBack) {

        if (this.activeCalendars != null) {

            callBack.onCompleted(this.activeCalendars);

        } else {

            // Column 4 is a computed 0/1 flag, 1 when the calendar's account name equals its
            // ownerAccount; the cursor loop reads only columns 0 to 3.
            String[] EVENT_PROJECTION = new String[]{
                    Calendars._ID,                           // 0
                    Calendars.NAME,                                  // 1
                    Calendars.ACCOUNT_NAME,                                 // 2
                    Calendars.ACCOUNT_TYPE,                                 // 3
                    "("+ Calendars.ACCOUNT_NAME + "=" + "ownerAccount"+") AS \"primary\"",  // 4
            };

            try {

                AppThreads.EXECUTORS.submit(() -> {

                    this.listCalendarVo.clear();

                    int permissionCheck = ContextCompat.checkSelfPermission(context,
                            Manifest.permission.READ_CALENDAR);

                    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

                        Cursor cur = null;

                        try {

                            // Passed as the selection argument rather than as a sort order, so
                            // only rows whose computed primary flag is 1 come back.
                            final String sortOrder = "\"primary\" = 1";

                            cur = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, EVENT_PROJECTION, sortOrder, null, null);

                            if (cur != null && cur.moveToFirst()) {

                                do {

                                    CalendarVo calendarVo = new CalendarVo();
                                    calendarVo.id = cur.getLong(0);
                                    calendarVo.displayName = cur.getString(1);
                                    calendarVo.accountName = cur.getString(2);
                                    calendarVo.accountType = cur.getString(3);

                                    this.listCalendarVo.add(calendarVo);

                                } while (cur.moveToNext());


                            }

                        } catch (Exception ex) {

                            AppLogger.error("DevicesCalendarManager getAllCalendars " + ex.toString());

                        }finally {

                            if (cur != null) {
                                cur.close();
                            }
                        }

                        // The list is copied out before the shared scratch list is cleared. The
                        // callback then runs inside the task, so its own work counts against the
                        // 20-second wait.
                        this.activeCalendars = listCalendarVo.toArray(new CalendarVo[listCalendarVo.size()]);
                        listCalendarVo.clear();

                        callBack.onCompleted(activeCalendars);

                    }else{

                        callBack.onCompleted(new CalendarVo[0]);
                    }

                }).get(20, TimeUnit.SECONDS);

            } catch (Exception ex) {

                AppLogger.error("DevicesCalendarManager getAllCalendars Timeout " + ex.toString());
            }


        }
    }

    /**
     * Calls back with -1 when no account is set. Otherwise it calls back once for each cached
     * calendar whose account name matches. With no match the callback never runs, and with two
     * matches it runs twice.
     */
    protected void getActiveCalendarId(ICallBack<Long> callBack) {

        if (this.calendarAccount != null && !this.calendarAccount.isEmpty()) {

            if (this.activeCalendars == null) {

                // The loop reads calendarVos: without READ_CALENDAR nothing is cached and
                // activeCalendars stays null.
                getActiveCalendars(calendarVos -> {

                    for (CalendarVo calendarVo : calendarVos) {

                        if (calendarVo.accountName.equals(this.calendarAccount)) {
                            callBack.onCompleted(calendarVo.id);
                        }
                    }
                });

            } else {

                for (CalendarVo calendarVo : this.activeCalendars) {

                    if (calendarVo.accountName.equals(this.calendarAccount)) {
                        callBack.onCompleted(calendarVo.id);
                    }
                }
            }

        } else {
            callBack.onCompleted(-1l);
        }
    }

    /**
     * Collects events that have an occurrence in the next 90 days. Passing -1 keeps events from
     * every calendar, and any other id keeps only events whose calendar id string equals it.
     * synchronized stops two scans from sharing the scratch list, since the lock is held while the
     * caller waits on the task.
     */
    protected synchronized void getAllCalendarEvents(ICallBack<CalendarEventVo[]> callBack, long activeCalendarId) {

        String[] EVENT_PROJECTION = new String[]{
                Instances.EVENT_ID                           // 0
        };

        try {

            AppThreads.EXECUTORS.submit(() -> {

                Date currentDate = new Date();

                long dateFrom = currentDate.getTime();

                int days = 90;

                // 90 × 24 × 3600 × 1000 = 7,776,000,000 ms; the 24L forces long arithmetic because
                // that product overflows int.
                long dateTo = dateFrom + days * 24L * 3600 * 1000;

                this.listCalendarEventVo.clear();

                Cursor cur = null;

                try {

                    // Instances yields one row per occurrence, so a repeating event appears once
                    // per occurrence in the window and its details are fetched each time.
                    cur = Instances.query(context.getContentResolver(), EVENT_PROJECTION, dateFrom, dateTo);

                    if (cur != null && cur.moveToFirst()) {

                        do {

                            // Null when WRITE_CALENDAR is missing or the row cannot be read; such
                            // events are dropped from the result.
                            CalendarEventVo calendarVo = getCalendarVo(cur.getString(0));

                            if (calendarVo != null) {

                                if (activeCalendarId == -1) {

                                    listCalendarEventVo.add(calendarVo);

                                } else if (activeCalendarId > -1 && calendarVo.calendarId != null && calendarVo.calendarId.equals("" + activeCalendarId)) {

                                    listCalendarEventVo.add(calendarVo);
                                }

                            }

                        } while (cur.moveToNext());

                    }

                } catch (Exception ex) {

                    AppLogger.error("DevicesCalendarManager getAllCalendarEvents " + ex.toString());

                }finally {

                    if (cur != null) {
                        cur.close();
                    }
                }

                callBack.onCompleted(listCalendarEventVo.toArray(new CalendarEventVo[listCalendarEventVo.size()]));

                listCalendarEventVo.clear();

            }).get(20, TimeUnit.SECONDS);

        } catch (Exception ex) {

            String response = ex.toString();

            if (!response.isEmpty()) {

            }

            AppLogger.error("DevicesCalendarManager getAllCalendarEvents Time out " + ex.toString());
        }
    }

    /**
     * Looks up one event row by id and copies its fields as strings, so DTSTART and DTEND arrive
     * as epoch milliseconds in text form. Returns null without WRITE_CALENDAR, when no row
     * matches, or on a query error.
     */
    private CalendarEventVo getCalendarVo(String eventId) {

        CalendarEventVo calendarEventVo = null;

        int permissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_CALENDAR);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {

            String[] projection =
                    new String[]{
                            CalendarContract.Events.TITLE,
                            CalendarContract.Events.CALENDAR_ID,
                            CalendarContract.Events.DTSTART,
                            CalendarContract.Events.DTEND,
                            CalendarContract.Events.CUSTOM_APP_URI};

            Cursor cur = null;

            try {

                cur = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, CalendarContract.Events._ID + " = ? ", new String[]{eventId}, null);

                if (cur != null && cur.moveToFirst()) {

                    calendarEventVo = new CalendarEventVo();
                    calendarEventVo.title = cur.getString(0);
                    calendarEventVo.calendarId = cur.getString(1);
                    calendarEventVo.start = cur.getString(2);
                    calendarEventVo.end = cur.getString(3);
                    calendarEventVo.customUri = cur.getString(4);
                    calendarEventVo.eventId = eventId;
                }

            } catch (Exception ex) {

                AppLogger.error("DevicesCalendarManager getCalendarVo " + ex.toString());

            }finally {

                if (cur != null) {
                    cur.close();
                }
            }

        }

        return calendarEventVo;
    }

    @Override
    public void syncScheduledEvent(String ticketIdentifier, ICallBack<Long> callBack) {

        // The synched flag is checked only once the ticket has been fetched, inside the database
        // callback.
        this.database.getTicket(ticketIdentifier, ticketVo -> {

            if (!this.synched) {

                callBack.onCompleted(-1l);

            } else {

                syncScheduledEvent(ticketVo, callBack);
            }


        });
    }

    /**
     * Writes the ticket as an event starting at 09:00 local time on its scheduled day, or updates
     * the tagged event already there. If no cached calendar matches the account, the callback
     * never runs.
     */
    @Override
    public void syncScheduledEvent(TicketVo ticketVo, ICallBack<Long> callBack) {

        getActiveCalendarId(activeCalendarId -> {

            int permissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_CALENDAR);

            boolean hasPermissions = (permissionCheck == PackageManager.PERMISSION_GRANTED);

            // Any of these three conditions answers -1 without touching the calendar.
            if (!synched || activeCalendarId == -1 || !hasPermissions) {

                callBack.onCompleted(-1l);

            } else {

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                // The day the scheduled instant falls on in the default time zone. A date from the
                // server is in UTC, so its own first 10 characters can name the day before.
                String startDate = format.format(EvrezoApp.getAppComponent().getDateTools().getDate(ticketVo.getDateScheduled()));

                Date date = null;

                try {

                    // Parsing the formatted day back gives local midnight and drops the ticket's
                    // time of day.
                    date = format.parse(startDate);

                } catch (ParseException ex) {

                    AppLogger.error("DevicesCalendarManager syncScheduledEvent " + ex.toString());

                    callBack.onCompleted(-1l);

                    return;

                }

                // Whatever hour the ticket is scheduled for, the start becomes local midnight of
                // that day plus 32,400,000 ms, which is 09:00 local.
                long fromMs = date.getTime() + NINE_HOURS;

                date.toString();

                // Only events in the target calendar are scanned, so an event left in a calendar
                // chosen earlier is not found and a new one is inserted.
                getAllCalendarEvents(calendarEvents -> {

                    String strTitle = ticketVo.getTitle() + " #" + ticketVo.getId();

                    CalendarEventVo existCalendarEvent = null;

                    // Matches on the tag and the " #<id>" ending of the title, so a renamed ticket
                    // keeps its event. If several match, the last one wins.
                    for (CalendarEventVo calendarEvent : calendarEvents) {

                        if (calendarEvent.customUri != null && calendarEvent.customUri.equals(CUSTOM_URI)) {

                            if (calendarEvent.title.endsWith(" #" + ticketVo.getId())){

                                existCalendarEvent = calendarEvent;
                            }
                        }
                    }

                    ContentValues cv = new ContentValues();
                    cv.put(CalendarContract.Events.DTSTART, fromMs);
                    // The time estimate is treated as seconds: with a 09:00 start, 5400 gives an
                    // end at 10:30.
                    cv.put(CalendarContract.Events.DTEND, fromMs + ticketVo.getTimeEstimate() * 1000L);
                    cv.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                    cv.put(CalendarContract.Events.CUSTOM_APP_URI, CUSTOM_URI);
                    cv.put(CalendarContract.Events.TITLE, strTitle);
                    // Descriptions longer than 400 characters are cut to their first 400.
                    if (ticketVo.getDescription().length() > 400) {
                        cv.put(CalendarContract.Events.DESCRIPTION, ticketVo.getDescription().substring(0, 400));
                    } else {

                        cv.put(CalendarContract.Events.DESCRIPTION, ticketVo.getDescription());
                    }
                    cv.put(CalendarContract.Events.CALENDAR_ID, activeCalendarId);
                    cv.put(CalendarContract.Events.EVENT_LOCATION, ticketVo.getLocation().getFormatedAddress());

                    if (existCalendarEvent != null) {

                        // An update happens only when the start differs from the stored DTSTART
                        // string or the title changed. Otherwise the callback is not called. On
                        // update, the callback gets the number of rows changed, not an event id.
                        if (!("" + fromMs).equals(existCalendarEvent.start) || !strTitle.equals(existCalendarEvent.title)) {

                            String[] selectArgs = new String[]{existCalendarEvent.eventId};
                            callBack.onCompleted(Long.valueOf(context.getContentResolver().update(CalendarContract.Events.CONTENT_URI, cv, CalendarContract.Events._ID + " =? ", selectArgs)));
                        }

                    } else {

                        // The provider's returned URI ends in the new event's row id, which is
                        // parsed and passed back to the caller.
                        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, cv);

                        callBack.onCompleted(Long.parseLong(uri.getLastPathSegment()));
                    }

                }, activeCalendarId);
            }

        });

    }

    /**
     * Deletes the tagged event for a ticket in any calendar, but only if it starts at least 9
     * hours from now. For events that start sooner, have already started, or don't exist, the
     * calendar is left unchanged and the answer is false.
     */
    @Override
    public void deleteScheduledEvent(String ticketId, ICallBack<Boolean> callBack) {

        int permissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_CALENDAR);

        boolean hasPermissions = (permissionCheck == PackageManager.PERMISSION_GRANTED);

        if (!hasPermissions || !synched) {

            callBack.onCompleted(false);

            return;

        } else {

            getAllCalendarEvents(calendarEvents -> {

                CalendarEventVo existCalendarEvent = null;

                for (CalendarEventVo calendarEvent : calendarEvents) {

                    if (calendarEvent.customUri != null && calendarEvent.customUri.equals(CUSTOM_URI)) {

                        // Splitting on the marker gives one piece only when it ends the title. For
                        // ticket 1, "Fix #1" passes, while "Fix #12" contains " #1" but splits
                        // into "Fix" and "2" and is rejected.
                        String[] splits = calendarEvent.title.split(" #" + ticketId);

                        if (calendarEvent.title.contains(" #" + ticketId) && splits.length == 1) {

                            // At 08:00 the cut-off is 17:00, so an event at 18:00 is chosen and
                            // one at 16:00 is kept. If several events qualify, the last one
                            // scanned is deleted.
                            Long currentDateMs = new Date().getTime() + NINE_HOURS;

                            Long startDateMs = Long.parseLong(calendarEvent.start);

                            if (!(currentDateMs > startDateMs)) {

                                existCalendarEvent = calendarEvent;
                            }
                        }
                    }
                }

                if (existCalendarEvent != null) {

                    Cursor cur = null;

                    try {

                        // The row is read again to confirm it still exists before deleting it; the
                        // callback gets true only when the delete removed a row.
                        cur = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, CalendarContract.Events._ID + " = ? ", new String[]{existCalendarEvent.eventId}, null);

                        if (cur.moveToFirst()) {

                            String[] selectArgs = new String[]{existCalendarEvent.eventId};
                            callBack.onCompleted(context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events._ID + " =? ", selectArgs) > 0);

                        } else {

                            callBack.onCompleted(false);
                        }

                    } catch (Exception ex) {

                        AppLogger.error("DevicesCalendarManager deleteScheduledEvent " + ex.toString());

                        callBack.onCompleted(false);

                    }finally {

                        if (cur != null) {
                            cur.close();
                        }

                    }

                } else {

                    callBack.onCompleted(false);
                }

            }, -1);

        }

    }

    /**
     * Removes every tagged event with an occurrence in the next 90 days, in any calendar. It
     * checks neither synched nor the account and reports no result.
     */
    @Override
    public void deleteAllCalendarEvents() {

        getAllCalendarEvents(calendarEvents -> {

            int permissionCheck = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_CALENDAR);

            if (!(permissionCheck == PackageManager.PERMISSION_GRANTED)) {

                return;
            }

            Cursor cur = null;

            try {

                for (CalendarEventVo calendarEvent : calendarEvents) {

                    if (calendarEvent.customUri != null && calendarEvent.customUri.equals(CUSTOM_URI)) {

                        // Because existence is checked before each delete, a repeating event
                        // listed once per occurrence is deleted on its first entry and skipped
                        // afterwards. An exception stops all remaining deletions.
                        cur = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, CalendarContract.Events._ID + " = ? ", new String[]{calendarEvent.eventId}, null);

                        if (cur.moveToFirst()) {

                            String[] selectArgs = new String[]{calendarEvent.eventId};
                            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events._ID + " =? ", selectArgs);
                        }

                        // Closing on each pass keeps one cursor open at a time, and setting it to
                        // null stops finally from closing it twice.
                        cur.close();
                        cur = null;
                    }
                }

            } catch (Exception ex) {

                AppLogger.error("DevicesCalendarManager deleteAllCalendarEvents " + ex.toString());

            }finally {

                if (cur != null) {
                    cur.close();
                }
            }

        }, -1);

    }

    /**
     * True when at least one primary calendar can be read; the callback does not run if that read
     * times out.
     */
    @Override
    public void hasActiveCalendar(ICallBack<Boolean> callBack) {

        getAllCalendars(calendarVos -> callBack.onCompleted(calendarVos.length > 0));

    }

    @Override
    public void getActiveCalendars(ICallBack<CalendarVo[]> callBack) {

        getAllCalendars(calendarVos -> callBack.onCompleted(calendarVos));
    }

    /**
     * Changing the account doesn't refresh the calendar cache; it only changes which cached
     * calendar matches.
     */
    @Override
    public void setCalendarAccount(String accountName) {

        this.calendarAccount = accountName;
    }

    @Override
    public void setSyncCalendar(boolean value) {

        this.synched = value;
    }

    /**
     * POSTING runs the delete on the poster's thread, and the boolean result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TicketDbUpdateEvent event) {

        if (event.type.equals(TicketDbUpdateEvent.Type.DELETE)) {

            deleteScheduledEvent(event.ticketId, aBoolean -> {

            });
        }
    }

}

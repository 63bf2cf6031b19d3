/*
 * Stand-in for the device's calendar provider (android.provider.CalendarContract, authority
 * com.android.calendar), which Robolectric's device lacks: calendars, events and the instances of
 * events in a time range, kept in an in-memory SQLite database.
 */
package com.evrezo.platform.start;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.List;

/**
 * Routes every call through MATCHER to the Calendars or Events table. Each successful write
 * notifies observers of the URI it was given.
 */
public class DeviceCalendarProvider extends ContentProvider {

    private static final int CALENDARS = 1;
    private static final int CALENDAR = 2;
    private static final int EVENTS = 3;
    /**
     * The "#" codes carry a row id; query() and where() restrict to it through _id.
     */
    private static final int EVENT = 4;
    /**
     * Query-only: table() and insert() both reject this code, so instances cannot be written.
     */
    private static final int INSTANCES = 5;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS);
        MATCHER.addURI(CalendarContract.AUTHORITY, "calendars/#", CALENDAR);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events", EVENTS);
        MATCHER.addURI(CalendarContract.AUTHORITY, "events/#", EVENT);
        // Segments 2 and 3 are begin and end in milliseconds; for example,
        // instances/when/1000/5000 gives begin 1000 and end 5000.
        MATCHER.addURI(CalendarContract.AUTHORITY, "instances/when/#/#", INSTANCES);
    }

    /**
     * Set in onCreate(). Its database has no name, so it lives in memory and is gone with the
     * provider.
     */
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The schema is built on first open at version 1, and onUpgrade is empty because an
        // in-memory database is never upgraded.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Column names match CalendarContract's constants so that callers' ContentValues
                // keys land in them. 700 is CalendarContract's owner access level, and new
                // calendars default to visible and synced.
                db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                        + " calendar_displayName TEXT, account_name TEXT, account_type TEXT, ownerAccount TEXT,"
                        + " calendar_access_level INTEGER DEFAULT 700, visible INTEGER DEFAULT 1, sync_events INTEGER DEFAULT 1)");
                // deleted defaults to 0, so a new event appears in instance queries until it is
                // marked deleted.
                db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL,"
                        + " title TEXT, description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER,"
                        + " eventTimezone TEXT, allDay INTEGER DEFAULT 0, customAppUri TEXT, customAppPackage TEXT,"
                        + " deleted INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        int match = MATCHER.match(uri);
        switch (match) {
            case CALENDARS:
            case CALENDAR:
                builder.setTables("Calendars");
                break;
            case EVENTS:
            case EVENT:
                builder.setTables("Events");
                break;
            case INSTANCES:
                // An instance is an event that overlaps [begin, end); events here do not repeat.
                List<String> segments = uri.getPathSegments();
                // "#" matches only digits, so parsing fails only when a number overflows a long.
                long begin = Long.parseLong(segments.get(2));
                long end = Long.parseLong(segments.get(3));
                // Overlap test: an event from 1000 to 2000 against a window from 2000 to 3000
                // fails dtend > begin and is left out. An event with a NULL dtend never matches.
                // The join supplies the calendar's visible column.
                builder.setTables("(SELECT Events._id AS _id, Events._id AS event_id, dtstart AS begin, dtend AS end,"
                        + " title, calendar_id, visible FROM Events JOIN Calendars ON Calendars._id = Events.calendar_id"
                        + " WHERE deleted = 0 AND dtstart < " + end + " AND dtend > " + begin + ")");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // SQLiteQueryBuilder ANDs this restriction with the caller's selection.
        if (match == CALENDAR || match == EVENT) {
            builder.appendWhere("_id = " + ContentUris.parseId(uri));
        }
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        // Lets the cursor's observers hear the notifyChange calls that insert, update and delete
        // make.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (MATCHER.match(uri)) {
            case CALENDARS:
                // insertOrThrow throws on failure instead of returning -1. A new row id of 3
                // becomes Calendars.CONTENT_URI/3.
                Uri calendar = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI,
                        helper.getWritableDatabase().insertOrThrow("Calendars", null, values));
                getContext().getContentResolver().notifyChange(uri, null);
                return calendar;
            case EVENTS:
                // The schema enforces only calendar_id as NOT NULL, so a missing dtstart is caught
                // here.
                if (!values.containsKey(CalendarContract.Events.CALENDAR_ID) || !values.containsKey(CalendarContract.Events.DTSTART)) {
                    throw new IllegalArgumentException("An event needs calendar_id and dtstart");
                }
                Uri event = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI,
                        helper.getWritableDatabase().insertOrThrow("Events", null, values));
                getContext().getContentResolver().notifyChange(uri, null);
                return event;
            default:
                throw new IllegalArgumentException("Cannot insert into " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // table() throws for the instances URI. where() adds the row id for single-row URIs.
        int count = helper.getWritableDatabase().update(table(uri), values, where(uri, selection), selectionArgs);
        // Observers are notified only when at least one row changed.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), where(uri, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports a null MIME type.
        return null;
    }

    /**
     * Shares its mapping with query(); any URI other than the four table URIs is refused.
     */
    private static String table(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CALENDARS:
            case CALENDAR:
                return "Calendars";
            case EVENTS:
            case EVENT:
                return "Events";
            default:
                throw new IllegalArgumentException("Cannot change " + uri);
        }
    }

    /**
     * For events/7 with "title = ?", the result is "(title = ?) AND _id = 7". With a null or empty
     * selection it is just "_id = 7". The parentheses stop an OR in the selection from escaping
     * the id restriction.
     */
    private static String where(Uri uri, String selection) {
        int match = MATCHER.match(uri);
        if (match != CALENDAR && match != EVENT) {
            return selection;
        }
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }
}

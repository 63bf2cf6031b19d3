/*
 * Holds one calendar event; every field starts as empty text rather than null, so toString and
 * callers can join fields without getting null values.
 */
package com.evrezo.platform.data.vos.calendar;

public class CalendarEventVo {
    public String title = "";
    public String start = "";
    public String end = "";

    public String eventId = "";
    public String calendarId = "";

    public String customUri = "";

    @Override
    public String toString() {
        return "CalendarEventVo" + '\n' + "title: " + title + '\n' + "start: " + start + '\n' + "end: " + end + '\n' + "calendarId: " + calendarId + '\n' + "customUri: " + customUri + '\n' + "eventId: " + eventId;
    }
}

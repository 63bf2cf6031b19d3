/*
 * Tests calendar rules: a month grid that runs into a sixth week, scheduling on a blocked day, and
 * keeping a gig on its local day when that day starts before midnight UTC. It uses the static
 * helpers of CalendarJobTest. Tests that change process-wide state (Joda's clock and the default
 * time zones) restore it in finally blocks, so later tests in the same JVM see the normal clock
 * and zone.
 */
package com.evrezo.platform;

import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.module.calendar.CalendarActivity;
import com.evrezo.platform.ui.Activity.MainActivity;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TimeZone;

import static com.evrezo.platform.CalendarJobTest.events;
import static com.evrezo.platform.CalendarJobTest.freeDay;
import static com.evrezo.platform.CalendarJobTest.tapDay;
import static org.junit.Assert.assertEquals;

public class CalendarRulesTest extends JobTest {

    /**
     * Selects Weekly Store Walk in the Upcoming list and opens the calendar used to choose its
     * day.
     */
    private void chooseWeeklyStoreWalkForTheCalendar() {
        host.waitFor(() -> host.texts().contains("Weekly Store Walk"));
        host.tapIn("Weekly Store Walk", "select");
        host.settle();
        host.tapText("Add to calendar");
        host.waitFor(() -> host.activity() instanceof CalendarActivity);
    }

    @Test
    public void aMonthReachingIntoASixthWeekShowsItsLastDays() {
        logIn("ben.field@example.com", "Northline9");
        // The device's date (the calendar reads it through Joda's clock): January 2027 runs from a
        // Friday to a Sunday.
        DateTimeUtils.setCurrentMillisFixed(java.time.Instant.parse("2027-01-15T12:00:00Z").toEpochMilli());
        try {
            host.tap("calendar");
            host.waitFor(() -> host.texts().contains("January 2027"));
            host.tapText("31", 1); // after December 31, which leads the grid
            host.waitFor(() -> host.texts().contains("Sun January 31"));
        } finally {
            // Restored even when an assertion fails, or every later test would run on the fixed
            // date.
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void schedulingOnABlockedDayUnblocksItFirst() throws Exception {
        LocalDate day = freeDay();
        // The block is posted over raw HTTP, and the 200 check makes a failed setup fail here
        // rather than in the assertions below.
        HttpURLConnection block = (HttpURLConnection) new URL(server.baseUrl() + "/calendar_events").openConnection();
        block.setRequestMethod("POST");
        block.setRequestProperty("Authorization", "Token tok-ben-1003");
        block.setDoOutput(true);
        try (OutputStream out = block.getOutputStream()) {
            out.write(("{\"event_type\":\"BLOCK\",\"start\":\"" + day + "T00:00:00\",\"end\":\"" + day + "T23:59:59\",\"time_zone\":\"UTC\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, block.getResponseCode());
        logIn("ben.field@example.com", "Northline9");
        chooseWeeklyStoreWalkForTheCalendar();

        tapDay(host, day);
        host.waitFor(() -> host.texts().contains("This day is blocked. Adding gigs to it will unblock it."));
        host.tapText("ADD");
        host.waitFor(() -> host.texts().contains("Your gigs have been scheduled."));

        // The block is gone, since no BLOCK line is left. The events are the already scheduled gig
        // #7002, two days on, and the newly scheduled #7001 at the chosen day's midnight, in the
        // order the server returns them.
        assertEquals(List.of("TICKET #7002 " + LocalDate.now().plusDays(2) + "T00:00:00", "TICKET #7001 " + day + "T00:00:00"),
                events(server.baseUrl(), "tok-ben-1003", 1003));
    }

    @Test
    public void aGigScheduledForADayThatBeginsBeforeMidnightUtcStaysOnThatDay() {
        TimeZone utc = TimeZone.getDefault();
        // Both the Java and the Joda default zones are set, so every date the app works out uses
        // UTC+9.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Tokyo"));
        try {
            LocalDate day = freeDay();
            // The Opening Checklist's day is taken in UTC, because the server schedules it two
            // days after the UTC date.
            LocalDate opening = LocalDate.now(ZoneId.of("UTC")).plusDays(2);
            // A device calendar account for this email gives the calendar sync a calendar to write
            // into.
            host.addDeviceCalendar("ben.field@example.com");
            logIn("ben.field@example.com", "Northline9");
            host.tap("profile");
            host.settle();
            host.tapTab("tab_title", 2);
            // Calendar sync: the first switch-on asks for the calendar permission; the calendars
            // list when it is switched on again.
            for (int i = 0; i < 3; i++) {
                host.tap("toggle_cal_sync");
                host.settle();
            }
            host.tap("upcoming");
            chooseWeeklyStoreWalkForTheCalendar();
            tapDay(host, day);
            host.waitFor(() -> host.texts().contains("Your gigs have been scheduled."));
            host.tapText("OK");
            host.waitFor(() -> host.activity() instanceof MainActivity);

            // The gigs as the server words them (in UTC, where the day's midnight here is 15:00 the
            // day before), then the calendar, which syncs them again.
            host.tapText("Refresh");
            host.waitFor(() -> {
                TicketVo gig = EvrezoApp.getAppComponent().getDatabase().getTicket("7001");
                // Tokyo is UTC+9, so local midnight is stored as 15:00 UTC the day before; this
                // wait proves the refreshed cache holds the server's UTC wording.
                return gig != null && gig.getDateScheduled().endsWith("15:00:00");
            });
            host.tap("calendar");
            host.waitFor(() -> host.texts().contains("01h 00min"));
            host.settle();

            // Both gigs must land in the device calendar at 09:00 on their local days, not shifted
            // back to the UTC date before.
            assertEquals(List.of("Opening Checklist #7002 @ " + opening + " 09:00", "Weekly Store Walk #7001 @ " + day + " 09:00"),
                    host.deviceCalendarEvents());
        } finally {
            TimeZone.setDefault(utc);
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(utc));
        }
    }
}

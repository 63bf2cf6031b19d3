/*
 * Exercises Ben's calendar: scheduling a gig chosen in the upcoming list on a tapped day, blocking
 * and unblocking a whole day or a span of time, and blocking a day that already has a gig. Each
 * change is checked on the server through bensCalendar, which lists events as strings such as
 * "BLOCK <start> <end>" or "TICKET #<id> <start>". Ben's calendar holds one event before any
 * change, so a size of 1 means it is back to the start. openDay logs Ben in and brings a single
 * day into the day view.
 */
package com.evrezo.platform;

import com.evrezo.platform.module.calendar.CalendarActivity;
import com.evrezo.platform.ui.Activity.MainActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import static com.evrezo.platform.CalendarJobTest.events;
import static com.evrezo.platform.CalendarJobTest.freeDay;
import static com.evrezo.platform.CalendarJobTest.onScreen;
import static com.evrezo.platform.CalendarJobTest.sunday;
import static com.evrezo.platform.CalendarJobTest.tapDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ScheduleJobTest extends JobTest {

    private List<String> bensCalendar() {
        // 1003 is Ben's user id, matching his token.
        return events(server.baseUrl(), "tok-ben-1003", 1003);
    }

    /** Logs Ben in and opens this day in the calendar's day view. */
    private void openDay(LocalDate day) {
        logIn("ben.field@example.com", "Northline9");
        host.tap("calendar");
        // The "01h 00min" text appears once the calendar has loaded, and only then is a day
        // tapped.
        host.waitFor(() -> host.texts().contains("01h 00min"));
        tapDay(host, day);
        // Waiting for a header formatted as weekday, full month and day confirms that the tapped
        // day is the one shown.
        host.waitFor(() -> host.texts().contains(DateTimeFormatter.ofPattern("EEE MMMM d").format(day)));
        host.settle();
    }

    @Test
    public void theGigsChosenInUpcomingAreScheduledOnTheDayTapped() {
        LocalDate day = freeDay();
        logIn("ben.field@example.com", "Northline9");
        host.waitFor(() -> host.texts().contains("Weekly Store Walk"));
        host.tapIn("Weekly Store Walk", "select");
        host.settle();
        host.tapText("Add to calendar");
        host.waitFor(() -> host.activity() instanceof CalendarActivity);

        tapDay(host, day);
        host.waitFor(() -> host.texts().contains("Your gigs have been scheduled."));
        host.tapText("OK");
        host.waitFor(() -> host.activity() instanceof MainActivity);

        assertTrue(host.texts(), host.texts().contains(DateTimeFormatter.ofPattern("MMM dd").format(day)));
        // The gig is stored as ticket 7001 at midnight of the chosen day.
        assertTrue(bensCalendar().toString(), bensCalendar().contains("TICKET #7001 " + day + "T00:00:00"));
    }

    @Test
    public void aWholeDayIsBlockedAndUnblocked() {
        LocalDate day = freeDay();
        openDay(day);

        host.tapText("BLOCK DAY OR TIME");
        host.tapText("BLOCK DAY");
        // A blocked day spans 00:00:00 to 23:59:59 of that day.
        host.waitFor(() -> bensCalendar().contains("BLOCK " + day + "T00:00:00 " + day + "T23:59:59"));
        host.choose("date_spinner", 1);
        // The week pager is swiped once for each whole week between this week's Sunday and the
        // day's Sunday. Sundays 14 days apart mean 2 swipes.
        host.swipe("viewpager", (int) ChronoUnit.WEEKS.between(sunday(LocalDate.now()), sunday(day)));
        host.waitFor(() -> host.texts().contains("BLOCKED DAY"));

        host.tapText(String.valueOf(day.getDayOfMonth()));
        host.waitFor(() -> host.texts().contains("UNBLOCK THIS DAY"));
        host.tapText("UNBLOCK THIS DAY");
        // A size of 1 means only Ben's original event is left, so the block is gone.
        host.waitFor(() -> bensCalendar().size() == 1);
    }

    @Test
    public void timeIsBlockedAndUnblocked() {
        LocalDate day = freeDay();
        openDay(day);

        host.tapText("BLOCK DAY OR TIME", 0);
        host.setTime("time_picker", 9, 0);
        host.tapText("Set start time");
        host.setTime("time_picker", 11, 30);
        host.tapText("Set end time");
        host.waitFor(() -> host.texts().contains("09:00 am 11:30 am"));
        // The span is stored with seconds and matches the 09:00 and 11:30 picked.
        assertTrue(bensCalendar().toString(), bensCalendar().contains("BLOCK " + day + "T09:00:00 " + day + "T11:30:00"));

        host.tap("unblock_time");
        // The block button must be back on screen and the time span gone from it.
        host.waitFor(() -> onScreen(host.root(), "BLOCK DAY OR TIME") && !host.texts().contains("09:00 am 11:30 am"));
        assertEquals(1, bensCalendar().size());
    }

    @Test
    public void blockingTheDayOfAGigUnschedulesIt() {
        LocalDate day = LocalDate.now().plusDays(2); // Opening Checklist is scheduled then
        openDay(day);
        assertTrue(host.texts(), host.texts().contains("Opening Checklist"));

        host.tapText("Add blocked time", 0);
        host.tapText("BLOCK DAY");
        host.waitFor(() -> host.texts().contains("The gigs scheduled on this day will be unscheduled."));
        host.tapText("BLOCK");
        host.waitFor(() -> host.texts().contains("No gigs") && !host.texts().contains("Opening Checklist"));

        // Only the block is left: blocking the day also removed the gig's scheduled time.
        assertEquals(List.of("BLOCK " + day + "T00:00:00 " + day + "T23:59:59"), bensCalendar());
    }
}

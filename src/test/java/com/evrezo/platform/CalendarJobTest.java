/*
 * Tests the calendar's month, week and day views, and holds static helpers that CalendarRulesTest
 * also uses. tapDay swipes the month pager to a day's month and taps its number, skipping a copy
 * from the previous month's leading cells. events reads the server's calendar and reduces each
 * event to one line, so tests can compare it with a list. onScreen walks the view tree to tell
 * text on the visible page from text on pager pages kept beside it.
 */
package com.evrezo.platform;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrezo.platform.start.Host;
import com.google.android.gms.maps.MapContents;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CalendarJobTest extends JobTest {

    /**
     * Full month name and year, matched against the month pager's header.
     */
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy");

    static LocalDate sunday(LocalDate day) {
        // Weeks start on Sunday; a Wednesday maps three days back, and a Sunday maps to itself.
        return day.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
    }

    /**
     * Taps a day in a month pager that starts on this month: swipes to its month, then taps its
     * number (after the previous month's same number, when that one leads the grid).
     */
    static void tapDay(Host host, LocalDate day) {
        YearMonth month = YearMonth.from(day);
        // The pager starts on the current month, so it is swiped by the number of months between
        // now and the day's month, zero for this month.
        host.swipe("viewpager", (int) ChronoUnit.MONTHS.between(YearMonth.now(), month));
        host.settle();
        // DayOfWeek runs from Monday=1 to Sunday=7, so % 7 gives the count of previous-month cells
        // before day 1 in a Sunday-first grid: Sunday 0, Friday 5. With a Friday start after a
        // 31-day month, days 27–31 lead the grid, so 28 > 31 - 5 taps the second "28" while 20
        // taps the first.
        int leading = month.atDay(1).getDayOfWeek().getValue() % 7;
        host.tapText(String.valueOf(day.getDayOfMonth()), day.getDayOfMonth() > month.minusMonths(1).lengthOfMonth() - leading ? 1 : 0);
    }

    /** A free day a few days on, whose number ("1") no gig count in the grid repeats. */
    static LocalDate freeDay() {
        LocalDate day = LocalDate.now().plusDays(3);
        // When three days on falls on the 1st, the day after is used instead.
        return day.getDayOfMonth() == 1 ? day.plusDays(1) : day;
    }

    /** The user's calendar as the server holds it: "BLOCK start end" and "TICKET #id start" lines. */
    static List<String> events(String baseUrl, String token, int customerId) {
        LocalDate today = LocalDate.now();
        List<String> events = new ArrayList<>();
        try {
            // Asks for events from 40 days back to 100 days ahead, at most 100, authorised by the
            // given token.
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/customers/" + customerId + "/calendar_events?time_min="
                    + today.minusDays(40) + "&time_max=" + today.plusDays(100) + "&limit=100").openConnection();
            c.setRequestProperty("Authorization", "Token " + token);
            try (InputStream in = c.getInputStream()) {
                for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data")) {
                    JsonObject event = e.getAsJsonObject();
                    // Block events keep their start and end; every other type is treated as a
                    // ticket and keeps the ticket id and start.
                    events.add(event.get("event_type").getAsString().equals("BLOCK")
                            ? "BLOCK " + event.get("start").getAsString() + " " + event.get("end").getAsString()
                            : "TICKET #" + event.getAsJsonObject("ticket").get("id").getAsString() + " " + event.get("start").getAsString());
                }
            }
        } catch (IOException e) {
            // Wrapped unchecked so callers and lambdas need no throws clause.
            throw new UncheckedIOException(e);
        }
        return events;
    }

    /** Whether a view on the screen (not on a page the pager keeps beside it) shows this text. */
    static boolean onScreen(View view, String text) {
        // An invisible view hides its whole subtree, so nothing under it counts.
        if (view.getVisibility() != View.VISIBLE) return false;
        // getGlobalVisibleRect returns false for a view laid out entirely off screen, such as one
        // on a neighbouring pager page.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.getGlobalVisibleRect(new Rect());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (onScreen(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aBlockedDayAndAFreeDayShowTheirOwnActions() throws Exception {
        LocalDate blocked = freeDay();
        // The day is blocked through the API for the tok-ben-1003 worker before log-in, so the
        // calendar loads with the block already in place.
        UpcomingGigsJobTest.call(server.baseUrl(), "POST", "calendar_events", "tok-ben-1003", "{\"event_type\":\"BLOCK\",\"start\":\""
                + blocked + "T00:00:00\",\"end\":\"" + blocked + "T23:59:59\",\"time_zone\":\"UTC\"}");
        logIn("ben.field@example.com", "Northline9");
        host.tap("calendar");
        // The "01h 00min" total marks that the calendar's data has loaded.
        host.waitFor(() -> host.texts().contains("01h 00min"));

        tapDay(host, blocked);
        // A blocked day shows only the unblock action; the free-day actions must not be on the
        // visible page.
        host.waitFor(() -> onScreen(host.root(), "UNBLOCK THIS DAY"));
        host.settle();
        assertTrue(host.texts(), onScreen(host.root(), "BLOCKED DAY") && !onScreen(host.root(), "Schedule more")
                && !onScreen(host.root(), "BLOCK DAY OR TIME") && !onScreen(host.root(), "Add blocked time"));

        host.swipe("viewpager", 1);
        // On the next page the selected day is not blocked, so the block and schedule actions
        // show, and no blocked-day or reschedule action does.
        host.waitFor(() -> onScreen(host.root(), "BLOCK DAY OR TIME"));
        host.settle();
        assertTrue(host.texts(), onScreen(host.root(), "Schedule more") && !onScreen(host.root(), "Add blocked time")
                && !onScreen(host.root(), "BLOCKED DAY") && !onScreen(host.root(), "UNBLOCK THIS DAY")
                && !onScreen(host.root(), "Reschedule gigs"));
    }

    @Test
    public void monthWeekAndDayViewsShowTheScheduledGig() {
        LocalDate today = LocalDate.now();
        LocalDate gigDay = today.plusDays(2); // Ben's Opening Checklist is scheduled then
        logIn("ben.field@example.com", "Northline9");

        host.tap("calendar");
        host.waitFor(() -> host.texts().contains("01h 00min"));
        assertTrue(host.texts(), host.texts().contains(MONTH.format(today)));
        host.swipe("viewpager", 1);
        host.settle();
        assertTrue(host.texts(), host.texts().contains(MONTH.format(today.plusMonths(2))));

        // Spinner position 1 switches to the week view.
        host.choose("date_spinner", 1);
        host.waitFor(() -> host.texts().contains("Northline West Store"));
        LocalDate week = sunday(today);
        assertTrue(host.texts(), host.texts().contains(DateTimeFormatter.ofPattern("MMM d").format(week) + "-"
                + DateTimeFormatter.ofPattern("MMM d").format(week.plusDays(6))));

        // The swipe count is the number of whole weeks between this week's Sunday and the gig
        // week's Sunday, zero when both fall in one week.
        host.swipe("viewpager", (int) ChronoUnit.WEEKS.between(week, sunday(gigDay)));
        host.tapText(String.valueOf(gigDay.getDayOfMonth()));
        host.waitFor(() -> host.texts().contains("Opening Checklist"));
        assertTrue(host.texts(), host.texts().contains(DateTimeFormatter.ofPattern("EEE MMMM d").format(gigDay)));
        // The day view's map is a child fragment of the "CALENDAR_DAY" fragment; the test waits
        // until it has a marker at the gig's store.
        Fragment day = ((FragmentActivity) host.activity()).getSupportFragmentManager().findFragmentByTag("CALENDAR_DAY");
        SupportMapFragment map = (SupportMapFragment) day.getChildFragmentManager().findFragmentByTag("mapDayView");
        host.waitFor(() -> MapContents.markers(MapContents.of(map)).contains(new LatLng(39.77, -89.71)));
    }
}

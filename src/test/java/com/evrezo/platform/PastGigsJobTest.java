/*
 * Checks that the past-gigs section loads its list in pages. The first page reports 10 gigs.
 * Scrolling to its last card raises the count to 12, and the oldest card then shows a completion
 * day 59 days back. completedDaysAgo builds the expected card text so it matches the time zone the
 * test runs in.
 */
package com.evrezo.platform;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static org.junit.Assert.assertTrue;

public class PastGigsJobTest extends JobTest {

    /** How a past gig card tells when a gig submitted this many days ago (at 15:30 UTC) was completed. */
    static String completedDaysAgo(int days) {
        // A fixed instant, 15:30 UTC on a UTC calendar day, is shifted into the system zone and
        // its local date is kept. At UTC-8 that instant is 07:30 the same day; at UTC+10 it is
        // 01:30 the next day.
        LocalDate day = LocalDateTime.of(LocalDate.now(ZoneOffset.UTC).minusDays(days), java.time.LocalTime.of(15, 30))
                .atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
        // Locale.US keeps the month abbreviation in English whatever the JVM locale, and "dd" pads
        // single-digit days with a leading zero.
        return "Completed on " + day.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US));
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() {
        logInAsAna();
        UpcomingGigsJobTest.openSection(this, "past", "10 gigs", completedDaysAgo(4));

        // Position 9 is the last of the first ten cards. Waiting for "12 gigs" makes sure the
        // second page has arrived before the next scroll.
        host.scrollList("list", 9);
        host.waitFor(() -> host.texts().contains("12 gigs"));
        // Position 11 is the last of twelve cards, which brings the oldest gig into view.
        host.scrollList("list", 11);

        assertTrue(host.texts(), host.texts().contains(completedDaysAgo(59)));
    }
}

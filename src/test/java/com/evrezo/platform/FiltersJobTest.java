/*
 * Drives the list filter screens as a user whose organization shows filters. Each test logs in,
 * opens the filter screen from the list's dropdown, picks options and closes back to the main
 * screen. It then reads the list header, which lists the title, the active choices and the gig
 * count on separate lines, and checks which gig titles remain. The dropdown opens a different
 * filter activity for each kind of list, and the helpers assert which one appears before any
 * option is picked.
 */
package com.evrezo.platform;

import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.gigmaplist.filters.AvailableWorkHardDateFilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.FilterActivity;
import com.evrezo.platform.ui.gigmaplist.filters.HardDateFilterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hana's organization shows filters; all her upcoming gigs and its demo shifts are hard dated. */
public class FiltersJobTest extends JobTest {

    private void logInAsHana() {
        logIn("hana.shift@example.com", "Shift2024!");
    }

    /**
     * Fails at once if the dropdown opened a different filter screen than the one this kind of
     * list is expected to get.
     */
    private void openFilters(Class<?> screen) {
        host.tap("filters_dropdown");
        host.settle();
        assertEquals(screen, host.activity().getClass());
    }

    /**
     * Closing must land back on the main screen before the list text is read.
     */
    private void close() {
        host.tapText("CLOSE");
        host.settle();
        assertEquals(MainActivity.class, host.activity().getClass());
    }

    @Test
    public void upcomingHardDatedGigsFilterByStartDayAndLength() {
        logInAsHana();
        // With no filter set, the header chip reads "All" and all 4 hard-dated upcoming gigs are
        // counted.
        assertTrue(host.texts(), host.texts().contains("Upcoming gigs\nAll\n4 gigs\n"));

        openFilters(HardDateFilterActivity.class);
        host.tapText("today");
        // Tapping completion opens a time picker; 1 hour and 0 minutes are set and confirmed with
        // button1, the dialog's positive button.
        host.tap("completion");
        host.settle();
        host.pickNumber("hours", 1);
        host.pickNumber("minutes", 0);
        host.tap("button1");
        host.settle();
        // The chosen length shows in the filter screen as "1 h" before it is closed.
        assertTrue(host.texts(), host.texts().contains("Completion time\n1 h"));
        close();
        String list = host.texts();
        // Starting today and lasting the chosen 1 h together leave a single gig.
        assertTrue(list, list.contains("Filtered\ntoday\n"));
        assertTrue(list, list.contains("\n1 gig\n"));
        assertTrue(list, list.contains("Morning Demo Shift"));

        openFilters(HardDateFilterActivity.class);
        // RESET clears every choice, so after closing the header is back to "All" with 4 gigs.
        host.tapText("RESET");
        host.settle();
        close();
        assertTrue(host.texts(), host.texts().contains("Upcoming gigs\nAll\n4 gigs\n"));
    }

    @Test
    public void availableGigsFilterByDeadlineAndWords() {
        logInAsHana();
        host.tap("available");
        host.settle();
        // The available tab first lists categories, and the general one has to be picked to reach
        // its gigs.
        host.tapText("General");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("Available gigs\nAll\n4 gigs\n"));

        openFilters(FilterActivity.class);
        // The deadline choice alone cuts the 4 gigs down to 2.
        host.tapText("less than 3 days");
        close();
        assertTrue(host.texts(), host.texts().contains("\n2 gigs\n"));

        openFilters(FilterActivity.class);
        // The words field is filled on a second visit to the same filter screen.
        host.type("words_field", "Coffee");
        close();
        String list = host.texts();
        assertTrue(list, list.contains("\n1 gig\n"));
        assertTrue(list, list.contains("Coffee Aisle Reset"));
    }

    @Test
    public void availableHardDatedGigsFilterByStartDayAndCertification() {
        logInAsHana();
        host.tap("available");
        host.settle();
        // Scrolls the category list to position 3 so the "Demos & shifts" entry is on screen
        // before it is tapped by its text.
        host.scrollList("list", 3);
        host.tapText("Demos & shifts");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("Available gigs\nAll\n4 gigs\n"));

        openFilters(AvailableWorkHardDateFilterActivity.class);
        host.tapText("tomorrow");
        host.tapText("Pharmacy Basics");
        close();
        String list = host.texts();
        // The header lists each active choice, the start day written as "in 1 day" and the
        // certification by name, ahead of the count.
        assertTrue(list, list.contains("Filtered\nin 1 day\nPharmacy Basics\n1 gig\n"));
        assertTrue(list, list.contains("Pharmacy Counter Shift"));
    }
}

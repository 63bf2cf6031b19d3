/*
 * Checks gig list rules in the upcoming and past sections. It uses UpcomingGigsJobTest's helpers,
 * which open a section and wait for its count and a known title. The tests cover paging a one-page
 * list, a gig unassigned on the server leaving the list after a refresh, and a gig past its
 * deadline missing from upcoming.
 */
package com.evrezo.platform;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GigListsRulesTest extends JobTest {

    @Test
    public void aPastListOfOnePageIsNotLoadedAgainAtItsEnd() {
        logIn("ben.field@example.com", "Northline9");
        UpcomingGigsJobTest.openSection(this, "past", "1 gig", "Weekly Store Walk");

        // Scrolling to the end of a one-page list must fetch nothing more, so the count stays '1
        // gig'.
        host.scrollList("list", 0);
        host.settle();

        assertTrue(host.texts(), host.texts().contains("1 gig") && !host.texts().contains("2 gigs"));
    }

    @Test
    public void aGigGivenBackLeavesTheUpcomingListOnRefresh() throws Exception {
        logInAsAna();
        UpcomingGigsJobTest.openSection(this, "upcoming", "3 gigs", "Pharmacy Shelf Audit");

        // Unassigns gig 5003 on the server, behind the screen, so only the refresh can remove it
        // from the list.
        UpcomingGigsJobTest.call(server.baseUrl(), "PUT", "tickets", "tok-ana-1001", "{\"action\":\"unassign\",\"ticket_ids\":[5003]}");
        UpcomingGigsJobTest.refreshUpcoming(this);
        host.waitFor(() -> host.texts().contains("2 gigs"));

        assertFalse(host.texts(), host.texts().contains("Pharmacy Shelf Audit"));
    }

    @Test
    public void aGigPastItsDeadlineIsNotUpcoming() {
        logIn("sam.planner@example.com", "Planner55");
        UpcomingGigsJobTest.openSection(this, "upcoming", "1 gig", "Frozen Aisle Check");

        assertFalse(host.texts(), host.texts().contains("Dairy Case Check"));
    }
}

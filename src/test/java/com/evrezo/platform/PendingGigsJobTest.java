/*
 * Opens the pending section with one application listed, then applies to gig 6005 directly over
 * HTTP as Ana. After Refresh, the count must read two and the new gig's title must appear.
 */
package com.evrezo.platform;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class PendingGigsJobTest extends JobTest {

    @Test
    public void pendingGigsListTheApplicationsAndRefreshBringsANewOne() throws Exception {
        logInAsAna();
        UpcomingGigsJobTest.openSection(this, "pending", "1 gig", "Snack Endcap Build");

        // The application goes straight to the server, so the list has to fetch again before it
        // can show it.
        UpcomingGigsJobTest.call(server.baseUrl(), "POST", "tickets/6005/applicants", "tok-ana-1001", "{\"comment\":\"Free all weekend.\"}");
        host.tapText("Refresh");
        host.waitFor(() -> host.texts().contains("2 gigs"));

        assertTrue(host.texts(), host.texts().contains("Demo Day Tasting"));
    }
}

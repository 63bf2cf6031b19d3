/*
 * Checks the rules of the Upcoming sync. A gig count that ends exactly on a page boundary still
 * ends paging, and gigs the server drops are removed from the cache. A refused sync shows an error
 * but keeps the cached gigs, and a second failure leaves the dialog that is already showing. A
 * worker with no gigs gets an empty list and no error. syncing() reads the model's download flag,
 * which lets each test wait for a sync to finish before it checks the database or the screen.
 */
package com.evrezo.platform;

import android.app.Dialog;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class BackgroundRulesTest extends JobTest {

    private boolean syncing() {
        return EvrezoApp.getAppComponent().getUpComingTicketsModel().isDownloadingTickets();
    }

    @Test
    public void aGigCountThatFillsWholePagesEndsTheSyncAndDropsTheGigsTheServerNoLongerGives() throws Exception {
        logIn("mia.busy@example.com", "Busy2024!");
        UpcomingGigsJobTest.openSection(this, "upcoming", "21 gigs");
        // The first sync has to finish before the server is changed, or the refresh could overlap
        // it.
        host.waitFor(() -> !syncing());

        // Unassigning one gig through the API leaves 20, so the refresh must remove a cached gig,
        // not only add new ones.
        UpcomingGigsJobTest.call(server.baseUrl(), "PUT", "tickets", "tok-mia-1007", "{\"action\":\"unassign\",\"ticket_ids\":[5321]}");
        host.tapText("Refresh");
        host.waitFor(() -> host.texts().contains("20 gigs") && !syncing());

        assertEquals(20, EvrezoApp.getAppComponent().getDatabase().getAllTicketCachedIds().length);
    }

    /** Mia's Upcoming list is refreshed while the server refuses that many syncs; waits until the failure is told. */
    private void refreshWhileTheServerRefuses(int times) {
        logIn("mia.busy@example.com", "Busy2024!");
        UpcomingGigsJobTest.openSection(this, "upcoming", "21 gigs");
        host.waitFor(() -> !syncing());

        // The next `times` POSTs to the search endpoint are refused; with a count of 1, the
        // Refresh below fails once.
        server.failNext("POST", "tickets/my_list/search", times);
        host.tapText("Refresh");
        host.waitFor(() -> host.texts().contains("Your gigs could not be synced. Please try again.") && !syncing());
    }

    @Test
    public void aSyncTheServerRefusesIsToldAndKeepsTheCachedGigs() throws Exception {
        refreshWhileTheServerRefuses(1);

        assertEquals(21, EvrezoApp.getAppComponent().getDatabase().getAllTicketCachedIds().length);
    }

    @Test
    public void aSyncThatFailsAgainKeepsTheErrorThatIsShowing() throws Exception {
        refreshWhileTheServerRefuses(2);
        // The dialog from the first refusal is kept, to check later that the second failure reuses
        // it.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The same error within two seconds is dropped anyway.
        Thread.sleep(2100);
        // refreshList(false) starts a second sync directly, which uses up the second refused POST.
        EvrezoApp.getAppComponent().getUpComingTicketsModel().refreshList(false);
        host.waitFor(() -> !syncing());
        host.settle();

        assertTrue(shown.isShowing());
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWorkerWithoutUpcomingGigsGetsAnEmptyListAtOnce() throws Exception {
        // Before log-in, one search with a limit of 50 collects this worker's active gigs, and a
        // single unassign call removes them all.
        JsonArray gigs = UpcomingGigsJobTest.call(server.baseUrl(), "POST", "tickets/my_list/search", "tok-sam-1005",
                "{\"status\":[\"ASSIGNED\",\"SCHEDULED\",\"STARTED\"],\"limit\":\"50\",\"offset\":0}").getAsJsonArray("data");
        JsonArray ids = new JsonArray();
        gigs.forEach(gig -> ids.add(gig.getAsJsonObject().get("id")));
        UpcomingGigsJobTest.call(server.baseUrl(), "PUT", "tickets", "tok-sam-1005", "{\"action\":\"unassign\",\"ticket_ids\":" + ids + "}");

        logIn("sam.planner@example.com", "Planner55");
        UpcomingGigsJobTest.openSection(this, "upcoming", "There are no gigs to show yet.");
        host.waitFor(() -> !syncing());

        // Zero cached gigs and no error text show that an empty answer is not treated as a failed
        // sync.
        assertEquals(0, EvrezoApp.getAppComponent().getDatabase().getAllTicketCachedIds().length);
        assertFalse(host.texts(), host.texts().contains("could not be synced"));
    }
}

/*
 * Drives the gig screens for applying, opting in and withdrawing, then checks each result twice:
 * once in the server's JSON, read through call and gig, and once in the app's refreshed list. Each
 * test ends the same way. confirm waits for the closing message and returns to the main screen,
 * then refreshedSectionShows reloads a section until its texts match.
 */
package com.evrezo.platform;

import com.evrezo.platform.ui.Activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ApplyJobTest extends GigJobTest {

    static final String COMMENT = "I have built many endcap displays and live five minutes from the store.";

    /**
     * Finds an application by ticket id among those the server lists as PENDING when called with
     * ANA. It returns null when nothing matches, which the withdrawal test relies on to show the
     * application is gone.
     */
    private JsonObject pendingApplication(String ticketId) {
        JsonArray pending = call("GET", "ticket_applications?appl_filter=PENDING", ANA, null).getAsJsonObject().getAsJsonArray("data");
        for (int i = 0; i < pending.size(); i++) {
            JsonObject a = pending.get(i).getAsJsonObject();
            if (a.get("ticket_id").getAsString().equals(ticketId)) return a;
        }
        return null;
    }

    /** Confirms the message that ends the action, which leads back to the main screen. */
    private void confirm(String message) {
        // OK is tapped only after the message has appeared, so the tap reaches the dialog and not
        // the screen behind it.
        host.waitFor(() -> host.texts().contains(message));
        host.tapText("OK");
        host.waitFor(() -> host.activity() instanceof MainActivity);
    }

    /** Shows a section and refreshes its list, until it shows all these texts. */
    private void refreshedSectionShows(String tab, String... shown) {
        host.tap(tab);
        // Settling between the tab switch and the Refresh tap lets the section appear first, so
        // "Refresh" is found on it.
        host.settle();
        host.tapText("Refresh");
        // waitFor retries until every expected text is on screen, such as both "2 gigs" and the
        // store name, so a partial reload does not pass.
        host.waitFor(() -> java.util.Arrays.stream(shown).allMatch(host.texts()::contains));
    }

    @Test
    public void applyingSendsTheCommentAndTheReservationWindow() {
        logInAsAna();
        host.tapText("Retail merchandising");
        host.settle();
        host.tapText("Snack Endcap Build");
        host.waitFor(() -> host.texts().contains("Gig #6001"));

        host.tapText("Apply");
        host.settle();
        // The screen's texts are passed as the assertion message, so a failure prints what was
        // actually shown.
        assertTrue(host.texts(), host.texts().contains("Why would you be a good fit for this gig?"));
        host.type("comment", COMMENT);
        host.tapText("NEXT");
        host.settle();
        assertTrue(host.texts(), host.texts().startsWith("Choose a reservation window\n"));
        // Picking index 0 is expected to give the 60-minute window that the server check below
        // reads back as reservation_minutes.
        host.pickNumber("options", 0);
        host.tap("apply");

        confirm("You have applied to this gig. We will let you know when it is assigned to you.");
        JsonObject application = pendingApplication("6001");
        assertEquals(COMMENT, application.get("comment").getAsString());
        assertEquals(60, application.get("reservation_minutes").getAsInt());
        refreshedSectionShows("pending", "2 gigs", "Lakeside Grocery");
    }

    @Test
    public void optingInAssignsTheGig() {
        logInAsAna();
        // Scrolls at most eight times and stops as soon as the category shows, so a longer list
        // would need a larger bound.
        for (int i = 0; i < 8 && !host.texts().contains("Store audits"); i++) host.scrollList("list", i);
        host.tapText("Store audits");
        host.settle();
        host.tapText("Shelf Price Audit");
        host.waitFor(() -> host.texts().contains("Gig #6002"));

        host.tapText("Opt in");

        confirm("You have opted in to this gig. You will find it in your upcoming gigs.");
        // Opting in assigns the gig at once, so the server already reports ASSIGNED with customer
        // 1001.
        assertEquals("ASSIGNED", gig("6002").get("status").getAsString());
        assertEquals("1001", gig("6002").get("assigned_customer_id").getAsString());
        refreshedSectionShows("upcoming", "4 gigs");
    }

    @Test
    public void withdrawingEndsThePendingApplication() {
        logInAsAna();
        openFromList("pending", "Snack Endcap Build");

        host.tapText("WITHDRAW");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("Are you sure you want to withdraw your application?"));
        host.tapText("Yes");

        confirm("Your application has been withdrawn.");
        // A null result means ticket 6007 no longer has a pending application on the server.
        assertNull(pendingApplication("6007"));
        refreshedSectionShows("pending", "No gigs");
    }
}

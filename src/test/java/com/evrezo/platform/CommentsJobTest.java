/*
 * Exercises a gig's comments end to end, checking the detail screen against the server's comment
 * events. The test opens the gig, reads the two existing comments, posts a new one and checks it
 * on screen and as the newest server event. It then deletes the comment and checks that the screen
 * and the server both return to two comments.
 */
package com.evrezo.platform;

import com.google.gson.JsonArray;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommentsJobTest extends GigJobTest {

    /**
     * Asks the server, as the logged-in test user, for the ticket's events filtered to the COMMENT
     * type and returns the "data" array.
     */
    private JsonArray comments(String ticketId) {
        return call("GET", "tickets/" + ticketId + "/events?ticket_event_type=COMMENT", ANA, null)
                .getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void readsPostsAndDeletesOwnComments() {
        logInAsAna();
        openFromList("upcoming", "Cereal Aisle Reset");
        assertTrue(host.texts(), host.texts().contains("Comments (2)"));
        assertTrue(host.texts().contains("Please photograph the full aisle before and after the reset."));
        // Each author name is followed by a line break, and the current user's own comment carries
        // the "(you)" mark.
        assertTrue("each author by name: " + host.texts(), host.texts().contains("Sam Planner\n") && host.texts().contains("Ana Torres (you)\n"));

        host.tap("comment_expand");
        host.type("comment_edit", "Half of the aisle is done.");
        host.tap("comment_button");
        host.waitFor(() -> host.texts().contains("Comments (3)"));
        assertTrue(host.texts().contains("Half of the aisle is done."));
        // The comment just posted is expected first in the server's list, at index 0.
        assertEquals("Half of the aisle is done.", comments("5001").get(0).getAsJsonObject()
                .getAsJsonObject("ticket_event_data").get("comment").getAsString());

        // Tapping the DELETE text removes the comment just posted, so both counts fall back from 3
        // to 2.
        host.tapText("DELETE");
        host.waitFor(() -> host.texts().contains("Comments (2)"));
        assertFalse(host.texts().contains("Half of the aisle is done."));
        assertEquals(2, comments("5001").size());
    }
}

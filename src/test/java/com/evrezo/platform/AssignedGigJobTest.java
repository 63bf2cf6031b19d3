/*
 * Checks the two actions on an upcoming gig. Starting it opens the task list and sets STARTED on
 * the server, and unassigning sets UNASSIGNED and returns to the main screen. Each action is
 * followed by a check of what the app shows next.
 */
package com.evrezo.platform;

import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AssignedGigJobTest extends GigJobTest {

    @Test
    public void startingOpensTheTaskList() {
        logInAsAna();
        openFromList("upcoming", "Cereal Aisle Reset");

        host.tapText("START GIG");

        // The activity can switch before its content is laid out, so settling lets the gig title
        // be drawn before the texts are read.
        host.waitFor(() -> host.activity() instanceof QuestionListActivity);
        host.settle();
        assertTrue(host.texts(), host.texts().contains("Cereal Aisle Reset"));
        assertEquals("STARTED", gig("5001").get("status").getAsString());
    }

    @Test
    public void unassigningGivesTheGigBack() {
        logInAsAna();
        openFromList("upcoming", "Beverage Cooler Check");

        host.tapText("UNASSIGN");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("Are you sure you want to be unassigned from this gig?"));
        host.tapText("Yes");

        host.waitFor(() -> host.texts().contains("You have been unassigned from this gig."));
        host.tapText("OK");
        host.waitFor(() -> host.activity() instanceof MainActivity);
        assertEquals("UNASSIGNED", gig("5002").get("status").getAsString());
        // The list is refreshed by hand and is expected to count two gigs after the unassignment.
        host.tapText("Refresh");
        host.waitFor(() -> host.texts().contains("2 gigs"));
    }
}

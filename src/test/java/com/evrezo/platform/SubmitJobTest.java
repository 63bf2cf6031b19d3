/*
 * Submits Ana's Pharmacy Shelf Audit, gig 5003, from the review summary, which must show no
 * warning. Before submitting, it passes once through the signature task. It then rates the gig 4
 * with a comment and checks that the server stored one rating for subscription 8003 with those
 * values.
 */
package com.evrezo.platform;

import com.evrezo.platform.ui.Activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SubmitJobTest extends ExecutionJobTest {

    @Test
    public void aReviewedGigIsSubmittedAndRated() {
        logInAsAna();
        openTasks("Pharmacy Shelf Audit");
        host.tapText("Submit Review & submit");
        waitForSummary();
        assertFalse(host.texts(), shows("warning_ticker"));

        // Opening the signature task and pressing next leads back to the summary before the gig is
        // submitted.
        openTask("Ask the pharmacist to sign.", "3: Ask the pharmacist to sign.");
        host.tap("next_button");
        waitForSummary();
        host.tap("submit_button");
        host.waitFor(() -> host.texts().contains("Your gig has been submitted. Thank you!"));
        // The status is read from the server right away, before the rating dialog is answered.
        assertEquals("SUBMITTED", gig("5003").get("status").getAsString());

        host.tapText("OK");
        host.waitFor(() -> host.texts().contains("How was this gig?"));
        host.setRating("ratingBar", 4);
        host.type("editTextComment", "Clear instructions");
        host.tapText("OK");
        host.waitFor(() -> host.activity() instanceof MainActivity);

        List<JsonObject> ratings = server.ratings();
        // Exactly one rating must be recorded, and it is tied to subscription 8003 rather than to
        // the gig's id.
        assertEquals(1, ratings.size());
        assertEquals("8003", ratings.get(0).get("subscription_id").getAsString());
        assertEquals(4, ratings.get(0).get("rating").getAsInt());
        assertEquals("Clear instructions", ratings.get(0).get("comments").getAsString());
    }
}

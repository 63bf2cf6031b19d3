/*
 * Both tests start gig 5002 at the cooler's coordinates and answer its first question. A "Yes"
 * hides the notes task, and a "No" brings it back after the photo task. A "No" with zero empty
 * slots leaves no required answer missing, yet submitting still asks for confirmation. Cancelling
 * then leaves the gig STARTED on the server.
 */
package com.evrezo.platform;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of gig 5002's script: it hides and brings back a task, and decides whether the gig can be submitted. */
public class ScriptRulesTest extends TaskJobTest {

    @Test
    public void aStockedCoolerHidesTheNotesTaskUntilTheAnswerChanges() {
        logInAsAna();
        startGig("5002", 39.76, -89.67);
        assertTrue(host.texts(), host.texts().contains("Notes for the beverage team"));

        openTask("* Is the beverage cooler fully stocked?");
        host.tapText("Yes");
        host.settle();
        host.back();
        // Waiting for the submit row as well makes sure the list has been rebuilt before the notes
        // task is checked as absent.
        host.waitFor(() -> host.texts().contains("Review & submit") && !host.texts().contains("Notes for the beverage team"));

        openTask("* Is the beverage cooler fully stocked?");
        host.tapText("No");
        host.settle();
        host.back();
        host.waitFor(() -> host.texts().contains("Notes for the beverage team"));
        String texts = host.texts();
        // The notes task must come back after the photo task.
        assertTrue(texts, texts.indexOf("Take a photo of the cooler.") < texts.indexOf("Notes for the beverage team"));
    }

    @Test
    public void aCoolerNotFullyStockedWithoutEmptySlotsCannotBeSubmitted() {
        logInAsAna();
        startGig("5002", 39.76, -89.67);
        openTask("* Is the beverage cooler fully stocked?");
        host.tapText("No");
        host.settle();
        next();
        host.type("input", "0");
        host.settle();
        next();
        next();
        next();
        // Every required answer is given, so the hidden ticker shows that the confirmation that
        // follows is not caused by missing answers.
        assertFalse("no answer is missing", host.view("warning_ticker").isShown());

        host.tap("submit_button");
        host.settle();

        assertTrue(host.texts(), host.texts().contains("Do you want to submit the gig anyway?"));
        host.tapText("Cancel");
        host.settle();
        // Cancelling must leave the gig unsubmitted on the server.
        assertEquals("STARTED", gig("5002").get("status").getAsString());
    }
}

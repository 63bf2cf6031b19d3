/*
 * Covers what happens on submission. Cereal Aisle Reset warns of six erroneous questions on its
 * summary; submitted anyway, it is refused by the server, which names an unanswered question, and
 * gig 5001 stays STARTED. Ben's gig is submitted with no rating asked. The uploader sends a submit
 * that failed once again on Try again. It skips a gig the server refuses as no longer assigned,
 * and the other gig is still submitted.
 */
package com.evrezo.platform;

import com.evrezo.platform.ui.Activity.MainActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SubmitRulesTest extends ExecutionJobTest {

    @Test
    public void unansweredRequiredTasksAreCountedAndKeepTheGigFromTheServer() {
        logInAsAna();
        openTasks("Cereal Aisle Reset");
        // Scrolling to position 20 brings the Review & submit row into reach.
        host.scrollList("question_list", 20);
        host.tapText("Submit Review & submit");
        waitForSummary();
        // The summary text is captured now and checked only after the refusal.
        String warning = host.texts();

        host.tap("submit_button");
        host.waitFor(() -> host.texts().contains("Do you want to submit the gig anyway?"));
        host.tapText("Yes");
        // Each refusal reads "Question <n> - <text> is not answered.", so the wait matches
        // whichever one appears.
        host.waitFor(() -> host.texts().contains("is not answered."));
        String refusal = host.texts();

        assertTrue(warning, warning.contains("6 questions have errors. Please check them before submitting."));
        assertTrue(refusal, refusal.contains("Question 3 - Is the cereal display set up? is not answered."));
        // The refusal left gig 5001 unsubmitted on the server.
        assertEquals("STARTED", gig("5001").get("status").getAsString());
    }

    @Test
    public void noRatingIsAskedWhereTheOrganizationDoesNotAskForIt() {
        logIn("ben.field@example.com", "Northline9");
        openTasks("Weekly Store Walk");
        openTask("* Is the store ready for the visit?", "1: Is the store ready for the visit? *");
        host.tapText("Yes");
        host.back();
        host.waitFor(() -> host.activity() instanceof QuestionListActivity && shows("question_list"));
        host.scrollList("question_list", 10);
        host.tapText("Submit Review & submit");
        waitForSummary();
        host.tap("submit_button");
        host.waitFor(() -> host.texts().contains("Your gig has been submitted. Thank you!"));
        host.tapText("OK");
        host.waitFor(() -> host.activity() instanceof MainActivity);

        // Ben's ticket is read with his own token, and its status sits in the reply's "data"
        // object.
        assertEquals("SUBMITTED", call("GET", "tickets/7001", "tok-ben-1003", null).getAsJsonObject().getAsJsonObject("data").get("status").getAsString());
        // After OK the app went straight to MainActivity, and the server holds no rating.
        assertTrue(server.ratings().isEmpty());
    }

    @Test
    public void anUploadThatFailedIsSentAgainOnTryAgain() {
        logInAsAna();
        openUploader();
        // Only the next POST to gig 5003's submit is made to fail, once, so the first upload
        // errors and a retry can succeed.
        server.failNext("POST", "tickets/5003/submit", 1);

        host.tap("upload_button");
        host.waitFor(() -> host.texts().contains("Try again") && host.texts().contains("Skip"));
        // The failed attempt left the gig STARTED, so the SUBMITTED status checked later comes
        // from the retry.
        assertEquals("STARTED", gig("5003").get("status").getAsString());
        host.tapText("Try again");
        host.waitFor(() -> host.texts().contains("There are no gigs to upload."));

        assertEquals("SUBMITTED", gig("5003").get("status").getAsString());
    }

    @Test
    public void aGigTheServerRefusesIsSkippedAndTheRestGoOn() {
        answerCoolerCheckElsewhere();
        logInAsAna();
        openUploader();
        // Gig 5002 is unassigned from Ana on the server after the uploader is open, so its upload
        // comes back refused.
        call("PUT", "tickets", ANA, "{\"action\":\"unassign\",\"ticket_ids\":[5002]}");

        host.tap("upload_button");
        host.waitFor(() -> host.texts().contains("This gig is not assigned to you"));
        host.tapText("Skip");
        // After Skip, the uploader goes on to 5003 until it reaches SUBMITTED.
        host.waitFor(() -> gig("5003").get("status").getAsString().equals("SUBMITTED"));
        host.settle();

        assertEquals("UNASSIGNED", gig("5002").get("status").getAsString());
        // 5002 stays UNASSIGNED, and the uploaded Pharmacy Shelf Audit is no longer listed.
        assertTrue(host.texts(), !host.texts().contains("Pharmacy Shelf Audit"));
    }
}

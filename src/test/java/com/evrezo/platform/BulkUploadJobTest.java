/*
 * Checks the bulk uploader: after answerCoolerCheckElsewhere from ExecutionJobTest, it lists only
 * gigs ready to submit, and one tap uploads each of them, while a gig that is not ready stays
 * ASSIGNED on the server.
 */
package com.evrezo.platform;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BulkUploadJobTest extends ExecutionJobTest {

    @Test
    public void everySubmittableGigIsUploadedInTurn() {
        answerCoolerCheckElsewhere();
        logInAsAna();
        openUploader();

        String texts = host.texts();
        assertTrue(texts, texts.contains("Beverage Cooler Check"));
        assertTrue(texts, texts.contains("Pharmacy Shelf Audit"));
        // This gig has unanswered work, so it is left out of the upload list.
        assertFalse(texts, texts.contains("Cereal Aisle Reset"));

        host.tap("upload_button");
        // The list empties as each gig is uploaded; the empty message marks the end of the run.
        host.waitFor(() -> host.texts().contains("There are no gigs to upload."));

        assertEquals("SUBMITTED", gig("5002").get("status").getAsString());
        assertEquals("SUBMITTED", gig("5003").get("status").getAsString());
        assertEquals("ASSIGNED", gig("5001").get("status").getAsString());
    }
}

package com.evrezo.platform;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Photo uploads that fail: the app says so and the user retries. */
public class UploadRulesTest extends TaskJobTest {

    @Test
    public void aPhotoUploadThatKeepsFailingCanBeRetried() {
        logInAsAna();
        startGig("5003", 39.8, -89.6);
        openTask("Take a photo of the pain relief shelf.");
        host.tapText("Add photo");
        host.settle();
        host.tapText("Choose from gallery");
        host.settle();
        host.pickFromGallery();
        host.tapText("Keep photo");
        host.settle();
        server.failNext("PUT", "s3.amazonaws.com/files/", 4);

        host.tap("next_button");
        host.waitFor(() -> host.texts().contains("could not be uploaded"));
        host.tapText("Yes");

        host.waitFor(() -> host.texts().contains("Your gig has been submitted"));
        assertEquals("SUBMITTED", gig("5003").get("status").getAsString());
        String url = answer("5003", 7302).getAsJsonArray("data_item_value").get(0).getAsJsonObject().get("photo_url").getAsString();
        assertTrue(url, url.startsWith(server.filesUrl() + "/upload-"));
    }
}

/*
 * Starts gig 5003, opens the signature task, draws one stroke on the pad and moves on. The answer
 * stored for item 7303 must point to an uploaded file that starts as a JPEG. The clear button is
 * disabled before drawing and enabled after.
 */
package com.evrezo.platform;

import android.view.View;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pharmacist signs on the pad of gig 5003's signature task; the signature is uploaded as a picture. */
public class SignatureJobTest extends TaskJobTest {

    @Test
    public void aSignatureDrawnOnThePadIsUploaded() throws Exception {
        logInAsAna();
        startGig("5003", 39.8, -89.6);
        openTask("Ask the pharmacist to sign.");
        assertFalse("nothing to clear yet", host.view("clear_button").isEnabled());

        View pad = host.view("signature");
        int[] at = new int[2];
        // getLocationInWindow gives the pad's window position. The drag runs from 20,40 inside its
        // top-left corner to 20,40 inside its bottom-right corner, so the stroke stays on the pad.
        pad.getLocationInWindow(at);
        host.drag(at[0] + 20, at[1] + 40, at[0] + pad.getWidth() - 20, at[1] + pad.getHeight() - 40);
        assertTrue("signed, the pad can be cleared", host.view("clear_button").isEnabled());

        next();

        // The stored answer appears some time after leaving the task, so it is polled for first.
        host.waitFor(() -> answer("5003", 7303) != null);
        String url = answer("5003", 7303).getAsJsonArray("data_item_value").get(0).getAsJsonObject().get("photo_url").getAsString();
        assertTrue(url, url.startsWith(server.filesUrl() + "/upload-"));
        try (InputStream in = new URL(url).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // Every JPEG opens with FF D8. Masking each byte with 0xff makes it comparable with
            // those unsigned values.
            assertTrue("a JPEG", jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
    }
}

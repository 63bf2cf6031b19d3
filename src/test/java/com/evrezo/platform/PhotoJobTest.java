/*
 * Both tests start gig 5003 at its coordinates, open the shelf-photo task and add one photo, each
 * by a different route, then move on with next(). assertUploadedPhoto waits for answer 7302 to be
 * stored, reads the photo address from it and downloads the file to check that it is a JPEG. The
 * camera route also checks that the new thumbnail carries no quality warning.
 */
package com.evrezo.platform;

import android.view.ViewGroup;

import com.evrezo.platform.module.camera.CameraActivity;
import com.evrezo.platform.ui.ticket.execution.QuestionTasksActivity;
import com.evrezo.platform.ui.ticket.execution.views.components.PhotoThumbnail;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Photos for gig 5003's shelf task, from the camera and from the gallery, uploaded to the server's signed address. */
public class PhotoJobTest extends TaskJobTest {

    @Test
    public void aPhotoTakenWithTheCameraIsCheckedAndUploaded() throws Exception {
        logInAsAna();
        startGig("5003", 39.8, -89.6);
        openTask("Take a photo of the pain relief shelf.");

        host.tapText("Add photo");
        host.settle();
        host.tapText("Take a new photo");
        host.waitFor(() -> host.activity() instanceof CameraActivity);
        host.tap("take_picture");
        host.settle();
        host.tap("browse");
        host.settle();
        host.tap("done");
        // The flexbox holds the thumbnails plus the add tile, so two children means exactly one
        // photo was added.
        host.waitFor(() -> host.activity() instanceof QuestionTasksActivity && ((ViewGroup) host.view("flexbox")).getChildCount() == 2);
        host.settle();
        assertFalse(host.texts(), host.texts().contains("This photo may have quality problems"));
        // Child 0 is the new thumbnail, since the add tile comes after it.
        assertFalse("no quality warning", ((PhotoThumbnail) ((ViewGroup) host.view("flexbox")).getChildAt(0)).warning.isShown());

        next();

        assertUploadedPhoto();
    }

    @Test
    public void aPhotoChosenFromTheGalleryIsUploaded() throws Exception {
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
        assertEquals("a thumbnail before the add tile", 2, ((ViewGroup) host.view("flexbox")).getChildCount());

        next();

        assertUploadedPhoto();
    }

    private void assertUploadedPhoto() throws Exception {
        // The answer shows up on the server only some time after the task is left, so it is polled
        // before being read. The first element of data_item_value is the photo record.
        host.waitFor(() -> answer("5003", 7302) != null);
        JsonObject photo = answer("5003", 7302).getAsJsonArray("data_item_value").get(0).getAsJsonObject();
        String url = photo.get("photo_url").getAsString();
        // The address must fall under the test server's file store with an "upload-" name, showing
        // the picture was put where the server directed it.
        assertTrue(url, url.startsWith(server.filesUrl() + "/upload-"));
        try (InputStream in = new URL(url).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // A JPEG starts with the bytes FF D8. Masking with 0xff turns Java's signed bytes into
            // 0 to 255 so the comparison can match, and the length check guards the two reads.
            assertTrue("a JPEG", jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
    }
}

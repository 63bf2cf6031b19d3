/*
 * Photo rules. Synthetic pictures are scored by the app's image quality manager for sharpness,
 * brightness and noise. A photo upload made to fail four times raises a prompt, and answering Yes
 * retries it until the gig is submitted and the answer holds a file-server URL.
 */
package com.evrezo.platform;

import android.graphics.Bitmap;

import com.evrezo.platform.data.managers.interfaces.IImageQualityManager;
import com.evrezo.platform.data.vos.ImageQualityVo;

import org.junit.Test;

import java.util.Random;
import java.util.function.IntBinaryOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Photos: their quality is scored from their pixels; uploads that fail are told and can be retried. */
public class UploadRulesTest extends TaskJobTest {

    /** A 640 x 480 picture with this grey level (0-255) at each pixel. */
    private static Bitmap picture(IntBinaryOperator grey) {
        int[] pixels = new int[640 * 480];
        // The grey level times 0x010101 copies it into the red, green and blue bytes, and
        // 0xFF000000 makes the pixel opaque; grey 200 gives 0xFFC8C8C8. The index i is split into
        // column i % 640 and row i / 640.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | grey.applyAsInt(i % 640, i / 640) * 0x010101;
        return Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void aPhotoIsScoredFromItsPixels() {
        IImageQualityManager quality = EvrezoApp.getAppComponent().getImageQualityManager();

        // A checkerboard of 40-pixel squares (16 by 12 of them) alternating grey 200 and 90 has
        // hard edges, moderate brightness and no speckle.
        ImageQualityVo detailed = quality.getImageQuality(picture((x, y) -> (x / 40 + y / 40) % 2 == 0 ? 200 : 90));
        assertNotEquals(ImageQualityVo.Sharpness.POOR, detailed.getSharpness());
        assertEquals(ImageQualityVo.Brightness.GOOD, detailed.getBrightness());
        assertEquals(ImageQualityVo.Noise.NOT_NOISY, detailed.getNoise());

        ImageQualityVo dark = quality.getImageQuality(picture((x, y) -> (x / 40 + y / 40) % 2 == 0 ? 12 : 4));
        assertEquals(ImageQualityVo.Brightness.TOO_DARK, dark.getBrightness());
        // A flat grey picture has no step between any pixels, so its sharpness is expected to be
        // POOR.
        assertEquals(ImageQualityVo.Sharpness.POOR, quality.getImageQuality(picture((x, y) -> 128)).getSharpness());
        Random random = new Random(7);
        // Seed 7 makes the speckle the same on every run; each pixel is a grey level from 68 to
        // 188.
        ImageQualityVo.Noise speckled = quality.getImageQuality(picture((x, y) -> 68 + random.nextInt(121))).getNoise();
        assertTrue(speckled.name(), speckled != ImageQualityVo.Noise.NOT_NOISY);
    }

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
        // The next four PUTs to the upload path fail, so the upload started by Next runs into the
        // failure prompt before any copy is stored.
        server.failNext("PUT", "s3.amazonaws.com/files/", 4);

        host.tap("next_button");
        host.waitFor(() -> host.texts().contains("could not be uploaded"));
        host.tapText("Yes");

        host.waitFor(() -> host.texts().contains("Your gig has been submitted"));
        assertEquals("SUBMITTED", gig("5003").get("status").getAsString());
        // The photo answer keeps its URL in the first entry of data_item_value; the prefix shows
        // the retried upload landed on the test file server.
        String url = answer("5003", 7302).getAsJsonArray("data_item_value").get(0).getAsJsonObject().get("photo_url").getAsString();
        assertTrue(url, url.startsWith(server.filesUrl() + "/upload-"));
    }
}

// Stand-in for com.google.firebase.ml.vision.common.FirebaseVisionImage (legacy Firebase ML Kit), which no registry
// here serves.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * An upright grey-scale copy of a picture or camera frame, ready for detection.
 */
public class FirebaseVisionImage {
    private final byte[] luminance;
    private final int width;
    private final int height;

    private FirebaseVisionImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    /**
     * Luminance from the bitmap's colours (ITU-R 601 weights).
     */
    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            // Only this grey level is kept for each pixel and the bitmap itself is not held,
            // unlike the library's image, which keeps the bitmap it was made from.
            luminance[i] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
        }
        return new FirebaseVisionImage(luminance, width, height);
    }

    /**
     * Luminance is the Y plane that NV21 and YV12 frames start with; the frame is turned upright by
     * the metadata's rotation. The buffer's position is left unchanged.
     */
    public static FirebaseVisionImage fromByteBuffer(ByteBuffer buffer, FirebaseVisionImageMetadata metadata) {
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        ByteBuffer data = buffer.duplicate();
        data.rewind();
        if (data.remaining() < width * height) {
            throw new IllegalArgumentException("Buffer holds " + data.remaining() + " bytes, less than the "
                    + width + "x" + height + " luminance plane");
        }
        byte[] plane = new byte[width * height];
        data.get(plane);
        switch (metadata.getRotation()) {
            case FirebaseVisionImageMetadata.ROTATION_90:
                return new FirebaseVisionImage(rotateClockwise(plane, width, height), height, width);
            case FirebaseVisionImageMetadata.ROTATION_180:
                byte[] turned = new byte[plane.length];
                for (int i = 0; i < plane.length; i++) {
                    turned[plane.length - 1 - i] = plane[i];
                }
                return new FirebaseVisionImage(turned, width, height);
            case FirebaseVisionImageMetadata.ROTATION_270:
                return new FirebaseVisionImage(rotateCounterClockwise(plane, width, height), height, width);
            default:
                return new FirebaseVisionImage(plane, width, height);
        }
    }

    private static byte[] rotateClockwise(byte[] plane, int width, int height) {
        byte[] rotated = new byte[plane.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + (height - 1 - y)] = plane[y * width + x];
            }
        }
        return rotated;
    }

    private static byte[] rotateCounterClockwise(byte[] plane, int width, int height) {
        byte[] rotated = new byte[plane.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[(width - 1 - x) * height + y] = plane[y * width + x];
            }
        }
        return rotated;
    }

    public byte[] getLuminance() {
        return luminance;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

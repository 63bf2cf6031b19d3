package com.evrezo.platform.module.barcode.mlkit;

import android.graphics.Bitmap;

import com.google.firebase.ml.common.FirebaseMLException;

import java.nio.ByteBuffer;

/**
 * An interface to process the images with different vision detectors and custom image models.
 */
public interface VisionImageProcessor {
    /**
     * Processes a bitmap image.
     */
    void process(Bitmap bitmap, GraphicOverlay graphicOverlay);

    /**
     * Processes ByteBuffer image data.
     */
    void process(
            ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay)
            throws FirebaseMLException;

    /**
     * Stops the underlying machine learning model and release resources.
     */
    void stop();
}

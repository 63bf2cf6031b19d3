/*
 * Both process overloads build a detector image and a FrameMetadata and hand them to detect, but
 * only while the processor is not stopped and the detecting flag can be flipped from false to
 * true. The detector task's success or failure callback clears that flag, so the next image is
 * accepted only after the previous task has ended. stop marks the processor stopped and closes the
 * detector.
 */
package com.evrezo.platform.module.barcode.mlkit;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the barcode detector on camera frames or bitmaps, one image at a time: an image that comes
 * while a detection is running is skipped. Results are shown on the overlay and passed to the
 * listener on the main thread.
 */
public class BarcodeScanningProcessor implements VisionImageProcessor {

    private static final String TAG = "BarcodeScanProcessor";

    /**
     * onSuccess receives the source bitmap on the bitmap path and null for camera frames;
     * onFailure receives the exception the detector's task failed with.
     */
    public interface BarcodeResultListener {
        void onSuccess(@Nullable Bitmap bitmap, @NonNull List<FirebaseVisionBarcode> barcodes,
                       @NonNull FrameMetadata frameMetadata, @NonNull GraphicOverlay graphicOverlay);

        void onFailure(@NonNull Exception e);
    }

    private final FirebaseVisionBarcodeDetector detector;
    /**
     * Set by the compareAndSet in process and cleared only in detect's callbacks, so at most one
     * detector task is outstanding at a time.
     */
    private final AtomicBoolean detecting = new AtomicBoolean(false);
    private BarcodeResultListener barcodeResultListener;
    /**
     * Only stop sets this and nothing clears it, so a stopped processor ignores every later image.
     */
    private boolean stopped;

    public BarcodeScanningProcessor(FirebaseVisionBarcodeDetector detector) {
        this.detector = detector;
    }

    public void setBarcodeResultListener(BarcodeResultListener barcodeResultListener) {
        this.barcodeResultListener = barcodeResultListener;
    }

    @Override
    public synchronized void process(Bitmap bitmap, GraphicOverlay graphicOverlay) {
        // The stopped test comes first so that a stopped processor never takes the detecting flag.
        if (stopped || !detecting.compareAndSet(false, true)) {
            return;
        }
        FrameMetadata frameMetadata = new FrameMetadata(bitmap.getWidth(), bitmap.getHeight(),
                FirebaseVisionImageMetadata.ROTATION_0, CameraSource.CAMERA_FACING_BACK);
        detect(FirebaseVisionImage.fromBitmap(bitmap), bitmap, frameMetadata, graphicOverlay);
    }

    /** The frame is NV21; its bytes are copied before this returns, so the buffer may be reused. */
    @Override
    public synchronized void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
        if (stopped || !detecting.compareAndSet(false, true)) {
            return;
        }
        FirebaseVisionImageMetadata metadata = new FirebaseVisionImageMetadata.Builder()
                .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
                .setWidth(frameMetadata.getWidth())
                .setHeight(frameMetadata.getHeight())
                .setRotation(frameMetadata.getRotation())
                .build();
        // Raw frames have no bitmap, so the listener's bitmap argument is null on this path.
        detect(FirebaseVisionImage.fromByteBuffer(data, metadata), null, frameMetadata, graphicOverlay);
    }

    private void detect(FirebaseVisionImage image, @Nullable Bitmap bitmap, FrameMetadata frameMetadata,
                        GraphicOverlay graphicOverlay) {
        detector.detectInImage(image)
                .addOnSuccessListener(barcodes -> {
                    // The flag is cleared before the overlay and the listener run, so the next
                    // image can start detection while they work.
                    detecting.set(false);
                    graphicOverlay.setBarcodes(barcodes);
                    if (barcodeResultListener != null) {
                        barcodeResultListener.onSuccess(bitmap, barcodes, frameMetadata, graphicOverlay);
                    }
                })
                .addOnFailureListener(e -> {
                    // On failure the overlay keeps the values of the last successful detection.
                    detecting.set(false);
                    if (barcodeResultListener != null) {
                        barcodeResultListener.onFailure(e);
                    }
                });
    }

    @Override
    public synchronized void stop() {
        stopped = true;
        try {
            detector.close();
        } catch (IOException e) {
            Log.e(TAG, "Could not close the barcode detector", e);
        }
    }
}

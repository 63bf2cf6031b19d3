/*
 * start stores the source and overlay and marks a start as requested; startIfReady opens the
 * camera only when that request stands, the surface exists and CAMERA is granted. It is called
 * from start, surfaceCreated and a granted permission result, so whichever comes last opens the
 * camera. A successful start clears the request, so the camera opens once per start call; stop
 * withdraws the request and stops the source.
 */
package com.evrezo.platform.module.barcode.mlkit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Collections;

/**
 * Holds the camera's preview surface under its other children (the overlay). The camera starts
 * once the surface exists and the CAMERA permission is granted; the permission is asked for here,
 * once, and the answer comes back through onRequestPermissionsResult.
 */
public class CameraSourcePreview extends FrameLayout {

    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;
    /**
     * Set by start and cleared by stop or by a camera start that succeeded.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    /**
     * Never reset, so a view asks for the permission at most once; later attempts without it just
     * return.
     */
    private boolean permissionRequested;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        // Index 0 keeps the surface beneath the overlay children the layout adds.
        addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
        // Values found before the stop are no longer in front of the camera.
        if (overlay != null) {
            overlay.setBarcodes(Collections.emptyList());
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so the activity can forward every result
        // here.
        if (requestCode != BarcodeScanner.Constants.PERMISSION_REQUEST_CAMERA) {
            return;
        }
        // An empty grantResults, as for a cancelled request, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start the camera", e);
            }
        }
    }

    private void startIfReady() throws IOException {
        if (!startRequested || !surfaceAvailable || cameraSource == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Only an Activity can show the request; with another context the view waits without
            // asking.
            if (!permissionRequested && getContext() instanceof Activity) {
                permissionRequested = true;
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.CAMERA}, BarcodeScanner.Constants.PERMISSION_REQUEST_CAMERA);
            }
            return;
        }
        cameraSource.start(surfaceView.getHolder());
        // Cleared only after cameraSource.start returns; if it throws, the request stands and a
        // later surfaceCreated, permission result or start tries again.
        startRequested = false;
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start the camera", e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the flag changes here; the camera is stopped through stop.
            surfaceAvailable = false;
        }
    }
}

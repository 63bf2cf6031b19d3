/*
 * start picks the first camera with the chosen facing, sets up an NV21 preview near 640x480,
 * records frame size and rotation in frameMetadata, queues two callback buffers and creates a
 * single-thread executor. Each filled buffer arrives in onPreviewFrame, which either hands it to
 * the executor for the frame processor or gives it straight back to the camera. stop releases the
 * camera and shuts the executor down; cameraLock keeps that apart from start and from a worker
 * returning a buffer.
 */
package com.evrezo.platform.module.barcode.mlkit;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opens the device camera, shows its preview on a surface and hands NV21 preview frames to the
 * frame processor on a worker thread, one at a time (frames that come meanwhile are skipped).
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private static final String TAG = "CameraSource";
    private static final int PREVIEW_WIDTH = 640;
    private static final int PREVIEW_HEIGHT = 480;

    private final Activity activity;
    private final GraphicOverlay graphicOverlay;
    /**
     * Guards camera and frameExecutor; start, stop and the worker's buffer return all take it.
     */
    private final Object cameraLock = new Object();
    /**
     * True from the handoff of a frame until its worker task ends; while it is set, new frames go
     * straight back to the camera.
     */
    private final AtomicBoolean frameInProcess = new AtomicBoolean(false);
    private int facing = CAMERA_FACING_BACK;
    private VisionImageProcessor frameProcessor;
    private Camera camera;
    private FrameMetadata frameMetadata;
    private ExecutorService frameExecutor;

    public CameraSource(Activity activity, GraphicOverlay graphicOverlay) {
        this.activity = activity;
        this.graphicOverlay = graphicOverlay;
    }

    /** CAMERA_FACING_BACK or CAMERA_FACING_FRONT; used from the next start. */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setMachineLearningFrameProcessor(VisionImageProcessor processor) {
        this.frameProcessor = processor;
    }

    /**
     * Opens the camera and starts the preview on the holder's surface. Does nothing while the
     * camera is already open.
     *
     * @throws IOException if there is no camera with the wanted facing or it cannot be started
     */
    public void start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            if (camera != null) {
                return;
            }
            int cameraId = findCameraId();
            Camera opened;
            try {
                // Camera.open reports failure with a RuntimeException; it is wrapped so callers
                // only handle IOException.
                opened = Camera.open(cameraId);
            } catch (RuntimeException e) {
                throw new IOException("Could not open camera " + cameraId, e);
            }
            // On any failure below, the opened camera is released and camera stays null, so a
            // later start can try again.
            try {
                Camera.Parameters parameters = opened.getParameters();
                Camera.Size size = choosePreviewSize(parameters);
                parameters.setPreviewSize(size.width, size.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                opened.setParameters(parameters);

                frameMetadata = new FrameMetadata(size.width, size.height, setRotation(opened, cameraId), facing);

                // NV21 uses 12 bits per pixel: at 640x480 that is 640 * 480 * 12 / 8 = 460800
                // bytes.
                int bufferSize = size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
                // With two buffers the camera can fill one while the worker reads the other; when
                // neither is queued, preview frames are dropped.
                opened.addCallbackBuffer(new byte[bufferSize]);
                opened.addCallbackBuffer(new byte[bufferSize]);
                opened.setPreviewCallbackWithBuffer(this::onPreviewFrame);
                opened.setPreviewDisplay(surfaceHolder);
                opened.startPreview();
            } catch (IOException | RuntimeException e) {
                opened.release();
                throw e instanceof IOException ? (IOException) e : new IOException("Could not start camera preview", e);
            }
            // camera is assigned last, so a non-null camera means the preview has started and the
            // executor exists.
            frameExecutor = Executors.newSingleThreadExecutor();
            camera = opened;
        }
    }

    /** Stops the preview and closes the camera; start opens it again. */
    public void stop() {
        synchronized (cameraLock) {
            if (camera == null) {
                return;
            }
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            try {
                camera.setPreviewDisplay(null);
            } catch (IOException e) {
                Log.e(TAG, "Could not clear the preview display", e);
            }
            camera.release();
            camera = null;
            // shutdown lets a running task finish; its finally block then sees camera !=
            // frameCamera and keeps the buffer away from the released camera.
            frameExecutor.shutdown();
            frameExecutor = null;
        }
    }

    /** Stops the camera and the frame processor for good. */
    public void release() {
        stop();
        if (frameProcessor != null) {
            frameProcessor.stop();
        }
    }

    private int findCameraId() throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        // No camera has that facing: start fails here, before anything is opened.
        throw new IOException("No camera facing " + facing);
    }

    private static Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        Camera.Size best = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            int bestDiff = Integer.MAX_VALUE;
            for (Camera.Size size : sizes) {
                // Distance is the summed width and height difference: 720x480 gives 80, 1280x720
                // gives 640 + 240 = 880. The strict < keeps the first listed size on a tie.
                int diff = Math.abs(size.width - PREVIEW_WIDTH) + Math.abs(size.height - PREVIEW_HEIGHT);
                if (diff < bestDiff) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        return best;
    }

    /**
     * Turns the preview upright for the screen's rotation and returns the clockwise quarter turns
     * that make a frame upright.
     */
    private int setRotation(Camera camera, int cameraId) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int angle;
        int displayAngle;
        // The front camera's preview is mirrored, so its display angle is the inverse. Example:
        // front sensor at 270 with the screen at 90 gives (270 + 90) % 360 = 0; back sensor at 90
        // with the screen at 0 gives 90 and returns 1.
        if (info.facing == CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (info.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        camera.setDisplayOrientation(displayAngle);
        // Sensor orientations are multiples of 90, so this yields 0 to 3, the FrameMetadata
        // rotation.
        return angle / 90;
    }

    private void onPreviewFrame(byte[] data, Camera frameCamera) {
        // Fields are read once, so the checks and the task below use the same processor, metadata
        // and executor even if start or stop changes them meanwhile.
        VisionImageProcessor processor = frameProcessor;
        FrameMetadata metadata = frameMetadata;
        ExecutorService executor = frameExecutor;
        // A frame that is not processed is requeued at once so the camera keeps a buffer to fill.
        if (processor == null || executor == null || !frameInProcess.compareAndSet(false, true)) {
            frameCamera.addCallbackBuffer(data);
            return;
        }
        executor.execute(() -> {
            try {
                processor.process(ByteBuffer.wrap(data), metadata, graphicOverlay);
            } catch (Exception e) {
                Log.e(TAG, "Frame processing failed", e);
            } finally {
                frameInProcess.set(false);
                synchronized (cameraLock) {
                    // After stop, or after a restart with a new Camera, this buffer belongs to a
                    // released camera and is dropped.
                    if (camera == frameCamera) {
                        frameCamera.addCallbackBuffer(data);
                    }
                }
            }
        });
    }
}

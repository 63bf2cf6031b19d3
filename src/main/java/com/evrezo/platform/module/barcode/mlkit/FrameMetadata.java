package com.evrezo.platform.module.barcode.mlkit;

/**
 * Size, rotation and camera facing of one preview frame. Rotation counts quarter turns clockwise
 * (0 to 3), the way FirebaseVisionImageMetadata does.
 */
public class FrameMetadata {

    private final int width;
    private final int height;
    private final int rotation;
    private final int cameraFacing;

    public FrameMetadata(int width, int height, int rotation, int cameraFacing) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.cameraFacing = cameraFacing;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }
}

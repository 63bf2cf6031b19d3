// Stand-in for com.otaliastudios.cameraview.PictureResult (CameraView, a camera library that no registry here serves
// in this API version).
package com.otaliastudios.cameraview;

/**
 * A picture taken by the camera view, JPEG encoded.
 */
public class PictureResult {
    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}

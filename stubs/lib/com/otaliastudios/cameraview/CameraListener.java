// Stand-in for com.otaliastudios.cameraview.CameraListener (CameraView, a camera library that no registry here
// serves in this API version).
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    /**
     * Called on the main thread with each picture taken.
     */
    public void onPictureTaken(PictureResult result) {
    }
}

// Stand-in for com.otaliastudios.cameraview.Gesture (CameraView, a camera library that no registry here serves in
// this API version).
package com.otaliastudios.cameraview;

/**
 * Touch gestures the camera view can map to actions; a continuous gesture takes a continuous action
 * and a one-shot gesture a one-shot action.
 */
public enum Gesture {
    PINCH(true),
    TAP(false);

    final boolean continuous;

    Gesture(boolean continuous) {
        this.continuous = continuous;
    }
}

// Stand-in for com.otaliastudios.cameraview.GestureAction (CameraView, a camera library that no registry here serves
// in this API version).
package com.otaliastudios.cameraview;

public enum GestureAction {
    ZOOM(true),
    FOCUS_WITH_MARKER(false);

    final boolean continuous;

    GestureAction(boolean continuous) {
        this.continuous = continuous;
    }
}

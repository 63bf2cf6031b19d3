/*
 * Callbacks to start a barcode scanner, load an image, and report image removal.
 */
package com.evrezo.platform.ui.Interfaces;

public interface CameraListener {
    void startBarCodeScanner();

    void loadImage();

    void onImageRemoved();
}

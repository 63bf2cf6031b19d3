package com.evrezo.platform.data.managers.interfaces;

public interface IPermissionsManager {
    boolean hasLocationPermission();
    void requestLocationPermission();
    boolean hasCameraPermission();
    void requestCameraPermission();
    boolean hasStoragePermissions();
    void requestStoragePermissions();

    boolean hasCalendarPermissions();
    void requestCalendarPermissions();

    boolean hasLocationDenied();
    boolean hasPermissions();

    /**
     * requestCode is an int identifier for which permission request has finished.
     */
    void setRequestDone(int requestCode);
}

package com.evrezo.platform.data.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.utils.AppLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks runtime permissions against the application context and asks for them on the active
 * activity. The answers come back to that activity's onRequestPermissionsResult under the request
 * codes below.
 */
public class PermissionsManager implements IPermissionsManager {

    public static final int REQUEST_LOCATION = 1;
    public static final int REQUEST_CAMERA = 7;
    public static final int REQUEST_STARTUP = 8;
    public static final int REQUEST_CALENDAR = 10;
    public static final int REQUEST_STORAGE = 12;

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] CALENDAR_PERMISSIONS = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };
    /**
     * The group asked for before the start-up process: location and storage, four permissions.
     */
    private static final String[] STARTUP_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Context context;
    private IActivityTracker activityTracker;
    /**
     * Request codes asked for and not yet answered, and those answered through setRequestDone.
     */
    private final Set<Integer> pendingRequests = new HashSet<>();
    private final Set<Integer> doneRequests = new HashSet<>();

    public PermissionsManager(Context context, IActivityTracker activityTracker) {
        this.context = context;
        this.activityTracker = activityTracker;
    }

    private boolean hasAll(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing while no activity is in front, since the system dialog needs one.
     */
    private void request(String[] permissions, int requestCode) {
        Activity activity = activityTracker.getActiveActivity();
        if (activity == null) {
            AppLogger.error("PermissionsManager request " + requestCode + " without an active activity");
            return;
        }
        pendingRequests.add(requestCode);
        doneRequests.remove(requestCode);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public boolean hasLocationPermission() {
        return hasAll(LOCATION_PERMISSIONS);
    }

    @Override
    public void requestLocationPermission() {
        request(LOCATION_PERMISSIONS, REQUEST_LOCATION);
    }

    @Override
    public boolean hasCameraPermission() {
        return hasAll(CAMERA_PERMISSIONS);
    }

    @Override
    public void requestCameraPermission() {
        request(CAMERA_PERMISSIONS, REQUEST_CAMERA);
    }

    @Override
    public boolean hasStoragePermissions() {
        return hasAll(STORAGE_PERMISSIONS);
    }

    @Override
    public void requestStoragePermissions() {
        request(STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }

    @Override
    public boolean hasCalendarPermissions() {
        return hasAll(CALENDAR_PERMISSIONS);
    }

    @Override
    public void requestCalendarPermissions() {
        request(CALENDAR_PERMISSIONS, REQUEST_CALENDAR);
    }

    /**
     * True when location is not granted and the system says the user turned the request down
     * before (it would show a rationale).
     */
    @Override
    public boolean hasLocationDenied() {
        if (hasLocationPermission()) {
            return false;
        }
        Activity activity = activityTracker.getActiveActivity();
        if (activity == null) {
            return false;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * True when the start-up group is granted, or once its request has been answered (whatever
     * the user chose). Otherwise it asks for the group, once until answered, and returns false.
     */
    @Override
    public boolean hasPermissions() {
        if (hasAll(STARTUP_PERMISSIONS) || doneRequests.contains(REQUEST_STARTUP)) {
            return true;
        }
        if (!pendingRequests.contains(REQUEST_STARTUP)) {
            request(STARTUP_PERMISSIONS, REQUEST_STARTUP);
        }
        return false;
    }

    @Override
    public void setRequestDone(int requestCode) {
        pendingRequests.remove(requestCode);
        doneRequests.add(requestCode);
    }
}

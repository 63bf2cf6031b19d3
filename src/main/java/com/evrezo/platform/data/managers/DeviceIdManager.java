/*
 * Supplies device identity strings: a fixed version label, the hardware serial read through the
 * API that suits the running Android level, and a user agent built from SDK level and model. Each
 * string getter catches any exception, logs it and returns an empty string instead.
 */
package com.evrezo.platform.data.managers;

import android.content.Context;
import android.os.Build;

import com.evrezo.platform.data.managers.interfaces.IDeviceIdManager;
import com.evrezo.platform.utils.AppLogger;

public class DeviceIdManager implements IDeviceIdManager {

    private Context context;

    public DeviceIdManager(Context context) {
        this.context = context;
    }

    @Override
    public String getVersion() {
        String version = "";
        try {
            version = "2.8.9 (29661)";
        } catch (Exception e) {
            AppLogger.error("DeviceIdManager getVersion " + e.toString());
        }
        return version;
    }

    @Override
    public String getDeviceId() {

        String serialNumber = "";

        try {
            // From O onward the serial comes from Build.getSerial(); if that call throws, the
            // catch below leaves serialNumber as the empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serialNumber = Build.getSerial();
            } else {
                serialNumber = Build.SERIAL;
            }
        } catch (Exception e) {
            AppLogger.error("DeviceIdManager getDeviceId " + e.toString());
        }

        return serialNumber;
    }

    @Override
    public String getUserAgent() {
        String userAgent = "";
        try {
            // Fields are joined with '|', so SDK level 30 gives "Android|30|" followed by the
            // model name.
            userAgent = "Android|" + Build.VERSION.SDK_INT + "|" + Build.MODEL;
        } catch (Exception e) {
            AppLogger.error("DeviceIdManager getUserAgent " + e.toString());
        }
        return userAgent;
    }

    @Override
    public double getVersionNumber() {
        // Mirrors the "2.8.9" label in getVersion as a number, so both must be changed together.
        return 2.89;
    }
}

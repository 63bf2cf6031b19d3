// Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services), which the device holds and
// this host lacks. The stand-in device has Play services, so availability is always SUCCESS.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return ConnectionResult.SUCCESS;
    }

    /**
     * A dialog telling the user of the error, or null when errorCode is SUCCESS and there is nothing
     * to tell. requestCode is the request code a resolution would be started with.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

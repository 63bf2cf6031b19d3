// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services), which the device holds and this
// host lacks.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}

// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Play services maps), which this host lacks.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * The in-memory map needs no set-up, so this always succeeds.
     */
    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        return ConnectionResult.SUCCESS;
    }
}

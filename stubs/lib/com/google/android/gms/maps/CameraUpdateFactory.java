// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Play services maps), which this host lacks.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        if (cameraPosition == null) {
            throw new NullPointerException("cameraPosition must not be null");
        }
        return new CameraUpdate(map -> cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        CameraPosition position = new CameraPosition.Builder().target(latLng).zoom(zoom).build();
        return new CameraUpdate(map -> position);
    }

    /**
     * Centres the bounds and takes the highest zoom at which they fit inside the map, less its
     * padding and {@code padding} pixels on each side. Applying it before the map has been laid out
     * throws IllegalStateException.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        if (bounds == null) {
            throw new NullPointerException("bounds must not be null");
        }
        return new CameraUpdate(map -> map.fitBounds(bounds, padding));
    }
}

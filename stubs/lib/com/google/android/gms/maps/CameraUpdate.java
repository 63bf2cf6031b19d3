// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services maps), which this host lacks.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A camera move, worked out against the map (its size and current camera) when it is applied.
 */
public final class CameraUpdate {

    interface Resolver {
        CameraPosition resolve(GoogleMap map);
    }

    private final Resolver resolver;

    CameraUpdate(Resolver resolver) {
        this.resolver = resolver;
    }

    CameraPosition resolve(GoogleMap map) {
        return resolver.resolve(map);
    }
}

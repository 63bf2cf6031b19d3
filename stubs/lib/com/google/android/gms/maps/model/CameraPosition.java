// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Play services maps), which this host lacks.
package com.google.android.gms.maps.model;

/**
 * Where the camera looks (the point at the centre of the padded map area) and at which zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            if (target == null) {
                throw new NullPointerException("target must not be null");
            }
            return new CameraPosition(target, zoom);
        }
    }
}

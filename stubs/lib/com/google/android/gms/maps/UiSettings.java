// Stand-in for com.google.android.gms.maps.UiSettings (Google Play services maps), which this host lacks.
package com.google.android.gms.maps;

/**
 * The map's controls and gestures. Pan and pinch-zoom gestures, the my-location button and the zoom
 * buttons are honoured by the map view; the toolbar is only recorded.
 */
public final class UiSettings {
    private final GoogleMap map;
    boolean scrollGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;
    boolean zoomControlsEnabled;
    boolean myLocationButtonEnabled = true;
    boolean mapToolbarEnabled = true;

    UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        map.invalidate();
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        map.invalidate();
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}

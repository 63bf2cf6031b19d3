// Part of the stand-in for Google Play services maps (com.google.android.gms.maps), which this host lacks: the link
// from markers and polylines back to the map that drew them.
package com.google.android.gms.maps.model.internal;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public interface MapObjectOwner {

    void onChanged();

    void remove(Marker marker);

    void remove(Polyline polyline);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);
}

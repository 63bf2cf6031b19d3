/*
 * Reads back what a map fragment's map holds: its markers' positions and its polylines' point
 * lists. These lists let tests check a map's contents without drawing it.
 */
package com.google.android.gms.maps;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the maps stand-in shows: the map of a map fragment, its markers' places and its lines. */
public final class MapContents {

    private MapContents() {
    }

    public static GoogleMap of(SupportMapFragment fragment) {
        // A one-element array lets the callback store the map. Idling the main looper runs the
        // posted callback before returning; if it never fires, the result is null.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    public static List<LatLng> markers(GoogleMap map) {
        List<LatLng> places = new ArrayList<>();
        for (Marker marker : map.snapshotMarkers()) places.add(marker.getPosition());
        return places;
    }

    public static List<List<LatLng>> lines(GoogleMap map) {
        List<List<LatLng>> lines = new ArrayList<>();
        for (Polyline line : map.snapshotPolylines()) lines.add(line.getPoints());
        return lines;
    }
}

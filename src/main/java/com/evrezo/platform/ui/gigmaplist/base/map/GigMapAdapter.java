package com.evrezo.platform.ui.gigmaplist.base.map;

import android.view.View;

import com.evrezo.platform.data.vos.ILeanTicket;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * Info window adapter for gig map markers; subclasses resolve the gigs a marker represents.
 */
public abstract class GigMapAdapter implements GoogleMap.InfoWindowAdapter {

    @Override public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Returning null here and from getInfoContents makes Google Maps fall back to its default info
     * window.
     */
    @Override public View getInfoWindow(Marker marker) {
        getGigForMarker(marker);
        return null;
    }

    /**
     * Closes the window before resolving the marker's gigs.
     */
    public void onInfoWindowClicked(Marker marker) {
        marker.hideInfoWindow();

        getGigForMarker(marker);
    }

    /**
     * Finds the gigs that the marker represents.
     *
     * @param marker the marker
     * @return the gigs for the marker
     */
    protected abstract List<ILeanTicket> getGigForMarker(Marker marker);
}

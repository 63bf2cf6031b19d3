/*
 * Drives the upcoming work map, where the upcoming tickets model from the app component is the
 * state shared with whatever shows the ticket subset. Tapping a cluster or a single marker lets
 * the base fragment handle the click first, then narrows that model to the tapped tickets and
 * moves the camera. Each ticket id is looked up in the model, and ids it cannot find are dropped.
 * Tapping empty map clears the selected marker and restores the full ticket set.
 */
package com.evrezo.platform.ui.gigmaplist.upcoming;

import android.os.Bundle;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.interfaces.IUpComingTicketsModel;
import com.evrezo.platform.data.vos.ClusterItemVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.ui.gigmaplist.base.map.MapViewFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;

import java.util.ArrayList;
import java.util.List;

/**
 * Upcoming gigs map
 */
public class UpComingGigMap extends MapViewFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setMapType(Maptype.INTERACTIVE);
    }

    /**
     * Custom cluster click listener
     */
    @Override
    public boolean onClusterClick(Cluster<ClusterItemVo> cluster) {

        // The base handler runs first; selectedMarker and zoomTo, used for the camera move below,
        // are not assigned in this method.
        super.onClusterClick(cluster);
        LatLng position = cluster.getPosition();

        // Update ticket subset.
        IUpComingTicketsModel ticketsModel = EvrezoApp.getAppComponent().getUpComingTicketsModel();
        List<TicketListVo> tickets = new ArrayList<>();
        for (ClusterItemVo clusterItem : cluster.getItems()) {
           // Ids with no match in the model are skipped, so a cluster of three items with one
           // unknown id yields a subset of two.
           TicketListVo ticket = ticketsModel.getTicketById(clusterItem.getTicketId());
            if (ticket != null) {
                tickets.add(ticket);
            }
        }
        ticketsModel.setTicketSubset(tickets);
        updateMapCameraToLocation(selectedMarker, zoomTo);
        // Returning true marks the click as consumed, so the clustering library does not run its
        // default handling.
        return true;
    }

    /**
     * Custom click listener
     */
    @Override
    public boolean onClusterItemClick(ClusterItemVo cluster) {

        super.onClusterItemClick(cluster);
        // Update ticket subset.
        IUpComingTicketsModel ticketsModel = EvrezoApp.getAppComponent().getUpComingTicketsModel();
        List<TicketListVo> tickets = new ArrayList<>();
        TicketListVo ticket = ticketsModel.getTicketById(cluster.getTicketId());
        if (ticket != null) {
            tickets.add(ticket);
        }
        EvrezoApp.getAppComponent().getUpComingTicketsModel().setTicketSubset(tickets);
        updateMapCameraToLocation(selectedMarker, zoomTo);
        return true;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Custom clear selection of markers on a tap out event.
        if (googleMap != null) {
            // The camera recentres on the tapped point but reuses the current zoom, so the zoom
            // level is kept while the selection and the subset are cleared.
            googleMap.setOnMapClickListener(lng -> {
                float zoom = googleMap.getCameraPosition().zoom;
                selectedMarker = null;
                updateMapCameraToLocation(lng, zoom);
                EvrezoApp.getAppComponent().getUpComingTicketsModel().resetTicketSubset();
            });
        }
    }
}

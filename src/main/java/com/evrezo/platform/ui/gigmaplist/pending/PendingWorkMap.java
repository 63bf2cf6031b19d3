/*
 * Map for pending work. Tapping a cluster or a single marker looks up those tickets by id in the
 * pending tickets model, hands them over as a subset, and zooms two levels closer on the selected
 * marker. Tapping empty map clears the selection, recentres on the tapped point and resets any
 * active subset. The model is fetched in onActivityCreated before setupMap runs.
 */
package com.evrezo.platform.ui.gigmaplist.pending;

import android.os.Bundle;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.interfaces.IPendingTicketsModel;
import com.evrezo.platform.data.vos.ClusterItemVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.ui.gigmaplist.base.map.MapViewFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;

import java.util.ArrayList;
import java.util.List;

public class PendingWorkMap extends MapViewFragment {

    protected IPendingTicketsModel pendingTicketsModel;
    protected LatLngBounds.Builder markerBuilder = new LatLngBounds.Builder();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.pendingTicketsModel = EvrezoApp.getAppComponent().getPendingTicketsModel();
        setMapType(Maptype.INTERACTIVE);
        this.setupMap();
    }

    @Override
    public boolean onClusterClick(Cluster<ClusterItemVo> cluster) {

        super.onClusterClick(cluster);

        //create a new list to replace tickets when user tap on a tickets
        List<TicketListVo> ticketsToUse = new ArrayList<>();

        // Ids the model no longer knows are skipped, so the subset can be smaller than the cluster
        // or even empty.
        for (ClusterItemVo clusterItem : cluster.getItems()) {
            TicketListVo ticketVo = this.pendingTicketsModel.getTicketById(clusterItem.getTicketId());
            if (ticketVo != null) {
                ticketsToUse.add(ticketVo);
            }
        }

        pendingTicketsModel.setTicketSubset(ticketsToUse);
        // The zoom is the current level plus two; for example, 12 becomes 14.
        float zoom = map.getCameraPosition().zoom + 2f;
        updateMapCameraToLocation(selectedMarker, zoom);
        // Returning true marks the click as handled, so the clustering library's default behaviour
        // does not also run.
        return true;
    }

    @Override
    public boolean onClusterItemClick(ClusterItemVo clusterItem) {

        super.onClusterItemClick(clusterItem);

        //create a new list to replace tickets when user tap on a ticket
        List<TicketListVo> ticketsToUse = new ArrayList<>();

        TicketListVo ticketVo = this.pendingTicketsModel.getTicketById(clusterItem.getTicketId());
        if (ticketVo != null) {
            ticketsToUse.add(ticketVo);
        }

        this.pendingTicketsModel.setTicketSubset(ticketsToUse);
        float zoom = map.getCameraPosition().zoom + 2f;

        updateMapCameraToLocation(selectedMarker, zoom);
        return true;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);
        if (map != null) {
            map.setOnMapClickListener(latLng -> {
                selectedMarker = null;
                updateMapCameraToLocation(latLng, zoomTo);
                // The reset happens only when a subset exists, so tapping the map with nothing
                // selected changes nothing in the model.
                if (pendingTicketsModel.getTicketSubset().size() > 0) {
                    pendingTicketsModel.resetTicketSubset();
                }
            });
        }
    }

}

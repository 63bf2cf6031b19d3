/*
 * An interactive map of available gigs that narrows mapSearchTicketModel's ticket subset to the
 * tickets under a tapped cluster or marker, and resets the subset when bare map is tapped. It also
 * computes and caches a search area as a centre point plus radius, taken from the camera, and
 * recomputes it on each touch-down or drag. The click handlers depend on mapSearchTicketModel,
 * which is assigned in onActivityCreated.
 */
package com.evrezo.platform.ui.gigmaplist.available;

import android.os.Bundle;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.constants.MapConstants;
import com.evrezo.platform.data.interfaces.IMapSearchTicketModel;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.vos.ClusterItemVo;
import com.evrezo.platform.data.vos.MapRadiusVo;
import com.evrezo.platform.data.vos.TicketListVo;
import com.evrezo.platform.ui.gigmaplist.base.cards.GigCardAdapterBase;
import com.evrezo.platform.ui.gigmaplist.base.map.MapViewFragment;
import com.evrezo.platform.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.Cluster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AvailableWorkMap extends MapViewFragment {
    /**
     * Returned by getMapRadius() until a forced call replaces it.
     */
    private MapRadiusVo currentMapRadius;
    private double mapLat = 0;
    private double mapLng = 0;
    private IMapSearchTicketModel mapSearchTicketModel;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        mapSearchTicketModel = EvrezoApp.getAppComponent().getMapSearchTicketModel();
        setMapType(Maptype.INTERACTIVE);
        setupMap();
    }


    @Override
    public boolean onClusterClick(Cluster<ClusterItemVo> cluster) {
        super.onClusterClick(cluster);
        List<TicketListVo> tempTickets = new ArrayList<>();
        // Looks up each item's ticket by id and skips ids with no ticket, so the subset can be
        // smaller than the cluster or empty.
        for (ClusterItemVo item : cluster.getItems()) {
            TicketListVo ticket = mapSearchTicketModel.getTicketById(item.getTicketId());
            if (ticket != null) {
                tempTickets.add(ticket);
            }
        }
        mapSearchTicketModel.setTicketSubset(tempTickets);
        // Moves the camera using selectedMarker and zoomTo from the base class, after super has
        // handled the click; returning true marks the click as handled.
        updateMapCameraToLocation(selectedMarker, zoomTo);
        return true;
    }

    @Override
    public boolean onClusterItemClick(ClusterItemVo markedAddress) {
        super.onClusterItemClick(markedAddress);
        List<TicketListVo> tempTickets = new ArrayList<>();
        TicketListVo ticket = mapSearchTicketModel.getTicketById(markedAddress.getTicketId());
        if (ticket != null) {
            tempTickets.add(ticket);
        }
        mapSearchTicketModel.setTicketSubset(tempTickets);
        // At zoom 15 or more, with a ticket found, posts a ClickEvent to open that ticket;
        // otherwise it only recentres, so at zoom 14 an existing ticket is not opened.
        if (zoomTo >= 15.0f && tempTickets.size() > 0) {
            EventBus.getDefault().post(new GigCardAdapterBase.ClickEvent(tempTickets.get(0), GigCardAdapterBase.Type.AVAILABLE_WORK));
        } else {
            updateMapCameraToLocation(selectedMarker, zoomTo);
        }
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        if(googleMap != null) {
            // A tap on bare map clears the selected marker, recentres on the tap point and resets
            // the subset only when it is non-empty.
            googleMap.setOnMapClickListener(latLng -> {
                selectedMarker = null;
                updateMapCameraToLocation(latLng, zoomTo);
                if(mapSearchTicketModel.getTicketSubset().size() > 0) {
                    mapSearchTicketModel.resetTicketSubset();
                }
            });
        }
    }

    @Override
    public void onDown() {
        // Recomputes the radius before the base handling, so the cache reflects the camera at the
        // moment of the gesture.
        getMapRadius(true);
        super.onDown();
    }

    @Override
    public void onDrag() {
        getMapRadius(true);
        super.onDrag();
    }

    public MapRadiusVo getMapRadius() {
        return getMapRadius(false);
    }

    public MapRadiusVo getMapRadius(boolean force) {
        // Reuses the cached value unless force is set or nothing has been computed yet.
        if(currentMapRadius != null && !force) return currentMapRadius;
        mapLng = 0;
        mapLat = 0;
        // The default is 5000 m around the session location, or around 0,0 when there is none. It
        // is used when there is no map or the camera sits exactly at 0,0.
        double radius = 5000;
        ISessionModel sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        if(sessionModel.getLocation() != null) {
            mapLng = sessionModel.getLocation().longitude;
            mapLat = sessionModel.getLocation().latitude;
        }
        if (map != null) {
            LatLng latLng = map.getCameraPosition().target;
            // A camera target of exactly (0,0) is treated as not yet positioned.
            if(!(latLng.latitude == 0 && latLng.longitude == 0)) {
                VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
                LatLng nearLeft = visibleRegion.nearLeft;
                LatLng nearRight = visibleRegion.nearRight;
                mapLng = latLng.longitude;
                mapLat = latLng.latitude;
                // The radius is half the distance across the bottom edge of the visible region,
                // floored at MIN_RADIUS. For example, an 8000 m edge gives 4000 m, or MIN_RADIUS
                // if that is larger.
                radius = MapUtils.distFromInMeters(nearLeft.latitude, nearLeft.longitude,
                        nearRight.latitude, nearRight.longitude);
                radius = radius / 2;
                radius = radius > MapConstants.MIN_RADIUS ? radius : MapConstants.MIN_RADIUS;
            }
        }
        currentMapRadius  = new MapRadiusVo(mapLat, mapLng, radius);
        return currentMapRadius;
    }
}

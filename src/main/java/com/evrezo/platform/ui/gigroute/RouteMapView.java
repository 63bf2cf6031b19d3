/*
 * Map fragment that draws a route as a line through a list of points, marks the user's position
 * and fits the camera around the user and the route locations. Data arrives through
 * setLocationsToRoute and drawRoutes, while the map becomes ready through onMapLoaded.
 * updateMapRoute is called from both paths and draws only once the map, the route and the tickets
 * are all present, so either order works. setLocationsToRoute must have supplied the user location
 * before drawing, because the user marker reads it.
 */
package com.evrezo.platform.ui.gigroute;

import android.os.Bundle;

import com.evrezo.platform.R;
import com.evrezo.platform.constants.MapConstants;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.ui.gigmaplist.base.map.MapViewFragment;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.ViewUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class RouteMapView extends MapViewFragment {

    private LocationVo[]    locations;
    private List<LocationVo> routes;
    private LocationVo userLoc;
    private ILeanTicket[] tickets;
    protected MapViewFragment.Maptype mapType = MapViewFragment.Maptype.INTERACTIVE;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setMapType(MapViewFragment.Maptype.INTERACTIVE);
        setupMap();
    }

    private void showRouteLines() {
        ArrayList<LatLng> route = new ArrayList<LatLng>();

        // Two lines over the same points: the 18-wide one is added first and the 12-wide one on
        // top, so the wider colour shows as an edge around the narrower line.
        PolylineOptions rectOptions1 = new PolylineOptions();
        PolylineOptions rectOptions2 = new PolylineOptions();

        for (int i = 0; i < routes.size(); i++) {
            LocationVo thisLoc = routes.get(i);

            double lat = thisLoc.latitude;
            double lon = thisLoc.longitude;

            route.add(new LatLng(lat, lon));
        }

        rectOptions1.addAll(route);
        rectOptions2.addAll(route);

        rectOptions1.width(18);
        rectOptions2.width(12);

        rectOptions1.color(getResources().getColor(R.color.action_bar_clicked));
        rectOptions2.color(getResources().getColor(R.color.blue_divider));

        map.addPolyline(rectOptions1);
        map.addPolyline(rectOptions2);
    }

    public void drawRoutes(List<LocationVo> routes, ILeanTicket[] tickets) {
        this.routes = routes;
        this.tickets = tickets;
        updateMapRoute();
    }

    private void updateMapRoute() {
        // Returns without drawing until map, routes and tickets are all set; a later drawRoutes or
        // onMapLoaded call then completes the drawing.
        if(map != null && routes != null && tickets != null) {
            setTicketsList(tickets);
            showRouteLines();
            setUserMapLocation(true);
            updateMapCameraToOverview();
            map.addMarker(new MarkerOptions().position(new LatLng(userLoc.latitude, userLoc.longitude)).icon(BitmapDescriptorFactory.fromBitmap(MapConstants.getBitmapUser(R.color.gig_message_blue))));
        }
    }

    /**
     * called when the map has finished being created and loaded in.
     */
    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        updateMapRoute();
    }

    @Override
    protected void updateMapPosition() {
        updateMapCameraToOverview();
    }

    /**
     * Fits the camera to the user location and all route locations.
     */
    @Override
    protected void updateMapCameraToOverview() {
        // Does nothing until setLocationsToRoute has given both the locations and the user
        // position. The bounds always include the user point and are padded by 60 dp. Any
        // exception while building the bounds or moving the camera is logged instead of thrown.
        if (locations != null && userLoc != null) {
            try {

                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                builder.include(new LatLng(userLoc.latitude, userLoc.longitude));
                for (int i = 0; i < locations.length; i++) {
                    builder.include(new LatLng(locations[i].latitude, locations[i].longitude));
                }
                LatLngBounds bounds = builder.build();

                bounds.getCenter();

                moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, ViewUtil.dpToPx(60)));

            } catch (Exception e) {
                AppLogger.error("MapViewFragment updateMapCameraToOverview " + e.getMessage());
            }
        }
    }

    public void setLocationsToRoute(LocationVo[] locationsArray, LocationVo userLocation) {
        locations = locationsArray;
        userLoc   = userLocation;

        // Without a map yet, the camera is fitted later through the overview call in
        // updateMapRoute.
        if(map != null)
            updateMapCameraToOverview();
    }
}

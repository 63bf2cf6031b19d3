/*
 * Shows tickets, or aggregated ticket groups, as clustered markers on a Google map fragment.
 * setTicketsList or setAggregationsList stores one array and nulls the other, then updateMap
 * clears the map and drawMapKeys builds cluster items 200 at a time on a background executor,
 * adding each chunk on the main thread and re-fitting the camera after it. The positions map,
 * selectedMarker and zoomTo are shared by the click handlers and the camera helpers. Startup runs
 * in order: onActivityCreated requests the map, onMapReady stores it, and onMapLoaded creates the
 * ClusterManager and starts the first draw. STATIC mode disables gestures and jumps the camera,
 * while INTERACTIVE mode animates it.
 */
package com.evrezo.platform.ui.gigmaplist.base.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.AppThreads;
import com.evrezo.platform.constants.MapConstants;
import com.evrezo.platform.data.interfaces.ISessionModel;
import com.evrezo.platform.data.managers.interfaces.IPermissionsManager;
import com.evrezo.platform.data.models.MapSearchTicketModel;
import com.evrezo.platform.data.vos.AggregationTicketsVo;
import com.evrezo.platform.data.vos.ClusterItemVo;
import com.evrezo.platform.data.vos.ILeanTicket;
import com.evrezo.platform.data.vos.LocationBeanVo;
import com.evrezo.platform.data.vos.LocationVo;
import com.evrezo.platform.events.UserLocationEvent;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.ViewUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapViewFragment extends SupportMapFragment implements MapBaseLayout.IDragCallback, OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback, IViewMapFragment, ClusterManager.OnClusterClickListener<ClusterItemVo>,
        ClusterManager.OnClusterItemClickListener<ClusterItemVo> {

    /**
     * Static, so it is shared by every instance: the last nonzero measured height, which
     * getLayoutHeight falls back to while the view still measures 0.
     */
    public static int LAYOUT_HEIGHT;
    protected AggregationTicketsVo[] aggregationTicketBeans;
    /**
     * Used as a set of distinct marker points, since every value stored is true; two tickets at
     * the same LatLng count once, and that count decides between an overview, a single-point or a
     * user-location camera.
     */
    protected HashMap<LatLng, Boolean> positions;
    protected GigMapAdapter adapter;
    protected ClusterManager clusterManager;
    /**
     * Set by the click handlers; while non-null, updateMapPosition centres on this point at zoomTo
     * instead of fitting every position.
     */
    protected LatLng selectedMarker;
    protected ILeanTicket[] ticketBeans;
    protected View layout;
    protected MapState mapState = MapState.ON;
    protected float zoomTo;
    protected Maptype mapType = Maptype.STATIC;
    /**
     * Guards onMapLoaded so the ClusterManager and listeners are built only once.
     */
    protected boolean isMapLoading = true;
    /**
     * mapCleared stops map.clear() from repeating for the same list, and mapUpdated stops
     * updateMap from starting a second draw; both setters reset them when a new list is accepted.
     */
    protected boolean mapCleared;
    protected boolean mapUpdated;
    /**
     * Chunk results are posted through this handler because the map and ClusterManager are only
     * touched on the main thread here.
     */
    protected final Handler requestHandler = new Handler(Looper.getMainLooper());
    protected GoogleMap map;
    private ISessionModel sessionModel;
    private IPermissionsManager permissionsManager;
    private float currentOffset;
    private MapSearchTicketModel.SearchType searchType;

    public MapViewFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called to ensure that Map is initialized properly
        MapsInitializer.initialize(getActivity().getApplicationContext());

        // These must be set before setupMap, because the map callbacks and chunk workers read
        // them.
        sessionModel = EvrezoApp.getAppComponent().getSessionModel();
        permissionsManager = EvrezoApp.getAppComponent().getPermissiosnManager();

        positions = new HashMap<>();
        // A failed registration, such as a repeated one, is logged instead of crashing the
        // fragment.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Log.e("val_logs", "ERROR MapViewFragment onActivityCreated " + e.toString());
        }

        // The map does not exist yet, so this only stores the type; the matching UI settings are
        // applied in onMapLoaded.
        this.setMapType(Maptype.STATIC);

        setupMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so getLayoutHeight can measure the map view for bottom padding.
        layout = super.onCreateView(inflater, container, savedInstanceState);
        return layout;
    }

    /**
     * True only when the location is flagged anywhere, is not city level, and a user location with
     * nonzero latitude is known; for example, a region-level anywhere ticket is then plotted at
     * the user's position.
     */
    private boolean isAnywhere(LocationBeanVo location, LocationVo userLocation) {
        return location.isAnywhere() && !location.locationLevel().equals(LocationBeanVo.LocationLevel.CITY) && userLocation != null && userLocation
                .latitude != 0;
    }

    private LatLng finalizeLocation(LocationBeanVo ticketLocation, LocationVo userLocation, boolean isAnywhere) {
        LatLng position = new LatLng(ticketLocation.getLatitude(), ticketLocation.getLongitude());

        if (isAnywhere) {
            position = new LatLng(userLocation.latitude, userLocation.longitude);
        }
        return position;
    }

    /**
     * Handles indices from currentChunk*chunkSize up to the smaller of the next boundary and the
     * length; with 450 tickets and size 200, chunks cover 0–199, 200–399 and 400–449, and then
     * nextChunkIndex equals 450 and the chain stops. An item that fails to build is logged and
     * skipped.
     */
    protected void drawMapKeysChunk(final ILeanTicket[] ticketBeans, final int currentChunk, int chunkSize) {
        AppThreads.EXECUTORS.submit(() -> {
            LocationVo userLocation = sessionModel.getLocation();
            final int currentChunkIndex = currentChunk * chunkSize;
            int chunkEnd = currentChunkIndex + chunkSize;
            final int nextChunkIndex = chunkEnd >= ticketBeans.length ? ticketBeans.length : chunkEnd;

            LatLng position;
            final List<ClusterItemVo> items = new ArrayList<>();
            // This checks that the field still holds this array. Once the field is reset or
            // replaced, this chunk and later ones add no items, but they are still scheduled up to
            // the array end.
            if (this.ticketBeans == ticketBeans) {
                for (int i = currentChunkIndex; i < nextChunkIndex; i++) {
                    ILeanTicket ticketBean = ticketBeans[i];

                    LocationBeanVo location = ticketBean.getLocation();
                    boolean isAnywhere = isAnywhere(location, userLocation);
                    // Marked crossmark only when the org is crossmark and the ticket has a
                    // non-empty scheduled date.
                    boolean isCrossMark = sessionModel.getOrg().isCrossmark() && ticketBean.getDateScheduled() != null && !ticketBean
                            .getDateScheduled().isEmpty();
                    position = finalizeLocation(location, userLocation, isAnywhere);
                    try {
                        items.add(
                                new ClusterItemVo(position, ticketBean.getId(), ticketBean.getPrice(), isAnywhere,
                                        isCrossMark));
                    } catch (Exception e) {
                        AppLogger.error("MapViewFragment drawMapKeysChunk " + e.toString());
                    }
                }
            }
            // Runs on the main thread; the identity check is repeated because the list may have
            // been replaced while the worker ran.
            requestHandler.post(() -> {
                if (this.ticketBeans == ticketBeans) {
                    for (ClusterItemVo item : items) {
                        positions.put(item.getPosition(), true);
                        clusterManager.addItem(item);
                    }
                }
                // The camera is re-fitted after every chunk, so the view widens as points arrive.
                updateMapPosition();
                // Ticket markers are re-clustered here only in interactive mode.
                if (mapType.equals(Maptype.INTERACTIVE)) {
                    clusterManager.cluster();
                }
                // The next chunk is submitted only after this one has been added, so chunks run
                // one at a time and in order.
                if (nextChunkIndex < ticketBeans.length) {
                    drawMapKeysChunk(ticketBeans, currentChunk + 1, chunkSize);
                }
            });
        });
    }

    /**
     * Same chunking as the ticket variant, but items carry no id or price, the small icon follows
     * the org's crowdsource flag, and clustering runs after every chunk whatever the map type.
     */
    protected void drawMapKeysChunk(final AggregationTicketsVo[] aggregationTicketBeans, final int currentChunk,
            int chunkSize) {
        AppThreads.EXECUTORS.submit(() -> {
            LocationVo userLocation = sessionModel.getLocation();
            boolean useSmallMarkerIcon = sessionModel.getOrg().isCrowdsource();

            final int currentChunkIndex = currentChunk * chunkSize;
            int chunkEnd = currentChunkIndex + chunkSize;
            final int nextChunkIndex = chunkEnd >= aggregationTicketBeans.length ? aggregationTicketBeans.length : chunkEnd;

            LatLng position;
            final List<ClusterItemVo> items = new ArrayList<>();
            if (this.aggregationTicketBeans == aggregationTicketBeans) {
                for (int i = currentChunkIndex; i < nextChunkIndex; i++) {
                    // Sets the position of each location
                    LocationBeanVo location = aggregationTicketBeans[i].getLocation();
                    boolean isAnywhere = isAnywhere(location, userLocation);
                    position = finalizeLocation(location, userLocation, isAnywhere);
                    try {
                        items.add(new ClusterItemVo(position, isAnywhere, useSmallMarkerIcon));
                    } catch (Exception e) {
                        AppLogger.error("MapViewFragment drawMapKeys " + e.toString());
                    }
                }
            }
            requestHandler.post(() -> {
                if (this.aggregationTicketBeans == aggregationTicketBeans) {
                    for (ClusterItemVo item : items) {
                        positions.put(item.getPosition(), true);
                        clusterManager.addItem(item);
                    }
                }
                updateMapPosition();
                clusterManager.cluster();
                if (nextChunkIndex < aggregationTicketBeans.length) {
                    drawMapKeysChunk(aggregationTicketBeans, currentChunk + 1, chunkSize);
                }
            });
        });
    }

    /**
     * Both arrays are checked, though each setter nulls the other one first; 200 is the chunk
     * size.
     */
    protected void drawMapKeys() {
        if (ticketBeans != null) {
            drawMapKeysChunk(ticketBeans, 0, 200);
        }
        if (aggregationTicketBeans != null) {
            drawMapKeysChunk(aggregationTicketBeans, 0, 200);
        }
    }

    /**
     * Draws only when there is data, the map is set, no draw has started and the ClusterManager
     * exists. If this is called before onMapLoaded, mapUpdated stays false, so the updateMap call
     * at the end of onMapLoaded performs the draw.
     */
    protected void updateMap() {
        this.clearMap();

        boolean isEmpty = false;
        if (this.ticketBeans == null || this.ticketBeans.length == 0) {
            if (aggregationTicketBeans == null || aggregationTicketBeans.length == 0) {
                isEmpty = true;
            }
        }

        if (!isEmpty && map != null && !mapUpdated) {
            if (clusterManager != null) {
                mapUpdated = true;
                this.drawMapKeys();
            }
        }
    }

    /**
     * Drops aggregations first, then reloads only if no list is held or the length differs; a new
     * list with the same length as the current one (10 then 10) is ignored. Nulling the
     * aggregation array also makes any of its chunks still running stop adding items.
     */
    public void setTicketsList(final ILeanTicket[] list) {
        this.resetAggregationTicketBeans();

        if (ticketBeans == null || list.length != ticketBeans.length) {
            mapUpdated = false;
            mapCleared = false;

            ticketBeans = list;
            updateMap();
        }
    }

    /**
     * Mirror of setTicketsList for aggregations, which first drops the ticket array.
     */
    public void setAggregationsList(final AggregationTicketsVo[] list) {
        this.resetTicketBeans();
        if (aggregationTicketBeans == null || list.length != aggregationTicketBeans.length) {
            mapUpdated = false;
            mapCleared = false;

            aggregationTicketBeans = list;
            updateMap();
        }
    }

    /**
     * Returning true consumes the click. The camera does not move here; the stored point and zoom
     * are used by the next updateMapPosition. For example, zoom 9.4 gives round(10.4) = 10.
     */
    @Override
    public boolean onClusterClick(Cluster<ClusterItemVo> cluster) {
        selectedMarker = cluster.getPosition();
        zoomTo = Math.round(map.getCameraPosition().zoom + 1);
        return true;
    }

    /**
     * An item zooms two levels deeper than a cluster does: zoom 9.4 gives round(11.4) = 11.
     */
    @Override
    public boolean onClusterItemClick(ClusterItemVo clusterItem) {
        selectedMarker = clusterItem.getPosition();
        zoomTo = Math.round(map.getCameraPosition().zoom + 2);
        return true;
    }

    /**
     * UPDATED only refreshes the location layer. INITIALIZED also stores the location and, while
     * no markers exist, centres the camera on it at zoom 7.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLocationEvent event) {
        if (event.type.equals(UserLocationEvent.Type.UPDATED)) {
            setUserMapLocation(true);
        }

        if (event.type.equals(UserLocationEvent.Type.INITIALIZED)) {
            sessionModel.setLocation(event.userLocation);
            setUserMapLocation(true);
            if (positions.size() == 0) {
                updateMapCameraToLocation(new LatLng(event.userLocation.latitude, event.userLocation.longitude),
                        7);
            }
        }
    }

    /**
     * Enables the my-location layer only when the map is interactive, isToggle is true and
     * permission is granted; any other case disables it and removes both listeners. Before the map
     * is ready this does nothing.
     */
    protected void setUserMapLocation(boolean isToggle) {
        if (map == null) {
            return;
        }

        boolean setEnabled = !mapType.equals(Maptype.STATIC) && isToggle && permissionsManager.hasLocationPermission();
        if (setEnabled) {
            map.setMyLocationEnabled(true);
            // Clears the selection so later chunk updates do not snap back to a marker, and
            // recentres at the current zoom when a user location with nonzero latitude is known;
            // returning false lets the map's own handling run too.
            map.setOnMyLocationButtonClickListener(() -> {
                selectedMarker = null;
                LocationVo userLocation = EvrezoApp.getAppComponent().getSessionModel().getLocation();
                if (userLocation != null && userLocation.latitude != 0) {
                    updateMapCameraToLocation(new LatLng(userLocation.latitude, userLocation.longitude),
                            map.getCameraPosition().zoom);
                }
                return false;
            });

            // Views are looked up by ids parsed from the strings "1" and "2". When the first
            // exists, the layout params of its parent's second-id child are re-ruled to the
            // bottom-start corner with 10dp margins, with the left/right rules matching start/end.
            if (getView().findViewById(Integer.parseInt("1")) != null) {
                RelativeLayout.LayoutParams rlparams = (RelativeLayout.LayoutParams) ((View) getView()
                        .findViewById(Integer.parseInt("1")).getParent())
                        .findViewById(Integer.parseInt("2")).getLayoutParams();
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
                rlparams
                        .setMarginStart((int) getResources().getDimension(R.dimen.dp_10));
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                rlparams.setMargins((int) getResources().getDimension(R.dimen.dp_10), 0, 0,
                        (int) getResources().getDimension(R.dimen.dp_10));
            }
        } else {
            map.setOnMyLocationButtonClickListener(null);
            map.setOnMyLocationClickListener(null);
            map.setMyLocationEnabled(false);
        }
    }

    /**
     * Last fallback for the camera: the user location at zoom 10.2, moved without animation
     * whatever the map type; nothing happens when no location is stored.
     */
    protected void initMapPositionZoom() {
        LocationVo userLocation = sessionModel.getLocation();
        if (userLocation != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(userLocation.latitude, userLocation.longitude),
                    10.2f));
        }
    }

    /**
     * Switching to INTERACTIVE only re-enables gestures here; the location layer and the
     * camera-idle listener are set up in onMapLoaded.
     */
    public void setMapType(Maptype type) {
        mapType = type;
        if (type.equals(Maptype.STATIC)) {
            if (map != null) {
                map.getUiSettings().setAllGesturesEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);
                setUserMapLocation(false);
            }
        } else {
            if (map != null) {
                map.getUiSettings().setAllGesturesEnabled(true);
            }
        }
    }

    /**
     * Requests the map only once; onMapReady receives it.
     */
    public void setupMap() {
        if (map == null) {
            getMapAsync(this);
        }
    }

    /**
     * Priority: a selected marker, then an overview of two or more points, then a single point at
     * zoom 10.2, then the user location.
     */
    protected void updateMapPosition() {
        if (selectedMarker != null) {
            updateMapCameraToLocation(selectedMarker, zoomTo);
            return;
        }

        if (positions.size() > 1) {
            updateMapCameraToOverview();
        } else if (positions.size() == 1) {
            LatLng singleLatlng = positions.keySet().toArray(new LatLng[positions.keySet().size()])[0];
            updateMapCameraToLocation(singleLatlng, 10.2f);
        } else {
            initMapPositionZoom();
        }
    }

    /**
     * Fits the bounds of every stored position, with no padding when static and 60dp when
     * interactive; any exception while building or applying the update is logged and the camera
     * stays where it is.
     */
    protected void updateMapCameraToOverview() {
        if (clusterManager != null && positions.size() > 0) {
            try {
                LatLngBounds.Builder b = new LatLngBounds.Builder();
                LatLng[] latlngList = positions.keySet().toArray(new LatLng[positions.keySet().size()]);
                for (LatLng loc : latlngList) {
                    b.include(loc);
                }
                LatLngBounds bounds = b.build();
                bounds.getCenter();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, mapType
                        .equals(Maptype.STATIC) ? 0 : ViewUtil.dpToPx(60));

                this.moveCamera(cameraUpdate);
            } catch (Exception ex) {
                AppLogger.error("MapViewFragment updateMapCameraToOverview " + ex.getMessage());
            }
        }
    }

    /**
     * Clamps the zoom to the range 7–16, so a zoomTo of 18 becomes 16 and a 5 becomes 7.
     */
    protected void updateMapCameraToLocation(LatLng latLng, float zoom) {
        zoom = zoom < 7 ? 7 : zoom;

        try {
            zoom = zoom > 16 ? 16 : zoom;
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder().target(latLng).zoom(zoom).build());
            moveCamera(cameraUpdate);
        } catch (Exception e) {
            AppLogger.error("MapViewFragment updateMapCameraToLocation " + e.toString());
        }
    }

    /**
     * Static maps jump. Interactive maps stop any running animation first and then animate over
     * 1000 ms; both callbacks are empty.
     */
    protected void moveCamera(CameraUpdate cameraUpdate) {
        if (map == null) {
            return;
        }

        try {
            if (mapType.equals(Maptype.STATIC)) {
                map.moveCamera(cameraUpdate);
            } else {
                map.stopAnimation();
                map.animateCamera(cameraUpdate, 1000, new GoogleMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        } catch (IllegalStateException e) {
            AppLogger.error("ERROR MapViewFragment updateMapCamera " + e.toString());
        }
    }

    /**
     * Hides the map by shrinking its view to 1×1 px, so the map instance stays alive; the location
     * layer is turned off at the same time.
     */
    @Override
    public void turnOffMapSettings() {
        if (mapState == MapState.OFF && getView() != null) {
            return;
        }

        mapState = MapState.OFF;
        this.setUserMapLocation(false);

        getView().getLayoutParams().height = 1;
        getView().getLayoutParams().width = 1;
        getView().invalidate();
        getView().requestLayout();
    }

    /**
     * When the view is already full size, the state is forced to OFF so the method does not return
     * early and the location layer is re-enabled anyway.
     */
    @Override
    public void turnOnMapSettings() {
        if (getView() != null && getView().getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT && getView().getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) { //set the cached state
            mapState = MapState.OFF;
        }
        if (mapState == MapState.ON && getView() != null) {
            return;
        }

        mapState = MapState.ON;
        this.setUserMapLocation(true);
        getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getView().invalidate();
        getView().requestLayout();
    }

    /**
     * A measured height of 900 is cached and returned; a measured 0 with a cached 1200 returns
     * 1200; both at 0 return 0.
     */
    private int getLayoutHeight() {
        int viewHeight = layout.getHeight();
        if (viewHeight > 0) {
            LAYOUT_HEIGHT = viewHeight;
        }
        if (viewHeight == 0 && LAYOUT_HEIGHT > 0) {
            viewHeight = LAYOUT_HEIGHT;
        }
        return viewHeight;
    }

    /**
     * One-time setup: a missing activity or a repeated load returns early before the
     * ClusterManager is built.
     */
    @Override
    public void onMapLoaded() {
        if (!isMapLoading || getActivity() == null) {
            return;
        }

        isMapLoading = false;

        clusterManager = new ClusterManager<>(getActivity(), map);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setRenderer(new ClusterRenderer(getActivity(), map, mapType, clusterManager));

        // The ClusterManager receives marker clicks and camera-idle events so it can re-cluster
        // and call the click handlers above.
        map.setOnMarkerClickListener(clusterManager);
        map.setOnCameraIdleListener(clusterManager);

        if (mapType.equals(Maptype.STATIC)) {
            map.getUiSettings().setAllGesturesEnabled(false);
            map.getUiSettings().setZoomControlsEnabled(false);
            setUserMapLocation(false);
        } else {
            this.updateMapPosition();
            setUserMapLocation(true);
            map.getUiSettings().setAllGesturesEnabled(true);
            // Interactive mode replaces the idle listener. The new one passes the zoom to the
            // renderer, re-clusters, and forces a re-render when the zoom crosses
            // MapConstants.CLUSTER_SHIFT in either direction, for example from below it to at or
            // above it.
            map.setOnCameraIdleListener(() -> {
                Float lastZoomLevel = ((ClusterRenderer) clusterManager.getRenderer()).getZoom();
                // share zoom level with the custom renderer
                ((ClusterRenderer) clusterManager.getRenderer()).setZoom(map.getCameraPosition().zoom);
                clusterManager.onCameraIdle();

                boolean toggledMapLabels = (lastZoomLevel < MapConstants.CLUSTER_SHIFT
                        && map.getCameraPosition().zoom >= MapConstants.CLUSTER_SHIFT
                        || lastZoomLevel >= MapConstants.CLUSTER_SHIFT
                        && map.getCameraPosition().zoom < MapConstants.CLUSTER_SHIFT);

                if (toggledMapLabels) {
                    Collection<Marker> markers = clusterManager.getClusterMarkerCollection().getMarkers();
                    Collection<Marker> mMarkers = clusterManager.getMarkerCollection().getMarkers();
                    ((ClusterRenderer) clusterManager.getRenderer()).forceRender(mMarkers, markers);
                }
            });
        }
        map.setInfoWindowAdapter(adapter);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        // The first draw happens here, because updateMap needs the ClusterManager created above.
        updateMap();
    }

    /**
     * A map that is already held has its location layer and load callback detached before it is
     * replaced. The activity must be an EvrezoBaseActivity for the permission check, and the
     * stored offset is applied again to the new map.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        if (map != null) {
            this.setUserMapLocation(false);
            map.setOnMapLoadedCallback(null);
        }

        map = googleMap;
        map.setOnMapLoadedCallback(this);
        ((EvrezoBaseActivity) getActivity()).checkLocationPermission();
        offsetMapViewUsingHybridView(currentOffset);
    }

    /**
     * map.clear() runs once per accepted list, while cluster items, the selection and the
     * positions are cleared on every call once a ClusterManager exists.
     */
    public void clearMap() {
        try {
            if (!mapCleared && map != null) {
                map.clear();
                mapCleared = true;
            }

            if (clusterManager != null) {
                clusterManager.clearItems();
                selectedMarker = null;
                positions.clear();
            }
        } catch (Exception e) {
            AppLogger.error("ERROR MapViewFragment clearMap " + e.toString());
        }
    }

    /**
     * Bottom padding is (height − 40dp) × offset. At 3× density, with a height of 1000 px and an
     * offset of 0.5, that is (1000 − 120) × 0.5 = 440 px; offset 0 uses 40dp instead. The offset
     * is stored even without a map so onMapReady can reuse it, and at offset 1 the camera is not
     * repositioned.
     */
    public void offsetMapViewUsingHybridView(float offset) {
        currentOffset = offset;
        int layoutHeight = getLayoutHeight();
        if (map != null) {
            int offsetValue = (int) ((layoutHeight - ViewUtil.dpToPx(40)) * offset);

            map.setPadding(0, 0, 0, offsetValue);

            if (offset == 0) {
                offsetValue = ViewUtil.dpToPx(40);
                map.setPadding(0, 0, 0, offsetValue);
            }
            if (offset != 1) {
                updateMapPosition();
            }
        }
    }

    /**
     * Stops a running camera animation so the user's touch takes over.
     */
    @Override
    public void onDown() {
        resetCameraAnimation();
    }

    @Override
    public void onDrag() {
        resetCameraAnimation();
    }

    protected void resetCameraAnimation() {
        if (map != null) {
            map.stopAnimation();
        }
    }

    /**
     * Nulling the array also makes its in-flight chunks skip adding items.
     */
    public void resetTicketBeans() {
        ticketBeans = null;
    }

    public void resetAggregationTicketBeans() {
        aggregationTicketBeans = null;
    }

    /**
     * STATIC disables gestures and the location layer and jumps the camera; INTERACTIVE enables
     * gestures and animates.
     */
    public enum Maptype {
        INTERACTIVE, STATIC
    }

    /**
     * Tracks whether the map view is full size (ON) or shrunk to 1×1 px (OFF).
     */
    public enum MapState {
        ON, OFF
    }
}

// Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps), which this host lacks: a map that
// keeps its markers, polylines, camera and listeners in memory and is drawn by a plain View (MapCanvasView).
package com.google.android.gms.maps;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.internal.MapObjectOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners are called on the main looper. Camera idle is reported once after the map is first laid
 * out and after every camera move, animation or gesture has come to rest.
 */
public final class GoogleMap {
    /**
     * The zoom range is fixed at 2 to 21 here, whereas on a real GoogleMap the maximum zoom
     * depends on the camera's location, the map type and the screen size.
     */
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final MapCanvasView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Owner owner = new Owner();
    private final int[] padding = new int[4];
    private int nextId;
    private volatile CameraPosition camera =
            new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(MIN_ZOOM).build();
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private Bitmap infoWindowBitmap;
    private boolean loaded;
    private boolean idlePending;
    private boolean gestureActive;
    private ValueAnimator animator;

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;
    private OnMyLocationClickListener onMyLocationClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnPolylineClickListener onPolylineClickListener;

    GoogleMap(MapCanvasView view) {
        this.view = view;
        view.setMap(this);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker;
        synchronized (markers) {
            marker = new Marker("m" + nextId++, options, owner);
            markers.add(marker);
        }
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline;
        synchronized (markers) {
            polyline = new Polyline("pl" + nextId++, options, owner);
            polylines.add(polyline);
        }
        invalidate();
        return polyline;
    }

    /**
     * Removes every marker and polyline.
     */
    public void clear() {
        synchronized (markers) {
            markers.clear();
            polylines.clear();
            infoWindowMarker = null;
            infoWindowBitmap = null;
        }
        invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        CameraPosition position = camera;
        return new Projection(position.target, position.zoom, view.getWidth(), view.getHeight(), padding,
                density());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition target = update.resolve(this);
        cancelAnimation();
        applyCamera(target);
        scheduleIdle();
    }

    /**
     * Moves the camera over durationMs. The callback hears onFinish when the camera arrives, or
     * onCancel when stopAnimation, another camera move or a gesture interrupts it.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        final CameraPosition end = clampZoom(update.resolve(this));
        cancelAnimation();
        // A zero or negative duration jumps straight to the end and reports onFinish here, whereas
        // the real animateCamera(CameraUpdate, int, CancelableCallback) throws
        // IllegalArgumentException when the duration is not strictly positive.
        if (durationMs <= 0) {
            applyCamera(end);
            if (callback != null) {
                callback.onFinish();
            }
            scheduleIdle();
            return;
        }
        final CameraPosition start = camera;
        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(durationMs);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(a -> applyCamera(interpolate(start, end, a.getAnimatedFraction())));
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == anim) {
                    animator = null;
                }
                if (cancelled) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                } else {
                    applyCamera(end);
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
                scheduleIdle();
            }
        });
        animator = anim;
        anim.start();
    }

    public void stopAnimation() {
        cancelAnimation();
    }

    /**
     * Keeps map controls and the camera target clear of the given edges, in pixels.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        invalidate();
    }

    /**
     * Enabling needs a granted location permission, as on a device.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            Context context = view.getContext();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or "
                        + "ACCESS_COARSE_LOCATION");
            }
        }
        myLocationEnabled = enabled;
        invalidate();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * The callback runs once, when the map has been laid out (at once if that has already
     * happened).
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (loaded && callback != null) {
            handler.post(this::fireMapLoaded);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClickListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        onMyLocationClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClickListener = listener;
    }

    /**
     * Recorded only: markers here cannot be dragged.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    /**
     * Recorded only: polylines here are not clickable.
     */
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        onPolylineClickListener = listener;
    }

    // Used by CameraUpdateFactory and MapCanvasView.

    CameraPosition fitBounds(LatLngBounds bounds, int boundsPadding) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                    + "Most likely, layout has not yet occurred for the map view.");
        }
        double availableWidth = Math.max(1, width - padding[0] - padding[2] - 2 * boundsPadding);
        double availableHeight = Math.max(1, height - padding[1] - padding[3] - 2 * boundsPadding);
        double west = Projection.mercatorX(bounds.southwest.longitude);
        double east = Projection.mercatorX(bounds.northeast.longitude);
        double spanX = east >= west ? east - west : east + 1 - west;
        double north = Projection.mercatorY(bounds.northeast.latitude);
        double south = Projection.mercatorY(bounds.southwest.latitude);
        double spanY = south - north;
        double tile = 256.0 * density();
        double zoomX = spanX > 0 ? log2(availableWidth / (spanX * tile)) : MAX_ZOOM;
        double zoomY = spanY > 0 ? log2(availableHeight / (spanY * tile)) : MAX_ZOOM;
        float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        LatLng center = new LatLng(Projection.latitudeOf((north + south) / 2),
                Projection.longitudeOf(west + spanX / 2));
        return new CameraPosition.Builder().target(center).zoom(zoom).build();
    }

    void invalidate() {
        view.postInvalidate();
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    int[] getPadding() {
        return padding;
    }

    List<Marker> snapshotMarkers() {
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    List<Polyline> snapshotPolylines() {
        synchronized (markers) {
            return new ArrayList<>(polylines);
        }
    }

    Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    Bitmap getInfoWindowBitmap() {
        return infoWindowBitmap;
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    boolean isMyLocationButtonShown() {
        return myLocationEnabled && uiSettings.myLocationButtonEnabled;
    }

    UiSettings uiSettings() {
        return uiSettings;
    }

    /**
     * The freshest last-known fix of the enabled providers, or null.
     */
    Location myLocation() {
        // Each call reads only the last-known fixes of LocationManager's enabled providers, so the
        // dot and the button do not follow live updates as the real my-location layer does.
        if (!myLocationEnabled) {
            return null;
        }
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    void onViewSizeChanged(int width, int height) {
        // Loaded here means only that the view has first reached a non-zero size, whereas the real
        // map reports loaded once its tiles have been fetched and its labels drawn.
        if (!loaded && width > 0 && height > 0) {
            loaded = true;
            handler.post(this::fireMapLoaded);
            scheduleIdle();
        }
    }

    void onDetached() {
        cancelAnimation();
        handler.removeCallbacksAndMessages(null);
        idlePending = false;
    }

    void onGestureStart() {
        cancelAnimation();
        gestureActive = true;
    }

    void onGestureEnd(boolean moved) {
        gestureActive = false;
        if (moved) {
            scheduleIdle();
        }
    }

    /** Pans the camera by the given screen distance, as a finger drag does. */
    void panBy(float dx, float dy) {
        Projection projection = getProjection();
        LatLng target = projection.fromScreen(projection.centerX() + dx, projection.centerY() + dy);
        applyCamera(new CameraPosition.Builder().target(target).zoom(camera.zoom).build());
    }

    /** Changes the zoom by zoomDelta levels, keeping the map point under the focus still. */
    void zoomBy(float zoomDelta, float focusX, float focusY) {
        CameraPosition before = camera;
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, before.zoom + zoomDelta));
        LatLng focus = getProjection().fromScreen(focusX, focusY);
        Projection zoomed = new Projection(before.target, zoom, view.getWidth(), view.getHeight(), padding,
                density());
        double[] focusNow = zoomed.toScreen(focus);
        LatLng target = zoomed.fromScreen(zoomed.centerX() + (focusNow[0] - focusX),
                zoomed.centerY() + (focusNow[1] - focusY));
        applyCamera(new CameraPosition.Builder().target(target).zoom(zoom).build());
    }

    void zoomControl(int levels) {
        CameraPosition position = camera;
        animateCamera(CameraUpdateFactory.newLatLngZoom(position.target, position.zoom + levels), 300, null);
    }

    /** A tap on a marker: its listener first, else the info window opens and the camera centres on it. */
    void dispatchMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom), 300, null);
    }

    void dispatchInfoWindowClick(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    void dispatchInfoWindowLongClick(Marker marker) {
        if (onInfoWindowLongClickListener != null) {
            onInfoWindowLongClickListener.onInfoWindowLongClick(marker);
        }
    }

    /** The listener first; unless it consumes the click, the camera centres on the last fix. */
    void dispatchMyLocationButtonClick() {
        if (onMyLocationButtonClickListener != null
                && onMyLocationButtonClickListener.onMyLocationButtonClick()) {
            return;
        }
        Location location = myLocation();
        if (location != null) {
            animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom), 300, null);
        }
    }

    void dispatchMyLocationClick(Location location) {
        if (onMyLocationClickListener != null) {
            onMyLocationClickListener.onMyLocationClick(location);
        }
    }

    /** A tap on bare map closes the open info window and reports the point. */
    void dispatchMapClick(LatLng point) {
        if (infoWindowMarker != null) {
            owner.hideInfoWindow(infoWindowMarker);
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    private void applyCamera(CameraPosition position) {
        camera = clampZoom(position);
        invalidate();
    }

    private static CameraPosition clampZoom(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        if (zoom == position.zoom) {
            return position;
        }
        return new CameraPosition.Builder().target(position.target).zoom(zoom).build();
    }

    private void cancelAnimation() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
    }

    private void scheduleIdle() {
        if (idlePending) {
            return;
        }
        idlePending = true;
        handler.post(() -> {
            idlePending = false;
            if (animator != null || gestureActive) {
                return;
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    private void fireMapLoaded() {
        OnMapLoadedCallback callback = onMapLoadedCallback;
        onMapLoadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    private static CameraPosition interpolate(CameraPosition start, CameraPosition end, float fraction) {
        double startX = Projection.mercatorX(start.target.longitude);
        double dx = Projection.mercatorX(end.target.longitude) - startX;
        if (dx > 0.5) {
            dx -= 1;
        } else if (dx < -0.5) {
            dx += 1;
        }
        double startY = Projection.mercatorY(start.target.latitude);
        double dy = Projection.mercatorY(end.target.latitude) - startY;
        LatLng target = new LatLng(Projection.latitudeOf(startY + dy * fraction),
                Projection.longitudeOf(startX + dx * fraction));
        return new CameraPosition.Builder().target(target)
                .zoom(start.zoom + (end.zoom - start.zoom) * fraction).build();
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private final class Owner implements MapObjectOwner {

        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void remove(Marker marker) {
            synchronized (markers) {
                markers.remove(marker);
                if (infoWindowMarker == marker) {
                    infoWindowMarker = null;
                    infoWindowBitmap = null;
                }
            }
            invalidate();
        }

        @Override
        public void remove(Polyline polyline) {
            synchronized (markers) {
                polylines.remove(polyline);
            }
            invalidate();
        }

        /**
         * Renders the adapter's window (or its contents in the default frame, or the default title
         * and snippet) once, as a picture shown above the marker. Nothing shows when all are empty.
         */
        @Override
        public void showInfoWindow(Marker marker) {
            Bitmap bitmap = view.renderInfoWindow(marker, infoWindowAdapter);
            synchronized (markers) {
                if (bitmap == null || !markers.contains(marker)) {
                    return;
                }
                infoWindowMarker = marker;
                infoWindowBitmap = bitmap;
            }
            invalidate();
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            synchronized (markers) {
                if (infoWindowMarker != marker) {
                    return;
                }
                infoWindowMarker = null;
                infoWindowBitmap = null;
            }
            invalidate();
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}

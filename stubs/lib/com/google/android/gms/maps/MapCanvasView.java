// Part of the stand-in for Google Play services maps (com.google.android.gms.maps), which this host lacks: the plain
// View that draws a GoogleMap (graticule, polylines, markers, info window, my-location dot and buttons) and turns
// touches into marker, info-window, button and map clicks, pans and pinch zooms.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

final class MapCanvasView extends View {
    private static final int LAND_COLOR = 0xffe8e4d8;
    private static final int GRID_COLOR = 0xffd3cdbd;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private GoogleMap map;
    private Bitmap defaultMarker;
    private boolean moved;

    MapCanvasView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        setClickable(true);
        // Only taps, long presses and drag pans are handled here, so double-tap zoom, flings, and
        // rotate or tilt gestures do nothing, unlike on a real map.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onLongTap(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (map == null || !map.uiSettings().scrollGesturesEnabled) {
                    return false;
                }
                map.panBy(distanceX, distanceY);
                moved = true;
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (map == null || !map.uiSettings().zoomGesturesEnabled) {
                    return false;
                }
                float levels = (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                map.zoomBy(levels, detector.getFocusX(), detector.getFocusY());
                moved = true;
                return true;
            }
        });
    }

    void setMap(GoogleMap map) {
        this.map = map;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (map != null) {
            map.onViewSizeChanged(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            moved = false;
            map.onGestureStart();
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            map.onGestureEnd(moved);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(LAND_COLOR);
        if (map == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Projection projection = map.getProjection();
        drawGrid(canvas, projection);
        drawPolylines(canvas, projection);
        drawMarkers(canvas, projection);
        drawMyLocation(canvas, projection);
        drawInfoWindow(canvas, projection);
        drawControls(canvas);
    }

    /**
     * The info window as a picture: the adapter's whole window, else its contents in the default
     * frame, else the marker's title and snippet in the default frame; null when there is nothing to
     * show.
     */
    Bitmap renderInfoWindow(Marker marker, GoogleMap.InfoWindowAdapter adapter) {
        View window = adapter != null ? adapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = adapter != null ? adapter.getInfoContents(marker) : null;
            if (contents == null) {
                contents = defaultContents(marker);
            }
            if (contents == null) {
                return null;
            }
            FrameLayout frame = new FrameLayout(getContext());
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(4 * density);
            background.setStroke(Math.max(1, (int) density), 0xffbdbdbd);
            frame.setBackground(background);
            int pad = (int) (10 * density);
            frame.setPadding(pad, pad, pad, pad);
            frame.addView(contents);
            window = frame;
        }
        int maxWidth = getWidth() > 0 ? getWidth() : (int) (320 * density);
        window.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, window.getMeasuredWidth());
        int height = Math.max(1, window.getMeasuredHeight());
        window.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        return bitmap;
    }

    private View defaultContents(Marker marker) {
        if (marker.getTitle() == null) {
            return null;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(marker.getTitle());
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title);
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(getContext());
            snippet.setText(marker.getSnippet());
            snippet.setTextColor(Color.DKGRAY);
            layout.addView(snippet);
        }
        return layout;
    }

    private void onTap(float x, float y) {
        Projection projection = map.getProjection();
        Marker windowMarker = map.getInfoWindowMarker();
        RectF windowRect = infoWindowRect(projection);
        if (windowMarker != null && windowRect != null && windowRect.contains(x, y)) {
            map.dispatchInfoWindowClick(windowMarker);
            return;
        }
        if (map.isMyLocationButtonShown() && myLocationButtonRect().contains(x, y)) {
            map.dispatchMyLocationButtonClick();
            return;
        }
        if (map.uiSettings().zoomControlsEnabled) {
            if (zoomInRect().contains(x, y)) {
                map.zoomControl(1);
                return;
            }
            if (zoomOutRect().contains(x, y)) {
                map.zoomControl(-1);
                return;
            }
        }
        Marker marker = markerAt(projection, x, y);
        if (marker != null) {
            map.dispatchMarkerClick(marker);
            return;
        }
        Location location = map.myLocation();
        if (location != null) {
            Point dot = projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            if (Math.hypot(dot.x - x, dot.y - y) <= 16 * density) {
                map.dispatchMyLocationClick(location);
                return;
            }
        }
        map.dispatchMapClick(projection.fromScreen(x, y));
    }

    /**
     * A long press anywhere except on the info window is dropped here, whereas the real map
     * reports it to an OnMapLongClickListener, and this GoogleMap offers no setter for one.
     */
    private void onLongTap(float x, float y) {
        Marker windowMarker = map.getInfoWindowMarker();
        RectF windowRect = infoWindowRect(map.getProjection());
        if (windowMarker != null && windowRect != null && windowRect.contains(x, y)) {
            map.dispatchInfoWindowLongClick(windowMarker);
        }
    }

    /** The top-most visible marker whose icon covers the point. */
    private Marker markerAt(Projection projection, float x, float y) {
        List<Marker> markers = map.snapshotMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isVisible() && markerRect(projection, marker).contains(x, y)) {
                return marker;
            }
        }
        return null;
    }

    private Bitmap iconOf(Marker marker) {
        BitmapDescriptor icon = marker.getIcon();
        if (icon != null && icon.getBitmap() != null) {
            return icon.getBitmap();
        }
        if (defaultMarker == null) {
            defaultMarker = makeDefaultMarker();
        }
        return defaultMarker;
    }

    /** The icon's box, anchored at its bottom centre on the marker's position. */
    private RectF markerRect(Projection projection, Marker marker) {
        Bitmap icon = iconOf(marker);
        Point point = projection.toScreenLocation(marker.getPosition());
        float left = point.x - icon.getWidth() / 2f;
        float top = point.y - icon.getHeight();
        return new RectF(left, top, left + icon.getWidth(), point.y);
    }

    private RectF infoWindowRect(Projection projection) {
        Marker marker = map.getInfoWindowMarker();
        Bitmap bitmap = map.getInfoWindowBitmap();
        if (marker == null || bitmap == null) {
            return null;
        }
        RectF anchor = markerRect(projection, marker);
        float left = anchor.centerX() - bitmap.getWidth() / 2f;
        float bottom = anchor.top - 4 * density;
        return new RectF(left, bottom - bitmap.getHeight(), left + bitmap.getWidth(), bottom);
    }

    private RectF myLocationButtonRect() {
        int[] padding = map.getPadding();
        float size = 40 * density;
        float margin = 12 * density;
        float right = getWidth() - padding[2] - margin;
        float top = padding[1] + margin;
        return new RectF(right - size, top, right, top + size);
    }

    private RectF zoomInRect() {
        RectF out = zoomOutRect();
        return new RectF(out.left, out.top - out.height(), out.right, out.top);
    }

    private RectF zoomOutRect() {
        int[] padding = map.getPadding();
        float size = 40 * density;
        float margin = 12 * density;
        float right = getWidth() - padding[2] - margin;
        float bottom = getHeight() - padding[3] - margin;
        return new RectF(right - size, bottom - size, right, bottom);
    }

    /** Lines of equal longitude and of equal Mercator y, at least 64dp apart. */
    private void drawGrid(Canvas canvas, Projection projection) {
        WorldOrigin view = new WorldOrigin(projection);
        double worldSize = Projection.worldSize(map.getCameraPosition().zoom, density);
        int divisions = 1;
        while (worldSize / (divisions * 2) >= 64 * density && divisions < (1 << 20)) {
            divisions *= 2;
        }
        double step = worldSize / divisions;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, density));
        paint.setColor(GRID_COLOR);
        double startX = view.originX % step;
        for (double x = startX; x < getWidth(); x += step) {
            canvas.drawLine((float) x, 0, (float) x, getHeight(), paint);
        }
        double startY = view.originY % step;
        for (double y = startY; y < getHeight(); y += step) {
            if (y >= view.originY && y <= view.originY + worldSize) {
                canvas.drawLine(0, (float) y, getWidth(), (float) y, paint);
            }
        }
    }

    private void drawPolylines(Canvas canvas, Projection projection) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : map.snapshotPolylines()) {
            if (!polyline.isVisible() || polyline.getPoints().size() < 2) {
                continue;
            }
            Path path = new Path();
            boolean first = true;
            for (LatLng point : polyline.getPoints()) {
                Point screen = projection.toScreenLocation(point);
                if (first) {
                    path.moveTo(screen.x, screen.y);
                    first = false;
                } else {
                    path.lineTo(screen.x, screen.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Markers are drawn, and hit-tested by markerAt, strictly in the order they were added,
     * whereas the real map stacks them by z-index.
     */
    private void drawMarkers(Canvas canvas, Projection projection) {
        for (Marker marker : map.snapshotMarkers()) {
            if (!marker.isVisible()) {
                continue;
            }
            RectF rect = markerRect(projection, marker);
            if (rect.right < 0 || rect.left > getWidth() || rect.bottom < 0 || rect.top > getHeight()) {
                continue;
            }
            canvas.drawBitmap(iconOf(marker), rect.left, rect.top, null);
        }
    }

    private void drawMyLocation(Canvas canvas, Projection projection) {
        Location location = map.myLocation();
        if (location == null) {
            return;
        }
        Point point = projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(point.x, point.y, 9 * density, paint);
        paint.setColor(0xff4285f4);
        canvas.drawCircle(point.x, point.y, 7 * density, paint);
    }

    private void drawInfoWindow(Canvas canvas, Projection projection) {
        RectF rect = infoWindowRect(projection);
        Bitmap bitmap = map.getInfoWindowBitmap();
        if (rect != null && bitmap != null) {
            canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        }
    }

    private void drawControls(Canvas canvas) {
        if (map.isMyLocationButtonShown()) {
            RectF rect = myLocationButtonRect();
            drawButton(canvas, rect);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 5, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 12, paint);
        }
        if (map.uiSettings().zoomControlsEnabled) {
            RectF in = zoomInRect();
            RectF out = zoomOutRect();
            drawButton(canvas, in);
            drawButton(canvas, out);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(Color.DKGRAY);
            float arm = in.width() / 4;
            canvas.drawLine(in.centerX() - arm, in.centerY(), in.centerX() + arm, in.centerY(), paint);
            canvas.drawLine(in.centerX(), in.centerY() - arm, in.centerX(), in.centerY() + arm, paint);
            canvas.drawLine(out.centerX() - arm, out.centerY(), out.centerX() + arm, out.centerY(), paint);
        }
    }

    private void drawButton(Canvas canvas, RectF rect) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xf0ffffff);
        canvas.drawRoundRect(rect, 2 * density, 2 * density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, density));
        paint.setColor(0xffbdbdbd);
        canvas.drawRoundRect(rect, 2 * density, 2 * density, paint);
    }

    /** A red pin, 24dp by 36dp, with its point at the bottom centre. */
    private Bitmap makeDefaultMarker() {
        int width = Math.max(1, (int) (24 * density));
        int height = Math.max(1, (int) (36 * density));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = width / 2f;
        Path path = new Path();
        path.moveTo(width / 2f, height);
        path.lineTo(width * 0.1f, radius * 1.3f);
        path.lineTo(width * 0.9f, radius * 1.3f);
        path.close();
        pin.setColor(0xffea4335);
        canvas.drawPath(path, pin);
        canvas.drawCircle(radius, radius, radius, pin);
        pin.setColor(0xffa50e0e);
        canvas.drawCircle(radius, radius, radius / 3, pin);
        return bitmap;
    }

    /** Where the world's top-left corner falls on screen for a projection. */
    private static final class WorldOrigin {
        final double originX;
        final double originY;

        WorldOrigin(Projection projection) {
            Point west = projection.toScreenLocation(new LatLng(0, -180));
            Point north = projection.toScreenLocation(new LatLng(Projection.MAX_LATITUDE, 0));
            originX = west.x;
            originY = north.y;
        }
    }
}

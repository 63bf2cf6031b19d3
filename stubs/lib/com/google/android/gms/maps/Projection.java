// Stand-in for com.google.android.gms.maps.Projection (Google Play services maps), which this host lacks.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Web-Mercator mapping between the map's screen pixels and LatLng, fixed at the camera and view size
 * of the moment it was taken. The world is 256dp wide at zoom 0 and doubles with each zoom level;
 * the camera target sits at the centre of the view less its padding.
 */
public final class Projection {
    static final double MAX_LATITUDE = 85.0511287798;

    private final double targetX;
    private final double targetY;
    private final double worldSize;
    private final int width;
    private final int height;
    private final int[] padding;

    Projection(LatLng target, float zoom, int width, int height, int[] padding, float density) {
        this.targetX = mercatorX(target.longitude);
        this.targetY = mercatorY(target.latitude);
        this.worldSize = worldSize(zoom, density);
        this.width = width;
        this.height = height;
        this.padding = padding.clone();
    }

    public Point toScreenLocation(LatLng location) {
        double[] screen = toScreen(location);
        return new Point((int) Math.round(screen[0]), (int) Math.round(screen[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    public VisibleRegion getVisibleRegion() {
        int left = padding[0];
        int top = padding[1];
        int right = width - padding[2];
        int bottom = height - padding[3];
        LatLng nearLeft = fromScreen(left, bottom);
        LatLng nearRight = fromScreen(right, bottom);
        LatLng farLeft = fromScreen(left, top);
        LatLng farRight = fromScreen(right, top);
        LatLngBounds bounds;
        if ((right - left) >= worldSize) {
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, -180), new LatLng(farLeft.latitude, 180));
        } else {
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude),
                    new LatLng(farRight.latitude, farRight.longitude));
        }
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** The exact screen position {x, y}, taking the nearest copy of the world across the 180th meridian. */
    double[] toScreen(LatLng location) {
        double dx = mercatorX(location.longitude) - targetX;
        if (dx > 0.5) {
            dx -= 1;
        } else if (dx < -0.5) {
            dx += 1;
        }
        double dy = mercatorY(location.latitude) - targetY;
        return new double[] {centerX() + dx * worldSize, centerY() + dy * worldSize};
    }

    LatLng fromScreen(double x, double y) {
        double mx = targetX + (x - centerX()) / worldSize;
        double my = targetY + (y - centerY()) / worldSize;
        return new LatLng(latitudeOf(my), longitudeOf(mx));
    }

    double centerX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2.0;
    }

    double centerY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at -180. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the northern edge. */
    static double mercatorY(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitudeOf(double mercatorX) {
        double wrapped = mercatorX - Math.floor(mercatorX);
        return wrapped * 360 - 180;
    }

    static double latitudeOf(double mercatorY) {
        double my = Math.max(0, Math.min(1, mercatorY));
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - my) * 2 * Math.PI)) - Math.PI / 2);
    }
}

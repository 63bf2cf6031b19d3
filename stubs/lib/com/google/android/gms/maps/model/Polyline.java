// Stand-in for com.google.android.gms.maps.model.Polyline (Google Play services maps), which this host lacks.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.internal.MapObjectOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A line through its points, kept by the map in memory and drawn along straight screen segments.
 */
public final class Polyline {
    private final String id;
    private final MapObjectOwner owner;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private boolean visible = true;
    private boolean removed;

    public Polyline(String id, PolylineOptions options, MapObjectOwner owner) {
        this.id = id;
        this.owner = owner;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public String getId() {
        return id;
    }

    /**
     * Returns an unmodifiable list in this stub, so trying to change it throws
     * UnsupportedOperationException; Google Play services maps returns a fresh copy that the
     * caller may change without affecting the line.
     */
    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!removed) {
            owner.onChanged();
        }
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.remove(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}

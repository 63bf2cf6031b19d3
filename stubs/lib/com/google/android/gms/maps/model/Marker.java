// Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps), which this host lacks.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.internal.MapObjectOwner;

/**
 * A marker the map holds in memory and draws with its icon anchored at the bottom centre. Once
 * removed, changes to it no longer reach the map. Equality is identity.
 */
public final class Marker {
    /**
     * Unlike the Maps SDK Marker, this stub keeps no tag, alpha, anchor, rotation, z-index or
     * draggable state; it holds only position, title, snippet, icon and visibility.
     */
    private final String id;
    private final MapObjectOwner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private boolean removed;

    public Marker(String id, MarkerOptions options, MapObjectOwner owner) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.id = id;
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        changed();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        changed();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Hiding a marker also closes its info window.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
        changed();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.remove(this);
        }
    }

    public void showInfoWindow() {
        if (!removed && visible) {
            owner.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        if (!removed) {
            owner.hideInfoWindow(this);
        }
    }

    public boolean isInfoWindowShown() {
        return !removed && owner.isInfoWindowShown(this);
    }

    private void changed() {
        if (!removed) {
            owner.onChanged();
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

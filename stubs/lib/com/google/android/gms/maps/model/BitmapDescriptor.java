// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services maps), which this host lacks.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * An image for a marker icon.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Play services maps), which this
// host lacks.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * The bitmap is copied, so later changes to it do not show on markers already using it.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        Bitmap.Config config = image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888;
        return new BitmapDescriptor(image.copy(config, false));
    }
}

/*
 * Callbacks receiving a download URL string and a loaded profile Bitmap.
 */
package com.evrezo.platform.ui.Interfaces;

import android.graphics.Bitmap;

public interface ProfileInfoListener {
    void onNameLoader(String downloadURL);
    void onImageLoaded(Bitmap bitmap);
}

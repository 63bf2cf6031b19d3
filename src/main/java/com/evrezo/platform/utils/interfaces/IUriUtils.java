/*
 * Declares conversions from an Android Uri to a path string, another Uri, a File or a decoded
 * Bitmap.
 */
package com.evrezo.platform.utils.interfaces;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public interface IUriUtils {
    String getPath(Uri uri);
    Uri getRealUri(Uri uri);
    File getFileFromUri(Uri uri);
    Bitmap getBitmapFromUri(Uri uri);
}

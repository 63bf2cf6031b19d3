package com.evrezo.platform.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapUtil {

    /**
     * Decodes bounds only to read the size, then decodes with a sample size. E.g. 4000x3000 to
     * 1000x1000 gives min(4,3)=3, which the decoder rounds down to a power of two: 2, so the
     * result is 2000x1500.
     */
    public static Bitmap resizeBitmap(String pathName, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = (reqWidth > 0 && reqHeight > 0) ? Math.min(width / reqWidth, height / reqHeight) : 1;
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPurgeable = true;

        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Returns null when the file cannot be decoded or decoding throws.
     */
    public static Bitmap getBitmapFromPath(String path, Context context){
        try {
            return BitmapFactory.decodeFile(path);
        } catch (Exception e){
            AppLogger.debug("BitmapUtil getBitmapFromPath " + e.getMessage());
            return null;
        }
    }

    /**
     * Scales each axis on its own, e.g. 800x600 to 400x300 gives 0.5 by 0.5. Aspect ratio is not
     * kept.
     */
    public static Bitmap getResizedBitmap(Bitmap bmp, int newWidth, int newHeight) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, false);
        // The source bitmap is recycled unless it is itself returned, so callers must not use bmp after this returns.
        if (resizedBitmap != bmp) {
            bmp.recycle();
        }
        return resizedBitmap;
    }
}

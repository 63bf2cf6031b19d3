/*
 * Declares one call mapping a Bitmap to an ImageQualityVo describing its quality.
 */
package com.evrezo.platform.data.managers.interfaces;

import android.graphics.Bitmap;

import com.evrezo.platform.data.vos.ImageQualityVo;

public interface IImageQualityManager {
    ImageQualityVo getImageQuality(Bitmap bitmap);
}

/*
 * Scores a bitmap's sharpness, brightness and noise by running a RenderScript kernel over a 30 by
 * 30 grid and reading back one integer per score. The RenderScript context and script are created
 * on the first call and reused after that. Each call binds fresh one-element allocations plus
 * input and output allocations to the script's globals, runs the filter, copies the values out and
 * destroys the allocations. These bindings live on the one shared script object, so calls must not
 * overlap.
 */
package com.evrezo.platform.data.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Type;

import com.evrezo.platform.ScriptC_memory;
import com.evrezo.platform.data.managers.interfaces.IImageQualityManager;
import com.evrezo.platform.data.vos.ImageQualityVo;
import com.evrezo.platform.utils.BitmapUtil;

public class ImageQualityManager implements IImageQualityManager {

    /**
     * Created lazily by the first getImageQuality call and kept for the object's lifetime together
     * with the script.
     */
    private RenderScript renderScript;
    private ScriptC_memory script;
    private Context context;

    public ImageQualityManager(Context
                                       context) {

        this.context = context;
    }

    private Bitmap loadBitmap(int resource) {

        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        return BitmapFactory.decodeResource(context.getResources(), resource, options);

    }

    @Override
    public ImageQualityVo getImageQuality(Bitmap imageSource) {

        if(this.renderScript == null) {

            this.renderScript = RenderScript.create(context);

            this.script = new ScriptC_memory(renderScript);
        }

        // Resize the image to approximately 1000x1000 or less
        int maxBoundingDimension = 1000;

        Bitmap resizedBitmap = null;

        int imageWidth = imageSource.getWidth();
        int imageHeight = imageSource.getHeight();

        // An image no larger than 1000 on either side, such as 900 by 600, is used as it is.
        if(imageWidth > maxBoundingDimension || imageHeight > maxBoundingDimension){

            resizedBitmap = BitmapUtil.getResizedBitmap(imageSource, maxBoundingDimension, maxBoundingDimension);
        } else {

            resizedBitmap = imageSource;
        }

        Bitmap outPutBitmap = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(), resizedBitmap.getConfig());

        int gridWidth = 30;
        int gridHeight = 30;
        int cellWidth = resizedBitmap.getWidth() / gridWidth;
        int cellHeight = resizedBitmap.getHeight() / gridHeight;

        // Each score is a single int allocation that the kernel writes into; it is bound before
        // the filter runs and copied into the matching one-element array afterwards.
        Type lensNoiseType = new Type.Builder(renderScript, Element.I32(renderScript)).setX(1).create();
        Allocation lensNoiseAllocation = Allocation.createTyped(renderScript, lensNoiseType);
        int[] lensNoiseArray = new int[1];

        script.set_noise(lensNoiseAllocation);

        Type lensSharpnessType = new Type.Builder(renderScript, Element.I32(renderScript)).setX(1).create();
        Allocation lensSharpnessAllocation = Allocation.createTyped(renderScript, lensSharpnessType);
        int[] lensSharpnessArray = new int[1];

        script.set_sharpness(lensSharpnessAllocation);

        Type lensBrightnessType = new Type.Builder(renderScript, Element.I32(renderScript)).setX(1).create();
        Allocation lensBrightnessAllocation = Allocation.createTyped(renderScript, lensBrightnessType);
        int[] lensBrightnessArray = new int[1];

        script.set_brightness(lensBrightnessAllocation);

        Allocation iA = Allocation.createFromBitmap(renderScript,resizedBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_GRAPHICS_TEXTURE);
        // The output allocation takes the input's type, so it matches the output bitmap's size and
        // config for the copy below.
        Allocation oA = Allocation.createTyped(renderScript, iA.getType());

        script.set_gIn(iA);
        script.set_gOut(oA);
        script.set_gScript(script);
        script.invoke_filter(gridWidth,gridHeight);
        oA.copyTo(outPutBitmap);
        lensSharpnessAllocation.copyTo(lensSharpnessArray);
        lensBrightnessAllocation.copyTo(lensBrightnessArray);
        lensNoiseAllocation.copyTo(lensNoiseArray);

        // Destroyed only after every copyTo, since the scores and pixels have to be read out
        // first.
        lensSharpnessAllocation.destroy();
        lensBrightnessAllocation.destroy();
        lensNoiseAllocation.destroy();
        iA.destroy();
        oA.destroy();
        System.gc();

        // Constructor argument order is sharpness, brightness, noise.
        return new ImageQualityVo(lensSharpnessArray[0], lensBrightnessArray[0], lensNoiseArray[0]);
    }
}

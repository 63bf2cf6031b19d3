/*
 * Builds and caches the bitmaps used as map markers: single-item pins, cluster shapes and the
 * user's position icon, plus helpers that stamp text onto them. Each shape is made by tinting
 * vector drawables to dimension-resource sizes and stacking them with per-layer offsets and alpha
 * in mergeToPin; pins are then cropped to their visible pixels and scaled. The public getters
 * choose a color from flags and keep one static bitmap per variant, created on the first request
 * and reused afterwards. Zoom, padding and radius constants also live here.
 */
package com.evrezo.platform.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;

public class MapConstants {

  /**
   * The radius values are ordered MIN_RADIUS 5000 < DEFAULT_RADIUS 40000 < MAX_RADIUS 3000000, all
   * in the same unit.
   */
  public static final float MARKER_ZOOM = 16.0f;
  public static final float CLUSTER_ZOOM = 7.0f;
  public static final float CLUSTER_SHIFT = 10.2f;
  public static final float DEFAULT_MAP_PADDING = 60f;
  public static final int DEFAULT_RADIUS = 40000;
  public static final int MAX_RADIUS = 3000000;
  public static final int MIN_RADIUS = 5000;

  /**
   * Lazily filled caches, one per marker variant; being static, they last for the process and
   * every caller gets the same instance.
   */
  private static Bitmap userBitmap;
  private static Bitmap baseClusterBitmap, anywhereClusterBitmap, priceClusterBitmap,
      scheduledClusterBitmap;
  private static Bitmap baseItemBitmap, anywhereItemBitmap, priceItemBitmap, scheduledItemBitmap;

  /**
   * Scans every pixel to find the bounding box of those with nonzero alpha, then returns just that
   * region. The box starts inverted (mins at the size, maxes at -1) so the first visible pixel
   * sets all four edges. Example: visible pixels spanning x 3..10 and y 0..20 give an 8 by 21
   * bitmap.
   */
  private static Bitmap cropBitmapTransparency(Bitmap sourceBitmap) {
    int minX = sourceBitmap.getWidth();
    int minY = sourceBitmap.getHeight();
    int maxX = -1;
    int maxY = -1;
    for (int y = 0; y < sourceBitmap.getHeight(); y++) {
      for (int x = 0; x < sourceBitmap.getWidth(); x++) {
        // An ARGB int keeps alpha in its top 8 bits; shifting by 24 and masking with 255 also
        // drops the sign extension from the shift.
        int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
        if (alpha > 0)   // pixel is not 100% transparent
        {
          if (x < minX) {
            minX = x;
          }
          if (x > maxX) {
            maxX = x;
          }
          if (y < minY) {
            minY = y;
          }
          if (y > maxY) {
            maxY = y;
          }
        }
      }
    }
    // With no visible pixel the maxes stay -1 and the mins stay at width and height, so this test
    // catches exactly that case.
    if ((maxX < minX) || (maxY < minY)) {
      return null; // Bitmap is entirely transparent
    }

    return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
  }

  /**
   * Draws the bitmaps in order onto a new ARGB canvas the size of the first one, so later layers
   * sit on top and anything past that size is clipped. pointXY and alphas need at least as many
   * entries as bitmaps; each pair is a layer's top-left offset and each alpha, 0 to 255, sets that
   * layer's opacity.
   */
  private static Bitmap mergeToPin(Bitmap[] bitmaps, Integer[][] pointXY, Integer[] alphas) {
    Bitmap result = Bitmap.createBitmap(bitmaps[0].getWidth(), bitmaps[0].getHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);

    Paint paint = new Paint();
    paint.setAlpha(alphas[0]);
    canvas.drawBitmap(bitmaps[0], pointXY[0][0], pointXY[0][1], paint);

    for (int index = 1; index < bitmaps.length; index++) {
      paint.setAlpha(alphas[index]);
      canvas.drawBitmap(bitmaps[index], pointXY[index][0], pointXY[index][1], paint);
    }
    return result;
  }

  /**
   * Renders a vector drawable into a new bitmap whose size comes from two dimension resources
   * truncated to whole pixels, stretching the vector to fill it after tinting it with the given
   * color resource.
   */
  private static Bitmap getBitmapFromVectorDrawable(int icon, int color, int widthDimen,
      int heightDimen) {
    Context context = EvrezoApp.getAppComponent().getContext();
    Drawable drawable = VectorDrawableCompat.create(context.getResources(), icon,
        context.getTheme());
    int clusterColor = ContextCompat.getColor(context, color);
    Bitmap bitmap = Bitmap.createBitmap((int) context.getResources().getDimension(widthDimen),
        (int) context.getResources().getDimension(heightDimen), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    DrawableCompat.setTint(drawable, clusterColor);
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Stacks a 44dp cluster shape in the action bar color, a 40dp white one and a 24dp direction
   * icon in the given color. The offsets center the inner layers: 2dp is half of 44 minus 40, and
   * 10dp is half of 44 minus 24.
   */
  private static Bitmap getUserBitmap(int colorResource) {
    Context context = EvrezoApp.getAppComponent().getContext();

    Bitmap[] bitmaps = {getBitmapFromVectorDrawable(R.drawable.vector_icon_map_cluster,
        R.color.action_bar_clicked, R.dimen.dp_44, R.dimen.dp_44),
        getBitmapFromVectorDrawable(R.drawable.vector_icon_map_cluster, R.color.white,
            R.dimen.dp_40, R.dimen.dp_40),
        getBitmapFromVectorDrawable(R.drawable.vector_icon_direction, colorResource, R.dimen.dp_24,
            R.dimen.dp_24)
    };
    Integer[][] pointXY = {
        {0, 0},
        {0, 0},
        {0, 0}
    };

    pointXY[1][0] = pointXY[1][1] = (int) context.getResources()
        .getDimension(R.dimen.dp_2);
    pointXY[2][0] = pointXY[2][1] = (int) context.getResources()
        .getDimension(R.dimen.dp_10);

    Integer[] alphas = {
        255,
        255,
        255
    };
    return mergeToPin(bitmaps, pointXY, alphas);
  }

  /**
   * Two cluster shapes in one color: a 62dp one at alpha 70 as a faint outer layer, and a 48dp
   * fully opaque one offset by 7dp, half of 62 minus 48, so it sits centered.
   */
  private static Bitmap getClusterBitmap(int colorResource) {
    Context context = EvrezoApp.getAppComponent().getContext();

    Bitmap[] bitmaps = {getBitmapFromVectorDrawable(R.drawable.vector_icon_map_cluster,
        colorResource, R.dimen.dp_62, R.dimen.dp_62),
        getBitmapFromVectorDrawable(R.drawable.vector_icon_map_cluster, colorResource,
            R.dimen.dp_48, R.dimen.dp_48)
    };
    Integer[][] pointXY = {
        {0, 0},
        {0, 0}
    };
    pointXY[1][0] = pointXY[1][1] = (int) context.getResources()
        .getDimension(R.dimen.dp_7);

    Integer[] alphas = {
        70,
        255
    };
    return mergeToPin(bitmaps, pointXY, alphas);
  }


  /**
   * Stacks four pin shapes: a shadow-colored one shifted 2dp right and down, a white one, the
   * given color at alpha 180, and a 49dp copy of that color on top. The canvas takes the first
   * layer's 50dp size, so the shifted shadow loses its last 2dp. The merge is then cropped to its
   * visible pixels and scaled to the given dimensions, or to 34 by 43dp when a dimension id is 0
   * or less.
   */
  private static Bitmap getItemBitmap(int colorResource, int widthDimen, int heightDimen) {
    Context context = EvrezoApp.getAppComponent().getContext();

    Bitmap[] bitmaps = {getBitmapFromVectorDrawable(R.drawable.vector_icon_gig_pin,
        R.color.gig_pin_shadow, R.dimen.dp_50, R.dimen.dp_50),
        getBitmapFromVectorDrawable(R.drawable.vector_icon_gig_pin, R.color.white, R.dimen.dp_50,
            R.dimen.dp_50),
        getBitmapFromVectorDrawable(R.drawable.vector_icon_gig_pin, colorResource, R.dimen.dp_50,
            R.dimen.dp_50),
        getBitmapFromVectorDrawable(R.drawable.vector_icon_gig_pin, colorResource, R.dimen.dp_49,
            R.dimen.dp_49),
    };
    Integer[][] pointXY = {
        {0, 0},
        {0, 0},
        {0, 0},
        {0, 0}
    };

    pointXY[0][0] = pointXY[0][1] = (int) context.getResources()
        .getDimension(R.dimen.dp_2);

    Integer[] alphas = {
        255,
        255,
        180,
        255,
    };

    int width = (int) (widthDimen > 0 ? context.getResources()
        .getDimension(widthDimen) : context.getResources()
        .getDimension(R.dimen.dp_34));
    int height = (int) (heightDimen > 0 ? context.getResources()
        .getDimension(heightDimen) : context.getResources()
        .getDimension(R.dimen.dp_43));

    return Bitmap.createScaledBitmap(
        cropBitmapTransparency(mergeToPin(bitmaps, pointXY, alphas)), width, height,
        true);
  }

  /**
   * Draws bold white shadowed text, centered, on a mutable copy, so the passed bitmap stays
   * unchanged. The baseline is height / 2 minus the average of descent and ascent; ascent is
   * negative, so this moves it down. Example: ascent -12, descent 3 and height 40 give 20 - (-4.5)
   * = 24.5, truncated to 24.
   */
  public static Bitmap paintTextOnCluster(String text, Bitmap bitmap, int width, int height) {
    Context context = EvrezoApp.getAppComponent().getContext();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize((int) context.getResources().getDimension(R.dimen.font_xsmall));
    paint.setColor(Color.WHITE);
    paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    paint.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
    Bitmap textBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(textBitmap);
    canvas.drawText(text, width / 2.0f, (int) (height / 2 - (paint.descent() + paint.ascent()) / 2),
        paint);
    return textBitmap;
  }

  /**
   * Same as paintTextOnCluster except the baseline is centered using width, so the text centers in
   * the top width-by-width square of the bitmap; on a 34 by 43 marker it centers near y 17 rather
   * than 21.
   */
  public static Bitmap paintTextOnMarker(String text, Bitmap bitmap, int width, int height) {
    Context context = EvrezoApp.getAppComponent().getContext();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize((int) context.getResources().getDimension(R.dimen.font_xsmall));
    paint.setColor(Color.WHITE);
    paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    paint.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);
    Bitmap textBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    Canvas canvas = new Canvas(textBitmap);
    canvas.drawText(text, width / 2.0f, (int) (width / 2 - (paint.descent() + paint.ascent()) / 2),
        paint);
    return textBitmap;
  }

  /**
   * Overlays an 18dp white direction icon offset by a quarter of the marker's width on both axes
   * (34 px wide gives 8, by integer division), then crops and scales the result back to the
   * marker's original size.
   */
  public static Bitmap paintManOnMarker(Bitmap bitmap) {

    Bitmap[] bitmaps = {
        bitmap,
        getBitmapFromVectorDrawable(R.drawable.vector_icon_direction, R.color.white,
            R.dimen.dp_18, R.dimen.dp_18),
    };
    Integer[][] pointXY = {
        {0, 0},
        {0, 0}
    };
    pointXY[1][1] = pointXY[1][0] = bitmap.getWidth() / 4;

    Integer[] alphas = {
        255,
        255
    };
    return Bitmap.createScaledBitmap(
        cropBitmapTransparency(mergeToPin(bitmaps, pointXY, alphas)), bitmap.getWidth(),
        bitmap.getHeight(),
        true);
  }


  /**
   * Built once: the color passed on the first call is kept, and later calls return that same
   * bitmap whatever color they pass.
   */
  public static Bitmap getBitmapUser(int colorResource) {
    if (userBitmap == null) {
      userBitmap = getUserBitmap(colorResource);
    }
    return userBitmap;
  }


  /**
   * Flags are checked in the order scheduled, hasPrice, anywhere, so an earlier one wins: a
   * scheduled cluster that also has a price still gets the scheduled color, and one with a price
   * and anywhere gets green.
   */
  public static Bitmap getBitmapCluster(Context context, boolean hasPrice, boolean anywhere,
      boolean scheduled) {

    if (scheduled) {
      if (scheduledClusterBitmap == null) {
        scheduledClusterBitmap = getClusterBitmap(R.color.scheduled_pins);
      }
      return scheduledClusterBitmap;
    } else if (hasPrice) {
      if (priceClusterBitmap == null) {
        priceClusterBitmap = getClusterBitmap(R.color.gig_pin_green);
      }
      return priceClusterBitmap;
    } else if (anywhere) {
      if (anywhereClusterBitmap == null) {
        anywhereClusterBitmap = getClusterBitmap(R.color.gig_pin_orange);
      }
      return anywhereClusterBitmap;
    } else {
      if (baseClusterBitmap == null) {
        baseClusterBitmap = getClusterBitmap(R.color.gig_pin_blue);
      }
      return baseClusterBitmap;
    }
  }

  /**
   * Same flag priority as getBitmapCluster; every variant except the priced one gets the direction
   * icon from paintManOnMarker, and all use the default 34 by 43dp size because 0 is passed for
   * both dimensions.
   */
  public static Bitmap getBitmapItem(Context context, boolean hasPrice, boolean anywhere,
      boolean scheduled) {

    if (scheduled) {
      if (scheduledItemBitmap == null) {
        scheduledItemBitmap = paintManOnMarker(getItemBitmap(R.color.scheduled_pins, 0, 0));
      }
      return scheduledItemBitmap;
    } else if (hasPrice) {
      if (priceItemBitmap == null) {
        priceItemBitmap = getItemBitmap(R.color.gig_pin_green, 0, 0);
      }
      return priceItemBitmap;
    } else if (anywhere) {
      if (anywhereItemBitmap == null) {
        anywhereItemBitmap = paintManOnMarker(getItemBitmap(R.color.gig_pin_orange, 0, 0));
      }
      return anywhereItemBitmap;
    } else {
      if (baseItemBitmap == null) {
        baseItemBitmap = paintManOnMarker(getItemBitmap(R.color.gig_pin_blue, 0, 0));
      }
      return baseItemBitmap;
    }
  }
}

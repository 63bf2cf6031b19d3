/*
 * Draws a filled right triangle in the backgroundGray color over the lower-right half of the view,
 * from the top-right corner down the right edge and along the bottom. The path is rebuilt from the
 * current width and height on each draw.
 */
package com.evrezo.platform.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evrezo.platform.R;

public class TriangleView extends View {
  public TriangleView(Context context) {
    super(context);
  }

  public TriangleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public TriangleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int w = getWidth();
    int h = getHeight();

    Path path = new Path();
    path.moveTo(w, 0); // Top right
    path.lineTo(w, h); // Bottom right
    path.lineTo(0, h); // Bottom left
    // Returning to the start point draws the diagonal from bottom-left to top-right, which closes
    // the shape.
    path.lineTo(w, 0); // Top right
    path.close();

    Paint paint = new Paint();
    paint.setColor(getResources().getColor(R.color.backgroundGray));
    canvas.drawPath(path, paint);
  }
}

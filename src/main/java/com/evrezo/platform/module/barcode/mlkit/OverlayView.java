/*
 * onDraw recomputes the window from the current view size on every draw, then paints four dim
 * strips around it and strokes its border.
 */
package com.evrezo.platform.module.barcode.mlkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan frame over the camera preview: the area outside a centred window is dimmed and the window
 * gets a white border.
 */
public class OverlayView extends View {

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF window = new RectF();

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 96 of 255 darkens the preview while leaving it visible.
        dimPaint.setColor(Color.argb(96, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The window is 70% of the shorter side wide and 60% of that tall: a 1000x1600 view gives
        // left 150, right 850, top 590, bottom 1010.
        float side = Math.min(width, height) * 0.7f;
        window.set((width - side) / 2, (height - side * 0.6f) / 2, (width + side) / 2, (height + side * 0.6f) / 2);

        // Top and bottom strips span the full width, side strips only the window's height, so no
        // area is dimmed twice.
        canvas.drawRect(0, 0, width, window.top, dimPaint);
        canvas.drawRect(0, window.bottom, width, height, dimPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, width, window.bottom, dimPaint);
        canvas.drawRect(window, borderPaint);
    }
}

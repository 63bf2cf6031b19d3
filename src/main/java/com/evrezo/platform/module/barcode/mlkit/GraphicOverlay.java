package com.evrezo.platform.module.barcode.mlkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: shows the values of the barcodes found in the latest frame,
 * centred, one per line.
 */
public class GraphicOverlay extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> values = new ArrayList<>();

    public GraphicOverlay(Context context) {
        this(context, null);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setShadowLayer(4, 0, 0, Color.BLACK);
    }

    /** Replaces what is shown with these barcodes; an empty list clears the overlay. Main thread. */
    public void setBarcodes(List<FirebaseVisionBarcode> barcodes) {
        values.clear();
        for (FirebaseVisionBarcode barcode : barcodes) {
            if (barcode.getRawValue() != null) {
                values.add(barcode.getRawValue());
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineHeight = textPaint.getFontSpacing();
        float y = (getHeight() - lineHeight * values.size()) / 2 + lineHeight;
        for (String value : values) {
            canvas.drawText(value, getWidth() / 2f, y, textPaint);
            y += lineHeight;
        }
    }
}

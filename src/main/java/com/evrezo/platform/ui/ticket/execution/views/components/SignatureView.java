/*
 * A finger-drawing pad that keeps its content in an offscreen white bitmap the size of the view.
 * Touch moves build a Path that onDraw paints live over the bitmap. When the finger lifts, the
 * stroke is stamped into the bitmap, hasBeenUsed is set and the listener is called. The bitmap
 * only exists after onSizeChanged, so setBitmap and clear before the first layout store state that
 * is applied once a size is known.
 */
package com.evrezo.platform.ui.ticket.execution.views.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evrezo.platform.ui.Interfaces.SignatureListener;

/**
 * A white pad the user signs on with a finger. Strokes are drawn into a bitmap of the view's size,
 * and the listener hears of each finished stroke.
 */
public class SignatureView extends View {

    /** True once a stroke has been drawn since the last clear. */
    public boolean hasBeenUsed = false;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * Kept so that an image given before the view has a size can still be drawn when onSizeChanged
     * creates the bitmap.
     */
    private Bitmap loadedBitmap;
    private SignatureListener signatureListener;
    private String signaturePath = "";
    private float lastX;
    private float lastY;

    public SignatureView(Context context) {
        super(context);
        initView();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A width of 3 dp converted to pixels: at a density of 2.0 the stroke is 6 px wide.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setSignatureListener(SignatureListener listener) {
        signatureListener = listener;
    }

    /** Path of the file the signature was last saved to, "" when none. */
    public String getSignaturePath() {
        return signaturePath;
    }

    public void updateImgPath(String imgPath) {
        // null is mapped to "", so getSignaturePath never returns null.
        signaturePath = imgPath == null ? "" : imgPath;
    }

    /** The drawn signature on white, or null while the view has no size yet. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Shows a saved signature, scaled to fit the pad; new strokes are drawn over it. */
    public void setBitmap(Bitmap source) {
        loadedBitmap = source;
        // Before the first layout there is no canvas, so the image is drawn later by onSizeChanged
        // instead. The image is drawn over the current content without clearing it first.
        if (bitmapCanvas != null) {
            drawLoadedBitmap();
        }
        invalidate();
    }

    public void clear() {
        path.reset();
        // Without this, a clear made before the first layout would still let onSizeChanged draw
        // the old image.
        loadedBitmap = null;
        hasBeenUsed = false;
        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(Color.WHITE);
        }
        invalidate();
    }

    private void drawLoadedBitmap() {
        if (loadedBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio and centres the image. For example, a 200x100 image on a
        // 400x400 pad is scaled by 2 to 400x200 and placed 100 px down.
        matrix.setRectToRect(new RectF(0, 0, loadedBitmap.getWidth(), loadedBitmap.getHeight()),
                new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), Matrix.ScaleToFit.CENTER);
        bitmapCanvas.drawBitmap(loadedBitmap, matrix, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws on a zero width or height, so a collapsed view keeps its old
        // bitmap.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap previous = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.WHITE);
        // On a resize the old drawing is copied unscaled at the top-left, so anything beyond a
        // smaller new size is cut off. A loaded image is only fitted on the first sizing.
        if (previous != null) {
            bitmapCanvas.drawBitmap(previous, 0, 0, null);
        } else {
            drawLoadedBitmap();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // The stroke still in progress is painted on top here. It becomes part of the bitmap only
        // on ACTION_UP.
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move curves through the previous point and ends midway to the new one,
                // which smooths the line. From last (10,10) to new (20,30), the curve has its
                // control point at (10,10) and ends at (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // The stroke is finished at the lift point and committed to the bitmap. The path
                // is then reset so onDraw does not paint the stroke a second time.
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                hasBeenUsed = true;
                invalidate();
                if (signatureListener != null) {
                    signatureListener.onSignatureDetected();
                }
                // Returns here because this case has already invalidated the view and reported the
                // stroke.
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture throws away the unfinished stroke without committing it.
                path.reset();
                break;
            default:
                // Other actions, such as a second finger going down, are not consumed.
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what keeps the following move and up events coming to
        // this view.
        return true;
    }
}

// Stand-in for com.aigestudio.wheelpicker.WheelPicker (WheelPicker, which no registry here serves): a small wheel
// that shows its items around the selected one, which is drawn dark in the middle; dragging it up or down moves the
// selection.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    /**
     * The wheel always shows five rows here, with fixed colours. The library's WheelPicker lets
     * the visible item count be set through setVisibleItemCount.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xff212121;
    private static final int ITEM_COLOR = 0xff9e9e9e;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int selectedItemPosition;
    private float dragOffset;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
    }

    /**
     * The items, shown by their toString(); the selection is kept within the new list.
     */
    public void setData(List data) {
        this.data = data != null ? data : new ArrayList();
        selectedItemPosition = clamp(selectedItemPosition);
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = clamp(position);
        dragOffset = 0;
        invalidate();
    }

    public void setTypeface(Typeface tf) {
        paint.setTypeface(tf);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selectedItemPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            float distance = Math.min(1, Math.abs(y - centerY) / (itemHeight * half));
            paint.setColor(i == 0 ? SELECTED_COLOR : ITEM_COLOR);
            paint.setAlpha(Math.round(255 * (1 - 0.7f * distance)));
            canvas.drawText(String.valueOf(data.get(position)), centerX, y + baselineShift, paint);
        }
        paint.setAlpha(255);
        paint.setColor(ITEM_COLOR);
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, paint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, paint);
    }

    /**
     * Dragging by one item's height moves the selection by one; letting go settles on the item in
     * the middle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                while (dragOffset > itemHeight / 2 && selectedItemPosition > 0) {
                    selectedItemPosition--;
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2 && selectedItemPosition < data.size() - 1) {
                    selectedItemPosition++;
                    dragOffset += itemHeight;
                }
                dragOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, dragOffset));
                invalidate();
                return true;
            // Letting go snaps straight back to the middle item. The library's wheel instead
            // flings with the release velocity and scrolls, with animation, to the item it stops
            // on.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * 1.6f;
    }

    private int clamp(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(data.size() - 1, position));
    }
}

/*
 * A FrameLayout that feeds the touches passing to its children through a GestureDetector and
 * reports presses and scrolls to an optional IDragCallback. It never consumes the events.
 */
package com.evrezo.platform.ui.gigmaplist.base.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapBaseLayout extends FrameLayout {

    /**
     * Null until setOnDragListener is called, so each callback checks it first.
     */
    private IDragCallback dragListener;
    private GestureDetector gestureDetector;

    public MapBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The detector is built once per layout, and GestureListener reads dragListener when each
        // event arrives.
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public void setOnDragListener(IDragCallback dragListener) {
        this.dragListener = dragListener;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            if (dragListener != null) {
                dragListener.onDown();
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (dragListener != null) {
                // onScroll fires many times during a single drag, so onDrag can be called
                // repeatedly per gesture.
                dragListener.onDrag();
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector's result is ignored, so the listener's return values do not affect event
        // delivery.
        gestureDetector.onTouchEvent(ev);
        return false;   // only observe; children still receive the event
    }

    public interface IDragCallback {
        void onDown();

        void onDrag();
    }
}

package com.evrezo.platform.ui.gigmaplist.base.cards;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tracks touch positions and calls forceClick on short taps.
 */
public class PatchedRecyclerView extends RecyclerView {
    protected final Handler requestHandler = new Handler(Looper.getMainLooper());

    protected float xposDown;
    protected float yposDown;
    protected float xposUp;
    protected float yposUp;

    public PatchedRecyclerView(Context context) {
        super(context);
    }

    public PatchedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatchedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /* Helper function to see if the touch event was on a specific view. */
    protected boolean isViewUnder(View view, float eventX, float eventY) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int[] recyclerLoc = new int[2];
        getLocationOnScreen(recyclerLoc);

        // Event coordinates are relative to this RecyclerView. Adding its screen offset puts them
        // in the same frame as the view: a list at (0,200) and a tap at (50,30) give (50,230).
        float touchX = recyclerLoc[0] + eventX; // RV location on screen + the touch event X within the RV
        float touchY = recyclerLoc[1] + eventY; // RV location on screen + the touch event Y within the RV

        // Left and top edges are inside the view; right and bottom edges are outside.
        if ((touchX >= location[0]) && (touchX < location[0] + view.getWidth()) && (touchY >= location[1]) && (touchY < location[1] + view.getHeight())) {
            return true;
        }
        return false;
    }

    /* Called on a short tap; does nothing here. */
    protected void forceClick(final ViewGroup parentView, final float xClicked, final float yClicked) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While disabled, no positions are tracked and no forced click happens.
        if (!this.isEnabled()) {
            return super.dispatchTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                xposDown = event.getX();
                yposDown = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                xposUp = event.getX();
                yposUp = event.getY();
                // A tap counts when the finger moved under 10 raw pixels on both axes since the
                // last ACTION_DOWN. Pixels are not scaled by density.
                if (Math.abs(xposDown - xposUp) < 10 &&
                        Math.abs(yposDown - yposUp) < 10) {
                    // Runs before the UP event reaches the children.
                    forceClick(this, xposUp, yposUp);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
            default:
        }
        // Every event is still passed on, so normal child handling happens in addition to
        // forceClick.
        return super.dispatchTouchEvent(event);
    }


}

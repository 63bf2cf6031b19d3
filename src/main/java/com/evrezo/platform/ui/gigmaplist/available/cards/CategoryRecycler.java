/*
 * A recycler that turns a touch position into a delayed click on the category card under it,
 * searching nested view groups depth-first. The overridden forceClick shows the pressed state,
 * waits 200 ms on the shared request handler and then clicks. It disables the recycler, so later
 * forced clicks are ignored until the recycler is enabled again.
 */
package com.evrezo.platform.ui.gigmaplist.available.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evrezo.platform.ui.gigmaplist.base.cards.PatchedRecyclerView;

public class CategoryRecycler extends PatchedRecyclerView {

    public CategoryRecycler(Context context) {
        super(context);
    }

    public CategoryRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryRecycler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void forceClick(ViewGroup v, float x, float y) {

        if (!isEnabled()) {
            return;
        }

        int count = v.getChildCount();

        for (int i = 0; i < count; i++) {
            View item = v.getChildAt(i);

            // Only a CategoryCard hit is clicked; any other view group is searched recursively, so
            // a card nested inside a wrapper is still found.
            if ((item instanceof CategoryCard) && isViewUnder(item, x, y)) {
                // Pending delayed clicks and messages are dropped first, so only this card's click
                // stays queued.
                requestHandler.removeCallbacks(null);
                requestHandler.removeCallbacksAndMessages(null);
                item.setPressed(true);


                // The 200 ms delay lets the pressed state be drawn before the press is cleared and
                // the click runs.
                requestHandler.postDelayed(() -> {
                    item.setPressed(false);
                    item.performClick();
                }, 200);

                // Once disabled, later forceClick calls on this recycler return at once, and the
                // break stops the loop from clicking another card at this level.
                this.setEnabled(false);
                break;
            } else if (item instanceof ViewGroup) {
                forceClick((ViewGroup) item, x, y);
            }
        }
    }

}

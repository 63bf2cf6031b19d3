/*
 * Draws one drawable under every given state set and tints it with the color paired with the first
 * state set that matches the current state. The tint is cleared when none match.
 */
package com.evrezo.platform.ui.base.components;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

public class StateDrawable extends StateListDrawable {

    private final int[][] states;
    private final int[] colors;

    public StateDrawable(Drawable normalDrawable, int[][] states, int[] colors) {
        // mutate keeps the color filter from reaching other users of the same drawable resource.
        normalDrawable.mutate();
        this.states = states;
        this.colors = colors;

        for (int i = 0; i < states.length; i++)
            addState(states[i], normalDrawable);

    }

    @Override
    protected boolean onStateChange(int[] stateSet) {

        // The fields are null only for calls made before the constructor assigns them.
        if (states != null) {
            for (int i = 0; i < states.length; i++) {
                if (StateSet.stateSetMatches(states[i], stateSet)) {
                    super.setColorFilter(colors[i], PorterDuff.Mode.SRC_ATOP);
                    return super.onStateChange(stateSet);
                }
            }
            super.clearColorFilter();
        }

        return super.onStateChange(stateSet);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}

package com.evrezo.platform.navigation;

import android.app.Activity;

/**
 * Turn by turn directions executed from an Activity to get somewhere else.
 */
public interface Navigation {
    /**
     * Applies the planned steps to this Activity; the Navigation itself is never changed by
     * running it.
     */
    void from(Activity activity);
}

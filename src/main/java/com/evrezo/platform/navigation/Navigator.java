package com.evrezo.platform.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * Facade to make planning Navigation easier and opaque to Activities.
 *
 * Current Actions supported by plan():
 * - Start new Activity
 * - Set result data to be passed to previous Activity
 * - Finish current Activity.
 */
public class Navigator {
    /**
     * Start new Navigation
     */
    public static Navigation start(Route route) {
        // Each call builds a fresh plan, so returned Navigations never share state.
        return plan().startActivity(route).create();
    }

    /**
     * Start new Navigation with a clean stack
     */
    public static Navigation cleanStackStart(Route route) {
        // Builder calls only set fields, so their order in the chain does not matter.
        return plan().clean().startActivity(route).create();
    }

    /**
     * Start new Navigation that will produce a result
     */
    public static Navigation startForResult(Route route, int requestCode) {
        return plan().startActivity(route).requestCode(requestCode).create();
    }

    /**
     * Set result to parent Activity and end
     */
    public static Navigation setResult(Intent data) {
        // from() sets the result before finishing, so the parent receives the data.
        return plan().resultCode(Activity.RESULT_OK).resultData(data).finish().create();
    }

    /**
     * Terminate current Activity
     */
    public static Navigation end() {
        // With no route or data, running this only finishes the Activity.
        return plan().finish().create();
    }

    /**
     * Plan a Navigation with all available options.
     */
    public static IntentNav plan() {
        // A new builder per plan; builders are not shared or reused.
        return new NavigationBuilder();
    }

    /**
     * Navigation Router interface to plan Navigation.
     */
    public interface IntentNav {
        /**
         * Start New Activity
         */
        IntentNav startActivity(Route route);

        /**
         * Request result on Start
         */
        IntentNav requestCode(int code);

        /**
         * Set result from child Activity to parent
         */
        IntentNav resultCode(int code);

        /**
         * Return data node to parent Activity
         */
        IntentNav resultData(Intent data);

        /**
         * Clean History of Activities
         */
        IntentNav clean();

        /**
         * Finish current Activity
         */
        IntentNav finish();

        /**
         * Create Navigation from planned Actions
         */
        Navigation create();
    }
}

/*
 * Collects navigation settings through chained calls that each store one value and return the same
 * builder, and create() copies them into a fixed Navigation. When that Navigation runs from an
 * Activity, it first opens the route, then sets a result, then finishes. Each step whose setting
 * was never given is skipped. Changing the builder after create() does not alter Navigations
 * already made from it.
 */
package com.evrezo.platform.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Builds Navigation from settings.
 */
class NavigationBuilder implements Navigator.IntentNav {
    /**
     * Unset fields keep Java defaults: null route, zero codes, null data and all flags false.
     */
    private Route route;
    private int requestCode;
    private int resultCode;
    /**
     * Records that resultCode() was called, so an explicit 0 (RESULT_CANCELED) can be told apart
     * from the unset default 0.
     */
    private boolean resultCodeSet;
    private Intent resultData;
    private boolean finish;
    private boolean clean;

    @Override
    public Navigator.IntentNav startActivity(Route route) {
        this.route = route;
        return this;
    }

    @Override
    public Navigator.IntentNav requestCode(int code) {
        requestCode = code;
        return this;
    }

    @Override
    public Navigator.IntentNav resultCode(int code) {
        resultCode = code;
        resultCodeSet = true;
        return this;
    }

    @Override
    public Navigator.IntentNav resultData(Intent data) {
        resultData = data;
        return this;
    }

    @Override
    public Navigator.IntentNav clean() {
        clean = true;
        return this;
    }

    @Override
    public Navigator.IntentNav finish() {
        finish = true;
        return this;
    }

    @Override
    public Navigation create() {
        return new NavigationImpl(this);
    }

    private static class NavigationImpl implements Navigation {
        private final Route route;
        private final int requestCode;
        private final int resultCode;
        private final boolean resultCodeSet;
        private final Intent resultData;
        private final boolean finish;
        private final boolean clean;

        /**
         * Copies the builder's values at create() time; the result Intent reference is shared, not
         * duplicated.
         */
        NavigationImpl(NavigationBuilder builder) {
            route = builder.route;
            requestCode = builder.requestCode;
            resultCode = builder.resultCode;
            resultCodeSet = builder.resultCodeSet;
            resultData = builder.resultData;
            finish = builder.finish;
            clean = builder.clean;
        }

        @Override
        public void from(Activity activity) {
            if (route != null) {
                // Because of this cast, a Navigation with a route requires an AppCompatActivity,
                // or ClassCastException is thrown.
                route.with((AppCompatActivity) activity);
            }
            // The result is set before the finish below, so it is in place when the Activity
            // closes.
            if (resultData != null) {
                // When data is present without a set result code, the result is reported as RESULT_OK (-1).
                activity.setResult(resultCodeSet ? resultCode : Activity.RESULT_OK, resultData);
            } else if (resultCodeSet) {
                activity.setResult(resultCode);
            }
            if (finish) {
                activity.finish();
            }
        }
    }
}

/*
 * Logs screen views and named events through FirebaseAnalytics. The constructor runs injection
 * first so activityTracker is set, then obtains the analytics instance; if that throws, the
 * instance stays null and both tracking methods return without logging.
 */
package com.evrezo.platform.data.models;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.data.managers.interfaces.IActivityTracker;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

public class AnalyticsModel {

    private FirebaseAnalytics analytics;
    private Context context;
    @Inject IActivityTracker activityTracker;

    public AnalyticsModel(Context context) {
        this.context = context;
        EvrezoApp.getAppComponent().inject(this);
        init();
    }

    private void init() {

        try {
            analytics = FirebaseAnalytics.getInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Firebase attaches the screen to an Activity, so nothing is logged while no activity is
     * active; names get a "3.0 " prefix, e.g. "Home" becomes "3.0 Home".
     */
    public void trackScreen(String name) {
        if (analytics == null) {
            return;
        }

        AppCompatActivity activity = activityTracker.getActiveActivity();

        if (activity == null) {
            return;
        }

        analytics.setCurrentScreen(activity, "3.0 " + name, null);
    }

    public void trackEvent(String name, String event, String label) {

        if (analytics == null) {
            return;
        }

        // A null or empty label is replaced by the session user's identity, e.g. organization 7
        // and customer 42 give "org_7_42_" followed by the email.
        if (TextUtils.isEmpty(label)) {
            CustomerVo customer = EvrezoApp.getAppComponent().getSessionModel().getUser();
            label = "org_" + customer.organization.getId() + "_" + customer.id + "_" + customer.email;
        }

        Bundle params = new Bundle();
        params.putString("action", event);
        params.putString("label", label);
        analytics.logEvent(name, params);
    }
}

// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics), which needs Play services that
// this host lacks. It records the screens and events it is given, in memory, and logs them.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private final List<String> screens = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Records an event; the parameters are copied.
     */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params != null ? new Bundle(params) : new Bundle();
        synchronized (this) {
            events.add(new Event(name, copy));
        }
        Log.d(TAG, "Logging event: name=" + name + ", params=" + copy);
    }

    /**
     * Records the screen now shown; screenClassOverride defaults to the activity's class name.
     * The activity must be given.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        if (activity == null) {
            throw new NullPointerException("activity must not be null");
        }
        String screenClass = screenClassOverride != null ? screenClassOverride : activity.getClass().getName();
        synchronized (this) {
            screens.add(screenName);
        }
        Log.d(TAG, "Setting current screen to " + screenName + " (" + screenClass + ")");
    }

    /** The screen names set so far, oldest first. */
    public synchronized List<String> getScreens() {
        return Collections.unmodifiableList(new ArrayList<>(screens));
    }

    /** The events logged so far, oldest first. */
    public synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}

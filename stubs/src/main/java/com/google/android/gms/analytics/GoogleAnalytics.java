package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Play services Analytics v4, whose
 * implementation artifacts Maven Central does not serve). It keeps the one instance per process,
 * hands out trackers and logs activity starts and stops; nothing is sent anywhere.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /** A tracker for the configuration in the given xml resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }

    public void reportActivityStart(Activity activity) {
        Log.d(Tracker.TAG, "activity start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        Log.d(Tracker.TAG, "activity stop " + activity.getClass().getSimpleName());
    }
}

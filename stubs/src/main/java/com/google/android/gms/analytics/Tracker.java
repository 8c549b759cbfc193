package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.google.android.gms.analytics.Tracker: holds the screen name and logs each hit
 * (the hit's parameters plus the screen name); nothing is sent anywhere.
 */
public class Tracker {
    static final String TAG = "GAv4";

    private final int configResId;
    private String screenName;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        Log.d(TAG, "tracker " + configResId + " hit " + hit);
    }
}

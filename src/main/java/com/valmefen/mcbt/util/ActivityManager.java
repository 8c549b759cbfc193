package com.valmefen.mcbt.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the sub screens that registered themselves, so that one tap on the logo can close them all
 * and bring the user back to the main screen (which does not register).
 */
public class ActivityManager {
    private static ActivityManager sInstance;

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManager();
        }
        return sInstance;
    }

    public synchronized void addActivity(Activity activity) {
        prune();
        mActivities.add(new WeakReference<>(activity));
    }

    /** Finishes every registered activity that is still open and forgets them all. */
    public synchronized void finishAllActivity() {
        for (WeakReference<Activity> ref : mActivities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    /** Drops the entries of activities that are gone or finishing. */
    private void prune() {
        Iterator<WeakReference<Activity>> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing()) {
                it.remove();
            }
        }
    }
}

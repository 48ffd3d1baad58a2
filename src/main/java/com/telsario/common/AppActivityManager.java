package com.telsario.common;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the created activities, in creation order, so one screen can close another. Entries are
 * weak, so a destroyed activity is simply skipped.
 */
public final class AppActivityManager {

    private static AppActivityManager sInstance;

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    private AppActivityManager() {
    }

    public static synchronized AppActivityManager getScreenManager() {
        if (sInstance == null) {
            sInstance = new AppActivityManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(new WeakReference<>(activity));
    }

    /**
     * The newest live instance of the class, or null.
     */
    public Activity getActivity(Class<?> cls) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i).get();
            if (activity != null && !activity.isFinishing() && activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes the activity and forgets it. Null is ignored.
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = mActivities.iterator();
        while (iterator.hasNext()) {
            Activity item = iterator.next().get();
            if (item == null || item == activity) {
                iterator.remove();
            }
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}

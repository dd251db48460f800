/*
 * Process-wide list of live activities: screens join with push and leave with remove, and clear or
 * finishAllExcept finish them in one pass. The single instance is made lazily on the first
 * getInstance and held in a static.
 */
package com.sydador.app.cache;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every activity that BaseActivity started and has not yet destroyed, so they can be
 * finished together.
 */
public class ActivityStack {
    private static ActivityStack instance;

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every kept activity; the context is the application's and is not finished.
     */
    public void clear(Context context) {
        // Loops over a copy so that remove calls made while activities finish cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Emptied at once instead of waiting for each activity to remove itself.
        activities.clear();
    }

    public void finishAllExcept(Class<?> keep) {
        // Compares exact classes, so a subclass of keep is finished as well; unlike clear, this
        // leaves the list as it is.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }
}

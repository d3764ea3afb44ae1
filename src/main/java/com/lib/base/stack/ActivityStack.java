package com.lib.base.stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open activities of the app, oldest first; the last one is the top (current) activity.
 * BaseActivity adds itself when created and removes itself when destroyed.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private static final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack current() {
        return INSTANCE;
    }

    public static List<Activity> getActivityList() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }

    public static List<Activity> getActivities() {
        return getActivityList();
    }

    /**
     * Puts the activity on top, adding it when it is not in the stack yet.
     */
    public static void track(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (activities) {
            activities.remove(activity);
            activities.add(activity);
        }
    }

    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (activities) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    public Activity currentActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        removeActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : getActivityList()) {
            finishActivity(activity);
        }
    }

    public void finishAll() {
        finishAllActivity();
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : getActivityList()) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivityExcept(Class<?> cls) {
        finishAllExcept(cls);
    }
}

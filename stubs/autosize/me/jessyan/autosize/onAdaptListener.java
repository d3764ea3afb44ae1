package me.jessyan.autosize;

import android.app.Activity;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by Maven Central): called around the
 * adaption of an activity.
 */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}

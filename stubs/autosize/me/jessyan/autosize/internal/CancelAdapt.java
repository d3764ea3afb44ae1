package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by Maven Central): marks an activity
 * that is not adapted.
 */
public interface CancelAdapt {
}

package com.qiniu.android.utils;

/**
 * Stand-in for Qiniu's StringUtils (com.qiniu.android): text checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}

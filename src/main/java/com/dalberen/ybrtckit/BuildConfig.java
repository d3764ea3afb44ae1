package com.dalberen.ybrtckit;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.dalberen.ybrtckit";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "company";
    public static final String FLAVOR = "company";
}

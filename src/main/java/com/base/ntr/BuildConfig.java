package com.base.ntr;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.base.ntr";
    public static final String BUILD_TYPE = "release";
}

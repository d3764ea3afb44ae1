package com.qiniu.android.storage;

/**
 * Stand-in for Qiniu's GlobalConfiguration (com.qiniu.android): settings shared by all uploads.
 */
public class GlobalConfiguration {
    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();

    public boolean isDnsOpen = true;

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }
}

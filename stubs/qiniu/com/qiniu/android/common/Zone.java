package com.qiniu.android.common;

/**
 * Stand-in for Qiniu's Zone (com.qiniu.android, 8.x API not served by Maven Central): the upload
 * hosts of a storage region.
 */
public abstract class Zone {
    public abstract String[] getUpHosts();
}

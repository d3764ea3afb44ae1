package com.qiniu.android.storage;

/**
 * Stand-in for Qiniu's Recorder (com.qiniu.android): keeps the resume record of an upload.
 */
public interface Recorder {
    void set(String key, byte[] data);

    byte[] get(String key);

    void del(String key);
}

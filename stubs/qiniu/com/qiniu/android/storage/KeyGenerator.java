package com.qiniu.android.storage;

import java.io.File;

/**
 * Stand-in for Qiniu's KeyGenerator (com.qiniu.android): names the resume record of an upload.
 */
public interface KeyGenerator {
    String gen(String key, File file);
}

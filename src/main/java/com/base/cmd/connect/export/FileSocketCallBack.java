/*
 * Callback contract that reports a file transfer's start, progress, completion and error, keyed by
 * id.
 */
package com.base.cmd.connect.export;

public interface FileSocketCallBack {
    void start(String id, String address);

    void progress(String id, String progress);

    void complete(String id);

    void error(String id);
}

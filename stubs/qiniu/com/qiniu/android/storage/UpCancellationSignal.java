package com.qiniu.android.storage;

/**
 * Stand-in for Qiniu's UpCancellationSignal (com.qiniu.android): asked while sending whether to stop.
 */
public interface UpCancellationSignal {
    boolean isCancelled();
}

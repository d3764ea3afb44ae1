package com.renmedor.obs;

import kl.g_2;

/**
 * Drops the throwable, so a failed call causes no callback and no record change.
 */
public class IgnoreErrorConsumer implements g_2<Throwable> {
    public final UploadProgressListener progressListener;

    public IgnoreErrorConsumer(UploadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}

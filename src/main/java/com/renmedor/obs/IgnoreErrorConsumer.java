/*
 * Receives errors from the upload-success request and does nothing with them, so a failed request
 * changes no state here.
 */
package com.renmedor.obs;

import io.reactivex.functions.Consumer;

public class IgnoreErrorConsumer implements Consumer<Throwable> {
    public final UploadProgressListener progressListener;

    public IgnoreErrorConsumer(UploadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}

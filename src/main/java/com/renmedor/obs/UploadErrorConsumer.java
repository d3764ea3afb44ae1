package com.renmedor.obs;

import io.reactivex.functions.Consumer;

/**
 * 上传错误回调
 */
public class UploadErrorConsumer implements Consumer<Throwable> {
    public final UploadProgressHandler outer;

    public UploadErrorConsumer(UploadProgressHandler outer) {
        this.outer = outer;
    }

    /**
     * Errors from the UploadFileSuccess request reach here and are not acted on.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}

/*
 * Runnable that, when run, reports success to the wrapped callback's result callback, passing that
 * callback's deleteLocal flag along.
 */
package com.ixmelia.libtxim;

public class DelayedSuccessTask implements Runnable {
    public final ImageSendCallback imageSendCallback;

    public DelayedSuccessTask(ImageSendCallback imageSendCallback) {
        this.imageSendCallback = imageSendCallback;
    }

    @Override
    public void run() {
        imageSendCallback.callback.success(imageSendCallback.deleteLocal);
    }
}

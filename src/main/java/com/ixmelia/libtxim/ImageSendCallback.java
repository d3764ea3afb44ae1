/*
 * Receives the IM SDK's result for an image message send. On success it either hands the sent
 * message to the IM manager for local deletion or schedules a delayed success report. On failure
 * it can delete the originally sent message locally, and it always reports an error.
 */
package com.ixmelia.libtxim;

import android.os.Handler;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;


public class ImageSendCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final IMManager imManager;
    public final boolean deleteLocal;
    public final ResultCallback callback;
    public final V2TIMMessage sentMessage;

    public ImageSendCallback(IMManager imManager, boolean deleteLocal, ResultCallback callback, V2TIMMessage msg) {
        this.imManager = imManager;
        this.deleteLocal = deleteLocal;
        this.callback = callback;
        this.sentMessage = msg;
    }

    @Override
    public void onSuccess(V2TIMMessage msg) {
        IMLog.d("wyc", "图片消息发送成功");

        if (deleteLocal) {
            this.imManager.deleteLocalImageMessage(msg);
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so the delayed task
            // runs on that thread.
            Handler handler = new Handler();
            DelayedSuccessTask delayedSuccessTask = new DelayedSuccessTask(this);
            // Success reaches the callback 1000 ms later, and deleteLocal is always false on this
            // path.
            handler.postDelayed(delayedSuccessTask, 1000);
        }
    }

    @Override
    public void onError(int code, String desc) {
        IMLog.d("wyc", "图片消息发送失败");
        IMLog.d("wyc", "code==>" + code + "desc" + desc);

        // onError gets no message, so this deletes the one stored at construction.
        if (deleteLocal) {
            this.imManager.deleteLocalImageMessage(this.sentMessage);
        }

        this.callback.error();
    }

    @Override
    public void onProgress(int progress) {
        IMLog.d("wyc", "图片上传进度");
    }
}

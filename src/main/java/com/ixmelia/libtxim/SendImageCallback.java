/*
 * Receives the SDK's result for an image send started by IMManager.sendImageMessage and decides
 * what happens to the local copy. When deletion was requested, the local message is removed right
 * away on success or failure, and a successful delete signals the stored image callback.
 * Otherwise, after a successful send, it waits one second and removes the message through
 * deleteHeartbeatMessage. Errors always reach resultCallback.error().
 */
package com.ixmelia.libtxim;

import android.os.Handler;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;


public class SendImageCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final   IMManager  manager;
    public  final  boolean delelte;
    public final ResultCallback resultCallback;
    public  final  V2TIMMessage v2TIMMessage;
    public SendImageCallback(IMManager imManager, boolean delelte, ResultCallback resultCallback,V2TIMMessage v2TIMMessage) {
        this.manager = imManager;
        this.delelte = delelte;
        this.resultCallback = resultCallback;
        this.v2TIMMessage = v2TIMMessage;
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        IMLog.d("wyc","图片消息发送成功");
        // Success reaches the caller only on this branch, through the delete's callback; the other
        // branch reports nothing.
        if (delelte){
                manager.deleteLocalImageMessage(v2TIMMessage);
        }else{
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    manager.deleteHeartbeatMessage(v2TIMMessage);
                }
            }, 1000L);
        }
    }

    @Override
    public void onError(int code, String desc) {
        IMLog.d("wyc","图片消息发送失败");
        IMLog.d("wyc", "code==>"+code+"desc"+desc);
        if (delelte){
            manager.deleteLocalImageMessage(v2TIMMessage);
        }
        resultCallback.error();
    }

    @Override
    public void onProgress(int progress) {
        IMLog.d("wyc","图片上传进度");
    }
}

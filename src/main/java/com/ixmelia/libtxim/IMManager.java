/*
 * Wraps the IM SDK in one app-wide singleton. login registers connection and message listeners,
 * and the send methods build text, image or custom messages addressed to a user key and report
 * back through a ResultCallback. Incoming messages update lastMessage, store a per-user preview in
 * shared preferences and post Event.ChatTip on EventBus, while being kicked offline posts
 * Event.KickOut. A context must be set by login or setContext before the preferences or the toast
 * work. textCallback and imageCallback hold only the latest send's callback, which the
 * local-delete paths call later.
 */
package com.ixmelia.libtxim;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.model.UserManager;
import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.EventBus;

public class IMManager {

    /**
     * Lazily created by getInstance; volatile so another thread's unlocked null check never sees a
     * half-built instance.
     */
    public static volatile IMManager instance;
    /**
     * Set by each sendImageMessage and read by deleteLocalImageMessage on success, so overlapping
     * image sends share whichever callback was stored last.
     */
    public ResultCallback imageCallback;
    /**
     * Set by sendTextMessage and sendTextMessageAndDeleteLocal; their success paths read this
     * field rather than their own parameter, so a newer send replaces who hears success.
     */
    public ResultCallback textCallback;
    /**
     * Null until login or setContext; while null, getLastMessage returns "" and saveLastMessage
     * does nothing.
     */
    public Context context;
    /**
     * Kept so the next login can unregister this listener before adding a new one; otherwise each
     * event would arrive once per login.
     */
    private V2TIMSDKListener sdkListener;
    private V2TIMAdvancedMsgListener msgListener;

   /**
    * Reset to empty by logout.
    */
   public  String userKey="";
    /**
     * The customer-service IM account that messages are sent to.
     */
   public  String loginUserId="";
   /**
    * In-memory copy of the newest incoming preview ("[图片]" for images); the stored preference
    * survives restarts, this field does not.
    */
   public  String lastMessage="";

    /**
     * Static accessors used from anonymous callbacks through IMManager.this.
     */
    public static ResultCallback getTextCallback(IMManager manager) {
        return manager.textCallback;
    }

    public static ResultCallback getImageCallback(IMManager manager) {
        return manager.imageCallback;
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from building two instances.
     */
    public static IMManager getInstance() {
        if(instance == null)
            synchronized(IMManager.class) {
                if(instance == null)
                    instance = new IMManager();
            }
        return instance;
    }
    /**
     * 图片压缩
     * @param bitmap
     * @param quality JPEG 压缩质量
     * @return
     */
    public final Bitmap compressBitmap(Bitmap bitmap, int quality) {
        // Round-trips the image through JPEG, so the returned bitmap keeps the same size but
        // carries compression loss and no alpha; the input bitmap is left for the caller to
        // recycle.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos); // 压缩Bitmap到baos中

        byte[] imageBytes = baos.toByteArray(); // 封装压缩图像
        // decodeByteArray returns null if the bytes cannot be decoded.
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * The key is "sp_last_im_msg" plus the current user id, so each account keeps its own preview;
     * for user id 42 the key is "sp_last_im_msg42".
     */
    public String getLastMessage(){
        if (context!=null)
           return SharedPreUtil.getString(context,""+"sp_last_im_msg"+ UserManager.getInstance().getUserId(),"");

        return "";
    }
    /**
     * True only for a non-empty stored preview; each getLastMessage call reads the preferences
     * again.
     */
    public boolean hasLastMessage(){
       if (getLastMessage()!=null){
           if (!getLastMessage().equals("")){
               return true;
           }
       }

       return false;
    }


    /**
     * Stores the context used later for preferences and the toast. Each call replaces the
     * listener objects registered by the previous call. They are
     * added whether or not the login succeeds.
     */
    public void login(Context context,int sdkAppId,String userKey,String userSign){
        // Stored first because the kick-offline toast and saveLastMessage both need it.
        this.context =context;
        // The result is only logged; callers are not told when login fails.
        TUILogin.login(context, sdkAppId, userKey, userSign, new TUICallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                MLog.i("wyc","imerrorCode==>"+errorCode);
                MLog.i("wyc","imerrordesc==>"+errorMessage);
            }

            @Override
            public void onSuccess() {
                MLog.i("wyc","success");
            }
        });
        // Removing the old listener first keeps repeated logins from stacking listeners that each
        // post KickOut.
        if (sdkListener != null) V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
        sdkListener = new V2TIMSDKListener() {
            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onKickedOffline() {
                // Posts KickOut for subscribers to react, then shows a toast telling the user that
                // the customer-service login timed out and the app should be restarted.
                super.onKickedOffline();
                EventBus.getDefault().post(new Event.KickOut());
                Toast.makeText(context, "客服登录超时，请重启软件！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }

            @Override
            public void onUserStatusChanged(List<V2TIMUserStatus> userStatusList) {
                super.onUserStatusChanged(userStatusList);
            }
        };
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);

        // Same replace-before-add as the SDK listener, so each new message is handled once.
        if (msgListener != null) V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
            }

            @Override
            public void onRecvMessageExtensionsChanged(String msgID, List<V2TIMMessageExtension> extensions) {
                super.onRecvMessageExtensionsChanged(msgID, extensions);
            }

            @Override
            public void onRecvMessageExtensionsDeleted(String msgID, List<String> extensionKeys) {
                super.onRecvMessageExtensionsDeleted(msgID, extensionKeys);
            }

            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {
                super.onRecvMessageModified(msg);
            }

            @Override
            public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvMessageReadReceipts(receiptList);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }

            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                // The image check runs before the text check, so for a message carrying both,
                // lastMessage and the saved preview end as the text, while two ChatTip events are
                // posted.
                V2TIMImageElem v2TIMImageElem=msg.getImageElem();
                if (msg.getImageElem()!=null){
                    lastMessage="[图片]";
                    IMManager.getInstance().saveLastMessage("[图片]");
                    EventBus.getDefault().post(new Event.ChatTip("[图片]"));
                }
                if (msg.getTextElem()!=null){
                    lastMessage=msg.getTextElem().getText();
                    IMManager.getInstance().saveLastMessage(msg.getTextElem().getText());
                    EventBus.getDefault().post(new Event.ChatTip(msg.getTextElem().getText()));
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    //退出登录
    public void logout(){
        // Only clears the field; the listeners stay registered until the next login replaces them.
        getInstance().userKey="";
            // Logout errors are ignored.
            TUILogin.logout(new TUICallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess() {
                    IMLog.d("wyc","im退出登录");
                }
            });
    }

    /**
     * Crops the status bar off the top of the decor view cache. For example, a 1080x2340 display
     * with rect.top 80 gives a 1080x2260 bitmap starting at y 80. A cache smaller than the display
     * (split screen) limits the crop to the cache.
     */
    public Bitmap captureScreen(Activity content){
        // 获取屏幕
        View decorview = content.getWindow().getDecorView();
        //允许当前窗口保存缓存信息
        decorview.setDrawingCacheEnabled(true);
        decorview.buildDrawingCache();
        Bitmap drawingCache = decorview.getDrawingCache();

        //获取状态栏高度
        Rect rect = new Rect();
        decorview.getWindowVisibleDisplayFrame(rect);
        // The visible display frame starts below the status bar, so its top edge is the status bar
        // height.
        int statusBarHeights = rect.top;
        Display display = content.getWindowManager().getDefaultDisplay();

        //获取屏幕宽和高
        Point outPoint = new Point();
        display.getSize(outPoint);

        // Clamping to the cache size keeps the createBitmap region inside the cache; otherwise
        // createBitmap throws.
        int heightPixels = Math.min(outPoint.y, drawingCache.getHeight());
        int widthPixels = Math.min(outPoint.x, drawingCache.getWidth());

        // 去掉状态栏
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, statusBarHeights, widthPixels, heightPixels - statusBarHeights);
        // Compressed before the recycling below, because compressBitmap decodes a new bitmap that
        // does not depend on the cache or the crop.
        Bitmap compressed=compressBitmap(bitmap,50);

        // 销毁缓存信息
        decorview.destroyDrawingCache();
        decorview.setDrawingCacheEnabled(false);
        // The cache and the crop are both recycled; only the compressed copy is returned.
        drawingCache.recycle();
        bitmap.recycle();
        return compressed;
    }


    /**
     * Lets preferences and the toast work for code that never calls login.
     */
    public void setContext(Context context){
        this.context=context;
    }


    //删除本地消息
    public void deleteLocalImageMessage(V2TIMMessage message){
        // On success this signals the imageCallback stored by the latest sendImageMessage, which
        // may not be the send that owns this message; on failure no callback hears anything.
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(message, new V2TIMCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                IMLog.d("wyc","删除本地消息失败");
            }

            @Override
            public void onSuccess() {
                IMLog.d("wyc","删除本地消息成功");
                IMManager.getImageCallback(IMManager.this).success(true);
            }
        });
    }
    //删除im心跳消息
    public final void deleteHeartbeatMessage(V2TIMMessage message){
        // deleteMessages takes a list, so the single message is wrapped; the outcome is only
        // logged.
        List<V2TIMMessage> messageList=new ArrayList<>();
        messageList.add(message);
        V2TIMManager.getMessageManager().deleteMessages(messageList, new V2TIMCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                IMLog.d("wyc","删除im心跳消息失败");
            }

            @Override
            public void onSuccess() {
                IMLog.d("wyc","删除im心跳消息成功");
            }
        });
    }

    /**
     * Text counterpart of deleteLocalImageMessage; it calls textCallback without a null check.
     */
    public void deleteLocalTextMessage(V2TIMMessage message){
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(message, new V2TIMCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                IMLog.d("wyc","删除本地消息失败");
            }

            @Override
            public void onSuccess() {
                IMLog.d("wyc","删除本地消息成功");
                IMManager.getTextCallback(IMManager.this).success(true);
            }
        });
    }

    /**
     * Uses the same per-user key as getLastMessage.
     */
    public void saveLastMessage(String message){
        if (context!=null){
              SharedPreUtil.put(context,""+"sp_last_im_msg"+UserManager.getInstance().getUserId(),message);
        }
    }


    /**
     * 发送文件图片
     * @param userKey
     * @param imagePath
     */
    public  void sendImageMessage(String userKey, String imagePath, boolean delelte, ResultCallback resultCallback) {
        // Stored so deleteLocalImageMessage can report success after SendImageCallback deletes the
        // local copy.
        this.imageCallback = resultCallback;
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(imagePath);
        // Records on the local message whether it is meant to be deleted after sending.
        message.setLocalCustomData(delelte?"delImg":"notdelImg");
        // SendImageCallback gets the flag, the callback and the message so it can choose between
        // immediate and delayed deletion.
        V2TIMManager.getMessageManager().sendMessage(message, userKey, null, 2, false, null, new SendImageCallback(this, delelte, resultCallback, message));
    }

    /**
     * 发送文字消息
     * @param userKey
     * @param text
     */
    public void sendTextMessage(String userKey, String text,ResultCallback resultCallback) {
        // Errors go to this call's resultCallback, but success goes through the field, which a
        // later send may have replaced.
        this.textCallback = resultCallback;
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, userKey, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                MLog.d("wyc", "文字消息发送失败");
                MLog.d("wyc", "code==>" + code + "desc" + desc);
                resultCallback.error();
            }

            @Override
            public void onProgress(int progress) {
                MLog.d("wyc", "文字上传进度");

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                textCallback.success(true);
            }
        });
    }



    /**
     * Sends data (JSON) as a custom message; the callback hears success(true) or error().
     */
    public void sendCustomMessage(String userKey, String data, ResultCallback resultCallback) {
        // Encoded as UTF-8 so non-ASCII JSON keeps its characters; unlike the other senders this
        // one stores no callback field.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        V2TIMManager.getMessageManager().sendMessage(message, userKey, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                MLog.d("wyc", "code==>" + code + "desc" + desc);
                resultCallback.error();
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                resultCallback.success(true);
            }
        });
    }

    /**
     * 发送文字消息，发送成功后删除本地消息
     * @param userKey
     * @param text
     */
    public void sendTextMessageAndDeleteLocal(String userKey, String text,ResultCallback resultCallback) {
        // Success is reported only after the local copy is deleted; if that delete fails, the
        // caller hears neither success nor error.
        this.textCallback = resultCallback;
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, userKey, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                resultCallback.error();
            }

            @Override
            public void onProgress(int progress) {
                MLog.d("wyc", "文字上传进度");
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // Deletes the sent message that the SDK returned, not the one created above.
                V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(v2TIMMessage, new V2TIMCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        IMLog.d("wyc","删除本地消息失败");
                    }

                    @Override
                    public void onSuccess() {
                        IMLog.d("wyc","删除本地消息成功");
                       // Unlike deleteLocalTextMessage, a null callback is skipped here.
                       if (getTextCallback(IMManager.this)!=null)
                        getTextCallback(IMManager.this).success(true);
                    }
                });
            }
        });
    }

}

package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, V2TIM API; the served 5.1.62 lacks these members): makes messages, sends them for the signed-in account and keeps the
 * local copies. With no IM service behind it, a send is accepted at once; sending without a
 * signed-in account fails with ERR_SDK_NOT_LOGGED_IN.
 */
public class V2TIMMessageManager {

    private final List<V2TIMMessage> localMessages = new CopyOnWriteArrayList<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage();
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage();
        message.customElem = new V2TIMCustomElem(data);
        return message;
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String sender = manager.getLoginUser();
        manager.mainHandler.post(() -> {
            if (sender == null) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            message.sender = sender;
            message.userID = receiver;
            localMessages.add(message);
            if (callback != null) {
                callback.onProgress(100);
                callback.onSuccess(message);
            }
        });
        return message.getMsgID();
    }

    /**
     * Hands a message that arrived for the signed-in account to the listeners.
     */
    public void receiveMessage(V2TIMMessage message) {
        localMessages.add(message);
        V2TIMManager.getInstance().mainHandler.post(() -> {
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(message);
            }
        });
    }

    public List<V2TIMMessage> getLocalMessages() {
        return new ArrayList<>(localMessages);
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        localMessages.remove(message);
        if (callback != null) {
            V2TIMManager.getInstance().mainHandler.post(callback::onSuccess);
        }
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        localMessages.removeAll(messages);
        if (callback != null) {
            V2TIMManager.getInstance().mainHandler.post(callback::onSuccess);
        }
    }
}

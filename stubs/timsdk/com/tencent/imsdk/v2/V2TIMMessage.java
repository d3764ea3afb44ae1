package com.tencent.imsdk.v2;

import java.util.UUID;

/**
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, V2TIM API; the served 5.1.62 lacks these members): one message with its text, image or custom element.
 */
public class V2TIMMessage {
    private final String msgID = UUID.randomUUID().toString();
    V2TIMTextElem textElem;
    V2TIMImageElem imageElem;
    V2TIMCustomElem customElem;
    String userID;
    String sender;
    private String localCustomData;

    public String getMsgID() {
        return msgID;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getUserID() {
        return userID;
    }

    public String getSender() {
        return sender;
    }

    public void setLocalCustomData(String data) {
        localCustomData = data;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }
}

package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * Stand-in for Tencent TUIKit's ChatInfo (not served): the chat a page shows, as set by the app.
 */
public class ChatInfo {
    private String chatName;
    private String id;
    private boolean topChat;
    private String faceUrl;
    private int type;

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}

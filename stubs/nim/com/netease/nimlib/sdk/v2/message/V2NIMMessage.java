/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.message;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;

import java.io.Serializable;

/** A chat message: its text, who sent it, to which conversation, when. */
public class V2NIMMessage implements Serializable {
    String messageClientId;
    String senderId;
    String conversationId;
    V2NIMConversationType conversationType;
    String text;
    String serverExtension;
    String localExtension;
    long createTime;
    V2NIMMessageRefer threadReply;

    public String getMessageClientId() {
        return messageClientId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public V2NIMConversationType getConversationType() {
        return conversationType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getServerExtension() {
        return serverExtension;
    }

    public void setServerExtension(String serverExtension) {
        this.serverExtension = serverExtension;
    }

    public String getLocalExtension() {
        return localExtension;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** The message this one replies to, or null. */
    public V2NIMMessageRefer getThreadReply() {
        return threadReply;
    }
}

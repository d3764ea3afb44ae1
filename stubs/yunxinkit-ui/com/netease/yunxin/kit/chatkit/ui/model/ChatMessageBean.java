/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.model;

import com.alibaba.fastjson.JSON;
import com.almenia.data.bean.resp.ChatLogInfo;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

/** A message in the list: the message and, when its text is a chat log entry, that entry. */
public class ChatMessageBean {

    private final IMMessageInfo messageData;
    public ChatLogInfo chatLogInfo;

    public ChatMessageBean(IMMessageInfo messageData) {
        this.messageData = messageData;
        String text = messageData.getMessage() == null ? null : messageData.getMessage().getText();
        if (text != null && text.trim().startsWith("{")) {
            try {
                chatLogInfo = JSON.parseObject(text, ChatLogInfo.class);
            } catch (RuntimeException e) {
                chatLogInfo = null;
            }
        }
    }

    public IMMessageInfo getMessageData() {
        return messageData;
    }

    public String getMsgClientId() {
        return messageData.getMessage() == null ? null : messageData.getMessage().getMessageClientId();
    }

    /** What the list shows: the entry's content, else the message text. */
    public String getDisplayText() {
        if (chatLogInfo != null && chatLogInfo.Content != null) {
            return chatLogInfo.Content;
        }
        return messageData.getMessage() == null ? "" : messageData.getMessage().getText();
    }
}

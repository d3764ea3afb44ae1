/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.message;

import java.io.Serializable;

/** Points at a message by its client id. */
public class V2NIMMessageRefer implements Serializable {
    private final String messageClientId;

    public V2NIMMessageRefer(String messageClientId) {
        this.messageClientId = messageClientId;
    }

    public String getMessageClientId() {
        return messageClientId;
    }
}

/* Stand-in for NetEase YunxinKit chatkit, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;

import java.io.Serializable;

/** A message as the kit shows it. */
public class IMMessageInfo implements Serializable {
    private final V2NIMMessage message;

    public IMMessageInfo(V2NIMMessage message) {
        this.message = message;
    }

    public V2NIMMessage getMessage() {
        return message;
    }
}

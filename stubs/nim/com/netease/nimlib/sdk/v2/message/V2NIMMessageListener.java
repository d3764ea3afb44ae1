/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.message;

import java.util.List;

public interface V2NIMMessageListener {
    void onReceiveMessages(List<V2NIMMessage> messages);

    void onSendMessage(V2NIMMessage message);
}

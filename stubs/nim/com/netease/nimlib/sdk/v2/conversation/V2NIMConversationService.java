/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.conversation;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the unread count of each conversation in memory. */
public class V2NIMConversationService {

    private final Map<String, Integer> unread = new HashMap<>();

    public void clearUnreadCountByIds(List<String> conversationIds, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        for (String id : conversationIds) {
            unread.remove(id);
        }
        success.onSuccess(null);
    }
}

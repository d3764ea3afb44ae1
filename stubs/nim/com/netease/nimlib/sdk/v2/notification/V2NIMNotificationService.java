/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.notification;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.notification.params.V2NIMSendCustomNotificationParams;

import java.util.ArrayList;
import java.util.List;

/** Custom notifications go back to this client's own listeners; no other client is reached. */
public class V2NIMNotificationService {

    private final List<V2NIMNotificationListener> listeners = new ArrayList<>();

    public void addNotificationListener(V2NIMNotificationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeNotificationListener(V2NIMNotificationListener listener) {
        listeners.remove(listener);
    }

    public void sendCustomNotification(String conversationId, String content, V2NIMSendCustomNotificationParams params,
                                       V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
        for (V2NIMNotificationListener l : new ArrayList<>(listeners)) {
            l.onReceiveCustomNotification(conversationId, content);
        }
    }
}

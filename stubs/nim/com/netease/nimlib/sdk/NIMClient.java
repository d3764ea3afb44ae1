/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationService;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService;
import com.netease.nimlib.sdk.v2.notification.V2NIMNotificationService;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService;

import java.util.HashMap;
import java.util.Map;

/** Hands out the in-memory IM services, one instance each. */
public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            if (clazz == V2NIMLoginService.class) {
                service = new V2NIMLoginService();
            } else if (clazz == V2NIMMessageService.class) {
                service = new V2NIMMessageService();
            } else if (clazz == V2NIMConversationService.class) {
                service = new V2NIMConversationService();
            } else if (clazz == V2NIMFriendService.class) {
                service = new V2NIMFriendService();
            } else if (clazz == V2NIMTeamService.class) {
                service = new V2NIMTeamService();
            } else if (clazz == V2NIMNotificationService.class) {
                service = new V2NIMNotificationService();
            } else {
                throw new IllegalArgumentException("No IM service " + clazz.getName());
            }
            SERVICES.put(clazz, service);
        }
        return (T) service;
    }
}

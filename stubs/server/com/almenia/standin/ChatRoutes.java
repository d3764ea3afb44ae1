package com.almenia.standin;

/*
 * Routes of the AI companion chat (job 55) on the HTTP API stand-in: starting and stopping a
 * companion's chat on a device, and the chat log the app reports, which keeps the lines and
 * counts down the messages left. Add them with ChatRoutes.install(server).
 */

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatRoutes {

    /** The messages left to each user when the chat starts. */
    public static final int REMAIN_NUM = 20;

    private final List<Object> log = Collections.synchronizedList(new ArrayList<>());
    private int remain = REMAIN_NUM;

    public static ChatRoutes install(ApiServer server) {
        ChatRoutes routes = new ChatRoutes();
        server.route("device/AIChatUserManage", data -> {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("ChatUserID", data.get("ChatUserID"));
            user.put("UseState", data.get("OptType"));
            return user;
        });
        server.route("device/ReportAIChatLog", data -> {
            synchronized (routes) {
                routes.log.add(data.get("ChatMsgList"));
                routes.remain = Math.max(0, routes.remain - 1);
                return Collections.singletonMap("RemainNum", routes.remain);
            }
        });
        return routes;
    }

    /** What the app reported, one entry a report. */
    public List<Object> log() {
        return new ArrayList<>(log);
    }
}

package com.almenia.standin;

/*
 * Routes of the AI companion chat (job 55) on the HTTP API stand-in: starting (OptType 3) and
 * stopping (OptType 4) a companion's chat on one of the user's devices, and the chat log the app
 * reports while a chat runs, which keeps the lines and counts down the messages the user has left.
 * Add them with ChatRoutes.install(server).
 */

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatRoutes {

    /** The messages each user has left before the first report. */
    public static final int REMAIN_NUM = 20;

    /** Chats running: DeviceOrderID to the companion's ChatUserID. */
    public final Map<Long, Long> chats = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Object> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<Long, Integer> remain = new LinkedHashMap<>();

    public static ChatRoutes install(ApiServer server) {
        ChatRoutes routes = new ChatRoutes();
        server.route("device/AIChatUserManage", data -> {
            long device = number(data.get("DeviceOrderID"));
            if (!server.devices.containsKey(device)) {
                throw new ApiServer.Failure(2001, "no such device");
            }
            long op = number(data.get("OptType"));
            if (op == 3) {
                routes.chats.put(device, number(data.get("ChatUserID")));
            } else if (op == 4) {
                routes.chats.remove(device);
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("ChatUserID", data.get("ChatUserID"));
            user.put("UseState", op);
            return user;
        });
        server.route("device/ReportAIChatLog", data -> {
            if (!routes.chats.containsKey(number(data.get("DeviceOrderID")))) {
                throw new ApiServer.Failure(2003, "no chat on this device");
            }
            Object lines = data.get("ChatMsgList");
            int count = lines instanceof List ? ((List<?>) lines).size() : 0;
            synchronized (routes) {
                routes.log.add(lines);
                int left = Math.max(0, routes.remain.getOrDefault(number(data.get("UserID")), REMAIN_NUM) - count);
                routes.remain.put(number(data.get("UserID")), left);
                return Collections.singletonMap("RemainNum", left);
            }
        });
        return routes;
    }

    /** What the app reported, one entry a report. */
    public List<Object> log() {
        return new ArrayList<>(log);
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}

package com.almenia.standin;

/*
 * Routes of the AI companions on the HTTP API stand-in: the user's companions, created,
 * edited, bound to a device and deleted as the app asks (device/AIChatUserManage), the companion
 * bound to a device and the idle ones the app lists, starting (OptType 3) and stopping (OptType 4)
 * a companion's chat on one of the user's devices, and the chat log the app reports while a chat
 * runs, which keeps the lines and counts down the messages the user has left.
 * FeatureRoutes.install adds them; ChatRoutes.install(server) alone gives a fresh set.
 */

import static com.almenia.standin.ApiServer.number;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatRoutes {

    /** The messages each user has left before the first report. */
    public static final int REMAIN_NUM = 20;

    /** The user's companions, in the AIChatUserBean shape; "DeviceOrderID" is the device one is bound to (absent: idle). */
    public final List<Map<String, Object>> companions = Collections.synchronizedList(new ArrayList<>());
    /** Chats running: DeviceOrderID to the companion's ChatUserID. */
    public final Map<Long, Long> chats = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Object> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<Long, Integer> remain = new LinkedHashMap<>();
    private long nextChatUser = 1;

    public static ChatRoutes install(ApiServer server) {
        ChatRoutes routes = new ChatRoutes();
        // OptType 1 creates, 2 edits, 3 starts a chat, 4 stops it, 5 deletes, 6 binds to the device
        server.route("device/AIChatUserManage", data -> {
            long device = number(data.get("DeviceOrderID"));
            if (!server.devices.containsKey(device)) {
                throw new ApiServer.Failure(2001, "no such device");
            }
            long op = number(data.get("OptType"));
            long id = number(data.get("ChatUserID"));
            if (op == 3 || op == 4) {
                if (op == 3) {
                    routes.chats.put(device, id);
                } else {
                    routes.chats.remove(device);
                }
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("ChatUserID", data.get("ChatUserID"));
                user.put("UseState", op);
                return user;
            }
            if (op == 1) {
                Map<String, Object> user = routes.fields(data.get("AIChatUser"));
                synchronized (routes) {
                    user.put("ChatUserID", routes.nextChatUser++);
                }
                routes.companions.add(user);
                return user;
            }
            // without a ChatUserID the companion bound to the device
            Map<String, Object> user = id == 0 ? routes.bound(device) : routes.companion(id);
            if (user == null) {
                throw new ApiServer.Failure(2002, "no such companion");
            }
            if (op == 2) {
                Object kept = user.get("ChatUserID");
                user.putAll(routes.fields(data.get("AIChatUser")));
                user.put("ChatUserID", kept);
            } else if (op == 5) {
                routes.companions.remove(user);
            } else if (op == 6) {
                synchronized (routes.companions) {
                    Map<String, Object> before = routes.bound(device);
                    if (before != null) {
                        before.remove("DeviceOrderID");
                    }
                    user.put("DeviceOrderID", device);
                }
            }
            return user;
        });
        server.route("device/GetDeviceAIChatUser", data -> {
            Map<String, Object> bound = new LinkedHashMap<>();
            bound.put("AIChatUser", routes.bound(number(data.get("DeviceOrderID"))));
            synchronized (routes) {
                bound.put("RemainNum", routes.remain.getOrDefault(number(data.get("UserID")), REMAIN_NUM));
            }
            return bound;
        });
        server.route("device/GetIdleAIChatUserList", data -> {
            List<Map<String, Object>> idle = new ArrayList<>();
            synchronized (routes.companions) {
                for (Map<String, Object> user : routes.companions) {
                    if (!user.containsKey("DeviceOrderID")) {
                        idle.add(user);
                    }
                }
            }
            return Collections.singletonMap("AIChatUserList", idle);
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

    private Map<String, Object> bound(long device) {
        synchronized (companions) {
            for (Map<String, Object> user : companions) {
                if (user.containsKey("DeviceOrderID") && number(user.get("DeviceOrderID")) == device) {
                    return user;
                }
            }
        }
        return null;
    }

    private Map<String, Object> companion(long id) {
        synchronized (companions) {
            for (Map<String, Object> user : companions) {
                if (number(user.get("ChatUserID")) == id) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The companion's fields the app sends as a JSON string. */
    private Map<String, Object> fields(Object json) throws ApiServer.Failure {
        Map<String, Object> user = json == null ? null
                : new Gson().<Map<String, Object>>fromJson(String.valueOf(json), new TypeToken<Map<String, Object>>() { }.getType());
        if (user == null || user.get("NickName") == null) {
            throw new ApiServer.Failure(2004, "companion name missing");
        }
        Map<String, Object> kept = new LinkedHashMap<>(user);
        kept.remove("DeviceOrderID");
        return kept;
    }
}

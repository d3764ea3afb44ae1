package com.almenia.standin;

/*
 * Routes of the Guagua product (jobs G1 to G5) on the HTTP API stand-in. The device list and the
 * group list are the shared ones of ApiServer (device/DeveiceGroups, device/Groups, names through
 * device/SetFunction); these add what only Guagua asks: the account transfer after login
 * (taoxyun/Transfer), opening a cloud phone (device/ConnectPhone), creating, renaming and
 * deleting groups (device/OpGroup) and moving phones between groups (device/MoveDeveiceToGroup).
 * Add them with GuaguaRoutes.install(server).
 */

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GuaguaRoutes {

    /** The Guagua user the transfer signs in, and the port its phones answer on. */
    public static final long GUAGUA_USER_ID = 20001;
    public static final String WEBRTC_PORT = "17001";

    public static void install(ApiServer server) {
        server.route("taoxyun/Transfer", data -> {
            if (number(data.get("UserID")) <= 0) {
                throw new ApiServer.Failure(1002, "no master account");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("UserID", GUAGUA_USER_ID);
            user.put("AccessToken", "guagua-token");
            user.put("JWTToken", "guagua-jwt");
            return Collections.singletonMap("UserData", user);
        });
        server.route("device/ConnectPhone", data -> {
            long orderId = number(data.get("DeviceOrderID"));
            Map<String, Object> device = server.devices.get(orderId);
            if (device == null) {
                throw new ApiServer.Failure(2001, "no such device");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("MobileDeviceID", number(data.get("MobileDeviceID")));
            info.put("DeviceOrderID", orderId);
            info.put("MobileName", device.get("MobileName"));
            info.put("HealthState", 1);
            info.put("LocalIP", "127.0.0.1");
            info.put("WebRTCPort", WEBRTC_PORT);
            return Collections.singletonMap("MobileDeviceInfo", info);
        });
        server.route("device/OpGroup", data -> {
            int op = (int) number(data.get("Op"));
            long groupId = number(data.get("GroupID"));
            String name = data.get("GroupName") == null ? "" : String.valueOf(data.get("GroupName"));
            synchronized (server.groups) {
                if (op == 1) {
                    long id = server.groups.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
                    server.groups.put(id, name);
                } else if (op == 3) {
                    server.groups.put(groupId, name);
                } else {
                    server.groups.remove(groupId);
                }
                return Collections.singletonMap("GroupDatas", groups(server.groups));
            }
        });
        server.route("device/MoveDeveiceToGroup", data -> {
            long toGroup = number(data.get("ToGroupID"));
            Object ids = data.get("DeviceOrderIDs");
            if (ids instanceof Collection) {
                for (Object id : (Collection<?>) ids) {
                    Map<String, Object> device = server.devices.get(number(id));
                    if (device != null) {
                        device.put("GroupID", toGroup);
                    }
                }
            }
            return null;
        });
    }

    private static List<Map<String, Object>> groups(Map<Long, String> groups) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, String> g : groups.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("ID", g.getKey());
            group.put("Name", g.getValue());
            list.add(group);
        }
        return list;
    }

    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

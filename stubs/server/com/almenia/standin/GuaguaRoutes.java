package com.almenia.standin;

/*
 * Routes of the Guagua product on the HTTP API stand-in. The phones and groups are
 * the shared ones of ApiServer (names through device/SetFunction); these add what only Guagua asks:
 * the account transfer after login (taoxyun/Transfer, which takes the master account's JWT), the
 * Guagua settings of ApiServer's sys/SysInit (its pages, kept in ApiServer's pageUrls, lines and
 * signalling address, as a test sets them), the fields of ApiServer's phone list the transferred
 * Guagua user reads (running phones with the address of their signalling peer and their device tokens), opening a cloud phone (device/ConnectPhone), creating, renaming and deleting
 * groups (device/OpGroup) and moving phones between groups (device/MoveDeveiceToGroup).
 * Add them with GuaguaRoutes.install(server).
 */

import static com.almenia.standin.ApiServer.number;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GuaguaRoutes {

    /** The Guagua user the transfer signs in, and the port its phones answer on. */
    public static final long GUAGUA_USER_ID = 20001;
    public static final String WEBRTC_PORT = "17001";

    /** Web pages by page code (AppOpenPageUrls): ApiServer's pageUrls, where a test adds Guagua's. */
    public final Map<Long, String> pages;
    /** Guagua lines by Id (ExportIP); none until a test adds them. */
    public final Map<Integer, String> lines = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The port of the phones' signalling peer (a SignalPeer), handed out as their WebRTCPort. */
    public volatile String webrtcPort = WEBRTC_PORT;

    private GuaguaRoutes(ApiServer server) {
        pages = server.pageUrls;
    }

    @SuppressWarnings("unchecked")
    public static GuaguaRoutes install(ApiServer server) {
        GuaguaRoutes r = new GuaguaRoutes(server);
        server.sysInit("ExportIP", () -> {
            if (r.lines.isEmpty()) {
                return null;
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            r.lines.forEach((id, name) -> lines.add(entry("Id", id, "Name", name)));
            return lines;
        });
        server.sysInit("WebRtcs", () -> entry("WebSoket", "ws://127.0.0.1:", "WebRtcDomain", "turn:127.0.0.1:3478"));
        // the transferred Guagua user reads its phones running, at their signalling peer
        server.phoneFields((data, phone) -> {
            if (number(data.get("UserID")) == GUAGUA_USER_ID) {
                Map<String, Object> info = (Map<String, Object>) phone.get("MobileDeviceInfo");
                info.put("HealthState", 1);
                info.put("LocalIP", "127.0.0.1");
                info.put("WebRTCPort", r.webrtcPort);
                // its device tokens: the app signs in to the phone's signalling peer with the second's AccessToken
                info.put("DeviceToken", Arrays.asList(Collections.singletonMap("AccessToken", "access-" + phone.get("DeviceOrderID")),
                        Collections.singletonMap("AccessToken", "device-token-" + phone.get("DeviceOrderID"))));
            }
        });
        server.route("taoxyun/Transfer", data -> {
            if (number(data.get("UserID")) <= 0 || data.get("Data") == null || String.valueOf(data.get("Data")).trim().isEmpty()) {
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
            info.put("WebRTCPort", r.webrtcPort);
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
                return Collections.singletonMap("GroupDatas", server.groupDatas());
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
        return r;
    }

    private static Map<String, Object> entry(String k1, Object v1, String k2, Object v2) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        return map;
    }
}

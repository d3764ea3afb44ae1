package com.almenia.standin;

/*
 * Routes of the cloud-phone screen on the HTTP API stand-in: sharing one phone with others.
 * The owner's device/RemoteAssistance opens a room for the phone and hands out its invite code (the
 * same code while the room is open), device/JoinRemoteAssistance lets another user in by that code
 * (an unknown code is refused) and answers the phone and the room, device/GetRemoteAssistance lists
 * who is in the room, and device/ExitRemoteAssistance closes it (owner) or leaves it (member). The
 * phones in the device list are reached at the signalling peer set as webrtcPort.
 * Add them with PhoneRoutes.install(server).
 */

import static com.almenia.standin.ApiServer.number;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneRoutes {

    /** Open rooms by invite code: DeviceOrderId, the owner and the members' user ids. */
    public final Map<String, Map<String, Object>> rooms = Collections.synchronizedMap(new LinkedHashMap<>());
    private int nextCode = 1;
    /** The port of the phones' signalling peer (a SignalPeer), handed out as their WebRTCPort on this machine. */
    public volatile String webrtcPort;

    public static PhoneRoutes install(ApiServer server) {
        PhoneRoutes r = new PhoneRoutes();
        server.phoneFields((data, phone) -> {
            if (r.webrtcPort != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> info = (Map<String, Object>) phone.get("MobileDeviceInfo");
                info.put("WebRTCIP", "127.0.0.1");
                info.put("WebRTCPort", r.webrtcPort);
            }
        });
        server.route("device/RemoteAssistance", data -> {
            long id = number(data.get("DeviceOrderId"));
            if (!server.devices.containsKey(id)) {
                throw new ApiServer.Failure(2001, "no such device");
            }
            String code = r.open(id, number(data.get("UserID")));
            Map<String, Object> room = new LinkedHashMap<>(r.room(code));
            room.put("AuthCode", code);
            return room;
        });
        server.route("device/JoinRemoteAssistance", data -> {
            String code = data.get("AuthCode") == null ? "" : String.valueOf(data.get("AuthCode")).trim();
            Map<String, Object> room = r.rooms.get(code);
            if (room == null) {
                throw new ApiServer.Failure(5001, "invite code not valid");
            }
            long user = number(data.get("UserID"));
            @SuppressWarnings("unchecked")
            List<Long> members = (List<Long>) room.get("Members");
            if (!members.contains(user)) {
                members.add(user);
            }
            Map<String, Object> join = new LinkedHashMap<>();
            join.put("DeviceOrderId", room.get("DeviceOrderId"));
            join.put("RoomInfo", r.room(code));
            return join;
        });
        server.route("device/GetRemoteAssistance", data -> {
            long id = number(data.get("DeviceOrderId"));
            synchronized (r.rooms) {
                for (Map.Entry<String, Map<String, Object>> e : r.rooms.entrySet()) {
                    if (number(e.getValue().get("DeviceOrderId")) == id) {
                        Map<String, Object> info = new LinkedHashMap<>(r.room(e.getKey()));
                        info.put("AuthCode", e.getKey());
                        info.put("AuthUserId", e.getValue().get("Owner"));
                        List<?> members = (List<?>) e.getValue().get("Members");
                        info.put("RemoteUserId", members.isEmpty() ? 0 : members.get(0));
                        return info;
                    }
                }
            }
            throw new ApiServer.Failure(5002, "phone not shared");
        });
        server.route("device/ExitRemoteAssistance", data -> {
            long id = number(data.get("DeviceOrderId"));
            long user = number(data.get("UserID"));
            synchronized (r.rooms) {
                r.rooms.values().removeIf(room -> number(room.get("DeviceOrderId")) == id && number(room.get("Owner")) == user);
                r.rooms.values().forEach(room -> ((List<?>) room.get("Members")).remove(user));
            }
            return null;
        });
        return r;
    }

    /** The room of the phone, opened for its owner if none is open; returns its invite code. */
    public String open(long deviceOrderId, long owner) {
        synchronized (rooms) {
            for (Map.Entry<String, Map<String, Object>> e : rooms.entrySet()) {
                if (number(e.getValue().get("DeviceOrderId")) == deviceOrderId) {
                    return e.getKey();
                }
            }
            String code = String.format("R%05d", nextCode++);
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("DeviceOrderId", deviceOrderId);
            room.put("Owner", owner);
            room.put("Members", new ArrayList<Long>());
            rooms.put(code, room);
            return code;
        }
    }

    private Map<String, Object> room(String code) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("RtcAppId", 1);
        info.put("RtcRoomId", "room-" + code);
        info.put("UserRtcUid", "uid-" + code);
        info.put("UserRtcSig", "sig-" + code);
        return info;
    }
}

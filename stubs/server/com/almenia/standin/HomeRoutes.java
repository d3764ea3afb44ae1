package com.almenia.standin;

/*
 * Routes of the home tab's device cards (P10) on the HTTP API stand-in: the cards' device details
 * (device/GetUserDevice), expiry tips, job-state resets and commands sent to a phone, the
 * replacement of one phone (uc/GetRemainReplaceNum, device/NewMobileDevice: each replacement uses
 * one of the phone's remaining ones), the games of a sales label (sys/HomeGameByLabel) and the
 * new-user gift an advert's route hands out (uc/NewUserDevice: one more phone in the default
 * group), and the renewal offers running on each phone (buy/UserDeviceRenewPrefixAct: only the
 * phones that have one are listed), and the authorisation codes made to lend a phone out
 * (device/CreatePhoneAuthorizationCode: kept by code). Groups are GuaguaRoutes' device/OpGroup and device/MoveDeveiceToGroup.
 * The device list (device/DeveiceGroups) is answered here in the order the app asks for
 * (SortType 1 order number, 2 name, 3 expiry; IsAsc), filtered by group and name, with each
 * device's HealthState, JobState and ExpireTime where a test set them in server.devices (the
 * Guagua user's phones run, as GuaguaRoutes answers them).
 * Add them with HomeRoutes.install(server).
 */

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {

    /** Replacements each phone has left until it uses one. */
    public static final int REPLACEMENTS = 3;
    /** The new-user gift's phone. */
    public static final long GIFT_DEVICE = 5009;

    /** Replacements left by DeviceOrderID. */
    public final Map<Long, Integer> remaining = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The games of each sales label, in the SalesGame shape. */
    public final Map<Long, List<Map<String, Object>>> labelGames = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Authorisation codes made: code to DeviceOrderID, Days, TimeUnit, AuthorizationType, UseUserID. */
    public final Map<String, Map<String, Object>> authCodes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Renewal offers by DeviceOrderID, in the ActDeviceSurplusTimeConfig shape. */
    public final Map<Long, List<Map<String, Object>>> renewActs = Collections.synchronizedMap(new LinkedHashMap<>());

    @SuppressWarnings("unchecked")
    public static HomeRoutes install(ApiServer server) {
        HomeRoutes r = new HomeRoutes();
        GuaguaRoutes guagua = GuaguaRoutes.install(server);
        server.route("device/GetUserDevice", data -> {
            List<Map<String, Object>> phones = new ArrayList<>();
            for (Object id : ids(data.get("DeviceOrderIDs"))) {
                Map<String, Object> device = server.devices.get(number(id));
                if (device != null) {
                    phones.add(phone(number(id), device));
                }
            }
            return Collections.singletonMap("UserPhones", phones);
        });
        server.route("device/DeveiceGroups", data -> {
            long groupId = number(data.get("GroupID"));
            String name = data.get("MobileName") == null ? "" : String.valueOf(data.get("MobileName"));
            List<Map<String, Object>> phones = new ArrayList<>();
            synchronized (server.devices) {
                for (Map.Entry<Long, Map<String, Object>> e : server.devices.entrySet()) {
                    if ((groupId <= 0 || number(e.getValue().get("GroupID")) == groupId)
                            && String.valueOf(e.getValue().get("MobileName")).contains(name)) {
                        Map<String, Object> phone = phone(e.getKey(), e.getValue());
                        // the transferred Guagua user reads its running phones as GuaguaRoutes answers them
                        if (number(data.get("UserID")) == GuaguaRoutes.GUAGUA_USER_ID) {
                            Map<String, Object> info = (Map<String, Object>) phone.get("MobileDeviceInfo");
                            info.put("HealthState", 1);
                            info.put("LocalIP", "127.0.0.1");
                            info.put("WebRTCPort", guagua.webrtcPort);
                        }
                        phones.add(phone);
                    }
                }
            }
            int sortType = (int) number(data.get("SortType"));
            if (sortType >= 1 && sortType <= 3) {
                String key = sortType == 1 ? "DeviceOrderID" : sortType == 2 ? "MobileName" : "ExpireTime";
                java.util.Comparator<Map<String, Object>> order = java.util.Comparator.comparing(
                        p -> sortType == 2 ? String.valueOf(((Map<?, ?>) p.get("MobileDeviceInfo")).get(key)) : String.format("%020d", number(p.get(key))));
                phones.sort(Boolean.parseBoolean(String.valueOf(data.get("IsAsc"))) ? order : order.reversed());
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("CurrentPage", 1);
            page.put("PageSize", phones.size());
            page.put("DataCount", phones.size());
            page.put("PageCount", 1);
            page.put("IsLastPage", true);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("UserPhones", phones);
            reply.put("ShowCount", phones.size());
            reply.put("Page", page);
            return reply;
        });
        server.route("device/DeviceExpireTip", data -> Collections.singletonMap("Tips", ""));
        server.route("device/UpdateMobileDeviceJobState", data -> null);
        server.route("device/CommandChannel", data -> null);
        server.route("uc/GetRemainReplaceNum", data -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object id : ids(data.get("DeviceOrderIDs"))) {
                Map<String, Object> num = new LinkedHashMap<>();
                num.put("DeviceOrderID", number(id));
                num.put("RemainReplaceNum", r.remaining.getOrDefault(number(id), REPLACEMENTS));
                list.add(num);
            }
            return Collections.singletonMap("RemainReplaceNumList", list);
        });
        server.route("device/NewMobileDevice", data -> {
            long id = number(data.get("FaildDeviceOrderID"));
            if (!server.devices.containsKey(id)) {
                throw new ApiServer.Failure(2001, "no such device");
            }
            int left = r.remaining.getOrDefault(id, REPLACEMENTS);
            if (left <= 0) {
                throw new ApiServer.Failure(2002, "no replacements left");
            }
            r.remaining.put(id, left - 1);
            return null;
        });
        server.route("sys/HomeGameByLabel", data ->
                Collections.singletonMap("HomeGames", r.labelGames.getOrDefault(number(data.get("LabelId")), new ArrayList<>())));
        server.route("buy/UserDeviceRenewPrefixAct", data -> {
            List<Map<String, Object>> devices = new ArrayList<>();
            synchronized (r.renewActs) {
                for (Map.Entry<Long, List<Map<String, Object>>> e : r.renewActs.entrySet()) {
                    if (server.devices.containsKey(e.getKey()) && !e.getValue().isEmpty()) {
                        Map<String, Object> device = new LinkedHashMap<>();
                        device.put("DeviceOrderId", e.getKey());
                        device.put("Acts", e.getValue());
                        devices.add(device);
                    }
                }
            }
            return Collections.singletonMap("Devices", devices);
        });
        // type 1 lets anyone use the code, type 2 only the user named by UseUserID
        server.route("device/CreatePhoneAuthorizationCode", data -> {
            long id = number(data.get("DeviceOrderID"));
            if (!server.devices.containsKey(id)) {
                throw new ApiServer.Failure(2001, "no such device");
            }
            if (number(data.get("Days")) <= 0) {
                throw new ApiServer.Failure(2003, "no authorisation time");
            }
            if (number(data.get("AuthorizationType")) == 2 && number(data.get("UseUserID")) <= 0) {
                throw new ApiServer.Failure(2004, "no user for a restricted code");
            }
            String code;
            synchronized (r.authCodes) {
                code = "AC" + (700001 + r.authCodes.size());
                Map<String, Object> made = new LinkedHashMap<>();
                for (String key : new String[] {"DeviceOrderID", "Days", "TimeUnit", "AuthorizationType", "UseUserID"}) {
                    made.put(key, number(data.get(key)));
                }
                r.authCodes.put(code, made);
            }
            return Collections.singletonMap("AuthorizationCode", code);
        });
        server.route("uc/NewUserDevice", data -> {
            server.addDevice(GIFT_DEVICE, "Cloud phone gift", 1);
            return null;
        });
        return r;
    }

    private static Map<String, Object> phone(long id, Map<String, Object> device) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("MobileDeviceID", id + 1000);
        info.put("DeviceOrderID", id);
        info.put("MobileName", device.get("MobileName"));
        for (String key : new String[] {"HealthState", "JobState"}) {
            if (device.containsKey(key)) {
                info.put(key, device.get(key));
            }
        }
        Map<String, Object> phone = new LinkedHashMap<>();
        phone.put("DeviceOrderID", id);
        phone.put("ExpireTime", number(device.get("ExpireTime")));
        phone.put("MobileDeviceInfo", info);
        return phone;
    }

    private static Collection<?> ids(Object ids) {
        return ids instanceof Collection ? (Collection<?>) ids : Collections.emptyList();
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

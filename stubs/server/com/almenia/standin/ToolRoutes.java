package com.almenia.standin;

/*
 * Routes of the device tools and batch jobs (P06) on the HTTP API stand-in: the device list with its
 * groups (GroupDevices) that the batch pickers read, the commands of the command channel (kept in order
 * and applied to the devices: root, image series, resolution, the VPN in use), batch install and the
 * batch switches, the user's uploaded files (recorded when an upload is reported, listed and deleted),
 * the system images (each device has series 10 and 13, one of them in use), the resolution each device
 * was set to (UpdateDeviceOrderResolution), the per-device VPN lists (added, edited, deleted as the app asks), the
 * message-sync app switches and the notification switches. Add them with ToolRoutes.install(server).
 */

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ToolRoutes {

    /** Commands the channel took, in order: {CommandType, Command}. */
    public final List<Map<String, Object>> commands = Collections.synchronizedList(new ArrayList<>());
    /** The user's VPN entries, in the UserVPNInfo shape. */
    public final List<Map<String, Object>> vpns = Collections.synchronizedList(new ArrayList<>());
    /** The user's uploaded files, in the FileInfoResp shape. */
    public final List<Map<String, Object>> files = Collections.synchronizedList(new ArrayList<>());
    /** Batch installs: {DeviceOrderIDs, FileIDs}. */
    public final List<Map<String, Object>> installs = Collections.synchronizedList(new ArrayList<>());
    /** Message-sync switches by package: {AppSwitchList, IsOpen, BeginTime, EndTime} of the last set. */
    public final Map<Long, Map<String, Object>> syncSwitches = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Notification switches by NotifyType (1 push, 2 sound). */
    public final Map<Long, Boolean> notifySwitches = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Device switches by OptType: the DeviceOrderIDs last opened. */
    public final Map<Long, List<Object>> phoneSwitches = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The message port the devices answer on (a CmdPeer), 0 for none. */
    public volatile int messagePort;
    private long nextId = 1;

    public static ToolRoutes install(ApiServer server) {
        ToolRoutes r = new ToolRoutes();
        server.route("device/DeveiceGroups", data -> r.deviceGroups(server, number(data.get("GroupID"))));
        server.route("device/CommandChannel", data -> {
            Map<String, Object> command = map(data.get("Command"));
            List<?> ids = list(command.get("DeviceOrderIDs"));
            for (Object id : ids) {
                if (!server.devices.containsKey(number(id))) {
                    throw new ApiServer.Failure(2001, "no such device " + number(id));
                }
            }
            long type = number(data.get("CommandType"));
            for (Object id : ids) {
                Map<String, Object> device = server.devices.get(number(id));
                if (type == 19) {
                    device.put("IsRoot", number(command.get("RootStaus")) == 1);
                } else if (type == 30) {
                    device.put("ImageSeries", number(command.get("ImageSeries")));
                } else if (type == 25) {
                    device.put("ResolutionId", number(command.get("ResolutionId")));
                } else if (type == 22) {
                    device.remove("UserVpnConfigID");
                }
            }
            for (Object vpn : list(command.get("SetDeviceOrderVpn"))) {
                Map<String, Object> device = server.devices.get(number(map(vpn).get("DeviceOrderID")));
                if (device != null) {
                    device.put("UserVpnConfigID", number(map(vpn).get("UserVpnConfigID")));
                }
            }
            Map<String, Object> taken = new LinkedHashMap<>();
            taken.put("CommandType", type);
            taken.put("Command", command);
            r.commands.add(taken);
            return null;
        });
        server.route("device/UpdateDeviceOrderResolution", data -> {
            List<?> sizes = list(data.get("DeviceResolutions"));
            for (Object size : sizes) {
                if (!server.devices.containsKey(number(map(size).get("DeviceOrderID")))) {
                    throw new ApiServer.Failure(2001, "no such device " + number(map(size).get("DeviceOrderID")));
                }
            }
            for (Object size : sizes) {
                server.devices.get(number(map(size).get("DeviceOrderID"))).put("Resolution", map(size));
            }
            return null;
        });
        server.route("device/BatchInstallApk", data -> {
            if (list(data.get("DeviceOrderIDs")).isEmpty() || list(data.get("FileIDs")).isEmpty()) {
                throw new ApiServer.Failure(4001, "devices and files required");
            }
            r.installs.add(data);
            return null;
        });
        server.route("device/BatchSetPhoneSwitch", data -> {
            r.phoneSwitches.put(number(data.get("OptType")), Boolean.TRUE.equals(data.get("IsOpen"))
                    ? new ArrayList<>(list(data.get("DeviceOrderIDs"))) : new ArrayList<>());
            return null;
        });
        server.route("uc/userfiles", data -> {
            long classify = number(data.get("FileClassify"));
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (r.files) {
                for (Map<String, Object> f : r.files) {
                    if (classify < 0 || number(f.get("FileClassify")) == classify) {
                        found.add(f);
                    }
                }
            }
            return Collections.singletonMap("FileDatas", found);
        });
        server.route("sys/UploadFileSucess", data -> {
            Map<String, Object> file = new LinkedHashMap<>();
            long id;
            synchronized (r) {
                id = r.nextId++;
            }
            file.put("UserFileID", id);
            file.put("FileID", id);
            for (String key : Arrays.asList("FileName", "FileType", "FileDesc", "FileClassify", "FileSize", "PackageName", "FileVersion", "FileExtendJson")) {
                file.put(key, data.get(key));
            }
            file.put("FilePth", data.get("FilePath"));
            file.put("FileMd5", data.get("FileExtendJson"));
            file.put("CreateTime", System.currentTimeMillis() / 1000);
            file.put("State", 1);
            r.files.add(file);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("UploadFileSize", data.get("FileSize"));
            reply.put("UploadFileCount", r.files.size());
            reply.put("UploadFileId", id);
            reply.put("FileID", id);
            reply.put("SynchroStorageTotalNum", 1);
            return reply;
        });
        server.route("sys/DeleteFile", data -> {
            synchronized (r.files) {
                if (!r.files.removeIf(f -> number(f.get("UserFileID")) == number(data.get("UserFileID")))) {
                    throw new ApiServer.Failure(4002, "no such file");
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("UploadFileCount", r.files.size());
                reply.put("UploadFileSize", 0);
                return reply;
            }
        });
        server.route("device/UserVpnList", data -> r.vpnList());
        // Op 1 adds, 2 deletes, 3 edits; the reply is the whole list after the change
        server.route("device/OpUserVpn", data -> {
            long op = number(data.get("Op"));
            synchronized (r.vpns) {
                for (Object item : list(data.get("UserVpnList"))) {
                    Map<String, Object> vpn = new LinkedHashMap<>(map(item));
                    if (op != 2 && (string(vpn.get("Name")).isEmpty() || string(vpn.get("Address")).isEmpty())) {
                        throw new ApiServer.Failure(5001, "name and address required");
                    }
                    if (op == 1) {
                        synchronized (r) {
                            vpn.put("ID", r.nextId++);
                        }
                        r.vpns.add(vpn);
                    } else if (!r.vpns.removeIf(v -> number(v.get("ID")) == number(vpn.get("ID")))) {
                        throw new ApiServer.Failure(5002, "no such VPN");
                    } else if (op == 3) {
                        r.vpns.add(vpn);
                    }
                }
            }
            return r.vpnList();
        });
        server.route("device/GetDeviceLibrary", data -> r.library());
        server.route("device/RealCloundDeviceLibrary", data -> r.library());
        server.route("device/GetSyncMsgAppList", data -> {
            List<Map<String, Object>> apps = new ArrayList<>();
            for (Object id : list(data.get("DeviceOrderIDs"))) {
                Map<String, Object> app = r.syncSwitches.get(number(id));
                if (app != null) {
                    apps.add(app);
                }
            }
            return Collections.singletonMap("SyncMsgAppList", apps);
        });
        server.route("device/SetAppSwitch", data -> {
            for (Object id : list(data.get("DeviceOrderIDs"))) {
                Map<String, Object> app = new LinkedHashMap<>();
                app.put("AppSwitchList", data.get("AppSwitchList"));
                app.put("IsOpen", data.get("IsOpen"));
                app.put("BeginTime", data.get("BeginTime"));
                app.put("EndTime", data.get("EndTime"));
                r.syncSwitches.put(number(id), app);
            }
            return null;
        });
        server.route("uc/SetUserNotifySwitch", data -> {
            r.notifySwitches.put(number(data.get("NotifyType")), Boolean.TRUE.equals(data.get("IsOpen")));
            return null;
        });
        return r;
    }

    private Map<String, Object> deviceGroups(ApiServer server, long groupId) {
        List<Map<String, Object>> phones = new ArrayList<>();
        Map<Long, Map<String, Object>> groupDevices = new LinkedHashMap<>();
        synchronized (server.groups) {
            for (Map.Entry<Long, String> g : server.groups.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("ID", g.getKey());
                group.put("Name", g.getValue());
                group.put("MobileDeviceIDs", new ArrayList<Long>());
                group.put("DeviceOrderIDs", new ArrayList<Long>());
                groupDevices.put(g.getKey(), group);
            }
        }
        synchronized (server.devices) {
            for (Map.Entry<Long, Map<String, Object>> e : server.devices.entrySet()) {
                long group = number(e.getValue().get("GroupID"));
                if (groupId > 0 && group != groupId) {
                    continue;
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("MobileDeviceID", e.getKey() + 1000);
                info.put("DeviceOrderID", e.getKey());
                info.put("MobileName", e.getValue().get("MobileName"));
                info.put("PhoneGUID", "guid-" + e.getKey());
                info.put("HealthState", 1);
                info.put("JobState", 0);
                info.put("IsRoot", Boolean.TRUE.equals(e.getValue().get("IsRoot")));
                info.put("IP", "127.0.0.1");
                info.put("MessagePort", messagePort);
                Map<String, Object> phone = new LinkedHashMap<>();
                phone.put("DeviceOrderID", e.getKey());
                phone.put("ModelID", e.getValue().containsKey("ModelID") ? number(e.getValue().get("ModelID")) : 1);
                phone.put("ImageType", number(e.getValue().get("ImageSeries")));
                phone.put("UserVpnConfigID", number(e.getValue().get("UserVpnConfigID")));
                phone.put("MobileDeviceInfo", info);
                List<Map<String, Object>> images = new ArrayList<>();
                for (long series : new long[]{10, 13}) {
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("ImageSeries", series);
                    image.put("SystemName", "Android" + series);
                    image.put("IsUseImage", series == (e.getValue().containsKey("ImageSeries") ? number(e.getValue().get("ImageSeries")) : 10));
                    images.add(image);
                }
                phone.put("DeviceSystemInfo", Collections.singletonMap("DeviceSystemImageList", images));
                phones.add(phone);
                Map<String, Object> g = groupDevices.get(group);
                if (g != null) {
                    ((List<Long>) g.get("MobileDeviceIDs")).add(e.getKey() + 1000);
                    ((List<Long>) g.get("DeviceOrderIDs")).add(e.getKey());
                    g.put("DeviceCount", ((List<?>) g.get("DeviceOrderIDs")).size());
                }
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("CurrentPage", 1);
        page.put("PageSize", phones.size());
        page.put("DataCount", phones.size());
        page.put("PageCount", 1);
        page.put("IsLastPage", true);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("UserPhones", phones);
        reply.put("GroupDevices", new ArrayList<>(groupDevices.values()));
        reply.put("Page", page);
        return reply;
    }

    private Map<String, Object> vpnList() {
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Map<String, Object>> kinds = new ArrayList<>();
        String[] names = {"OpenVPN", "WireGuard"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> kind = new LinkedHashMap<>();
            kind.put("ID", i);
            kind.put("Name", names[i]);
            kinds.add(kind);
        }
        reply.put("VpnClassifyList", kinds);
        reply.put("UserVpnList", new ArrayList<>(vpns));
        return reply;
    }

    private Map<String, Object> library() {
        List<Map<String, Object>> vendors = new ArrayList<>();
        Map<String, Object> vendor = new LinkedHashMap<>();
        vendor.put("Vendor", "standin");
        vendor.put("ShowVendor", "Stand-in");
        vendor.put("PhoneParams", new ArrayList<>());
        vendors.add(vendor);
        return Collections.singletonMap("DeviceLibrarys", vendors);
    }

    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    private static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : Collections.emptyList();
    }

    private static String string(Object value) {
        return value == null ? "" : String.valueOf(value).trim();
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}

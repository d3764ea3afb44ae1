package com.almenia.standin;

/*
 * Routes of the device tools and batch jobs on the HTTP API stand-in: the message port of the
 * phones in ApiServer's device list (whose groups, GroupDevices, and system images, series 10 and 13
 * with one in use, the batch pickers read), the commands of ApiServer's command channel (each device
 * named must exist; kept in order and applied to the devices: root, image series, resolution, the VPN
 * in use), batch install and the install of one file on a phone (command 12), both listed by
 * device/GetInstallLog (newest first, installed at once), the batch switches (the safe code and
 * hiding of the phones named), the user's uploaded files (recorded by
 * StorageRoutes' sys/UploadFileSucess, installed with these; listed and deleted here), the
 * resolution each device was set to (UpdateDeviceOrderResolution), the per-device VPN lists (added,
 * edited, deleted as the app asks) and the message-sync app switches; the notification switches are
 * ApiServer's uc/SetUserNotifySwitch. Add them with ToolRoutes.install(server).
 */

import static com.almenia.standin.ApiServer.list;
import static com.almenia.standin.ApiServer.number;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ToolRoutes {

    /** Commands the channel took, in order: {CommandType, Command}. */
    public final List<Map<String, Object>> commands = Collections.synchronizedList(new ArrayList<>());
    /** The user's VPN entries, in the UserVPNInfo shape. */
    public final List<Map<String, Object>> vpns = Collections.synchronizedList(new ArrayList<>());
    /** The user's uploaded files, in the FileInfoResp shape: StorageRoutes' files. */
    public final List<Map<String, Object>> files;
    /** Installs of uploaded files, in order: {DeviceOrderIDs, FileIDs, CreateTime}. */
    public final List<Map<String, Object>> installs = Collections.synchronizedList(new ArrayList<>());
    /** Message-sync switches by package: {AppSwitchList, IsOpen, BeginTime, EndTime} of the last set. */
    public final Map<Long, Map<String, Object>> syncSwitches = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Notification switches by NotifyType (1 push, 2 sound): ApiServer's. */
    public final Map<Long, Boolean> notifySwitches;
    /** Device switches by OptType: the DeviceOrderIDs last opened. */
    public final Map<Long, List<Object>> phoneSwitches = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The message and control port the devices answer on (a CmdPeer), 0 for none. */
    public volatile int messagePort;
    private long nextId = 1;

    private ToolRoutes(ApiServer server, StorageRoutes storage) {
        files = storage.files;
        notifySwitches = server.notifySwitches;
    }

    public static ToolRoutes install(ApiServer server) {
        ToolRoutes r = new ToolRoutes(server, StorageRoutes.install(server));
        server.phoneFields((data, phone) -> {
            // the same peer takes the phone's commands and its touches
            map(phone.get("MobileDeviceInfo")).put("MessagePort", r.messagePort);
            map(phone.get("MobileDeviceInfo")).put("ControlPort", r.messagePort);
        });
        // a command naming a device the user lacks fails; each command taken is kept once applied
        server.commandFilter((data, handler) -> {
            Map<String, Object> command = map(data.get("Command"));
            for (Object id : list(command.get("DeviceOrderIDs"))) {
                if (!server.devices.containsKey(number(id))) {
                    throw new ApiServer.Failure(2001, "no such device " + number(id));
                }
            }
            Object result = handler.handle(data);
            Map<String, Object> taken = new LinkedHashMap<>();
            taken.put("CommandType", number(data.get("CommandType")));
            taken.put("Command", command);
            r.commands.add(taken);
            return result;
        });
        r.command(server, 19, (command, device) -> device.put("IsRoot", number(command.get("RootStaus")) == 1));
        r.command(server, 30, (command, device) -> device.put("ImageSeries", number(command.get("ImageSeries"))));
        r.command(server, 25, (command, device) -> device.put("ResolutionId", number(command.get("ResolutionId"))));
        r.command(server, 22, (command, device) -> device.remove("UserVpnConfigID"));
        server.command(21, data -> {
            for (Object vpn : list(map(data.get("Command")).get("SetDeviceOrderVpn"))) {
                Map<String, Object> device = server.devices.get(number(map(vpn).get("DeviceOrderID")));
                if (device != null) {
                    device.put("UserVpnConfigID", number(map(vpn).get("UserVpnConfigID")));
                }
            }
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
            r.install(data.get("DeviceOrderIDs"), data.get("FileIDs"));
            return null;
        });
        // CommandType 12 installs one uploaded file (UserFileID) on the phones named
        server.command(12, data -> {
            Map<String, Object> command = map(data.get("Command"));
            if (list(command.get("DeviceOrderIDs")).isEmpty() || number(command.get("UserFileID")) == 0) {
                throw new ApiServer.Failure(4001, "devices and files required");
            }
            r.install(command.get("DeviceOrderIDs"), Collections.singletonList(command.get("UserFileID")));
            return null;
        });
        // one batch for each file of each install, newest first; every phone has it installed (1)
        server.route("device/GetInstallLog", data -> {
            List<Map<String, Object>> batches = new ArrayList<>();
            synchronized (r.installs) {
                for (int i = r.installs.size() - 1; i >= 0; i--) {
                    Map<String, Object> install = r.installs.get(i);
                    for (Object fileId : list(install.get("FileIDs"))) {
                        Map<String, Object> file = r.file(number(fileId));
                        Map<String, Object> batch = new LinkedHashMap<>();
                        batch.put("BatchID", batches.size() + 1);
                        batch.put("UserFileID", number(fileId));
                        batch.put("FileName", file.get("FileName"));
                        batch.put("FilePth", file.get("FilePth"));
                        batch.put("CreateTime", install.get("CreateTime"));
                        List<Map<String, Object>> logs = new ArrayList<>();
                        for (Object id : list(install.get("DeviceOrderIDs"))) {
                            Map<String, Object> log = new LinkedHashMap<>();
                            log.put("MobileDeviceID", number(id) + 1000);
                            log.put("DeviceOrderID", number(id));
                            log.put("InstallState", 1);
                            logs.add(log);
                        }
                        batch.put("BatchLosgs", logs);
                        batches.add(batch);
                    }
                }
            }
            return ApiServer.page("InstallBatchInfos", batches, data);
        });
        // OptType 1 is the phones' safe code, 2 their hiding (the "Hide device" button sends IsOpen true)
        server.route("device/BatchSetPhoneSwitch", data -> {
            r.phoneSwitches.put(number(data.get("OptType")), Boolean.TRUE.equals(data.get("IsOpen"))
                    ? new ArrayList<>(list(data.get("DeviceOrderIDs"))) : new ArrayList<>());
            long type = number(data.get("OptType"));
            for (Object id : list(data.get("DeviceOrderIDs"))) {
                Map<String, Object> device = server.devices.get(number(id));
                if (device != null && (type == 1 || type == 2)) {
                    device.put(type == 1 ? "IsOpenSecurityCode" : "IsHide", Boolean.TRUE.equals(data.get("IsOpen")));
                }
            }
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
        return r;
    }

    private void install(Object deviceOrderIds, Object fileIds) {
        Map<String, Object> install = new LinkedHashMap<>();
        install.put("DeviceOrderIDs", new ArrayList<>(list(deviceOrderIds)));
        install.put("FileIDs", new ArrayList<>(list(fileIds)));
        install.put("CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        installs.add(install);
    }

    /** The user's uploaded file of the id, or an empty one. */
    private Map<String, Object> file(long id) {
        synchronized (files) {
            for (Map<String, Object> f : files) {
                if (number(f.get("UserFileID")) == id) {
                    return f;
                }
            }
        }
        return new LinkedHashMap<>();
    }

    /** Applies a command of the type to each device it names. */
    private void command(ApiServer server, long type, java.util.function.BiConsumer<Map<String, Object>, Map<String, Object>> apply) {
        server.command(type, data -> {
            Map<String, Object> command = map(data.get("Command"));
            for (Object id : list(command.get("DeviceOrderIDs"))) {
                apply.accept(command, server.devices.get(number(id)));
            }
            return null;
        });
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


    private static String string(Object value) {
        return value == null ? "" : String.valueOf(value).trim();
    }
}

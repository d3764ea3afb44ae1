package com.almenia.standin;

/*
 * Routes of the AI, quick-install, risk-check, search and clone jobs on the HTTP API stand-in: the
 * app and tool search and the keyword hints (answered from the catalogue below by the keyword the app
 * sends), install records, risk-check records, the AI shopping searches, the AI companions bound to devices, the AI secret-chat settings (kept as the app sets
 * them), the AI picture/video list, and the clone templates (a saved template is listed, renamed
 * and deleted as the app asks). Add them with FeatureRoutes.install(server).
 */

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeatureRoutes {

    /** App names the search and the keyword hints look in. */
    public final List<String> catalogue = new ArrayList<>(Arrays.asList("WeChat", "WeCom", "Weibo", "QQ Music", "Taobao"));
    /** Saved clone templates, in the CloneTemplateInfo shape. */
    public final List<Map<String, Object>> templates = Collections.synchronizedList(new ArrayList<>());
    /** Risk-check records, in the DetectionInfo shape. */
    public final List<Map<String, Object>> detections = Collections.synchronizedList(new ArrayList<>());
    /** AI videos of a device, in the ImageVideoInfo shape. */
    public final List<Map<String, Object>> videos = Collections.synchronizedList(new ArrayList<>());
    /** AI shopping searches, newest first, in the AIBuyInfo shape. */
    public final List<Map<String, Object>> aiBuyLog = Collections.synchronizedList(new ArrayList<>());
    /** AI companions bound to the devices: DeviceOrderID to the AIChatUserBean shape. */
    public final Map<Long, Map<String, Object>> companions = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Chat messages left today for each companion. */
    public volatile int remainNum = 5;
    /** Secret chat settings of the devices: DeviceOrderID to {IsAIEncryChat, ScriptType, MsgExpireSecond}. */
    public final Map<Long, Map<String, Object>> secretChat = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Quick installs, newest first, in the QuickInstallInfo shape. */
    public final List<Map<String, Object>> installs = Collections.synchronizedList(new ArrayList<>());
    /** Phones being cloned from a template, in the UserClonePhone shape (ReloadState 1 cloning, 2 done, 3 failed). */
    public final List<Map<String, Object>> clonePhones = Collections.synchronizedList(new ArrayList<>());
    private volatile String lastBatch = "";
    private long nextBatch = 1;
    /** AI videos a day each device may make. */
    public volatile int aiVideoDayLimit = 3;
    public volatile int templateLimit = 3;
    private long nextDetection = 1;
    private long nextTemplate = 1;

    public static FeatureRoutes install(ApiServer server) {
        FeatureRoutes r = new FeatureRoutes();
        server.route("device/GetSearchApp", data -> {
            List<Map<String, Object>> apps = new ArrayList<>();
            for (String name : r.matching(data.get("Keyword"))) {
                Map<String, Object> app = new LinkedHashMap<>();
                app.put("AppName", name);
                app.put("ActiveUserCount", 1000);
                app.put("RecModel", "Android 12");
                apps.add(app);
            }
            return r.page("AppInfos", apps, data);
        });
        server.route("device/GetSearchAppTool", data -> {
            List<Map<String, Object>> tools = new ArrayList<>();
            for (String name : r.matching(data.get("Keyword"))) {
                Map<String, Object> tool = new LinkedHashMap<>();
                tool.put("GameName", name);
                tool.put("ToolName", name + " helper");
                tool.put("DownloadUrl", server.url() + "download/tool.apk");
                tools.add(tool);
            }
            return r.page("ToolInfos", tools, data);
        });
        server.route("device/SearchKeyWord", data -> Collections.singletonMap("KeyWordList", r.matching(data.get("SearchWord"))));
        server.route("device/FastInstallList", data -> r.page("InstallList", new ArrayList<>(r.installs), data));
        // with FileMd5 only that app's checks, with a DetectionID only that check
        server.route("device/ApkDetectionList", data -> {
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (r.detections) {
                for (Map<String, Object> d : r.detections) {
                    if ((data.get("FileMd5") == null || data.get("FileMd5").equals(d.get("AppMd5")))
                            && (number(data.get("DetectionID")) == 0 || number(data.get("DetectionID")) == number(d.get("DetectionID")))) {
                        found.add(d);
                    }
                }
            }
            return r.page("DetectionList", found, data);
        });
        // CommandType 23 installs SearchContent on each of DeviceOrderIDs, 24 runs a risk check of an installed app
        server.route("device/CommandChannel", data -> {
            Map<?, ?> command = data.get("Command") instanceof Map ? (Map<?, ?>) data.get("Command") : Collections.emptyMap();
            long type = number(data.get("CommandType"));
            if (type == 23) {
                Object ids = command.get("DeviceOrderIDs");
                if (!(ids instanceof List) || ((List<?>) ids).isEmpty() || command.get("SearchContent") == null) {
                    throw new ApiServer.Failure(4001, "no device or nothing to install");
                }
                for (Object id : (List<?>) ids) {
                    Map<String, Object> install = new LinkedHashMap<>();
                    install.put("SearchContent", command.get("SearchContent"));
                    install.put("InstallTaskType", (int) number(command.get("InstallTaskType")));
                    install.put("AppName", command.get("SearchContent"));
                    install.put("InstallState", 1);
                    install.put("InstallTime", 1767225600L);
                    install.put("DeviceOrderID", number(id));
                    r.installs.add(0, install);
                }
            } else if (type == 24) {
                if (command.get("ApkMd5") == null) {
                    throw new ApiServer.Failure(4002, "no app to check");
                }
                Map<String, Object> d = new LinkedHashMap<>();
                synchronized (r.detections) {
                    d.put("DetectionID", r.nextDetection++);
                }
                d.put("AppName", command.get("ApkName"));
                d.put("PackageName", command.get("PackageName"));
                d.put("AppMd5", command.get("ApkMd5"));
                d.put("DeviceOrderID", number(command.get("DeviceOrderID")));
                d.put("DetectionTime", 1767225600L);
                // the check is done at once here: 4 = finished
                d.put("State", 4);
                d.put("RiskLevel", 1);
                r.detections.add(0, d);
            }
            return null;
        });
        server.route("device/GetAIImageVideoList", data -> r.page("ImageVideoList", new ArrayList<>(r.videos), data));
        server.route("device/GetAIImageVideoConfig", data -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("RemainNum", r.aiVideosLeft(number(data.get("DeviceOrderID"))));
            config.put("KeyWordList", Arrays.asList("smiling", "waving"));
            config.put("BackgroundMusicList", new ArrayList<>());
            return config;
        });
        // a new AI video task of the uploaded picture: 1 = generating
        server.route("device/SaveAIImageVideo", data -> {
            long device = number(data.get("DeviceOrderID"));
            if (data.get("ImageUrl") == null || String.valueOf(data.get("ImageUrl")).isEmpty()) {
                throw new ApiServer.Failure(5001, "picture missing");
            }
            synchronized (r.videos) {
                if (r.aiVideosLeft(device) <= 0) {
                    throw new ApiServer.Failure(5002, "no tries left today");
                }
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("TaskID", r.videos.size() + 1);
                v.put("DeviceOrderID", device);
                v.put("ImageUrl", data.get("ImageUrl"));
                v.put("State", 1);
                r.videos.add(0, v);
            }
            return Collections.singletonMap("RemainNum", r.aiVideosLeft(device));
        });
        server.route("device/GetAIEncryChatConfig", data -> {
            Map<String, Object> config = new LinkedHashMap<>(r.chat(data.get("DeviceOrderID")));
            config.put("FunctionInfo", "Secret chat");
            config.put("UseDesc", "Messages expire");
            config.put("RotatingImgList", new ArrayList<>());
            config.put("AppRotatingSecond", 3);
            config.put("AIScriptList", new ArrayList<>());
            config.put("MsgExpireSecondList", Arrays.asList(0, 3600, 86400));
            return config;
        });
        server.route("device/SetAIEncryChat", data -> {
            Map<String, Object> chat = r.chat(data.get("DeviceOrderID"));
            // SwitchType 1 turns secret chat on or off, 2 sets the script and the message expiry
            if (number(data.get("SwitchType")) == 2) {
                chat.put("ScriptType", (int) number(data.get("ScriptType")));
                chat.put("MsgExpireSecond", (int) number(data.get("MsgExpireSecond")));
            } else {
                chat.put("IsAIEncryChat", Boolean.TRUE.equals(data.get("IsOpen")));
            }
            return null;
        });
        server.route("device/GetAIBuyLog", data -> Collections.singletonMap("AIBuyList", new ArrayList<>(r.aiBuyLog)));
        server.route("device/GetDeviceAIChatUser", data -> {
            Map<String, Object> bound = new LinkedHashMap<>();
            bound.put("AIChatUser", r.companions.get(number(data.get("DeviceOrderID"))));
            bound.put("RemainNum", r.remainNum);
            return bound;
        });
        server.route("device/GetIdleAIChatUserList", data -> Collections.singletonMap("AIChatUserList", new ArrayList<>()));
        server.route("sys/CloneTemplateConfig", data -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("UserTemmplateLimit", r.templateLimit);
            config.put("UserTemmplateSizeLimit", 0);
            config.put("UserDayCloneLimit", 10);
            config.put("CloneFunctionIntroduce", "Clone a phone");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("CloneTemplateConfig", config);
            reply.put("LastReloadBatchCode", r.lastBatch);
            return reply;
        });
        server.route("device/CloneTemplateList", data -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("CloneTemplates", new ArrayList<>(r.templates));
            list.put("UserTemmplateLimit", r.templateLimit);
            return list;
        });
        server.route("device/SaveCloneTemplate", data -> {
            String name = data.get("TemplateName") == null ? "" : String.valueOf(data.get("TemplateName"));
            if (name.trim().isEmpty()) {
                throw new ApiServer.Failure(3001, "template name missing");
            }
            synchronized (r.templates) {
                if (r.templates.size() >= r.templateLimit) {
                    throw new ApiServer.Failure(3002, "template limit reached");
                }
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("ID", r.nextTemplate++);
                t.put("TemplateName", name);
                t.put("UserBackupDataID", t.get("ID"));
                t.put("IsRoot", (int) number(data.get("IsSaveRoot")));
                t.put("PhysicsWidth", (int) number(data.get("PhysicsWidth")));
                t.put("PhysicsHeight", (int) number(data.get("PhysicsHeight")));
                t.put("Dpi", (int) number(data.get("Dpi")));
                t.put("CreateTime", "2026-01-01 10:00:00");
                t.put("State", 1);
                // the backup is taken at once here: 2 = done
                t.put("BackupExecState", 2);
                r.templates.add(t);
            }
            return null;
        });
        // clones the template whose backup is UserFileID onto each of ReloadDeviceOrderIDs, as one batch
        server.route("device/ReloadData", data -> {
            Map<String, Object> template = null;
            synchronized (r.templates) {
                for (Map<String, Object> t : r.templates) {
                    if (number(t.get("UserBackupDataID")) == number(data.get("UserFileID"))) {
                        template = t;
                    }
                }
            }
            Object ids = data.get("ReloadDeviceOrderIDs");
            if (template == null || !(ids instanceof List) || ((List<?>) ids).isEmpty()) {
                throw new ApiServer.Failure(3004, "no template or no phone");
            }
            String batch;
            synchronized (r) {
                batch = "batch-" + r.nextBatch++;
            }
            for (Object id : (List<?>) ids) {
                Map<String, Object> device = server.devices.get(number(id));
                Map<String, Object> phone = new LinkedHashMap<>();
                phone.put("DeviceOrderID", number(id));
                phone.put("MobileDeviceName", device == null ? "" : device.get("MobileName"));
                phone.put("ReloadState", 1);
                phone.put("ReloadBatchCode", batch);
                r.clonePhones.add(phone);
            }
            r.lastBatch = batch;
            return r.clones(batch);
        });
        // the phones of a batch (all without ReloadBatchCode); State -1 any state
        server.route("device/UserCloneDeviceList", data -> {
            String batch = data.get("ReloadBatchCode") == null ? "" : String.valueOf(data.get("ReloadBatchCode"));
            return r.clones(batch.isEmpty() ? null : batch);
        });
        // Op 1 deletes, Op 2 renames
        server.route("device/OpCloneTemplate", data -> {
            synchronized (r.templates) {
                for (Map<String, Object> t : r.templates) {
                    if (number(t.get("ID")) == number(data.get("TemplateID"))) {
                        if (number(data.get("Op")) == 1) {
                            r.templates.remove(t);
                        } else {
                            t.put("TemplateName", data.get("TemplateName"));
                        }
                        return null;
                    }
                }
            }
            throw new ApiServer.Failure(3003, "no such template");
        });
        return r;
    }

    private int aiVideosLeft(long device) {
        int made = 0;
        synchronized (videos) {
            for (Map<String, Object> v : videos) {
                made += number(v.get("DeviceOrderID")) == device ? 1 : 0;
            }
        }
        return Math.max(0, aiVideoDayLimit - made);
    }

    private Map<String, Object> clones(String batch) {
        List<Map<String, Object>> phones = new ArrayList<>();
        int cloning = 0;
        synchronized (clonePhones) {
            for (Map<String, Object> phone : clonePhones) {
                if (batch == null || batch.equals(phone.get("ReloadBatchCode"))) {
                    phones.add(phone);
                    cloning += number(phone.get("ReloadState")) == 1 ? 1 : 0;
                }
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("UserClonePhones", phones);
        list.put("MinID", 0);
        list.put("TotalCount", phones.size());
        list.put("CloningCount", cloning);
        list.put("UserDayCloneLimit", 10);
        list.put("UserDayCloneTotal", clonePhones.size());
        return list;
    }

    private Map<String, Object> chat(Object deviceOrderId) {
        return secretChat.computeIfAbsent(number(deviceOrderId), id -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("IsAIEncryChat", false);
            c.put("ScriptType", 1);
            c.put("MsgExpireSecond", 0);
            return c;
        });
    }

    private List<String> matching(Object keyword) {
        String key = keyword == null ? "" : String.valueOf(keyword).trim().toLowerCase();
        List<String> found = new ArrayList<>();
        for (String name : catalogue) {
            if (!key.isEmpty() && name.toLowerCase().contains(key)) {
                found.add(name);
            }
        }
        return found;
    }

    private Map<String, Object> page(String field, List<?> items, Map<String, Object> data) {
        Map<String, Object> page = new LinkedHashMap<>();
        long current = Math.max(1, number(data.get("CurrentPage")));
        page.put("CurrentPage", current);
        page.put("PageSize", 20);
        page.put("DataCount", items.size());
        page.put("PageCount", 1);
        page.put("IsLastPage", true);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(field, current == 1 ? items : new ArrayList<>());
        result.put("Page", page);
        return result;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}

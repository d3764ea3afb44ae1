package com.almenia.standin;

/*
 * Routes of the AI, quick-install, risk-check, search and clone jobs on the HTTP API stand-in: the
 * app and tool search and the keyword hints (answered from the catalogue below by the keyword the app
 * sends; an empty one gets the whole catalogue as the default hints), install records (with their phone's model) and risk-check records (made by commands 23 and 24 of ApiServer's
 * device/CommandChannel; a check's findings are what the app sent of the app checked), the AI
 * functions each device may use, the AI shopping searches (started from an uploaded picture, their results, cancelled), the AI secret-chat
 * settings (kept as the app sets them, with the shared scripts), the AI picture/video list (a task's
 * state, deleting), their config (its background music, served as AccountRoutes serves the companion's), the group-photo cut-out (ai/CutOut: the picture posted, its background made
 * clear), and the clone templates (a saved template, with its phone's model and system and the size sent, is listed,
 * renamed and deleted as the app asks). The AI
 * companions are ChatRoutes' (installed with these). Add them with FeatureRoutes.install(server).
 */

import static com.almenia.standin.ApiServer.list;
import static com.almenia.standin.ApiServer.number;
import static com.almenia.standin.ApiServer.string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeatureRoutes {

    /** App names the search and the keyword hints look in. */
    public final List<String> catalogue = new ArrayList<>(Arrays.asList("WeChat", "WeCom", "Weibo", "QQ Music", "Taobao"));
    /** Saved clone templates, in the CloneTemplateInfo shape. */
    public final List<Map<String, Object>> templates = Collections.synchronizedList(new ArrayList<>());
    /** Risk-check records, in the DetectionInfo shape. */
    public final List<Map<String, Object>> detections = Collections.synchronizedList(new ArrayList<>());
    /** The findings of each check by DetectionID, in the DetectionDetailInfo shape. */
    public final Map<Long, List<Map<String, Object>>> detectionDetails = new ConcurrentHashMap<>();
    /** The AI pictures' background music (BackgroundMusicBean shape), served as AccountRoutes serves the companion's. */
    public final List<Map<String, Object>> music = Collections.synchronizedList(new ArrayList<>());
    /** AI videos of a device, in the ImageVideoInfo shape. */
    public final List<Map<String, Object>> videos = Collections.synchronizedList(new ArrayList<>());
    /** AI shopping searches, newest first, in the AIBuyInfo shape plus the DeviceOrderID they run on. */
    public final List<Map<String, Object>> aiBuyLog = Collections.synchronizedList(new ArrayList<>());
    /** The shop listings an AI shopping search finds, in the AIBuySearchReSultInfo shape. */
    public final List<Map<String, Object>> products = Collections.synchronizedList(new ArrayList<>());
    /** What each AI shopping search found: TaskID to its listings. */
    public final Map<Long, List<Map<String, Object>>> aiBuyResults = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The AI functions the user's devices may use (1 shopping, 2 companion, 3 picture, 4 secret chat), to the seconds left. */
    public final Map<Integer, Long> aiPowers = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The AI companions and their chats. */
    public ChatRoutes chat;
    /** Secret chat settings of the devices: DeviceOrderID to {IsAIEncryChat, ScriptType, MsgExpireSecond}. */
    public final Map<Long, Map<String, Object>> secretChat = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Quick installs, newest first, in the QuickInstallInfo shape. */
    public final List<Map<String, Object>> installs = Collections.synchronizedList(new ArrayList<>());
    /** Phones being cloned from a template, in the UserClonePhone shape (ReloadState 1 cloning, 2 done, 3 failed). */
    public final List<Map<String, Object>> clonePhones = Collections.synchronizedList(new ArrayList<>());
    private volatile String lastBatch = "";
    private long nextBatch = 1;
    /** AI videos each device made today. */
    private final Map<Long, Integer> videosMade = new ConcurrentHashMap<>();
    /** The secret-chat scripts all users share, in the AIScript shape. */
    public final List<Map<String, Object>> scripts = Collections.synchronizedList(new ArrayList<>());
    /** AI videos a day each device may make. */
    public volatile int aiVideoDayLimit = 3;
    public volatile int templateLimit = 3;
    private long nextDetection = 1;
    private long nextTemplate = 1;
    private long nextAiBuy = 1;

    public FeatureRoutes() {
        for (int type = 1; type <= 4; type++) {
            aiPowers.put(type, 30L * 24 * 3600);
        }
        String[] names = {"Typical phrases", "Business talk"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> script = new LinkedHashMap<>();
            script.put("ScriptName", names[i]);
            script.put("ScriptType", i + 1);
            scripts.add(script);
        }
    }

    public static FeatureRoutes install(ApiServer server) {
        FeatureRoutes r = new FeatureRoutes();
        AccountRoutes.addMusic(server, r.music, "Morning calm");
        AccountRoutes.addMusic(server, r.music, "Evening walk");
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
        // an empty word asks for the default hints: the whole catalogue
        server.route("device/SearchKeyWord", data -> Collections.singletonMap("KeyWordList",
                string(data.get("SearchWord")).isEmpty() ? new ArrayList<>(r.catalogue) : r.matching(data.get("SearchWord"))));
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
        // the commands of ApiServer's device/CommandChannel these answer: CommandType 23 installs
        // SearchContent on each of DeviceOrderIDs, 24 runs a risk check of an installed app
        server.command(23, data -> {
            Map<?, ?> command = data.get("Command") instanceof Map ? (Map<?, ?>) data.get("Command") : Collections.emptyMap();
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
                // the model of the phone it went on, as the device list shows it
                Map<String, Object> device = server.devices.get(number(id));
                if (device != null) {
                    install.put("ModelID", server.phone(data, number(id), device).get("ModelID"));
                }
                r.installs.add(0, install);
            }
            return null;
        });
        server.command(24, data -> {
            Map<?, ?> command = data.get("Command") instanceof Map ? (Map<?, ?>) data.get("Command") : Collections.emptyMap();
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
            // what the check found: the app's own information (type 1, a SoftwareDetection); no
            // permission, address, word, call, ad, trojan or flaw findings (types 2, 3, 5, 6, 9, 10, 11)
            Map<String, Object> software = new LinkedHashMap<>();
            software.put("Name", command.get("ApkName"));
            software.put("FileName", command.get("ApkName"));
            software.put("PackageName", command.get("PackageName"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("DetectionDetailID", 1);
            detail.put("DetectionContent", "Software");
            detail.put("DetectionResult", new com.google.gson.Gson().toJson(software));
            detail.put("RiskLevel", 1);
            detail.put("DetectionType", 1);
            List<Map<String, Object>> details = new ArrayList<>(Collections.singletonList(detail));
            List<Map<String, Object>> summary = new ArrayList<>();
            for (int type : new int[] {1, 2, 3, 5, 6, 9, 10, 11}) {
                Map<String, Object> abstractInfo = new LinkedHashMap<>();
                abstractInfo.put("DetectionType", type);
                abstractInfo.put("DetectionCount", details.stream().filter(x -> number(x.get("DetectionType")) == type).count());
                abstractInfo.put("RiskLevel", 1);
                summary.add(abstractInfo);
            }
            d.put("DetectionAbstractList", summary);
            r.detectionDetails.put(number(d.get("DetectionID")), details);
            r.detections.add(0, d);
            return null;
        });
        // the findings of a check, of one DetectionType (0: all)
        server.route("device/ApkDetectionDetailList", data -> {
            long type = number(data.get("DetectionType"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> detail : r.detectionDetails.getOrDefault(number(data.get("DetectionID")), Collections.emptyList())) {
                if (type == 0 || number(detail.get("DetectionType")) == type) {
                    found.add(detail);
                }
            }
            return Collections.singletonMap("DetectionDetailList", found);
        });
        server.route("device/GetAIImageVideoList", data -> {
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (r.videos) {
                for (Map<String, Object> v : r.videos) {
                    if (number(v.get("DeviceOrderID")) == number(data.get("DeviceOrderID"))) {
                        found.add(v);
                    }
                }
            }
            return r.page("ImageVideoList", found, data);
        });
        server.route("device/GetAIImageVideoConfig", data -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("RemainNum", r.aiVideosLeft(number(data.get("DeviceOrderID"))));
            config.put("KeyWordList", Arrays.asList("smiling", "waving"));
            config.put("BackgroundMusicList", new ArrayList<>(r.music));
            config.put("ConflateImageUrl", server.url() + "ai/CutOut");
            return config;
        });
        // the group photo's cut-out: the picture posted as JSON {photo: base64}, answered as
        // {code, img: base64 PNG} with the colour of its corner (the background) made clear
        server.route("ai/CutOut", data -> {
            String img = r.cutOut(String.valueOf(data.get("photo")));
            return new ApiServer.Body("application/json", "{\"code\":" + (img == null ? 1 : 0) + ",\"img\":\"" + (img == null ? "" : img) + "\"}");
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
                long last = 0;
                for (Map<String, Object> old : r.videos) {
                    last = Math.max(last, number(old.get("TaskID")));
                }
                r.videosMade.merge(device, 1, Integer::sum);
                v.put("TaskID", last + 1);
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
            config.put("AIScriptList", new ArrayList<>(r.scripts));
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
        // the results of a video task of the device: its state now
        server.route("device/AIImageVideoResult", data -> {
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (r.videos) {
                for (Map<String, Object> v : r.videos) {
                    if (list(data.get("TaskIDs")).contains((double) number(v.get("TaskID")))
                            && number(v.get("DeviceOrderID")) == number(data.get("DeviceOrderID"))) {
                        found.add(v);
                    }
                }
            }
            return Collections.singletonMap("ImageVideoList", found);
        });
        // a video still being made (State 0 or 1) is not deleted
        server.route("device/DeleteAIImageVideo", data -> {
            List<?> ids = list(data.get("TaskIDs"));
            synchronized (r.videos) {
                List<Map<String, Object>> gone = new ArrayList<>();
                for (Map<String, Object> v : r.videos) {
                    if (ids.contains((double) number(v.get("TaskID")))) {
                        if (number(v.get("State")) <= 1) {
                            throw new ApiServer.Failure(5003, "video still being made");
                        }
                        gone.add(v);
                    }
                }
                r.videos.removeAll(gone);
            }
            return null;
        });
        server.route("device/GetAIOptPower", data -> {
            if (!server.devices.containsKey(number(data.get("DeviceOrderID")))) {
                throw new ApiServer.Failure(2001, "no such device");
            }
            List<Map<String, Object>> powers = new ArrayList<>();
            synchronized (r.aiPowers) {
                for (Map.Entry<Integer, Long> power : r.aiPowers.entrySet()) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("AIType", power.getKey());
                    p.put("ExpireTime", power.getValue());
                    powers.add(p);
                }
            }
            return Collections.singletonMap("AIPowerList", powers);
        });
        server.route("device/GetAIBuyLog", data -> {
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (r.aiBuyLog) {
                for (Map<String, Object> search : r.aiBuyLog) {
                    if (number(search.get("DeviceOrderID")) == number(data.get("DeviceOrderID"))) {
                        found.add(search);
                    }
                }
            }
            return Collections.singletonMap("AIBuyList", found);
        });
        // a search of the uploaded picture on the device; it is done at once here (2 = found): it
        // finds the listings in products
        server.route("device/StartAIBuySearch", data -> {
            long device = number(data.get("DeviceOrderID"));
            if (!server.devices.containsKey(device)) {
                throw new ApiServer.Failure(6001, "no such device");
            }
            if (number(data.get("UploadFileID")) == 0) {
                throw new ApiServer.Failure(6002, "no picture to search");
            }
            Map<String, Object> search = new LinkedHashMap<>();
            synchronized (r.aiBuyLog) {
                search.put("TaskID", r.nextAiBuy++);
            }
            search.put("ImageUrl", data.get("CropImageUrl"));
            search.put("State", 2);
            search.put("DeviceOrderID", device);
            r.aiBuyResults.put(number(search.get("TaskID")), new ArrayList<>(r.products));
            r.aiBuyLog.add(0, search);
            return Collections.singletonMap("TaskID", search.get("TaskID"));
        });
        server.route("device/AIBuySearchResult", data -> {
            Map<String, Object> search = r.aiBuy(data.get("TaskID"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("TaskID", search.get("TaskID"));
            result.put("State", search.get("State"));
            result.put("AIBuySearchReSultList", r.aiBuyResults.getOrDefault(number(search.get("TaskID")), new ArrayList<>()));
            return result;
        });
        // CancelType 1: the user stops a running search (0, 1 or 7) and it becomes 3 (cancelled);
        // 2: the user has seen that it failed, nothing changes
        server.route("device/CancelAIBuySearch", data -> {
            Map<String, Object> search = r.aiBuy(data.get("TaskID"));
            if (number(data.get("CancelType")) == 1) {
                long state = number(search.get("State"));
                if (state != 0 && state != 1 && state != 7) {
                    throw new ApiServer.Failure(6004, "search not running");
                }
                search.put("State", 3);
            }
            return null;
        });
        r.chat = ChatRoutes.install(server);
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
                // the model and system of the phone it was taken from, as the device list shows them
                Map<String, Object> device = server.devices.get(number(data.get("DeviceOrderID")));
                if (device != null) {
                    Map<String, Object> phone = server.phone(data, number(data.get("DeviceOrderID")), device);
                    t.put("ModelId", phone.get("ModelID"));
                    t.put("SystemCode", phone.get("ImageType"));
                }
                t.put("IsRoot", (int) number(data.get("IsSaveRoot")));
                t.put("PhysicsWidth", (int) number(data.get("PhysicsWidth")));
                t.put("PhysicsHeight", (int) number(data.get("PhysicsHeight")));
                t.put("VirtualWidth", (int) number(data.get("VirtualWidth")));
                t.put("VirtualHeight", (int) number(data.get("VirtualHeight")));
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

    private Map<String, Object> aiBuy(Object taskId) throws ApiServer.Failure {
        synchronized (aiBuyLog) {
            for (Map<String, Object> search : aiBuyLog) {
                if (number(search.get("TaskID")) == number(taskId)) {
                    return search;
                }
            }
        }
        throw new ApiServer.Failure(6003, "no such search");
    }


    /** The picture with the pixels of its corner's colour made clear, as a base64 PNG; null if it is no picture. */
    private String cutOut(String base64) {
        try {
            java.awt.image.BufferedImage in = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                    java.util.Base64.getMimeDecoder().decode(base64)));
            if (in == null) {
                return null;
            }
            java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(in.getWidth(), in.getHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);
            int background = in.getRGB(0, 0) & 0xFFFFFF;
            for (int x = 0; x < in.getWidth(); x++) {
                for (int y = 0; y < in.getHeight(); y++) {
                    int rgb = in.getRGB(x, y);
                    out.setRGB(x, y, (rgb & 0xFFFFFF) == background ? 0 : rgb | 0xFF000000);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(out, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (java.io.IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private int aiVideosLeft(long device) {
        return Math.max(0, aiVideoDayLimit - videosMade.getOrDefault(device, 0));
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
}

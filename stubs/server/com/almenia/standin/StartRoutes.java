package com.almenia.standin;

/*
 * Routes of the program start and the home tab on the HTTP API stand-in: the accounts, the
 * adverts and the login init (AccountRoutes: PHONE / PASSWORD; the start adds a startup image ad
 * at location 1 and the share reward's at location 11, which opens the share page, none elsewhere),
 * the device cards and groups (HomeRoutes), the version check
 * (PurchaseRoutes, offering the running version, so no update), then the start's own answers: the
 * discounted sales package (none) and the AI prompts (by type); the shared services the start asks for
 * (StorageRoutes, with the data collection reports), the phone models (with their desktop picture and
 * their functions, all on; the second phone's model has a 2K resolution and a group of its own) and the quick tools of their
 * cards (SysInit's QuickTools), the VPN and customer-service switches (on), the AI chat template, the
 * machine-room agents (one room, on loopback), the phones' access tokens (issued per phone and
 * kept), the location of the caller's address and the channel report. Add them with
 * StartRoutes.install(server).
 */

import static com.almenia.standin.ApiServer.number;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class StartRoutes {

    /** The version the app runs (ReqCfg 3150): the check finds nothing newer. */
    public static final int APP_VERSION = 3150;
    /** The startup ad's location. */
    public static final int SPLASH_AD = 1;
    /** The share reward advert's location. */
    public static final int SHARE_AD = 11;

    public AccountRoutes accounts;
    public HomeRoutes home;
    public PurchaseRoutes purchase;
    /** The phone models (ModelInfo shape); Switch holds each model's function switches as JSON. */
    public final List<Map<String, Object>> models = Collections.synchronizedList(new ArrayList<>());
    /** The quick tools each model's cards show, in order (ToolType: 10 AI, 2 professional mode, 14 environment, 1 upload, 3 refresh, 4 quick install, 12 search, 13 app tools). */
    public final List<Integer> quickTools = new java.util.concurrent.CopyOnWriteArrayList<>(Arrays.asList(10, 2, 14, 1, 3, 4, 12, 13));
    /** The AI chat template: characters to pick from and the video tip. */
    public final List<String> chatCharacters = Collections.synchronizedList(new ArrayList<>(Arrays.asList("Gentle", "Lively")));
    public volatile String chatVideoTip = "Video chat costs minutes";
    /** The AI prompts by type (5: the lines the AI questionnaire opens with). */
    public final Map<Integer, List<String>> prompts = new ConcurrentHashMap<>(Collections.singletonMap(5, Arrays.asList("What do you use your cloud phone for?")));
    /** The machine rooms' agents (AgentWebInfo shape), all on loopback. */
    public final List<Map<String, Object>> agents = Collections.synchronizedList(new ArrayList<>());
    /** The access token last issued to each phone, by DeviceOrderID. */
    public final Map<Long, String> tokens = new ConcurrentHashMap<>();
    /** Where the caller's address is (IpDataCloud shape). */
    public final Map<String, Object> location = Collections.synchronizedMap(new LinkedHashMap<>());
    private final AtomicLong tokenCount = new AtomicLong();

    public static StartRoutes install(ApiServer server) {
        StartRoutes r = new StartRoutes();
        r.accounts = AccountRoutes.install(server);
        r.home = HomeRoutes.install(server);
        r.purchase = PurchaseRoutes.install(server);
        r.purchase.latestVersion = APP_VERSION;
        // the phones' VPN settings (switch 1007) and customer service (1004) are offered
        r.purchase.switches.put(1007, true);
        r.purchase.switches.put(1004, true);
        StorageRoutes.install(server);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("ID", 1);
        model.put("Name", "Standard");
        model.put("GroupID", 1);
        model.put("GroupName", "Cloud phones");
        model.put("AllowUpgrade", 1);
        // its functions, all on (0): the device sheet's (100201-100207), the AI hub's (100101-100104),
        // the card's AI tool (100100) and environment tool (100302), batch and app root (100301,
        // 110103), preview management (100401), resolutions (100501) and custom DPI ("dpi")
        Map<String, Integer> functions = new LinkedHashMap<>();
        for (int code : new int[]{100201, 100202, 100203, 100204, 100205, 100206, 100207, 100101, 100102, 100103, 100104,
                100100, 100302, 100301, 110103, 100401, 100501}) {
            functions.put(String.valueOf(code), 0);
        }
        functions.put("dpi", 0);
        model.put("Switch", new com.google.gson.Gson().toJson(functions));
        model.put("IconPath", server.url() + "ad/splash.png");
        model.put("DesktopPreviewUrl", server.url() + "model/desktop.png");
        r.models.add(model);
        // the second phone's model (4): the same in a group of its own, with a 2K resolution (SysInit's Phoneresolutionconfigs)
        Map<String, Object> model2K = new LinkedHashMap<>(model);
        model2K.put("ID", 4);
        model2K.put("Name", "Standard 2K");
        model2K.put("GroupID", 2);
        model2K.put("GroupName", "Cloud phones 2K");
        r.models.add(model2K);
        server.devices.get(5002L).put("ModelID", 4L);
        Map<String, Object> agent = new LinkedHashMap<>();
        agent.put("RoomID", 1);
        agent.put("Type", 1);
        agent.put("Ip", "127.0.0.1");
        r.agents.add(agent);
        r.location.put("country", "Local network");
        r.location.put("country_code", "LO");
        r.location.put("isp", "loopback");
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("AdID", 1);
        ad.put("AdLocation", SPLASH_AD);
        ad.put("AdType", 1);
        ad.put("AdUrl", server.url() + "ad/splash.png");
        ad.put("JumpType", 0);
        ad.put("JumpTitle", "Welcome");
        ad.put("IsSkip", true);
        r.accounts.ads.put(SPLASH_AD, new ArrayList<>(Collections.singletonList(ad)));
        // the share reward's advert (Guagua's Share opens its link, the served share page)
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("AdID", 2);
        share.put("AdLocation", SHARE_AD);
        share.put("AdType", 1);
        share.put("AdUrl", server.url() + "ad/splash.png");
        share.put("JumpType", 2);
        share.put("JumpUrl", r.purchase.pageUrls.get(3038L));
        share.put("JumpTitle", "Share");
        r.accounts.ads.put(SHARE_AD, new ArrayList<>(Collections.singletonList(share)));
        // the quick tools of each model's cards
        server.sysInit("QuickTools", () -> {
            List<Map<String, Object>> tools = new ArrayList<>();
            synchronized (r.models) {
                for (Map<String, Object> m : r.models) {
                    for (int type : r.quickTools) {
                        Map<String, Object> tool = new LinkedHashMap<>();
                        tool.put("ModelID", m.get("ID"));
                        tool.put("ToolType", type);
                        tool.put("Sort", tools.size() + 1);
                        tools.add(tool);
                    }
                }
            }
            return tools;
        });
        server.route("buy/GetActDiscountSalesPackage", data -> Collections.singletonMap("SalesPackageID", 0));
        server.route("sys/GetPrompts", data -> {
            List<Map<String, Object>> list = new ArrayList<>();
            r.prompts.forEach((type, lines) -> {
                Map<String, Object> prompt = new LinkedHashMap<>();
                prompt.put("Type", type);
                prompt.put("Prompts", new ArrayList<>(lines));
                list.add(prompt);
            });
            return Collections.singletonMap("AiPrompts", list);
        });
        server.route("sys/ModelInfos", data -> Collections.singletonMap("ModelInfos", new ArrayList<>(r.models)));
        server.route("device/GetChatTemplateConfig", data -> {
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("ChatUserCharacterList", new ArrayList<>(r.chatCharacters));
            chat.put("ChatUserVideoTip", r.chatVideoTip);
            return chat;
        });
        // the rooms of the asked phones (all rooms when none are named): every phone is in room 1
        server.route("device/GetComputerroomAgent", data -> {
            List<Map<String, Object>> rooms = new ArrayList<>();
            Object ids = data.get("DeviceOrderIDs");
            boolean any = !(ids instanceof Collection) || ((Collection<?>) ids).isEmpty();
            for (Object id : ids instanceof Collection ? (Collection<?>) ids : Collections.emptyList()) {
                any |= server.devices.containsKey(number(id));
            }
            if (any) {
                rooms.addAll(r.agents);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("IpList", rooms);
            reply.put("WebRtcIpList", new ArrayList<>());
            reply.put("RoomIpList", rooms);
            return reply;
        });
        // a fresh token for each of the user's phones asked for, valid one day
        server.route("device/GetDeviceTokens", data -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Object ids = data.get("DeviceOrderIDs");
            for (Object id : ids instanceof Collection ? (Collection<?>) ids : Collections.emptyList()) {
                long deviceOrderId = number(id);
                if (!server.devices.containsKey(deviceOrderId)) {
                    continue;
                }
                String token = "device-token-" + deviceOrderId + "-" + r.tokenCount.incrementAndGet();
                r.tokens.put(deviceOrderId, token);
                Map<String, Object> auth = new LinkedHashMap<>();
                auth.put("AccessToken", token);
                auth.put("ExpireTime", System.currentTimeMillis() / 1000 + 86400);
                auth.put("ExpireCountDown", 86400);
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("DeviceOrderID", deviceOrderId);
                one.put("DeviceAuthToken", auth);
                list.add(one);
            }
            return Collections.singletonMap("MobileDeviceTokens", list);
        });
        server.route("sys/IpDataCloud", data -> Collections.singletonMap("location", new LinkedHashMap<>(r.location)));
        // the startup ad's picture: a small solid image
        server.route("ad/splash.png", data -> solidPng());
        // the desktop a model's phones show while the user hides their screens
        server.route("model/desktop.png", data -> solidPng());
        // the channel report: received and kept, nothing to answer
        server.route("sys/ChannelAuthorize", data -> null);
        return r;
    }

    /** A 16 x 16 PNG of one colour. */
    static byte[] solidPng() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, 0x3F7FE0);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

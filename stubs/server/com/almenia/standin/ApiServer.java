package com.almenia.standin;

/*
 * Stand-in for the service's HTTP API (HttpApiService, domain app.service.example): the account and
 * cloud-phone service the app talks to. It runs on loopback, keeps in memory what the app sends
 * (sign-in, devices, groups, names) and answers each route in the envelope the app reads
 * (BaseWrapperResInfo: Code, Msg, Data as a JSON string, TimeStamp). It also answers the domain
 * service (xydomainsetting.txt), the address check ("/") and the public-IP lookups ("json").
 *
 * Point the app at it with -Dalmenia.api.domain=<url()> (HttpManager.DOMAIN_PROPERTY).
 * Later parts add routes with route("area/Name", handler); a handler gets the request's data
 * fields and returns the Data object (written as JSON) or a picture's bytes (sent as they are), or
 * throws Failure for a non-zero Code.
 * The routes several parts answer are defined here once and the parts feed them: sys/SysInit (its
 * resolutions, the page URLs of pageUrls, and the fields parts set with sysInit), the device list
 * (device/DeveiceGroups and uc/UserPhones: group and name filter, the order asked for, the groups'
 * phones, each phone as phone() builds it plus the fields parts add with phoneFields),
 * device/CommandChannel (each CommandType to the handler a part sets with command, through the
 * commandFilter a part sets; other types answer nothing), uc/SetUserNotifySwitch (kept in
 * notifySwitches, for the user userCheck lets through) and the phones' extension services
 * (extendserver/GetDeviceExpandServices, the bought ones only, and GetUserExpandServices, from services, each
 * bought as its sales package ServerData; the second start phone holds two bought and one unbought). It holds the
 * authorisation codes (authorisations) that HomeRoutes makes and AccountRoutes lists and activates. It serves each
 * web page of pageUrls that is its own (a plain HTML page) and answers a route that returns a Body
 * as that body.
 */

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class ApiServer {

    /** Answers one route: data fields in, the reply's Data out. */
    public interface Route {
        Object handle(Map<String, Object> data) throws Failure;
    }

    /** A part's own fields of one phone of the device list, from the request's data. */
    public interface PhoneFields {
        void add(Map<String, Object> data, Map<String, Object> phone);
    }

    /** Goes around a command of device/CommandChannel: gets the command and its type's handler. */
    public interface CommandFilter {
        Object handle(Map<String, Object> data, Route handler) throws Failure;
    }

    /** A reply with a non-zero Code. */
    public static class Failure extends Exception {
        public final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as it is, with its content type, outside the envelope. */
    public static class Body {
        final String type;
        final byte[] bytes;

        public Body(String type, String text) {
            this(type, text.getBytes(StandardCharsets.UTF_8));
        }

        public Body(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request as the app sent it. */
    public static class Received {
        public final String route;
        public final Map<String, String> form;
        public final Map<String, Object> data;

        Received(String route, Map<String, String> form, Map<String, Object> data) {
            this.route = route;
            this.form = form;
            this.data = data;
        }
    }

    public static final long USER_ID = 10001;
    public static final String ACCESS_TOKEN = "standin-token";

    private static final Gson GSON = new Gson();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    /** Devices by DeviceOrderID: MobileName, GroupID. */
    public final Map<Long, Map<String, Object>> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Groups by ID: Name. */
    public final Map<Long, String> groups = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The signed-in user's phone, null until login. */
    public volatile String signedIn;
    /** Web pages by page code (sys/SysInit's AppOpenPageUrls), as the parts add them. */
    public final Map<Long, String> pageUrls = new ConcurrentHashMap<>();
    /** Each phone's extension services (ServerType, EndTime in seconds, IsBuy), by DeviceOrderID. */
    public final Map<Long, List<Map<String, Object>>> services = new ConcurrentHashMap<>();
    /** The authorisation codes made to lend a phone (AuthorizationListBean shape, with the maker's UserID). */
    public final List<Map<String, Object>> authorisations = Collections.synchronizedList(new ArrayList<>());
    /** Notification and privacy switches by NotifyType (uc/SetUserNotifySwitch). */
    public final Map<Long, Boolean> notifySwitches = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Checks the user of a request a part answers only for its signed-in user (AccountRoutes: the token). */
    public volatile Route userCheck = data -> null;

    private final Map<String, Supplier<Object>> sysInit = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<PhoneFields> phoneFields = new CopyOnWriteArrayList<>();
    private final Map<Long, Route> commands = new ConcurrentHashMap<>();
    private volatile CommandFilter commandFilter = (data, handler) -> handler.handle(data);

    private HttpServer server;

    public ApiServer() {
        groups.put(1L, "Default");
        addDevice(5001, "Cloud phone 1", 1);
        addDevice(5002, "Cloud phone 2", 1);
        // the second phone has the multi-system and real-device data services bought (for 30 days)
        // and holds the same-screen assistance service unbought
        List<Map<String, Object>> held = new ArrayList<>();
        for (long[] service : new long[][]{{2, 1}, {13, 1}, {10, 0}}) {
            Map<String, Object> expand = new LinkedHashMap<>();
            expand.put("ServerType", service[0]);
            expand.put("IsBuy", service[1]);
            expand.put("EndTime", service[1] == 1 ? System.currentTimeMillis() / 1000 + 30 * 86400 : 0);
            held.add(expand);
        }
        services.put(5002L, held);
        accountRoutes();
        deviceRoutes();
    }

    public void addDevice(long deviceOrderId, String name, long groupId) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("MobileName", name);
        device.put("GroupID", groupId);
        devices.put(deviceOrderId, device);
    }

    public ApiServer route(String route, Route handler) {
        routes.put(route.toLowerCase(), handler);
        return this;
    }

    public ApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The base URL, with its closing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Received> received(String route) {
        List<Received> list = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) {
                if (r.route.equalsIgnoreCase(route)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ account and device routes

    private void accountRoutes() {
        route("sys/SysInit", data -> {
            Map<String, Object> init = new LinkedHashMap<>();
            init.put("UploadFileSizeLimit", 500);
            init.put("SwitchConfigs", new ArrayList<>());
            List<Map<String, Object>> resolutions = new ArrayList<>();
            // each size for the start's model (1) and for model 4, which has 2K too
            for (int[] size : new int[][]{{1, 720, 1280, 320, 1}, {2, 1080, 1920, 480, 1}, {1, 720, 1280, 320, 4}, {2, 1080, 1920, 480, 4}, {3, 1440, 2560, 560, 4}}) {
                Map<String, Object> resolution = new LinkedHashMap<>();
                resolution.put("ID", size[0]);
                resolution.put("Name", size[1] > 1080 ? "2K" : size[1] + "P");
                resolution.put("ModelID", size[4]);
                resolution.put("Width", size[1]);
                resolution.put("Height", size[2]);
                resolution.put("PhysicsWidth", size[1]);
                resolution.put("PhysicsHeight", size[2]);
                resolution.put("VirtualWidth", size[1]);
                resolution.put("VirtualHeight", size[2]);
                resolution.put("Dpi", size[3]);
                resolutions.add(resolution);
            }
            init.put("Phoneresolutionconfigs", resolutions);
            if (!pageUrls.isEmpty()) {
                List<Map<String, Object>> urls = new ArrayList<>();
                new java.util.TreeMap<>(pageUrls).forEach((code, url) -> {
                    Map<String, Object> page = new LinkedHashMap<>();
                    page.put("PageCode", code);
                    page.put("OpenUrl", url);
                    urls.add(page);
                });
                init.put("AppOpenPageUrls", urls);
            }
            synchronized (sysInit) {
                sysInit.forEach((field, value) -> {
                    Object v = value.get();
                    if (v != null) {
                        init.put(field, v);
                    }
                });
            }
            return init;
        });
        route("uc/login", data -> {
            String phone = string(data.get("MobilePhone"));
            if (phone.isEmpty() && string(data.get("EmailAccount")).isEmpty()) {
                throw new Failure(1001, "account required");
            }
            signedIn = phone;
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("UserID", USER_ID);
            user.put("AccessToken", ACCESS_TOKEN);
            user.put("JWTToken", "standin-jwt");
            user.put("MobilePhone", phone);
            user.put("NickName", "User " + USER_ID);
            return Collections.singletonMap("UserData", user);
        });
        route("uc/SetUserNotifySwitch", data -> {
            userCheck.handle(data);
            notifySwitches.put(number(data.get("NotifyType")), Boolean.TRUE.equals(data.get("IsOpen")));
            return null;
        });
    }

    /** Sets a field of sys/SysInit's answer (a later call for the field replaces it); a null value leaves it out. */
    public ApiServer sysInit(String field, Supplier<Object> value) {
        sysInit.put(field, value);
        return this;
    }

    /** Adds a part's own fields to each phone of the device list (its answer to the request's data). */
    public ApiServer phoneFields(PhoneFields fields) {
        phoneFields.add(fields);
        return this;
    }

    /** Handles one CommandType of device/CommandChannel (the part installed last has it). */
    public ApiServer command(long type, Route handler) {
        commands.put(type, handler);
        return this;
    }

    /** Goes around every command of device/CommandChannel (the part installed last has it). */
    public ApiServer commandFilter(CommandFilter filter) {
        commandFilter = filter;
        return this;
    }

    /**
     * One phone of the device list as the parts read it: the device's name and group, HealthState
     * and JobState (1 and 0 unless a test set them), ExpireTime (30 days unless set) and the date it
     * ends (DeviceExpireTime), the desktop preview the user chose, root, the screen's width and
     * height (its Resolution once set), system image series (10 and 13, one in use), model and VPN,
     * the safe code and hiding ToolRoutes' switches set, then each part's own fields.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> phone(Map<String, Object> data, long id, Map<String, Object> device) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("MobileDeviceID", id + 1000);
        info.put("DeviceOrderID", id);
        info.put("MobileName", device.get("MobileName"));
        info.put("PhoneGUID", "guid-" + id);
        info.put("HealthState", device.containsKey("HealthState") ? device.get("HealthState") : 1);
        info.put("JobState", device.containsKey("JobState") ? device.get("JobState") : 0);
        info.put("IsRoot", Boolean.TRUE.equals(device.get("IsRoot")));
        info.put("IP", "127.0.0.1");
        // the phone's screen: the resolution it was last set to, 720 x 1280 (SysInit's first) until then
        Map<?, ?> size = device.get("Resolution") instanceof Map ? (Map<?, ?>) device.get("Resolution") : Collections.emptyMap();
        info.put("width", size.containsKey("PhysicsWidth") ? number(size.get("PhysicsWidth")) : 720);
        info.put("height", size.containsKey("PhysicsHeight") ? number(size.get("PhysicsHeight")) : 1280);
        Map<String, Object> phone = new LinkedHashMap<>();
        phone.put("DeviceOrderID", id);
        long expire = device.containsKey("ExpireTime") ? number(device.get("ExpireTime")) : 30 * 86400;
        phone.put("ExpireTime", expire);
        phone.put("DeviceExpireTime", System.currentTimeMillis() / 1000 + expire);
        // the user hides the phones' screens (switch 4): each card shows its model's desktop instead
        phone.put("IsDesktopPreview", Boolean.TRUE.equals(notifySwitches.get(4L)));
        phone.put("ModelID", device.containsKey("ModelID") ? number(device.get("ModelID")) : 1);
        phone.put("ImageType", number(device.get("ImageSeries")));
        phone.put("UserVpnConfigID", number(device.get("UserVpnConfigID")));
        phone.put("IsOpenSecurityCode", Boolean.TRUE.equals(device.get("IsOpenSecurityCode")));
        phone.put("IsHide", Boolean.TRUE.equals(device.get("IsHide")));
        phone.put("MobileDeviceInfo", info);
        List<Map<String, Object>> images = new ArrayList<>();
        for (long series : new long[]{10, 13}) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("ImageSeries", series);
            image.put("SystemName", "Android" + series);
            image.put("IsUseImage", series == (device.containsKey("ImageSeries") ? number(device.get("ImageSeries")) : 10));
            images.add(image);
        }
        phone.put("DeviceSystemInfo", Collections.singletonMap("DeviceSystemImageList", images));
        for (PhoneFields fields : phoneFields) {
            fields.add(data, phone);
        }
        return phone;
    }

    @SuppressWarnings("unchecked")
    private void deviceRoutes() {
        // the phones of a group (all for none) whose name holds MobileName, in the order the app asks
        // for (SortType 1 order number, 2 name, 3 expiry; IsAsc), with the groups' phones
        Route list = data -> {
            long groupId = number(data.get("GroupID"));
            String name = data.get("MobileName") == null ? "" : String.valueOf(data.get("MobileName"));
            List<Map<String, Object>> phones = new ArrayList<>();
            Map<Long, Map<String, Object>> groupDevices = new LinkedHashMap<>();
            synchronized (groups) {
                for (Map.Entry<Long, String> g : groups.entrySet()) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("ID", g.getKey());
                    group.put("Name", g.getValue());
                    group.put("MobileDeviceIDs", new ArrayList<Long>());
                    group.put("DeviceOrderIDs", new ArrayList<Long>());
                    groupDevices.put(g.getKey(), group);
                }
            }
            synchronized (devices) {
                for (Map.Entry<Long, Map<String, Object>> e : devices.entrySet()) {
                    long group = number(e.getValue().get("GroupID"));
                    if ((groupId > 0 && group != groupId) || !String.valueOf(e.getValue().get("MobileName")).contains(name)) {
                        continue;
                    }
                    phones.add(phone(data, e.getKey(), e.getValue()));
                    Map<String, Object> g = groupDevices.get(group);
                    if (g != null) {
                        ((List<Long>) g.get("MobileDeviceIDs")).add(e.getKey() + 1000);
                        ((List<Long>) g.get("DeviceOrderIDs")).add(e.getKey());
                        g.put("DeviceCount", ((List<?>) g.get("DeviceOrderIDs")).size());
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
            Map<String, Object> reply = onePage("UserPhones", phones);
            reply.put("ShowCount", phones.stream().filter(p -> !Boolean.TRUE.equals(p.get("IsHide"))).count());
            reply.put("GroupDevices", new ArrayList<>(groupDevices.values()));
            return reply;
        };
        route("uc/UserPhones", list);
        route("device/DeveiceGroups", list);
        // each command goes to the handler of its CommandType; a type no part handles answers nothing
        route("device/CommandChannel", data -> commandFilter.handle(data, commands.getOrDefault(number(data.get("CommandType")), d -> null)));
        route("device/Groups", data -> Collections.singletonMap("GroupDatas", groupDatas()));
        route("device/SetFunction", data -> {
            Map<String, Object> device = devices.get(number(data.get("DeviceOrderID")));
            if (device == null) {
                throw new Failure(2001, "no such device");
            }
            if (number(data.get("Func")) == 1) {
                device.put("MobileName", string(data.get("Name")));
            }
            return null;
        });
        // a phone's extension services (services), asked for one phone (those it holds, bought) or for the phones listed
        route("extendserver/GetDeviceExpandServices", data -> expandServices(Collections.singletonList(data.get("DeviceOrderID")), true));
        route("extendserver/GetUserExpandServices", data -> expandServices(list(data.get("DeviceOrderIDs")), false));
    }

    private Map<String, Object> expandServices(List<?> deviceOrderIds, boolean boughtOnly) {
        List<Map<String, Object>> held = new ArrayList<>();
        for (Object id : deviceOrderIds) {
            for (Map<String, Object> service : services.getOrDefault(number(id), Collections.emptyList())) {
                if (boughtOnly && number(service.getOrDefault("IsBuy", 1)) != 1) {
                    continue;
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("DeviceOrderID", number(id));
                Map<String, Object> expand = new LinkedHashMap<>(service);
                expand.putIfAbsent("IsBuy", 1);
                entry.put("DeviceExpandService", expand);
                // the sales package it was bought as
                Map<String, Object> bought = new LinkedHashMap<>();
                bought.put("ServerType", service.get("ServerType"));
                bought.put("Name", serviceName(service));
                entry.put("ServerData", bought);
                held.add(entry);
            }
        }
        return Collections.singletonMap("UserDeviceExpandServices", held);
    }

    /** The names of the extension services bought for a phone (IsBuy 1 unless a part says otherwise). */
    public List<String> serviceNames(long deviceOrderId) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> service : services.getOrDefault(deviceOrderId, Collections.emptyList())) {
            if (number(service.getOrDefault("IsBuy", 1)) == 1) {
                names.add(serviceName(service));
            }
        }
        return names;
    }

    private static String serviceName(Map<String, Object> service) {
        long type = number(service.get("ServerType"));
        return type == 2 ? "多系统服务" : type == 10 ? "同屏协助服务" : type == 11 ? "画中画服务" : type == 13 ? "真机数据服务" : "扩展服务" + type;
    }

    /** The groups as device/Groups lists them: ID, Name and how many of the devices are in each, hidden ones left out. */
    public List<Map<String, Object>> groupDatas() {
        List<Map<String, Object>> groupDatas = new ArrayList<>();
        synchronized (groups) {
            for (Map.Entry<Long, String> g : groups.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("ID", g.getKey());
                group.put("Name", g.getValue());
                synchronized (devices) {
                    group.put("DeviceCount", devices.values().stream().filter(d -> number(d.get("GroupID")) == g.getKey() && !Boolean.TRUE.equals(d.get("IsHide"))).count());
                }
                groupDatas.add(group);
            }
        }
        return groupDatas;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String route = path.startsWith("/") ? path.substring(1) : path;
        try {
            if (route.equals("xydomainsetting.txt")) {
                String host = "127.0.0.1:" + server.getAddress().getPort();
                reply(exchange, 200, "{\"DefaultSet\":{\"Domain\":\"" + host + "\",\"Protocol\":\"http\"},\"SpecialSet\":[]}");
                return;
            }
            // the public-IP lookups: the caller's address; "/" as the lookup page's line "... 来自于：<where>"
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            if (route.isEmpty() || route.equals("json") || route.equals("dyndns/getip")) {
                String where = exchange.getRemoteAddress().getAddress().isLoopbackAddress() ? "本机 loopback" : "未知";
                reply(exchange, 200, route.equals("json") ? "{\"status\":\"success\",\"query\":\"" + ip + "\"}"
                        : route.isEmpty() ? "当前 IP：" + ip + " 来自于：" + where + "\n" : ip);
                return;
            }
            // a page of pageUrls, or one below it (the renew page of one phone: page/renew/<id>)
            if (pageUrls.values().stream().anyMatch(u -> (url() + route).equals(u) || (url() + route).startsWith(u + "/"))) {
                String page = "<html><head><title>" + route + "</title></head><body><h1>" + route + "</h1></body></html>";
                reply(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = read(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // a JSON body is the data itself; a form carries it in its "data" field
            boolean json = contentType != null && contentType.startsWith("application/json");
            Map<String, String> form = json ? new LinkedHashMap<>() : form(body);
            Map<String, Object> data = json || form.containsKey("data")
                    ? GSON.fromJson(json ? body : form.get("data"), new TypeToken<Map<String, Object>>() { }.getType())
                    : new LinkedHashMap<>();
            Route handler = routes.get(route.toLowerCase());
            if (handler == null) {
                received.add(new Received(route, form, data));
                reply(exchange, 404, "no route " + route);
                return;
            }
            Map<String, Object> wrapper = new LinkedHashMap<>();
            try {
                Object result;
                try {
                    result = handler.handle(data);
                } finally {
                    // kept once its handler has run, so whoever sees it reads the state it changed
                    received.add(new Received(route, form, data));
                }
                if (result instanceof byte[]) {
                    reply(exchange, 200, "image/png", (byte[]) result);
                    return;
                }
                if (result instanceof Body) {
                    reply(exchange, 200, ((Body) result).type, ((Body) result).bytes);
                    return;
                }
                wrapper.put("Code", 0);
                wrapper.put("Msg", "");
                wrapper.put("Data", result == null ? "" : GSON.toJson(result));
            } catch (Failure f) {
                wrapper.put("Code", f.code);
                wrapper.put("Msg", f.getMessage());
                wrapper.put("Data", "");
            }
            wrapper.put("TimeStamp", System.currentTimeMillis());
            reply(exchange, 200, GSON.toJson(wrapper));
        } catch (RuntimeException e) {
            reply(exchange, 500, String.valueOf(e));
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        reply(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the body as it is; a route that returns bytes (a picture) is answered so. */
    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static String string(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** A request field as a list: a JSON array, or empty. */
    static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : Collections.emptyList();
    }

    /** A reply that holds all of its items under key, as the one and last page. */
    static Map<String, Object> onePage(String key, List<?> items) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("CurrentPage", 1);
        page.put("PageSize", items.size());
        page.put("DataCount", items.size());
        page.put("PageCount", 1);
        page.put("IsLastPage", true);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(key, items);
        reply.put("Page", page);
        return reply;
    }

    /** The page of items the request asks for (CurrentPage from 1, PageSize; all on one page without a size). */
    static Map<String, Object> page(String key, List<?> items, Map<String, Object> data) {
        int size = (int) number(data.get("PageSize"));
        if (size <= 0) {
            return onePage(key, items);
        }
        int current = (int) Math.max(1, number(data.get("CurrentPage")));
        int pages = Math.max(1, (items.size() + size - 1) / size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("CurrentPage", current);
        page.put("PageSize", size);
        page.put("DataCount", items.size());
        page.put("PageCount", pages);
        page.put("IsLastPage", current >= pages);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(key, new ArrayList<>(items.subList(Math.min(items.size(), (current - 1) * size), Math.min(items.size(), current * size))));
        reply.put("Page", page);
        return reply;
    }

    /** A request field as a whole number: a JSON number, or text that reads as one; 0 otherwise. */
    static long number(Object value) {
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

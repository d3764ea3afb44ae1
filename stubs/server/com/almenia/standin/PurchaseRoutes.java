package com.almenia.standin;

/*
 * Routes of the app core's jobs on the HTTP API stand-in: the version check (latestVersion) and
 * its apk download, the page URLs of the web pages (kept in ApiServer's pageUrls, sent as SysInit's
 * AppOpenPageUrls), SysInit's switches and first-run guide pages, the sales packages (HomeGames, the
 * quick-purchase quote), orders and their pay requests. Billing answers unpaid: an order stays
 * PayState 1 (unpaid) unless a test marks it paid with markPaid. Add them with
 * PurchaseRoutes.install(server).
 */

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PurchaseRoutes {

    /** The newest version the stand-in offers. */
    public volatile int latestVersion = 3160;
    /** The update's file that download/app.apk serves: 1 KB (the offered AppSize), begun as a zip is. */
    public final byte[] apk = Arrays.copyOf("PK\3\4 stand-in update".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 1024);
    /** 1 forces the update (no close button). */
    public volatile int updateType = 0;
    /** Page codes to URLs, as SysInit's AppOpenPageUrls: ApiServer's pageUrls. */
    public final Map<Long, String> pageUrls;
    /** SysInit's SwitchConfigs: config code to IsOpen. */
    public final Map<Integer, Boolean> switches = new ConcurrentHashMap<>();
    /** SysInit's NoviceGuideConfig: the first-run guide pages (NoviceGuideBean shape). */
    public final List<Map<String, Object>> guides = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Orders by OrderID: their PayState (1 unpaid, 2 paid). */
    public final Map<String, Integer> orders = new ConcurrentHashMap<>();
    private int nextOrder = 1;

    private PurchaseRoutes(ApiServer server) {
        pageUrls = server.pageUrls;
    }

    public static PurchaseRoutes install(ApiServer server) {
        PurchaseRoutes routes = new PurchaseRoutes(server);
        String base = server.url();
        // the pages the two products open: buy, renew, orders, redeem a code, upgrade, customer service's
        // web half, extension services, quick purchase (this product's codes 10xx), the login screen's
        // online customer service (2010), about us, using help, the user agreement, the privacy policy
        // and the share reward (30xx), Guagua's orders, messages, redeem, buy and renew (60xx, 800x)
        String[][] pages = {{"1000", "page/buy"}, {"1001", "page/renew"}, {"1003", "page/orders"}, {"1005", "page/redeem"},
                {"1006", "page/upgrade"}, {"1011", "page/customer-service"}, {"1012", "page/extend-service"}, {"1019", "page/quick-buy"},
                {"2010", "page/online-service"}, {"3002", "page/about"}, {"3003", "page/help"},
                {"3007", "page/user-agreement"}, {"3008", "page/privacy-policy"}, {"3038", "page/share"},
                {"6001", "page/guagua-orders"}, {"6002", "page/guagua-messages"},
                {"6003", "page/guagua-redeem"}, {"8003", "page/guagua-buy"}, {"8004", "page/guagua-renew"}};
        for (String[] page : pages) {
            routes.pageUrls.put(Long.parseLong(page[0]), base + page[1]);
        }
        // the cards' contact service opens one of the service desks 2001-2010 at random
        for (long desk = 2001; desk < 2010; desk++) {
            routes.pageUrls.put(desk, base + "page/online-service");
        }
        server.sysInit("SwitchConfigs", routes::switchConfigs);
        server.sysInit("NoviceGuideConfig", () -> new ArrayList<>(routes.guides));
        server.route("sys/SysSwitch", data -> Collections.singletonMap("SwitchConfigs", routes.switchConfigs()));
        server.route("sys/GetAppVersion", data -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("AppName", "Almenia");
            version.put("AppVersion", routes.latestVersion);
            version.put("AppVersionCode", String.join(".", String.valueOf(routes.latestVersion).split("")));
            version.put("AppUrl", base + "download/app.apk");
            version.put("AppSize", "1KB");
            version.put("UpdateType", routes.updateType);
            version.put("UrlType", 1);
            version.put("UpdateContent", "Fixes and improvements");
            return version;
        });
        // the apk download: the file's own bytes, as an apk
        server.route("download/app.apk", data -> new ApiServer.Body("application/vnd.android.package-archive", routes.apk));
        server.route("sys/HomeGames", data -> Collections.singletonMap("SalesPackageLabels", Collections.singletonList(label())));
        server.route("buy/GetSalesPackages", data -> {
            Map<String, Object> quote = new LinkedHashMap<>();
            quote.put("SalesPackages", Collections.singletonList(salesPackage()));
            quote.put("PayChannel", Arrays.asList(8, 9));
            return quote;
        });
        server.route("buy/BuySalesPackages", data -> {
            String orderId = data.get("OrderID") == null ? "" : String.valueOf(data.get("OrderID"));
            synchronized (routes) {
                if (orderId.isEmpty()) {
                    orderId = "ORDER" + routes.nextOrder++;
                    routes.orders.put(orderId, 1);
                } else if (!routes.orders.containsKey(orderId)) {
                    throw new ApiServer.Failure(3001, "no such order");
                }
            }
            Object channel = data.get("PayChannel");
            int payChannel = channel instanceof Number ? ((Number) channel).intValue() : 8;
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("OrderID", orderId);
            payment.put("PayChannel", payChannel);
            payment.put("Body", payChannel == 9 || payChannel == 13
                    ? "{\"appid\":\"wx-standin\",\"partnerid\":\"1\",\"prepayid\":\"" + orderId + "\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}"
                    : "app_id=standin&biz_content=" + orderId);
            payment.put("ThirdPayHref", "");
            return payment;
        });
        server.route("buy/QuickPurchaseResult", data -> {
            Integer state = routes.orders.get(String.valueOf(data.get("OrderID")));
            if (state == null) {
                throw new ApiServer.Failure(3001, "no such order");
            }
            return Collections.singletonMap("PayState", state);
        });
        return routes;
    }

    private List<Map<String, Object>> switchConfigs() {
        List<Map<String, Object>> configs = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> e : switches.entrySet()) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("ConfigCode", e.getKey());
            config.put("IsOpen", e.getValue());
            configs.add(config);
        }
        return configs;
    }

    /** For tests only: the order has been paid. */
    public void markPaid(String orderId) {
        orders.put(orderId, 2);
    }

    private static Map<String, Object> salesPackage() {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("ID", 301);
        p.put("Price", 2990);
        p.put("ShowPrice", 39.9);
        p.put("DeviceCount", 1);
        p.put("PayType", 1);
        return p;
    }

    private static Map<String, Object> label() {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("ID", 31);
        l.put("LabelName", "Standard");
        l.put("ShowOrder", 1);
        // the card's specification lines: 14 CPU, 15 memory, 16 storage
        List<Map<String, Object>> extend = new ArrayList<>();
        String[] specs = {"8 cores", "4 GB", "64 GB"};
        for (int i = 0; i < specs.length; i++) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("ExtendType", 14 + i);
            e.put("ExtendContent", specs[i]);
            e.put("ExtendOrder", i + 1);
            extend.add(e);
        }
        l.put("SalePackageLabelExtends", extend);
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("ID", 1);
        game.put("GameName", "Puzzle");
        game.put("ShowOrder", 1);
        l.put("HomeGames", Collections.singletonList(game));
        l.put("SalePackage", salesPackage());
        return l;
    }
}

package com.almenia.standin;

/*
 * Routes of the program start and the home tab (P11) on the HTTP API stand-in: the accounts
 * (AccountRoutes: PHONE / PASSWORD), the device cards and groups (HomeRoutes), then the start's
 * own answers: the adverts (a startup image ad at location 1, none elsewhere), the version check
 * (the running version, so no update), the login init, the sales package (none) and the prompts.
 * Add them with StartRoutes.install(server).
 */

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StartRoutes {

    /** The version the app runs (ReqCfg 3150): the check finds nothing newer. */
    public static final int APP_VERSION = 3150;
    /** The startup ad's location. */
    public static final int SPLASH_AD = 1;

    public AccountRoutes accounts;
    public HomeRoutes home;
    /** Ads by location; location 0 asks for all of them. */
    public final Map<Integer, List<Map<String, Object>>> ads = Collections.synchronizedMap(new LinkedHashMap<>());

    public static StartRoutes install(ApiServer server) {
        StartRoutes r = new StartRoutes();
        r.accounts = AccountRoutes.install(server);
        r.home = HomeRoutes.install(server);
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("AdID", 1);
        ad.put("AdLocation", SPLASH_AD);
        ad.put("AdType", 1);
        ad.put("AdUrl", server.url() + "ad/splash.png");
        ad.put("JumpType", 0);
        ad.put("JumpTitle", "Welcome");
        ad.put("IsSkip", true);
        r.ads.put(SPLASH_AD, new ArrayList<>(Collections.singletonList(ad)));
        server.route("sys/Advertise", data -> {
            int location = (int) number(data.get("AdType"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (r.ads) {
                for (Map.Entry<Integer, List<Map<String, Object>>> e : r.ads.entrySet()) {
                    if (location == 0 || e.getKey() == location) {
                        list.addAll(e.getValue());
                    }
                }
            }
            return Collections.singletonMap("AdList", list);
        });
        server.route("sys/GetAppVersion", data -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("AppName", "Almenia");
            version.put("AppVersion", APP_VERSION);
            version.put("AppVersionCode", "3.1.5.0");
            version.put("UpdateType", 0);
            return version;
        });
        server.route("uc/LoginInit", data -> Collections.singletonMap("AdList", new ArrayList<>()));
        server.route("buy/GetActDiscountSalesPackage", data -> Collections.singletonMap("SalesPackageID", 0));
        server.route("sys/GetPrompts", data -> Collections.singletonMap("Prompts", new ArrayList<>()));
        // statistics, notification switch and channel report: received and kept, nothing to answer
        server.route("sys/AppDataCollect", data -> null);
        server.route("uc/SetUserNotifySwitch", data -> null);
        server.route("sys/ChannelAuthorize", data -> null);
        return r;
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

package com.almenia.standin;

/*
 * Routes of the account jobs on the HTTP API stand-in: SMS codes, login by password, by SMS
 * code (an e-mail account has no phone until one is bound), one-key login and again with the token
 * of the last login (the restart, LoginType 4), register, reset the password, bind or change the
 * phone (the account's password, nickname, safety locks, real-name mark and login log move with it; a number
 * that holds an account is refused, as at register), cancel the account (all of that is dropped), nickname, login log (the signed-in account's sign-ins, each at its time) and logged-in devices, site messages (paged
 * as asked), feedback, authorisation codes (ApiServer's authorisations: those the user made are
 * listed; an issued, unused code is activated once, a named-user code by that user only, and lends
 * its phone), transfer of a cloud phone (kept with its sender, time, deadline, order number,
 * reset and its phone's bought services, newest first; the sender may cancel it while it waits, which gives the phone back; the
 * receiver may accept it, which adds the phone to the receiver's, or reject it; listed as received or
 * sent; one transfer from another user to the held account waits from the start), patches (ApiServer's command channel
 * type 20 imports them onto phones as one batch, done at once; the history lists each import,
 * newest first, in pages below MaxID), news (each article of one class; sys/SysInit names the
 * classes, NewLabelClassifyList; listed by class, label and keyword), the login init (the accounts the stand-in starts with
 * have passed the real-name check, new ones have not; the models that make AI pictures, the AI
 * companion's background music, each track served as a second of silence; AI shopping's texts, the apps
 * it searches in and the models that search) and the privacy switches (kept by ApiServer's
 * uc/SetUserNotifySwitch, which this lets through for the signed-in user only) and safety locks (each
 * account's, which its sign-in carries),
 * customer-service chats, the signed-in app's login-device report and online heartbeats (each kept as sent), the phones as the transfer lists them (ApiServer's device list: this marks
 * them authorised while a lent authorisation of theirs is in use), the lines of sys/SysInit
 * (ParamConfigs 1010) and the adverts (sys/Advertise: those of ads at the location asked for, all
 * for location 0; none until a part adds them). Accounts, codes and records stay in memory.
 * Requests whose AccessToken is not the one handed out at the last login answer 1005 (token no
 * longer valid), but for the news list, which a guest (no token) reads too. Add them with
 * AccountRoutes.install(server); this replaces the plain uc/login of
 * ApiServer (on purpose: ApiServer's minimal login serves the parts that sign in without accounts).
 */

import static com.almenia.standin.ApiServer.number;
import static com.almenia.standin.ApiServer.string;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AccountRoutes {

    /** The account every run starts with. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc123456";
    /** The phone one-key login signs in. */
    public static final String ONE_KEY_PHONE = "13900000000";

    /** A code another user made, unused, and the device it lends. */
    public static final String AUTH_CODE = "AC100200";
    public static final long AUTH_DEVICE = 5003;
    /** The phone another user transfers to the held account, waiting from the start. */
    public static final long TRADE_DEVICE = 5004;

    /** Passwords by phone. */
    public final Map<String, String> accounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The last code sent to each phone. */
    public final Map<String, String> codes = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, String> nickNames = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Sign-ins by the number of the account they belong to, newest first. */
    public final Map<String, List<Map<String, Object>>> loginLog = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Map<String, Object>> messages = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> feedback = Collections.synchronizedList(new ArrayList<>());
    /** The authorisation codes made: ApiServer's, where HomeRoutes keeps the codes the user makes. */
    public final List<Map<String, Object>> authorisations;
    public final List<Map<String, Object>> trades = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> patches = Collections.synchronizedList(new ArrayList<>());
    /** The phones each patch import batch runs on: BatchGUID to DeviceOrderIDs. */
    public final Map<String, List<Long>> patchBatches = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Phones on their way to their receiver, by transfer Id, until it is cancelled or accepted. */
    private final Map<Long, Map<String, Object>> tradedDevices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Devices the account is logged in on (UserLoginDevice shape). */
    public final List<Map<String, Object>> loginDevices = Collections.synchronizedList(new ArrayList<>());
    /** News items (NewInfo shape: ClassID, the class's ClassifyID). */
    public final List<Map<String, Object>> news = Collections.synchronizedList(new ArrayList<>());
    /** News classes (NewLabelClassify shape: Label, ClassifyID, ClassifyName), one tab each. */
    public final List<Map<String, Object>> newsClasses = Collections.synchronizedList(new ArrayList<>());
    /** Notification and privacy switches by NotifyType; safety locks by account, then OptType: {IsOpen, SetValue}. */
    public final Map<Long, Boolean> notifySwitches;
    public final Map<String, Map<Long, Map<String, Object>>> safetyLocks = Collections.synchronizedMap(new LinkedHashMap<>());
    public volatile int safetyLockFails;
    public final List<Map<String, Object>> chats = Collections.synchronizedList(new ArrayList<>());
    /** What the signed-in app reported after sign-in: its login device (uc/ReportUserLoginDeviceMatch) and its heartbeats. */
    public final List<Map<String, Object>> loginReports = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> heartbeats = Collections.synchronizedList(new ArrayList<>());
    /** Lines the app may connect through (ChangeLineBean shape: name, mType, isOpen). */
    public final List<Map<String, Object>> lines = Collections.synchronizedList(new ArrayList<>());
    /** Ads by location; location 0 asks for all of them. */
    public final Map<Integer, List<Map<String, Object>>> ads = Collections.synchronizedMap(new LinkedHashMap<>());

    /** How long a transfer waits for its receiver, in seconds. */
    public static final int TRADE_WAIT = 86400;
    private static final java.text.SimpleDateFormat TIME = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);

    /** The token of the last login; null signs every user request out. */
    public volatile String token;
    public volatile String phone;
    /** Accounts whose holder passed the real-name check: those the stand-in starts with, not new ones. */
    public final java.util.Set<String> realNamed = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The phone models whose phones make AI pictures and videos: the start's model (StartRoutes). */
    public final List<Long> aiPictureModels = new java.util.concurrent.CopyOnWriteArrayList<>(Collections.singletonList(1L));
    /** The background music the AI companion offers (BackgroundMusicBean shape). */
    public final List<Map<String, Object>> music = Collections.synchronizedList(new ArrayList<>());
    private long tokenSerial = 0;
    private final Random random = new Random();

    private AccountRoutes(ApiServer server) {
        notifySwitches = server.notifySwitches;
        authorisations = server.authorisations;
    }

    public static AccountRoutes install(ApiServer server) {
        AccountRoutes r = new AccountRoutes(server);
        r.accounts.put(PHONE, PASSWORD);
        r.accounts.put(ONE_KEY_PHONE, "");
        r.realNamed.addAll(r.accounts.keySet());
        r.addMusic(server, "Morning calm");
        r.addMusic(server, "Evening walk");
        r.addMessage("Welcome", "Your account is ready.");
        r.addMessage("Maintenance", "Service maintenance tonight.");
        r.addLoginDevice("robolectric", "This phone");
        r.addLoginDevice("tablet-2", "Old tablet");
        r.addNewsClass(1, "Guides");
        r.addNewsClass(2, "News");
        r.addNews("Quick start: your first cloud phone", 1);
        r.addNews("Install apps in batches", 1);
        r.addNews("A new machine room is open", 2);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("AuthorizationID", 1);
        auth.put("AuthorizationCode", "AC900001");
        auth.put("MobiledeviceName", "Cloud phone 2");
        auth.put("DeviceOrderID", 5002);
        auth.put("AuthorizationType", 1);
        auth.put("State", 2);
        auth.put("Days", 3);
        auth.put("ExpirateTime", System.currentTimeMillis() / 1000 + 3 * 86400);
        auth.put("RemainDays", 3);
        auth.put("UserID", ApiServer.USER_ID);
        r.authorisations.add(auth);
        // a code another user made for their phone, not used yet
        Map<String, Object> received = new LinkedHashMap<>(auth);
        received.put("AuthorizationID", 2);
        received.put("AuthorizationCode", AUTH_CODE);
        received.put("MobiledeviceName", "Authorised phone");
        received.put("DeviceOrderID", AUTH_DEVICE);
        received.put("State", 1);
        received.put("UserID", ApiServer.USER_ID + 1);
        r.authorisations.add(received);
        // a phone another user sends the held account, waiting for it
        long now = System.currentTimeMillis();
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("Id", 1);
        trade.put("DeviceOrderId", TRADE_DEVICE);
        trade.put("TradeUserId", ApiServer.USER_ID + 1);
        trade.put("RecUserId", ApiServer.USER_ID);
        trade.put("TradeState", 1);
        trade.put("TradeTime", TIME.format(new java.util.Date(now)));
        trade.put("ExpireTime", TIME.format(new java.util.Date(now + TRADE_WAIT * 1000L)));
        trade.put("OrderNumber", "T" + (now / 1000) + TRADE_DEVICE);
        trade.put("Reset", 0);
        r.trades.add(trade);
        Map<String, Object> traded = new LinkedHashMap<>();
        traded.put("MobileName", "Transferred phone");
        traded.put("GroupID", 1L);
        r.tradedDevices.put(1L, traded);
        r.routes(server);
        return r;
    }

    public void addMessage(String title, String content) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("ID", messages.size() + 1);
        msg.put("MsgType", 1);
        msg.put("Title", title);
        msg.put("Content", content);
        msg.put("MsgDate", "2026-01-0" + (messages.size() + 1) + " 10:00:00");
        messages.add(0, msg);
    }

    public void addMusic(ApiServer server, String name) {
        addMusic(server, music, name);
    }

    /** Adds the track name to music, served at music/<its number>.mp3 as a second of silence. */
    static void addMusic(ApiServer server, List<Map<String, Object>> music, String name) {
        Map<String, Object> track = new LinkedHashMap<>();
        track.put("AudioID", String.valueOf(music.size() + 1));
        track.put("Name", name);
        track.put("MusicUrl", server.url() + "music/" + (music.size() + 1) + ".mp3");
        server.route("music/" + (music.size() + 1) + ".mp3", data -> new ApiServer.Body("audio/mpeg", silence()));
        music.add(track);
    }

    /** A second of silence as MP3: 42 MPEG-1 Layer III frames, 32 kbit/s, 48 kHz, mono, whose data is all zero. */
    private static byte[] silence() {
        byte[] mp3 = new byte[42 * 96];
        for (int frame = 0; frame < mp3.length; frame += 96) {
            mp3[frame] = (byte) 0xFF;
            mp3[frame + 1] = (byte) 0xFB;
            mp3[frame + 2] = 0x14;
            mp3[frame + 3] = (byte) 0xC0;
        }
        return mp3;
    }

    public void addLoginDevice(String code, String name) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("DeviceCode", code);
        device.put("DeviceName", name);
        device.put("LastLoginTime", System.currentTimeMillis() / 1000);
        loginDevices.add(device);
    }

    public void addNewsClass(long id, String name) {
        Map<String, Object> newsClass = new LinkedHashMap<>();
        newsClass.put("Label", 1);
        newsClass.put("ClassifyID", id);
        newsClass.put("ClassifyName", name);
        newsClasses.add(newsClass);
    }

    public void addNews(String title, long classId) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ID", news.size() + 1);
        item.put("ClassID", classId);
        item.put("Title", title);
        item.put("CreateTime", "2026-01-01");
        item.put("NewDetailUrl", "");
        news.add(item);
    }

    private void routes(ApiServer server) {
        ApiServer.Route sendCode = data -> {
            String account = first(data, "MobilePhone", "Email");
            if (account.isEmpty()) {
                throw new ApiServer.Failure(1001, "phone required");
            }
            codes.put(account, String.format("%06d", random.nextInt(1000000)));
            return null;
        };
        server.route("uc/GetCode", sendCode);
        server.route("uc/GetEmailCode", sendCode);
        server.route("sys/Advertise", data -> {
            int location = (int) number(data.get("AdType"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (ads) {
                for (Map.Entry<Integer, List<Map<String, Object>>> e : ads.entrySet()) {
                    if (location == 0 || e.getKey() == location) {
                        list.addAll(e.getValue());
                    }
                }
            }
            return Collections.singletonMap("AdList", list);
        });
        server.route("uc/login", data -> {
            int type = (int) number(data.get("LoginType"));
            String phone = string(data.get("MobilePhone"));
            String code = string(data.get("Code"));
            if (type == 12) {
                if (string(data.get("UniqueID")).isEmpty()) {
                    throw new ApiServer.Failure(1002, "one-key token required");
                }
                return signIn(server, data, ONE_KEY_PHONE);
            }
            // type 4 signs in again whoever holds the token in UniqueID (the app's restart)
            if (type == 4) {
                if (token == null || !token.equals(string(data.get("UniqueID")))) {
                    throw new ApiServer.Failure(1005, "token no longer valid");
                }
                return signIn(server, data, this.phone);
            }
            if (phone.isEmpty()) {
                throw new ApiServer.Failure(1001, "account required");
            }
            if (type == 9) {
                checkCode(phone, code);
                accounts.putIfAbsent(phone, "");
                return signIn(server, data, phone);
            }
            String password = accounts.get(phone);
            if (password == null || password.isEmpty() || !password.equals(string(data.get("Password")))) {
                throw new ApiServer.Failure(1003, "wrong account or password");
            }
            if (!code.isEmpty()) {
                checkCode(phone, code);
            }
            return signIn(server, data, phone);
        });
        server.route("uc/register", data -> {
            String phone = string(data.get("MobilePhone"));
            free(phone);
            checkCode(phone, string(data.get("Code")));
            accounts.put(phone, string(data.get("PassWord")));
            return signIn(server, data, phone);
        });
        server.route("uc/ForgotPass", data -> {
            String phone = first(data, "MobilePhone", "Email");
            if (!accounts.containsKey(phone)) {
                throw new ApiServer.Failure(1006, "no such account");
            }
            checkCode(phone, first(data, "Code", "EmailCode"));
            accounts.put(phone, string(data.get("PassWord")));
            return null;
        });
        server.route("uc/BindAccount", data -> {
            user(data);
            String phone = string(data.get("MobilePhone"));
            free(phone);
            checkCode(phone, string(data.get("Code")));
            move(this.phone, phone);
            accounts.put(phone, string(data.get("Password")));
            this.phone = phone;
            return null;
        });
        server.route("uc/ChangePhone", data -> {
            user(data);
            String phone = string(data.get("MobilePhone"));
            free(phone);
            checkCode(this.phone, string(data.get("OldCode")), false);
            checkCode(phone, string(data.get("Code")));
            codes.remove(this.phone);
            move(this.phone, phone);
            this.phone = phone;
            return null;
        });
        server.route("uc/CheckPhoneCode", data -> {
            user(data);
            checkCode(first(data, "MobilePhone", "Phone"), string(data.get("Code")), number(data.get("NoUse")) == 0);
            return null;
        });
        server.route("uc/UpdateUserInfo", data -> {
            user(data);
            nickNames.put(phone, string(data.get("NickName")));
            return null;
        });
        server.route("uc/LoginLog", data -> {
            user(data);
            return page("LoginData", loginLog.getOrDefault(phone, new ArrayList<>()));
        });
        server.route("uc/UserLoginDevice", data -> {
            user(data);
            return page("UseDevices", loginDevices);
        });
        server.route("uc/DeleteUserLoginDeviceMatch", data -> {
            user(data);
            checkCode(phone, string(data.get("Code")));
            Object gone = data.get("DeleteDeviceCodes");
            synchronized (loginDevices) {
                loginDevices.removeIf(d -> gone instanceof List && ((List<?>) gone).contains(d.get("DeviceCode")));
            }
            token = ApiServer.ACCESS_TOKEN + "-" + (++tokenSerial);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("NewAccessToken", token);
            reply.put("JWTToken", "standin-jwt-" + tokenSerial);
            return reply;
        });
        server.route("uc/StopChangePhoneVerify", data -> {
            checkPassword(string(data.get("StopMobilePhone")), string(data.get("Password")));
            return null;
        });
        server.route("uc/StopChangePhone", data -> {
            String stopped = string(data.get("StopMobilePhone"));
            checkPassword(stopped, string(data.get("Password")));
            String use = string(data.get("UseMobilePhone"));
            free(use);
            checkCode(use, string(data.get("Code")));
            move(stopped, use);
            return null;
        });
        server.route("uc/AccountCancel", data -> {
            user(data);
            move(phone, null);
            token = null;
            return null;
        });
        server.route("sys/MsgCenter", data -> {
            user(data);
            long type = number(data.get("MsgType"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (messages) {
                for (Map<String, Object> msg : messages) {
                    if (type == 0 || number(msg.get("MsgType")) == type) {
                        list.add(msg);
                    }
                }
            }
            return ApiServer.page("MsgData", list, data);
        });
        server.route("sys/FeedBack", data -> {
            user(data);
            if (string(data.get("Content")).isEmpty()) {
                throw new ApiServer.Failure(1007, "content required");
            }
            feedback.add(data);
            return null;
        });
        // the codes the user made
        server.route("device/GetAuthorizationList", data -> {
            user(data);
            List<Map<String, Object>> made = new ArrayList<>();
            synchronized (authorisations) {
                for (Map<String, Object> auth : authorisations) {
                    if (number(auth.get("UserID")) == number(data.get("UserID"))) {
                        made.add(auth);
                    }
                }
            }
            return page("AuthorizationList", made);
        });
        // an issued, unused code (a named-user code by that user only) is used by the user from
        // now on for its time, and its phone joins the user's
        server.route("device/ActivateAuthorizationCode", data -> {
            user(data);
            long userId = number(data.get("UserID"));
            synchronized (authorisations) {
                for (Map<String, Object> auth : authorisations) {
                    if (!string(data.get("Code")).equals(auth.get("AuthorizationCode")) || number(auth.get("State")) != 1
                            || (number(auth.get("AuthorizationType")) == 2 && number(auth.get("UseUserID")) != userId)) {
                        continue;
                    }
                    long now = System.currentTimeMillis() / 1000;
                    auth.put("State", 2);
                    auth.put("UseUserID", userId);
                    auth.put("UseUserName", nickNames.getOrDefault(phone, "User " + userId));
                    auth.put("UseTime", now);
                    auth.put("ExpirateTime", now + number(auth.get("Days")) * 86400 + number(auth.get("Hours")) * 3600);
                    long device = number(auth.get("DeviceOrderID"));
                    if (!server.devices.containsKey(device)) {
                        server.addDevice(device, string(auth.get("MobiledeviceName")), 1);
                    }
                    return Collections.singletonMap("DeviceOrderID", device);
                }
            }
            throw new ApiServer.Failure(3001, "invalid authorisation code");
        });
        server.route("device/AuthorizationCodeManage", data -> {
            user(data);
            long id = number(data.get("AuthorizationID"));
            Object orders = data.get("DeviceOrderIDs");
            Map<String, Object> changed = null;
            synchronized (authorisations) {
                for (Map<String, Object> auth : authorisations) {
                    boolean match = orders instanceof List
                            ? ((List<?>) orders).stream().anyMatch(o -> number(o) == number(auth.get("DeviceOrderID")))
                            : number(auth.get("AuthorizationID")) == id;
                    if (!match) {
                        continue;
                    }
                    if (number(data.get("OptType")) == 2) {
                        long unit = number(data.get("TimeUnit")) == 0 ? 86400 : 3600;
                        auth.put("ExpirateTime", number(auth.get("ExpirateTime")) + number(data.get("DelayDays")) * unit);
                        auth.put("RemainDays", (number(auth.get("ExpirateTime")) - System.currentTimeMillis() / 1000) / 86400);
                    } else {
                        auth.put("State", 3);
                        auth.put("CancelTime", System.currentTimeMillis() / 1000);
                    }
                    changed = auth;
                }
            }
            if (changed == null) {
                throw new ApiServer.Failure(3002, "no such authorisation");
            }
            return Collections.singletonMap("AuthorizationInfo", new LinkedHashMap<>(changed));
        });
        // a waiting transfer counts down to its ExpireTime; DirectionType 1 lists the transfers the
        // user received, 2 those the user sent, any other all
        server.route("uc/TradeInfo", data -> {
            user(data);
            long direction = number(data.get("DirectionType"));
            List<Map<String, Object>> listed = new ArrayList<>();
            synchronized (trades) {
                for (Map<String, Object> trade : trades) {
                    if ((direction == 1 || direction == 2) && number(trade.get(direction == 1 ? "RecUserId" : "TradeUserId")) != number(data.get("UserID"))) {
                        continue;
                    }
                    listed.add(trade);
                    if (number(trade.get("TradeState")) == 1 && trade.get("ExpireTime") != null) {
                        try {
                            long left = (TIME.parse(string(trade.get("ExpireTime"))).getTime() - System.currentTimeMillis()) / 1000;
                            trade.put("ExpireCountDown", Math.max(0, left));
                        } catch (java.text.ParseException e) {
                            trade.put("ExpireCountDown", 0);
                        }
                    }
                }
            }
            return ApiServer.onePage("TradeData", listed);
        });
        // OperType 1 hands the phones to RecUserId (one transfer each, waiting a day for the receiver),
        // 2 cancels a waiting transfer of the user's: the phone comes back
        server.route("uc/OperTradeDevice", data -> {
            user(data);
            if (number(data.get("OperType")) == 2) {
                synchronized (trades) {
                    for (Map<String, Object> trade : trades) {
                        if (number(trade.get("Id")) == number(data.get("Id")) && number(trade.get("TradeUserId")) == number(data.get("UserID"))) {
                            if (number(trade.get("TradeState")) != 1) {
                                throw new ApiServer.Failure(4003, "transfer not waiting");
                            }
                            trade.put("TradeState", 4);
                            trade.put("RecTime", TIME.format(new java.util.Date()));
                            server.devices.put(number(trade.get("DeviceOrderId")), tradedDevices.remove(number(trade.get("Id"))));
                            return null;
                        }
                    }
                }
                throw new ApiServer.Failure(4002, "no such transfer");
            }
            String rec = string(data.get("RecUserId"));
            if (rec.isEmpty()) {
                throw new ApiServer.Failure(4001, "receiver required");
            }
            checkCode(phone, string(data.get("Code")));
            Object ids = data.get("DeviceOrderIds");
            if (ids instanceof List) {
                for (Object id : (List<?>) ids) {
                    Map<String, Object> device = server.devices.remove(number(id));
                    if (device == null) {
                        continue;
                    }
                    long now = System.currentTimeMillis();
                    Map<String, Object> trade = new LinkedHashMap<>();
                    trade.put("Id", trades.size() + 1);
                    trade.put("DeviceOrderId", number(id));
                    trade.put("TradeUserId", number(data.get("UserID")));
                    trade.put("RecUserId", Long.parseLong(rec));
                    trade.put("TradeState", 1);
                    trade.put("TradeTime", TIME.format(new java.util.Date(now)));
                    trade.put("ExpireTime", TIME.format(new java.util.Date(now + TRADE_WAIT * 1000L)));
                    trade.put("OrderNumber", "T" + (now / 1000) + number(id));
                    trade.put("Reset", (int) number(data.get("Reset")));
                    // the phone's bought services go with it
                    trade.put("ServerNames", server.serviceNames(number(id)));
                    tradedDevices.put(number(trade.get("Id")), device);
                    trades.add(0, trade);
                }
            }
            return null;
        });
        // the receiver answers a waiting transfer: OperType 1 accepts it (TradeState 3, the phone
        // joins the receiver's), 2 rejects it (TradeState 2)
        server.route("uc/RecOperTradeDevice", data -> {
            user(data);
            synchronized (trades) {
                for (Map<String, Object> trade : trades) {
                    if (number(trade.get("Id")) == number(data.get("Id")) && number(trade.get("RecUserId")) == number(data.get("UserID"))) {
                        if (number(trade.get("TradeState")) != 1) {
                            throw new ApiServer.Failure(4003, "transfer not waiting");
                        }
                        boolean accept = number(data.get("OperType")) == 1;
                        trade.put("TradeState", accept ? 3 : 2);
                        trade.put("RecTime", TIME.format(new java.util.Date()));
                        Map<String, Object> device = tradedDevices.remove(number(trade.get("Id")));
                        if (accept && device != null) {
                            server.devices.put(number(trade.get("DeviceOrderId")), device);
                        }
                        return null;
                    }
                }
            }
            throw new ApiServer.Failure(4002, "no such transfer");
        });
        // the articles of the class asked for (NewClass; 0 for all) under the label asked for
        // (LabelID; 0 for all) whose title holds Key, for a guest (no token) as for the signed-in user
        server.route("news/NewInfoList", data -> {
            if (!string(data.get("AccessToken")).isEmpty()) {
                user(data);
            }
            String key = string(data.get("Key"));
            long newClass = number(data.get("NewClass"));
            long label = number(data.get("LabelID"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (news) {
                for (Map<String, Object> item : news) {
                    long itemClass = number(item.get("ClassID"));
                    boolean inLabel = label == 0 || newsClasses.stream().anyMatch(c -> number(c.get("ClassifyID")) == itemClass && number(c.get("Label")) == label);
                    if ((newClass == 0 || itemClass == newClass) && inLabel && string(item.get("Title")).contains(key)) {
                        list.add(item);
                    }
                }
            }
            return page("NewInfoList", list);
        });
        server.route("uc/LoginInit", data -> {
            user(data);
            Map<String, Object> init = new LinkedHashMap<>();
            init.put("IsPushMsgSwitch", notifySwitches.getOrDefault(1L, true));
            init.put("MsgPushSound", notifySwitches.getOrDefault(2L, true));
            init.put("IsDesktopPreview", notifySwitches.getOrDefault(4L, false));
            init.put("AdList", new ArrayList<>());
            init.put("IsRealNameAuth", realNamed.contains(phone));
            init.put("AIImageVideoConfig", Collections.singletonMap("ModelList", new ArrayList<>(aiPictureModels)));
            init.put("ChatRoleConfig", Collections.singletonMap("BackgroundMusicList", new ArrayList<>(music)));
            // AI shopping: the screen's line, the intro (HTML), the records' wait line, the shopping apps the
            // phone searches in and the models (with their system images) that search on the phone
            init.put("AIBuyContent", "Pick a product's picture: your phone finds its best price");
            init.put("AIBuyDescContent", "<b>How it works</b><br>Tap + and pick a picture of a product. Your cloud phone searches the shopping apps for it and lists the offers with their coupons.");
            init.put("AIBuyWaitSearchDesc", "Your phone is searching the shopping apps...");
            List<Map<String, Object>> apps = new ArrayList<>();
            for (String pkg : new String[]{"com.taobao.taobao", "com.jingdong.app.mall"}) {
                Map<String, Object> app = new LinkedHashMap<>();
                app.put("Package", pkg);
                app.put("FilePath", "apk/" + pkg + ".apk");
                app.put("Version", 1);
                apps.add(app);
            }
            init.put("SearchAppList", apps);
            Map<String, Object> searching = new LinkedHashMap<>();
            searching.put("ModeID", 1);
            searching.put("ImageTypeList", Collections.singletonList(0));
            init.put("AIDeviceSearchList", Collections.singletonList(searching));
            return init;
        });
        server.userCheck = data -> {
            user(data);
            return null;
        };
        server.route("uc/SetSafetyLock", data -> {
            user(data);
            Map<Long, Map<String, Object>> locks = safetyLocks.computeIfAbsent(phone, p -> Collections.synchronizedMap(new LinkedHashMap<>()));
            Map<String, Object> lock = new LinkedHashMap<>();
            lock.put("IsOpen", data.get("IsOpen"));
            // switching a lock on or off keeps its value; a value sent, or skipping the digit lock, replaces it
            boolean keep = string(data.get("SetValue")).isEmpty() && !Boolean.TRUE.equals(data.get("IsSkipSetDigitLock"));
            lock.put("SetValue", keep ? lockValue(locks, number(data.get("OptType"))) : string(data.get("SetValue")));
            locks.put(number(data.get("OptType")), lock);
            return null;
        });
        server.route("uc/SafetyLockCheckFail", data -> {
            user(data);
            safetyLockFails = Boolean.TRUE.equals(data.get("IsCheckSuccess")) ? 0 : safetyLockFails + 1;
            return null;
        });
        server.route("uc/GetSafetyLockFailNum", data -> {
            user(data);
            Map<String, Object> fails = new LinkedHashMap<>();
            fails.put("FailNum", safetyLockFails);
            fails.put("RemainNum", Math.max(0, 5 - safetyLockFails));
            return fails;
        });
        server.route("uc/SaveChatData", data -> {
            user(data);
            chats.add(data);
            return null;
        });
        server.route("uc/ReportUserLoginDeviceMatch", data -> {
            user(data);
            loginReports.add(data);
            return null;
        });
        server.route("uc/UserOnLineHeartbeat", data -> {
            user(data);
            heartbeats.add(data);
            return null;
        });
        server.phoneFields((data, phone) -> phone.put("IsAuthoriza", lent(number(phone.get("DeviceOrderID")))));
        server.sysInit("NewLabelClassifyList", () -> new ArrayList<>(newsClasses));
        server.sysInit("ParamConfigs", () -> {
            Map<String, Object> lineConfig = new LinkedHashMap<>();
            lineConfig.put("ConfigCode", 1010);
            synchronized (lines) {
                lineConfig.put("Value", new Gson().toJson(lines));
            }
            return Collections.singletonList(lineConfig);
        });
        // newest first, the page below MaxID (-1: the first page); MinID is where the next page starts
        server.route("uc/UserPatchPackageList", data -> {
            user(data);
            long maxId = number(data.get("MaxID"));
            int size = (int) Math.max(1, number(data.get("PageSize")));
            List<Map<String, Object>> page = new ArrayList<>();
            synchronized (patches) {
                for (int i = patches.size() - 1; i >= 0 && page.size() < size; i--) {
                    if (maxId <= 0 || number(patches.get(i).get("ID")) < maxId) {
                        page.add(patches.get(i));
                    }
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("UserPatchPackages", page);
            reply.put("MinID", page.isEmpty() ? maxId : number(page.get(page.size() - 1).get("ID")));
            return reply;
        });
        // CommandType 20: imports the PatchGUIDs onto the DeviceOrderIDs as one batch; done at once
        // here, each import joins the history
        server.command(20, data -> {
            user(data);
            Map<?, ?> command = data.get("Command") instanceof Map ? (Map<?, ?>) data.get("Command") : Collections.emptyMap();
            List<Long> devices = new ArrayList<>();
            for (Object id : command.get("DeviceOrderIDs") instanceof List ? (List<?>) command.get("DeviceOrderIDs") : Collections.emptyList()) {
                devices.add(number(id));
            }
            Object codes = command.get("PatchGUIDs");
            if (devices.isEmpty() || !(codes instanceof List) || ((List<?>) codes).isEmpty()) {
                throw new ApiServer.Failure(4101, "no phone or no patch");
            }
            String batch;
            synchronized (patches) {
                batch = "batch-" + (patchBatches.size() + 1);
                for (Object code : (List<?>) codes) {
                    Map<String, Object> patch = new LinkedHashMap<>();
                    patch.put("ID", patches.size() + 1);
                    patch.put("PatchCode", string(code));
                    patch.put("CreateTime", TIME.format(new java.util.Date()));
                    patch.put("SuccessDevices", new ArrayList<>(devices));
                    patch.put("FailDevices", new ArrayList<>());
                    patch.put("RunningDevices", new ArrayList<>());
                    patches.add(patch);
                }
            }
            patchBatches.put(batch, devices);
            return Collections.singletonMap("BatchGUID", batch);
        });
        // the state of each phone of the batches asked for: 2 = imported
        server.route("device/GetInstallPatchPackageResult", data -> {
            user(data);
            List<Map<String, Object>> results = new ArrayList<>();
            for (Object batch : data.get("BatchGUIDs") instanceof List ? (List<?>) data.get("BatchGUIDs") : Collections.emptyList()) {
                for (long device : patchBatches.getOrDefault(string(batch), Collections.emptyList())) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("MobileDeviceID", device + 1000);
                    result.put("DeviceOrderID", device);
                    result.put("Status", 2);
                    results.add(result);
                }
            }
            return Collections.singletonMap("InstallResult_2", results);
        });
        server.route("device/GetPatchGUIDStatus", data -> {
            user(data);
            List<String> errors = new ArrayList<>();
            for (String code : string(data.get("Code")).split("\n")) {
                if (!code.trim().startsWith("P")) {
                    errors.add(code);
                }
            }
            return Collections.singletonMap("ErrorPatchGUIDs", errors);
        });
    }

    /** Whether a lent authorisation of the phone is in use. */
    private boolean lent(long deviceOrderId) {
        synchronized (authorisations) {
            return authorisations.stream().anyMatch(a -> number(a.get("DeviceOrderID")) == deviceOrderId && number(a.get("State")) == 2);
        }
    }

    private Map<String, Object> signIn(ApiServer server, Map<String, Object> data, String phone) {
        this.phone = phone;
        server.signedIn = phone;
        token = ApiServer.ACCESS_TOKEN + "-" + (++tokenSerial);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("LoginAccount", phone);
        log.put("LoginTime", TIME.format(new java.util.Date()));
        log.put("LoginSource", number(data.get("RequestSource")));
        loginLog.computeIfAbsent(phone, p -> Collections.synchronizedList(new ArrayList<>())).add(0, log);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("UserID", ApiServer.USER_ID);
        user.put("AccessToken", token);
        user.put("JWTToken", "standin-jwt");
        // an account made with an e-mail address has no phone until one is bound
        user.put("MobilePhone", phone.contains("@") ? "" : phone);
        user.put("EmailAccount", phone.contains("@") ? phone : "");
        user.put("NickName", nickNames.getOrDefault(phone, "User " + ApiServer.USER_ID));
        user.put("IsSetPassword", !accounts.getOrDefault(phone, "").isEmpty());
        // the account's safety locks as kept: the lock itself (1), the gesture (2) and the digit lock (3)
        Map<Long, Map<String, Object>> locks = safetyLocks.getOrDefault(phone, Collections.emptyMap());
        user.put("IsOpenSafetyLock", lockOpen(locks, 1));
        user.put("IsOpenHandLock", lockOpen(locks, 2));
        user.put("HandLockValue", lockValue(locks, 2));
        user.put("IsOpenDigitLock", lockOpen(locks, 3));
        user.put("DigitLockValue", lockValue(locks, 3));
        return Collections.singletonMap("UserData", user);
    }

    private static boolean lockOpen(Map<Long, Map<String, Object>> locks, long type) {
        return Boolean.TRUE.equals(locks.getOrDefault(type, Collections.emptyMap()).get("IsOpen"));
    }

    private static String lockValue(Map<Long, Map<String, Object>> locks, long type) {
        return string(locks.getOrDefault(type, Collections.emptyMap()).get("SetValue"));
    }

    private void user(Map<String, Object> data) throws ApiServer.Failure {
        if (token == null || !token.equals(string(data.get("AccessToken")))) {
            throw new ApiServer.Failure(1005, "token no longer valid");
        }
    }

    private void checkCode(String account, String code) throws ApiServer.Failure {
        checkCode(account, code, true);
    }

    /** Checks the last code sent to the account; a used code is gone unless kept. */
    private void checkCode(String account, String code, boolean use) throws ApiServer.Failure {
        String sent = codes.get(account);
        if (sent == null || !sent.equals(code)) {
            throw new ApiServer.Failure(1008, "wrong verification code");
        }
        if (use) {
            codes.remove(account);
        }
    }

    /** Refuses a number that holds an account, as register does. */
    private void free(String phone) throws ApiServer.Failure {
        if (accounts.containsKey(phone)) {
            throw new ApiServer.Failure(1004, "account exists");
        }
    }

    /** Moves the account from one number to another (to none: drops it, as a cancel) with what is kept of it by number: password, nickname, safety locks, login log, real-name mark. */
    private void move(String from, String to) {
        carry(accounts, from, to);
        carry(nickNames, from, to);
        carry(safetyLocks, from, to);
        carry(loginLog, from, to);
        if (realNamed.remove(from) && to != null) {
            realNamed.add(to);
        } else if (to != null) {
            realNamed.remove(to);
        }
    }

    /** Moves the value kept under one key to another (to none: drops it); none under the first leaves none under the second. */
    private static <V> void carry(Map<String, V> map, String from, String to) {
        V value = map.remove(from);
        if (value == null || to == null) {
            map.remove(to);
        } else {
            map.put(to, value);
        }
    }

    private void checkPassword(String phone, String password) throws ApiServer.Failure {
        String saved = accounts.get(phone);
        if (saved == null || saved.isEmpty() || !saved.equals(password)) {
            throw new ApiServer.Failure(1003, "wrong account or password");
        }
    }

    private static Map<String, Object> page(String key, List<Map<String, Object>> list) {
        synchronized (list) {
            return ApiServer.onePage(key, new ArrayList<>(list));
        }
    }

    private static String first(Map<String, Object> data, String a, String b) {
        String value = string(data.get(a));
        return value.isEmpty() ? string(data.get(b)) : value;
    }
}

package com.almenia.standin;

/*
 * Routes of the home tab's device cards on the HTTP API stand-in: the cards' device details
 * (device/GetUserDevice, each phone as ApiServer's device list gives it), expiry tips and job-state
 * resets (commands sent to a phone are ApiServer's device/CommandChannel), the replacement of one
 * phone (uc/GetRemainReplaceNum, device/NewMobileDevice: each replacement uses one of the phone's
 * remaining ones), the games of a sales label (sys/HomeGameByLabel) and the
 * new-user gift an advert's route hands out (uc/NewUserDevice: one more phone in the default
 * group), and the renewal offers running on each phone (buy/UserDeviceRenewPrefixAct: only the
 * phones that have one are listed), and the authorisation codes made to lend a phone out
 * (device/CreatePhoneAuthorizationCode: kept unused in ApiServer's authorisations, which
 * AccountRoutes lists and activates), and the AI questionnaire an advert's
 * BatchCode names (uc/Questions: its first question and bubbles; uc/QuestionAnswer keeps each
 * answer the app reports). Groups are GuaguaRoutes' device/OpGroup and device/MoveDeveiceToGroup.
 * The device list (device/DeveiceGroups) is ApiServer's: in the order the app asks for, filtered
 * by group and name, with each device's HealthState, JobState and ExpireTime where a test set them
 * in server.devices (the Guagua user's phones run, as GuaguaRoutes adds to them).
 * Add them with HomeRoutes.install(server).
 */

import static com.almenia.standin.ApiServer.list;
import static com.almenia.standin.ApiServer.number;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {

    /** Replacements each phone has left until it uses one. */
    public static final int REPLACEMENTS = 3;
    /** The BatchCode of the questionnaire the stand-in holds. */
    public static final String QUESTIONNAIRE = "AIQ1";
    /** The new-user gift's phone. */
    public static final long GIFT_DEVICE = 5009;

    /** Replacements left by DeviceOrderID. */
    public final Map<Long, Integer> remaining = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The games of each sales label, in the SalesGame shape. */
    public final Map<Long, List<Map<String, Object>>> labelGames = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The questionnaires by BatchCode: {Question (QuestionData shape, with its Options), Bubbles}. */
    public final Map<String, Map<String, Object>> questionnaires = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The answers the app reported, in order, as sent (QuestionId, Title, Input, BatchCode, ReportGuid). */
    public final List<Map<String, Object>> answers = Collections.synchronizedList(new ArrayList<>());
    /** Renewal offers by DeviceOrderID, in the ActDeviceSurplusTimeConfig shape. */
    public final Map<Long, List<Map<String, Object>>> renewActs = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The Guagua routes installed with these. */
    public GuaguaRoutes guagua;

    public static HomeRoutes install(ApiServer server) {
        HomeRoutes r = new HomeRoutes();
        r.questionnaires.put(QUESTIONNAIRE, questionnaire());
        r.guagua = GuaguaRoutes.install(server);
        server.route("device/GetUserDevice", data -> {
            List<Map<String, Object>> phones = new ArrayList<>();
            for (Object id : list(data.get("DeviceOrderIDs"))) {
                Map<String, Object> device = server.devices.get(number(id));
                if (device != null) {
                    phones.add(server.phone(data, number(id), device));
                }
            }
            return Collections.singletonMap("UserPhones", phones);
        });
        server.route("device/DeviceExpireTip", data -> Collections.singletonMap("Tips", ""));
        server.route("device/UpdateMobileDeviceJobState", data -> null);
        server.route("uc/GetRemainReplaceNum", data -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object id : list(data.get("DeviceOrderIDs"))) {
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
            synchronized (server.authorisations) {
                code = "AC" + (700001 + server.authorisations.size());
                Map<String, Object> made = new LinkedHashMap<>();
                for (String key : new String[] {"DeviceOrderID", "AuthorizationType", "UseUserID", "UserID"}) {
                    made.put(key, number(data.get(key)));
                }
                boolean hours = number(data.get("TimeUnit")) == 1;
                made.put("AuthorizationID", server.authorisations.size() + 1);
                made.put("AuthorizationCode", code);
                made.put("MobiledeviceName", server.devices.get(id).get("MobileName"));
                made.put("State", 1);
                made.put(hours ? "Hours" : "Days", number(data.get("Days")));
                made.put("ExpirateTime", System.currentTimeMillis() / 1000 + number(data.get("Days")) * (hours ? 3600 : 86400));
                server.authorisations.add(made);
            }
            return Collections.singletonMap("AuthorizationCode", code);
        });
        // a batch the stand-in lacks has no question
        server.route("uc/Questions", data -> {
            Map<String, Object> questions = r.questionnaires.get(String.valueOf(data.get("batchCode")));
            return questions == null ? Collections.emptyMap() : questions;
        });
        server.route("uc/QuestionAnswer", data -> {
            if (!r.questionnaires.containsKey(String.valueOf(data.get("BatchCode")))) {
                throw new ApiServer.Failure(2005, "no such questionnaire");
            }
            r.answers.add(data);
            return null;
        });
        server.route("uc/NewUserDevice", data -> {
            server.addDevice(GIFT_DEVICE, "Cloud phone gift", 1);
            return null;
        });
        return r;
    }

    /** What the user uses cloud phones for: one of three choices, each with its reply. */
    private static Map<String, Object> questionnaire() {
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("Id", 1);
        question.put("Title", "What do you use cloud phones for?");
        List<Map<String, Object>> options = new ArrayList<>();
        String[] titles = {"Games", "Work", "Other"};
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("Id", 11 + i);
            option.put("ParentId", 1);
            option.put("Title", titles[i]);
            option.put("ActionType", 1);
            // the reply the app shows once this choice is sent
            option.put("FixedContent", "Thanks: cloud phones for " + titles[i].toLowerCase() + " are set up for you");
            options.add(option);
        }
        question.put("Options", options);
        Map<String, Object> bubble = new LinkedHashMap<>();
        bubble.put("Position", 1);
        bubble.put("Contents", Collections.singletonList("Tell us and get a tip"));
        Map<String, Object> questions = new LinkedHashMap<>();
        questions.put("Question", question);
        questions.put("Bubbles", Collections.singletonList(bubble));
        return questions;
    }
}

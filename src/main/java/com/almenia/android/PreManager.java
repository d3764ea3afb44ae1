/*
 * Holds the app's preset configuration in one process-wide instance and answers lookups against
 * it. The data comes from four places: a system init response, a model list with a switch map per
 * model, a country and operator table read from assets, and a chat template config. init must run
 * first, because it creates the HttpTask that the request methods use and restores the init and
 * model caches from SharedPreferences, so getters can answer before the network does. Responses
 * from getSysInit, ModelInfos and SysSwitch replace or patch the in-memory objects, and only the
 * init and model responses are written back to preferences. Many getters reach the init data
 * through getSysInitRespInfo, which reloads from cache and starts a background refresh while the
 * field is empty; others read the field directly and just see null.
 */
package com.almenia.android;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.PreListener;
import com.evtedex.net.http.HttpTask;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.GuaguaCloudProvider;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.ChangeLineBean;
import com.almenia.data.bean.buildbean.FpsBuildBean;
import com.almenia.data.bean.resp.AppOpenPageUrlInfo;
import com.almenia.data.bean.resp.AppStoreConfig;
import com.almenia.data.bean.resp.BitrateInfoItem;
import com.almenia.data.bean.resp.ChannelTokenResponse;
import com.almenia.data.bean.resp.Country;
import com.almenia.data.bean.resp.CountryMobileOperatorRespInfo;
import com.almenia.data.bean.resp.DeviceConnectRespInfo;
import com.almenia.data.bean.resp.GetChatTemplateConfigRespInfo;
import com.almenia.data.bean.resp.GetPromptsResponse;
import com.almenia.data.bean.resp.HomeGamesRespInfo;
import com.almenia.data.bean.resp.IMCustomerServiceConfigInfo;
import com.almenia.data.bean.resp.IntroIconInfo;
import com.almenia.data.bean.resp.MobileOperator;
import com.almenia.data.bean.resp.ModelInfo;
import com.almenia.data.bean.resp.ModelInfosResInfo;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.bean.resp.MyBitrateInfo;
import com.almenia.data.bean.resp.NewLabelClassify;
import com.almenia.data.bean.resp.NoviceGuideBean;
import com.almenia.data.bean.resp.ParamConfigsInfo;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.QuickToolsBean;
import com.almenia.data.bean.resp.ResolutionInfo;
import com.almenia.data.bean.resp.SalesPackageInfo;
import com.almenia.data.bean.resp.SalesPackageLabel;
import com.almenia.data.bean.resp.ShareAppConfigBean;
import com.almenia.data.bean.resp.SwitchConfig;
import com.almenia.data.bean.resp.SysInitRespInfo;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.LanguageManager;
import com.almenia.data.model.UserManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;



/**
 * Instance fields act as the shared cache. Network callbacks overwrite them, and getters read
 * whatever value is current when they are called.
 */
public class PreManager {

    /**
     * SharedPreferences key under which initModelIDs saves the model list as JSON and
     * restoreModelInfosCache reads it back.
     */
    private static final String SP_KEY_MODEL_INFOS = "tx_model_infos_v1";

    /**
     * In-memory flag only, so it starts as false again after each process restart. It is set and
     * read through setMainSmallADClose and isMainSmallADClose.
     */
    private boolean isMainSmallADClose = false;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PreManager manager;
    /**
     * Created in init. Methods that null-check it do nothing before init, while load,
     * initModelIDs, toBindPushToken, toGetChatConfig and toGetSysInit call it directly and so need
     * init to have run first.
     */
    protected HttpTask mHttpTask;
    private PreListener preListener;
    /**
     * Restored from cache in init and replaced by initModelIDs. Every model lookup scans its
     * ModelInfos list and returns an empty or false result while it is null.
     */
    private ModelInfosResInfo modelInfosResInfo;
    /**
     * Stays null until toGetChatConfig gets a non-null response; a later failure keeps the last
     * value.
     */
    private GetChatTemplateConfigRespInfo chatTemplateConfigRespInfo;


    /**
     * Overload with no fallback quote, so a failed request posts no HomeGamesUpdated event, only
     * the optional device refresh.
     */
    public void getHomeGames(boolean needRefreshList) {
        getHomeGames(needRefreshList, null);
    }

    /**
     * The model name must be non-empty even when the id alone would match: isT30(3, "") is false
     * while isT30(3, "X") is true. Ids 2, 3 and 9 and the names "T30" and "T50" all count, so
     * every pair isT50 accepts is accepted here too.
     */
    public boolean isT30(long modelId, String modelName) {
        if (TextUtils.isEmpty(modelName)) return false;
        return (modelId == 3 || modelId == 2 || modelName.equals("T30")) || (modelId == 9||modelName.equals("T50"));
    }

    /**
     * 请求末页套餐，失败时使用传入的兜底数据
     */
    public void getHomeGames(boolean needRefreshList, HomeGamesRespInfo fallbackQuote) {
        // With no HttpTask, that is before init, nothing is sent and neither event is posted.
        if (mHttpTask != null) {
            UserManager userManager = UserManager.getInstance();
            // The id is taken before the request starts and passed back with the answer, so
            // UserManager decides whether this response is kept. Its boolean result gates the
            // logging and the update event.
            long requestId = userManager.beginHomeGamesRequest();
            mHttpTask.startTask(HttpManager.getInstance().HomeGames(), new Consumer<HomeGamesRespInfo>() {
                @Override
                public void accept(HomeGamesRespInfo info) throws Exception {
                    // Offers are logged and HomeGamesUpdated is posted only when the response is
                    // non-null and UserManager accepts it for this request id.
                    if (info != null && userManager.setHomeGamesResponse(requestId, info)) {
                        logHomeGamesOffers(info.SalesPackageLabels);
                        Event.post(new Event.HomeGamesUpdated());
                    }
                    // The device-list refresh is posted whether or not the quote was accepted.
                    if (needRefreshList) {
                        EventBus.getDefault().post(new Event.RefreshMainDevice());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.error("HomeGames", "末页套餐请求失败", throwable);
                    // On failure the caller's fallback quote goes through the same acceptance
                    // check as a real response. A null fallback leaves the stored quote unchanged
                    // and posts no update.
                    HomeGamesRespInfo info = fallbackQuote;
                    if (info != null && userManager.setHomeGamesResponse(requestId, info)) {
                        Event.post(new Event.HomeGamesUpdated());
                    }
                    // Same refresh as on success, so needRefreshList brings a RefreshMainDevice
                    // event on both outcomes.
                    if (needRefreshList) {
                        EventBus.getDefault().post(new Event.RefreshMainDevice());
                    }
                }
            });
        }
    }

    /**
     * Null info gives false; otherwise the model id and name from the connect response go through
     * isT30 or isT50.
     */
    public boolean isT30(DeviceConnectRespInfo info) {
        if (info == null) {
            return false;
        }
        return getInstance().isT30(info.ModelInfoID, info.ModelInfoName)
                || getInstance().isT50(info.ModelInfoID, info.ModelInfoName);
    }


    /**
     * 预制类,单例
     */
    public static PreManager getInstance() {
        // The first test skips the lock once the instance exists. The second test, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (manager == null) {//单例
            synchronized (PreManager.class) {
                if (manager == null) {
                    MLog.d("预制管理类");
                    manager = new PreManager();
                }
            }
        }
        return manager;
    }

    /**
     * 初始化
     */
    public void init() {
        // The task must exist before any request method runs; subscribe is called once, on the new
        // task.
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
        // Restoring the caches synchronously lets getters answer from the last saved responses
        // before any network result arrives. A missing or unparsable cache leaves the field null.
        restoreSysInitCache();
        restoreModelInfosCache();
    }


    /**
     * Most getters share this object. load and toGetSysInit replace it whole, and
     * updateSwitchConfigs, updateChannelShieldAppMarketPackages and setNoticeMsg patch parts of it
     * in place.
     */
    private SysInitRespInfo sysInitRespInfo;
    /**
     * Filled only by getPhoneParamData from the bundled asset. Until then every country and
     * operator lookup returns null or "".
     */
    private CountryMobileOperatorRespInfo countryMobileOperatorRespInfo;

    /**
     * Returns the Value of the first ParamConfigs entry whose ConfigCode matches, skipping null
     * entries. It returns "" when there is no init data, no list or no match. It goes through
     * getSysInitRespInfo, so a call made while the field is null can start a load.
     */
    private String getParamConfigsInfos(int configCode) {
        SysInitRespInfo info = getSysInitRespInfo();
        if (info != null) {
            List<ParamConfigsInfo> configs = info.ParamConfigs;
            if (configs != null && configs.size() > 0) {
                for (ParamConfigsInfo paramConfigsInfo : configs) {
                    if (paramConfigsInfo == null) continue;
                    if (paramConfigsInfo.ConfigCode == configCode) {
                        return paramConfigsInfo.Value;
                    }
                }
            }
        }

        return "";
    }

    /**
     * Fetches init data on the HttpTask's startTaskThred path. A failure is only logged and leaves
     * the current data in place.
     */
    private void load() {
        mHttpTask.startTaskThred(HttpManager.getInstance().getSysInit(), new Consumer<SysInitRespInfo>() {
            @Override
            public void accept(SysInitRespInfo info) throws Exception {
                MLog.d("预制接口返回回来=" + (info == null));
                if (info != null) {

                    // The whole object is replaced and saved under the class's simple name, the
                    // same key that restoreSysInitCache and getSysInitRespInfo read.
                    sysInitRespInfo = info;
                    SharedPreUtil.put(BaseApplication.context(), SysInitRespInfo.class.getSimpleName(),
                            JsonUtil.toJson(sysInitRespInfo));
                    // Switch codes 1009 and 1010 are looked up in the fresh SwitchConfigs and
                    // pushed into RtcAgentManager for the Control and WebRtc agents. A code
                    // missing from the list turns that agent's switch off, because openCode then
                    // returns false.
                    RtcAgentManager.getInstance().setAgentAllSwitch(
                            RtcAgentManager.AgentType.Control,getInstance().openCode(1009));
                    RtcAgentManager.getInstance().setAgentAllSwitch(
                            RtcAgentManager.AgentType.WebRtc,getInstance().openCode(1010));

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error("PreManager", throwable);
            }
        },3);

    }

    /**
     * Does nothing unless debug logging is on and the list is non-empty. Labels without a package
     * are skipped.
     */
    private void logHomeGamesOffers(List<SalesPackageLabel> labels) {
        if (!MLog.isDebug || Util.isCollectionEmpty(labels)) {
            return;
        }
        for (SalesPackageLabel label : labels) {
            if (label.SalePackage == null) {
                continue;
            }
            SalesPackageInfo salesPackage = label.SalePackage;
            MLog.d("HomeGames", "末页套餐 labelId=" + label.ID
                    + "，saleId=" + salesPackage.ID
                    + "，价格（分）=" + salesPackage.Price
                    + "，优惠=" + salesPackage.Cornermark);
        }
    }

    /**
     * 从本地恢复机型配置缓存。
     */
    private void restoreModelInfosCache() {
        try {
            // A blank default means a missing key skips parsing and leaves modelInfosResInfo as it
            // was.
            String json = SharedPreUtil.getString(BaseApplication.context(), SP_KEY_MODEL_INFOS, "");
            if (!StringUtil.isBlank(json)) {
                // Only the model list is restored. The switch maps in modelID_dict are built only
                // in initModelIDs, so switch lookups report not allowed until that response
                // arrives.
                modelInfosResInfo = (ModelInfosResInfo) JsonUtil.parseToGson(json, ModelInfosResInfo.class);
                MLog.d("PreManager", "恢复机型配置缓存");
            }
        } catch (Exception e) {
            // Any parse error is logged and swallowed so init can go on to finish.
            MLog.e("PreManager", "恢复机型配置缓存失败：" + e.getMessage());
        }
    }

    /**
     * 从本地恢复预制配置缓存。
     */
    private void restoreSysInitCache() {
        try {
            // Same key that load and toGetSysInit write; a blank value leaves the field untouched.
            String json = SharedPreUtil.getString(BaseApplication.context(), SysInitRespInfo.class.getSimpleName(), "");
            if (!StringUtil.isBlank(json)) {
                sysInitRespInfo = (SysInitRespInfo) JsonUtil.parseToGson(json, SysInitRespInfo.class);
                MLog.d("PreManager", "恢复预制配置缓存");
            }
        } catch (Exception e) {
            MLog.e("PreManager", "恢复预制配置缓存失败：" + e.getMessage());
        }
    }

    /**
     * Copies each key whose value is an Integer. Any other value type fails the cast and is
     * skipped, so {"a":0,"b":"x"} gives {a=0}.
     */
    private static HashMap<String, Integer> toMap(JSONObject jsonobj) throws JSONException {
        HashMap<String, Integer> map = new HashMap<>();
        for (Iterator iter = jsonobj.keys(); iter.hasNext(); ) {
            String key = (String) iter.next();
            try {
                Integer value = (Integer) jsonobj.get(key);
                map.put(key, value);
            } catch (Exception e) {
                continue;
            }
        }
        return map;
    }

    /**
     * True only for ModelID 6; null gives false.
     */
    public boolean IsHW(UserMobileDevice info) {
        if (info == null) {
            return false;
        }
        return info.ModelID == 6;
    }

    /**
     * True only for ModelID 9; null gives false.
     */
    public boolean IsT05(UserMobileDevice info) {
        if (info == null) {
            return false;
        }
        return info.ModelID == 9;
    }

    /**
     * Returns null until toGetChatConfig has succeeded.
     */
    public GetChatTemplateConfigRespInfo getAiChatConfig() {
        return chatTemplateConfigRespInfo;
    }

    /**
     * Does nothing before init. A non-null response is handed to UserManager, and a failure is
     * only logged.
     */
    public void getAiPrompts() {
        if (mHttpTask != null) {
            mHttpTask.startTask(HttpManager.getInstance().GetPrompts(), new Consumer<GetPromptsResponse>() {
                @Override
                public void accept(GetPromptsResponse getPromptsResponse) throws Exception {
                    MLog.d("wyc", "GetPrompts->" + JsonUtil.toJson(getPromptsResponse));
                    if (getPromptsResponse != null) {
                        UserManager.getInstance().setGetPromptsResponse(getPromptsResponse);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.d("wyc", "GetPrompts->error");
                    MLog.error("PreManager", throwable);
                }
            });
        }
    }

    /**
     * Returns the OpenUrl of the first entry whose PageCode equals pageCode. It returns "" when
     * there is no init data, the list is empty or nothing matches.
     */
    public String getAppOpenPageUrl(long pageCode) {
        SysInitRespInfo respInfo = getSysInitRespInfo();
        if (respInfo != null && !Util.isCollectionEmpty(respInfo.AppOpenPageUrls)) {
            for (AppOpenPageUrlInfo urlInfo : respInfo.AppOpenPageUrls) {
                if (pageCode == urlInfo.PageCode) {
                    return urlInfo.OpenUrl;
                }
            }
        }

        return "";
    }

    /**
     * 应用套餐配置
     */
    private static final String APP_STORE_CONFIG_DAFUALT_DESC = "为您安装指定应用到云机中";

    /**
     * Reads the field directly, so no load is started. The channel match ignores case and the last
     * matching entry wins, while the fallback entry must be named exactly "default". A matched
     * entry with an empty Describe falls through to the default entry and then to the constant:
     * channel "abc" with entries {ABC:""} and {default:"x"} returns "x".
     */
    public String getAppStoreConfigDescribe(String channel) {
        AppStoreConfig channelConfig = null;
        AppStoreConfig defaultConfig = null;
        if (sysInitRespInfo != null && sysInitRespInfo.AppStoreConfigs != null) {
            for (AppStoreConfig config : sysInitRespInfo.AppStoreConfigs) {
                if (!TextUtils.isEmpty(channel) && config != null && !TextUtils.isEmpty(config.Channel)
                        && channel.equalsIgnoreCase(config.Channel)) {
                    channelConfig = config;
                }
                if (config != null && "default".equals(config.Channel)) {
                    defaultConfig = config;
                }
            }
        }
        if (channelConfig != null && !TextUtils.isEmpty(channelConfig.Describe)) {
            return channelConfig.Describe;
        }
        if (defaultConfig != null && !TextUtils.isEmpty(defaultConfig.Describe)) {
            return defaultConfig.Describe;
        }
        return APP_STORE_CONFIG_DAFUALT_DESC;
    }

    /**
     * @param index 码率列表下标
     */
    public int getBitrate(int index) {
        // Returned when config 1004 is blank or the index is past the end of the list.
        int bitrate = 1500;//默认1500
        String modelinfoStr = getParamConfigsInfos(1004);
        // A blank config returns 1500 at once, before the built-in tables below, so with no config
        // every index gives 1500. getBitrateList instead still builds the language table in that
        // case.
        if (StringUtil.isBlank(modelinfoStr)) {
            return bitrate;
        }
        List<BitrateInfoItem> items = new ArrayList<>();
        // Config 1004 holds a JSON list of entries, one per language. The first entry whose type
        // equals the current language string and whose qList is non-empty supplies the items.
        List<MyBitrateInfo> myBitrateInfos = JsonUtil.parseToList(modelinfoStr, MyBitrateInfo.class);
        if (myBitrateInfos != null) {
            for (MyBitrateInfo myBitrateInfo : myBitrateInfos) {
                if (myBitrateInfo.type.equals(LanguageManager.getInstance().getLocalStr(BaseApplication.context()))) {
                    if (myBitrateInfo.qList != null && myBitrateInfo.qList.size() > 0) {
                        items.addAll(myBitrateInfo.qList);
                        break;
                    }
                }
            }
        }

        // Built-in lists exist only for the three language strings below, each with five entries
        // at 1500, 600, 1500, 2000 and 3000. Any other language leaves items empty, so the method
        // returns 1500.
        if (items.size() == 0) {
            switch (LanguageManager.getInstance().getLocalStr(BaseApplication.context())) {
                case "简体中文":
                    BitrateInfoItem item = new BitrateInfoItem();
                    item.name = "自动";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "标清";
                    item.bitrate = 600;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "高清";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "全高清";
                    item.bitrate = 2000;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "超清";
                    item.bitrate = 3000;
                    items.add(item);
                    break;
                case "繁体中文":
                    item = new BitrateInfoItem();
                    item.name = "默認";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "標清";
                    item.bitrate = 600;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "高清";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "全高清";
                    item.bitrate = 2000;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "超清";
                    item.bitrate = 3000;
                    items.add(item);
                    break;
                case "English":
                    item = new BitrateInfoItem();
                    item.name = "auto";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "LOW";
                    item.bitrate = 600;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "MIDDLE";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "HIGH";
                    item.bitrate = 2000;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "HIGHEST";
                    item.bitrate = 3000;
                    items.add(item);
                    break;
            }
        }
        // The index picks from the list. With the built-in Simplified Chinese table, index 3 gives
        // 2000 and index 5 falls back to 1500.
        if (items.size() > index) {
            return items.get(index).bitrate;

        } else {
            return bitrate;
        }

    }

    /**
     * Same selection as getBitrate, but it returns the whole list and takes the language from the
     * given context. There is no early return on a blank config: whenever parsing yields no
     * matching entry, the built-in table for the language is used. An unsupported language gives
     * an empty list, never null.
     */
    public List<BitrateInfoItem> getBitrateList(Context context) {
        String modelinfoStr = getParamConfigsInfos(1004);
        List<BitrateInfoItem> items = new ArrayList<>();
        List<MyBitrateInfo> myBitrateInfos = JsonUtil.parseToList(modelinfoStr, MyBitrateInfo.class);
        if (myBitrateInfos != null) {
            for (MyBitrateInfo myBitrateInfo : myBitrateInfos) {
                if (myBitrateInfo.type.equals(LanguageManager.getInstance().getLocalStr(context))) {
                    if (myBitrateInfo.qList != null && myBitrateInfo.qList.size() > 0) {
                        items.addAll(myBitrateInfo.qList);
                        break;
                    }
                }
            }
        }
        if (items.size() == 0) {
            switch (LanguageManager.getInstance().getLocalStr(context)) {
                case "简体中文":
                    BitrateInfoItem item = new BitrateInfoItem();
                    item.name = "自动";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "标清";
                    item.bitrate = 600;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "高清";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "全高清";
                    item.bitrate = 2000;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "超清";
                    item.bitrate = 3000;
                    items.add(item);
                    break;
                case "繁体中文":
                    item = new BitrateInfoItem();
                    item.name = "默認";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "標清";
                    item.bitrate = 600;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "高清";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "全高清";
                    item.bitrate = 2000;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "超清";
                    item.bitrate = 3000;
                    items.add(item);
                    break;
                case "English":
                    item = new BitrateInfoItem();
                    item.name = "auto";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "LOW";
                    item.bitrate = 600;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "MIDDLE";
                    item.bitrate = 1500;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "HIGH";
                    item.bitrate = 2000;
                    items.add(item);
                    item = new BitrateInfoItem();
                    item.name = "HIGHEST";
                    item.bitrate = 3000;
                    items.add(item);
                    break;
            }
        }
        return items;
    }

    /**
     * Joins the package names with commas and drops the trailing one, so ["a","b"] gives "a,b". An
     * empty or missing list gives "".
     */
    public String getChannelShieldAppMarketPackages() {
        SysInitRespInfo info = getSysInitRespInfo();
        if (info != null && !Util.isCollectionEmpty(info.ChannelShieldAppMarketPackages)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String p : info.ChannelShieldAppMarketPackages) {
                stringBuffer.append(p);
                stringBuffer.append(",");
            }
            // The list is non-empty here, so at least one trailing comma exists to delete.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            return stringBuffer.toString();
        }
        return "";
    }

    /**
     * Returns the held list itself rather than a copy, or null before getPhoneParamData has loaded
     * it.
     */
    public List<Country> getCountryList() {
        if (countryMobileOperatorRespInfo != null && countryMobileOperatorRespInfo.CountryList != null) {
            return countryMobileOperatorRespInfo.CountryList;
        }
        return null;
    }

    /**
     * Country codes are compared ignoring case and null entries are skipped. No match logs a
     * message and returns "".
     */
    public String getCountryName(String countryCode) {
        if (countryMobileOperatorRespInfo != null && countryMobileOperatorRespInfo.CountryList != null) {
            for (Country country : countryMobileOperatorRespInfo.CountryList) {
                if (country == null) continue;
                if (country.CountryCode.equalsIgnoreCase(countryCode)) {
                    return country.CountryName;
                }
            }
        }
        MLog.d("wyc", "未找到对应编码的国家");
        return "";
    }

    /**
     * Null when there is no init data or it carries no customer-service block.
     */
    public IMCustomerServiceConfigInfo getCustomServiceConfigInfo() {
        SysInitRespInfo sysInitRespInfo = getSysInitRespInfo();
        if (sysInitRespInfo != null) {
            return sysInitRespInfo.IMCustomerServiceConfig;
        }
        return null;

    }

    /**
     * Always returns a new list, empty when any level of the chain is null, so callers can change
     * it without touching the init data.
     */
    public List<String> getCustomString() {
        SysInitRespInfo sysInitRespInfo = getSysInitRespInfo();
        List<String> tips = new ArrayList<>();
        if (sysInitRespInfo == null) return tips;
        if (sysInitRespInfo.IMCustomerServiceConfig == null) return tips;
        if (sysInitRespInfo.IMCustomerServiceConfig.Tips == null) return tips;
        tips.addAll(sysInitRespInfo.IMCustomerServiceConfig.Tips);
        return tips;
    }

    /**
     * Same null-safe copy as getCustomString, but of WelcomeMegs.
     */
    public List<String> getCustomTimeoutString() {
        SysInitRespInfo sysInitRespInfo = getSysInitRespInfo();
        List<String> tips = new ArrayList<>();
        if (sysInitRespInfo == null) return tips;
        if (sysInitRespInfo.IMCustomerServiceConfig == null) return tips;
        if (sysInitRespInfo.IMCustomerServiceConfig.WelcomeMegs == null) return tips;
        tips.addAll(sysInitRespInfo.IMCustomerServiceConfig.WelcomeMegs);
        return tips;
    }

    /**
     * @param index 帧率列表下标
     */
    public int getFps(int index) {
        // The candidate values come from config 2006 through getFpsList.
        List<Integer> fpsList = getFpsList();
        int fps = 30;//默认30
        // Returns the element at index when the index lies within the list, otherwise the default
        // of 30. With list [30, 60], index 1 gives 60 and index 2 gives 30.
        if (fpsList != null && fpsList.size() > 0) {
            for (int i = 0; i < fpsList.size(); i++) {
                if (i == index) {
                    fps = fpsList.get(i);
                }
            }
        }

        return fps;
    }


    public List<Integer> getFpsList() {
        // Config 2006 is parsed as a JSON list of integers and copied into a fresh list, so the
        // result is never null.
        String modelinfoStr = getParamConfigsInfos(2006);

        List<Integer> items = new ArrayList<>();
        List<Integer> fps = JsonUtil.parseToList(modelinfoStr, Integer.class);
        if (fps != null) {
            for (Integer fpInfoItem : fps) {
                items.add(fpInfoItem);
            }
        }
        return items;
    }

    public List<FpsBuildBean> getFpsListModelID(int ModelID) {
        // Reads config 1009 from ParamConfigs, which is separate from switch 1009 in SwitchConfigs
        // that openCode reads. Only entries whose ModelID equals the argument are kept.
        String modelinfoStr = getParamConfigsInfos(1009);

        List<FpsBuildBean> items = new ArrayList<>();
        List<FpsBuildBean> fps = JsonUtil.parseToList(modelinfoStr, FpsBuildBean.class);
        if (fps != null) {
            for (FpsBuildBean fpInfoItem : fps) {
                if (fpInfoItem.ModelID == ModelID) {
                    items.add(fpInfoItem);
                }
            }
        }
        return items;
    }

    /**
     * Returns 0 when there is no init data or no customer-service block.
     */
    public int getImAppID() {
        SysInitRespInfo sysInitRespInfo = getSysInitRespInfo();
        if (sysInitRespInfo != null) {
            IMCustomerServiceConfigInfo configInfo = sysInitRespInfo.IMCustomerServiceConfig;
            if (configInfo != null) {
                return configInfo.SDKAppID;
            }
        }
        return 0;
    }

    /**
     * Returns "" when the path is blank or its config is absent.
     */
    public String getImChatSaveDir() {
        SysInitRespInfo sysInitRespInfo = getSysInitRespInfo();
        if (sysInitRespInfo != null) {
            IMCustomerServiceConfigInfo configInfo = sysInitRespInfo.IMCustomerServiceConfig;
            if (configInfo != null && !StringUtil.isBlank(configInfo.SaveIMFolderPath)) {
                return sysInitRespInfo.IMCustomerServiceConfig.SaveIMFolderPath;
            }
        }
        return "";
    }


    /**
     * 获取图示列表
     */
    public List<IntroIconInfo> getIntroIconInfoList() {
        // Reads the field directly, so no load is started, and returns null rather than an empty
        // list when the data is absent.
        return sysInitRespInfo != null ? sysInitRespInfo.IntroIconList : null;
    }

    /**
     * Returns a new list, empty when there is no data.
     */
    public List<NewLabelClassify> getLabelClassify() {
        List<NewLabelClassify> classifies = new ArrayList<>();

        if (sysInitRespInfo != null) {
            if (!Util.isCollectionEmpty(sysInitRespInfo.NewLabelClassifyList))
                classifies.addAll(sysInitRespInfo.NewLabelClassifyList);
        }

        return classifies;
    }

    /**
     * Key prefix; isRtc appends the user id, so each user keeps a separate last line type.
     */
    private static final String SP_LAST_CONNECT_LINE_TYPE_PREFIX = "sp_last_connect_line_type";

    public List<ChangeLineBean> getLineList(Context context) {
        // Config 1010 is parsed as a list of lines, and a null parse result becomes an empty list.
        String lineStr = getParamConfigsInfos(1010);
        List<ChangeLineBean> lineInfos = JsonUtil.parseToList(lineStr, ChangeLineBean.class);
        if (lineInfos == null) {
            lineInfos = new ArrayList<>();
        }
        return lineInfos;
    }

    /**
     * 获取知名运营支列表
     */
    public List<MobileOperator> getMobileOperatorList(String countryCode) {
        // Unlike getCountryName, the country code here must match case exactly. It returns that
        // country's operator list itself, or null.
        if (countryMobileOperatorRespInfo != null && countryMobileOperatorRespInfo.CountryList != null) {
            for (Country country : countryMobileOperatorRespInfo.CountryList) {
                if (country == null) continue;
                if (country.CountryCode.equals(countryCode))
                    return country.MobileOperatorList;
            }
        }
        return null;
    }

    /**
     * 获取机型的桌面背景
     */
    public String getModelIDBackIcon(long modelID) {
        if (this.modelInfosResInfo != null && !Util.isCollectionEmpty(this.modelInfosResInfo.ModelInfos)) {
            for (ModelInfo modelInfo : this.modelInfosResInfo.ModelInfos) {
                if (modelInfo.ID == modelID){
                    if (!StringUtil.isBlank(modelInfo.BackgroundImgUrl)) {
                        return modelInfo.BackgroundImgUrl.replaceFirst("https", "http");
                    }
                    // A blank background ends the scan instead of looking at later entries with
                    // the same id, and the provider lookup below runs.
                    MLog.d("PreManager",
                            "桃心机型背景为空，继续查询瓜瓜配置：modelId=" + modelID);
                    break;
                }
            }
        }

        // An unknown model, missing model data or a blank URL all fall back to the GUAGUA provider
        // from ServiceRegistry. If no provider is registered, the result is "".
        GuaguaCloudProvider guaguaProvider =
                ServiceRegistry.getInstance().find(CloudProduct.GUAGUA, GuaguaCloudProvider.class);
        return guaguaProvider != null ? guaguaProvider.getModelBackgroundUrl(modelID) : "";
    }

    /**
     * 获取机型的桌面Icon
     */
    public String getModelIDDeskIcon(long modelID) {
        // Returns the first matching model's preview URL with its first "https" changed to "http".
        // It returns "" when there is no data or no match.
        if (this.modelInfosResInfo == null || Util.isCollectionEmpty(this.modelInfosResInfo.ModelInfos))
            return "";

        for (ModelInfo modelInfo : this.modelInfosResInfo.ModelInfos) {
            if (modelInfo.ID == modelID)
                return modelInfo.DesktopPreviewUrl.replaceFirst("https", "http");
        }
        return "";
    }

    /**
     * 获取机型的Icon
     */
    public String getModelIDIcon(long modelID) {

        // Same lookup on IconPath. toSetVipIcon relies on the "" result to pick a bundled
        // drawable.
        if (this.modelInfosResInfo == null || Util.isCollectionEmpty(this.modelInfosResInfo.ModelInfos))
            return "";

        for (ModelInfo modelInfo : this.modelInfosResInfo.ModelInfos) {
            if (modelInfo.ID == modelID)
                return modelInfo.IconPath.replaceFirst("https", "http");
        }
        return "";

    }

    /**
     * 获取机型的Name
     */
    public String getModelIDName(long modelID) {
        // A blank name is returned as "", so callers never get null from a match.
        if (this.modelInfosResInfo == null || Util.isCollectionEmpty(this.modelInfosResInfo.ModelInfos))
            return "";

        for (ModelInfo modelInfo : this.modelInfosResInfo.ModelInfos) {
            if (modelInfo.ID == modelID) {
                return StringUtil.isBlank(modelInfo.Name) ? "" : modelInfo.Name;
            }
        }
        return "";

    }

    /**
     * Maps a model id to its switch map, filled per model by initModelIDs from each model's Switch
     * JSON. Entries are put by id and never removed, and the map is not restored from cache.
     */
    HashMap<Long, HashMap<String, Integer>> modelID_dict = new HashMap<>();

    /**
     * 对应机型的开关状态
     */
    public boolean getModelIdFunction(long ModelID, String functionCode) {
        // A status of 0 means allowed. An unknown model or a code missing from its map both give
        // false.
        HashMap<String, Integer> statusHashMap = modelID_dict.get(ModelID);
        if (statusHashMap != null) {
            Integer status = statusHashMap.get(functionCode);
            if (status != null)
                return status == 0;//是否允许使用
        }
        return false;
    }

    /**
     * 对应机型的开关状态，未配置该开关时视为允许
     */
    public boolean getModelIdFunctionAudio(long ModelID, String functionCode) {
        // Differs from getModelIdFunction only for a known model whose map lacks this code, which
        // counts as allowed. An unknown model still gives false.
        HashMap<String, Integer> statusHashMap = modelID_dict.get(ModelID);
        if (statusHashMap != null) {
            Integer status = statusHashMap.get(functionCode);
            if (status != null)
                return status == 0;//是否允许使用
            else
                return true;
        }
        return false;
    }

    /**
     * Country and operator codes both match ignoring case. When a matching country has no operator
     * list, or none of its operators match, the scan goes on to later countries. A total miss logs
     * a message and returns "".
     */
    public String getNetworkName(String countryCode, String operatorCode) {
        if (countryMobileOperatorRespInfo != null && countryMobileOperatorRespInfo.CountryList != null) {
            for (Country country : countryMobileOperatorRespInfo.CountryList) {
                if (country == null) continue;
                if (country.CountryCode.equalsIgnoreCase(countryCode)) {
                    if (country.MobileOperatorList == null) continue;
                    for (MobileOperator operator : country.MobileOperatorList) {
                        if (operator == null) continue;
                        if (operator.OperatorCode.equalsIgnoreCase(operatorCode)) {
                            return operator.NetworkCode;
                        }
                    }
                }
            }
        }
        MLog.d("wyc", "未找到对应编码的运营商网络");
        return "";
    }

    /**
     * Reads the field directly, so no load is started.
     */
    public MsgInfo getNoticeMsg() {
        if (sysInitRespInfo != null && sysInitRespInfo.NoticeMsg != null) {
            return sysInitRespInfo.NoticeMsg;
        }
        return null;
    }

    /**
     * Copies NoviceGuidance into a new list, which is empty when the data is absent.
     */
    public List<String> getNoviceGuidanceList() {
        List<String> stringList = new ArrayList<>();
        if (sysInitRespInfo != null && sysInitRespInfo.NoviceGuidance != null && sysInitRespInfo.NoviceGuidance.size() > 0) {
            stringList.addAll(sysInitRespInfo.NoviceGuidance);
        }
        return stringList;
    }

    public List<NoviceGuideBean> getNoviceGuidanceList2() {
        List<NoviceGuideBean> guideBeans = new ArrayList<>();

        if (sysInitRespInfo != null && !Util.isCollectionEmpty(sysInitRespInfo.NoviceGuideConfig)) {
            guideBeans.addAll(sysInitRespInfo.NoviceGuideConfig);
        }
        return guideBeans;
    }

    /**
     * Same walk as getNetworkName, but returns OperatorName.
     */
    public String getOperatorName(String countryCode, String operatorCode) {
        if (countryMobileOperatorRespInfo != null && countryMobileOperatorRespInfo.CountryList != null) {
            for (Country country : countryMobileOperatorRespInfo.CountryList) {
                if (country == null) continue;
                if (country.CountryCode.equalsIgnoreCase(countryCode)) {
                    if (country.MobileOperatorList == null) continue;
                    for (MobileOperator operator : country.MobileOperatorList) {
                        if (operator == null) continue;
                        if (operator.OperatorCode.equalsIgnoreCase(operatorCode)) {
                            return operator.OperatorName;
                        }
                    }
                }
            }
        }
        MLog.d("wyc", "未找到对应编码的运营商");
        return "";
    }

    /**
     * Reads the whole country.json asset line by line into one string, dropping line breaks, and
     * parses it. The field is replaced only when parsing yields non-null data. An IOException is
     * logged and the previous data is kept. Country and operator lookups find nothing until this
     * has succeeded once.
     */
    public void getPhoneParamData() {
        StringBuilder stringBuilder = new StringBuilder();
        // 使用UTF-8字符集来读取JSON文件
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BaseApplication.context().getAssets().open("country.json"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            CountryMobileOperatorRespInfo countryData = JsonUtil.parsData(stringBuilder.toString(), CountryMobileOperatorRespInfo.class);
            if (countryData != null) {
                this.countryMobileOperatorRespInfo = countryData;
                MLog.d("wyc", "countryData->" + JsonUtil.toJson(countryMobileOperatorRespInfo));
            }
        } catch (IOException e) {
            MLog.error("PreManager", e);
        }
    }

    /**
     * Returns the first QQ entry, or "" when any level is missing or the list is empty.
     */
    public String getQQGroupKey() {
        SysInitRespInfo sysInitRespInfo = getSysInitRespInfo();
        if (sysInitRespInfo == null) return "";
        if (sysInitRespInfo.Customers == null) return "";
        if (sysInitRespInfo.Customers.QQ == null) return "";
        if (sysInitRespInfo.Customers.QQ.size() == 0) return "";
        return sysInitRespInfo.Customers.QQ.get(0);
    }

    /**
     * 获取快捷工具配置
     */
    public List<QuickToolsBean> getQuickTools(long modelID) {
        // Only tools whose ModelID matches are returned, in the order of the init data.
        List<QuickToolsBean> quickToolsBeans = new ArrayList<>();
        if (sysInitRespInfo != null && !Util.isCollectionEmpty(sysInitRespInfo.QuickTools)) {
            for (QuickToolsBean quickToolsBean : sysInitRespInfo.QuickTools) {
                if (quickToolsBean.ModelID == modelID) {
                    // Type 1 is added with no channel or switch check.
                    if (quickToolsBean.ToolType == 1) {
                        FlavorUtils.isNortaren();
                        quickToolsBeans.add(quickToolsBean);
                        continue;
                    }
                    //10 在 huawei、xiaomi、vivo 渠道不显示
                    if (quickToolsBean.ToolType == 10) {
                        // Channel names are compared with ReqCfg.ChannelName case-sensitively.
                        if (ReqCfg.ChannelName.equals("huawei")
                                || ReqCfg.ChannelName.equals("xiaomi")
                                || ReqCfg.ChannelName.equals("vivo")
                        ) {
                            continue;
                        }
                    }
                    //14 需机型开关 100302 允许
                    if (quickToolsBean.ToolType == 14) {
                        // Added only when the model's switch "100302" has status 0, so an unknown
                        // model hides this tool.
                        if (getInstance().getModelIdFunction(modelID, "100302"))
                            quickToolsBeans.add(quickToolsBean);
                        continue;
                    }
                    // Every other type is added as is.
                    quickToolsBeans.add(quickToolsBean);
                }
            }
        }
        return quickToolsBeans;
    }

    /**
     * 手机列表
     */
    public LinkedHashMap<Long, ModelInfo> getResolutionEnable() {
        // LinkedHashMap keeps the server's model order for the caller.
        LinkedHashMap<Long, ModelInfo> resolutionEnableMap = new LinkedHashMap<>();
        if (this.modelInfosResInfo == null) {
            return resolutionEnableMap;
        }
        if (Util.isCollectionEmpty(this.modelInfosResInfo.ModelInfos)) {
            return resolutionEnableMap;
        }

        for (ModelInfo modelInfo : this.modelInfosResInfo.ModelInfos) {
            if (modelInfo == null) continue;
            // Models with no switch map, or whose "100501" status is missing or non-zero, are left
            // out. Before initModelIDs has run, the map is therefore empty even when models were
            // restored from cache.
            HashMap<String, Integer> statusHashMap = modelID_dict.get(modelInfo.ID);
            if (statusHashMap != null) {
                Integer status = statusHashMap.get("100501");
                if (status != null && status == 0)//是否允许使用云手机码流.
                {
                    resolutionEnableMap.put(modelInfo.ID, modelInfo);
                }
            }
        }

        return resolutionEnableMap;
    }

    /**
     * 屏幕分辨率列表
     */
    public List<ResolutionInfo> getResolutionList(int ConfigCode) {
        // Any config code may be passed. Its value is parsed as a list of ResolutionInfo and
        // copied, so the result is never null.
        String modelinfoStr = getParamConfigsInfos(ConfigCode);

        List<ResolutionInfo> items = new ArrayList<>();
        List<ResolutionInfo> resolutions = JsonUtil.parseToList(modelinfoStr, ResolutionInfo.class);
        if (resolutions != null) {
            for (ResolutionInfo resolutionInfo : resolutions) {
                items.add(resolutionInfo);
            }
        }
        return items;
    }

    public List<PhonereSolutionconfigs> getResolutionListModel(long ModelID) {
        // Filters Phoneresolutionconfigs by ModelID and returns an empty list when there is no
        // data.
        SysInitRespInfo respInfo = getSysInitRespInfo();
        List<PhonereSolutionconfigs> items = new ArrayList<>();
        if (respInfo == null) return items;
        List<PhonereSolutionconfigs> configs = respInfo.Phoneresolutionconfigs;
        if (configs == null) return items;
        for (PhonereSolutionconfigs item : configs) {
            if (item.ModelID == ModelID)
                items.add(item);
        }
        return items;
    }

    public List<String> getSearchHotAppInstall() {
        // Reads the field directly. A non-empty server list is returned itself; otherwise a fresh
        // four-entry default list is returned.
        boolean isServerList = sysInitRespInfo != null && sysInitRespInfo.SearchHotAppInstall != null
                && sysInitRespInfo.SearchHotAppInstall.size() > 0;
        List<String> defaultList = new ArrayList<>();
        defaultList.add("王者荣耀");
        defaultList.add("梦幻西游");
        defaultList.add("蛋仔派对");
        defaultList.add("开心消消乐");
        return isServerList ? sysInitRespInfo.SearchHotAppInstall : defaultList;
    }

    /**
     * Returns null when there is no data or no share config.
     */
    public ShareAppConfigBean getShareAppConfig() {
        if (sysInitRespInfo != null && sysInitRespInfo.ShareAppConfig != null) {
            return sysInitRespInfo.ShareAppConfig;
        }
        return null;
    }

    public void getSwitchConfigs() {
        // Does nothing before init. Only SwitchConfigs from the response is used: it replaces the
        // stored list in memory, and then switches 1009 and 1010 are pushed to RtcAgentManager
        // again, as in load.
        if (mHttpTask != null) {
            mHttpTask.startTask(HttpManager.getInstance().SysSwitch(), new Consumer<SysInitRespInfo>() {
                @Override
                public void accept(SysInitRespInfo sysInitRespInfo) throws Exception {
                    if (sysInitRespInfo != null) {
                        // updateSwitchConfigs does nothing when no init data is held yet. In that
                        // case openCode below goes through getSysInitRespInfo and can start a
                        // load.
                        updateSwitchConfigs(sysInitRespInfo.SwitchConfigs);
                        RtcAgentManager.getInstance().setAgentAllSwitch(
                                RtcAgentManager.AgentType.Control,getInstance().openCode(1009));
                        RtcAgentManager.getInstance().setAgentAllSwitch(
                        RtcAgentManager.AgentType.WebRtc,getInstance().openCode(1010));

                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.error("PreManager", throwable);
                }
            });

        }
    }

    /**
     * 线上配置的预制数据
     */
    public SysInitRespInfo getSysInitRespInfo() {
        // While the field is null, each call parses the cached JSON and starts load. The cached
        // value, possibly null, is returned right away and the network result replaces it later,
        // so calls made before any cache or response exists can each start a request.
        if (sysInitRespInfo == null) {
            sysInitRespInfo = JsonUtil.parsData(SharedPreUtil.getString(BaseApplication.context(),
                    SysInitRespInfo.class.getSimpleName()), SysInitRespInfo.class);
            load();
        }
        return sysInitRespInfo;
    }

    public String getTaoxinModelBackgroundUrl(long modelID) {
        // Works like getModelIDBackIcon without the provider fallback. A matching entry with a
        // blank URL does not stop the scan, so a later entry with the same id can still supply
        // one.
        if (this.modelInfosResInfo == null || Util.isCollectionEmpty(this.modelInfosResInfo.ModelInfos))
            return "";

        for (ModelInfo modelInfo : this.modelInfosResInfo.ModelInfos) {
            if (modelInfo.ID == modelID) {
                if (!StringUtil.isBlank(modelInfo.BackgroundImgUrl)) {
                    return modelInfo.BackgroundImgUrl.replaceFirst("https", "http");
                }
            }
        }
        return "";
    }

    public int getTradeConfigLimitCount() {
        // Reads the field directly and returns 1 when there is no TradePhoneConfig.
        if (sysInitRespInfo != null && sysInitRespInfo.TradePhoneConfig != null) {
            MLog.d("PreManager", "TradePhoneConfig:" + sysInitRespInfo.TradePhoneConfig);
            return sysInitRespInfo.TradePhoneConfig.Limit;
        }
        MLog.d("PreManager", "getTradeConfigLimitCount 为空");
        return 1;
    }

    public int getTradeConfigLimitHour() {
        // Reads the field directly and returns 24 when there is no TradePhoneConfig.
        if (sysInitRespInfo != null && sysInitRespInfo.TradePhoneConfig != null) {
            return sysInitRespInfo.TradePhoneConfig.LimitHour;
        }
        MLog.d("PreManager", "getTradeConfigLimitHour 为空");
        return 24;
    }

    public int getTradeConfigRemainingHour() {
        // Reads the field directly and returns 24 when there is no TradePhoneConfig.
        if (sysInitRespInfo != null && sysInitRespInfo.TradePhoneConfig != null) {
            return sysInitRespInfo.TradePhoneConfig.RemainingHour;
        }
        MLog.d("PreManager", "getTradeConfigRemainingHour 为空");
        return 24;
    }

    public long getUpLoadFileSizeCountLimit() {
        // Multiplies the configured limit by 1024, so 2 gives 2048. Returns 0 when there is no
        // data.
        SysInitRespInfo info = getSysInitRespInfo();
        if (info != null) {
            return info.UploadFileSizeLimit * 1024;
        }
        return 0;
    }

    public String getUploadFileSizeLimit() {
        // Same product with "MB" appended, so 2 gives "2048MB". Returns "0MB" when there is no
        // data.
        SysInitRespInfo info = getSysInitRespInfo();
        if (info != null) {
            return info.UploadFileSizeLimit * 1024 + "MB";
        }
        return "0MB";
    }

    public int getUserBackupCount() {
        // Returns 0 when there is no data.
        SysInitRespInfo info = getSysInitRespInfo();
        if (info != null) {
            return info.BackupLimit;
        }
        return 0;
    }

    public UserInfo getVisitorUserInfo() {
        // Reads the field directly and returns null when there is no data.
        return sysInitRespInfo != null ? sysInitRespInfo.UserData : null;
    }

    public String getWebRtcIp() {
        // Returns the first entry, or "" at any missing level or for an empty list.
        SysInitRespInfo sysInitRespInfo = getSysInitRespInfo();
        if (sysInitRespInfo == null) return "";
        if (sysInitRespInfo.WebRtcIP == null) return "";
        if (sysInitRespInfo.WebRtcIP.size() == 0) return "";
        return sysInitRespInfo.WebRtcIP.get(0);
    }

    public void initModelIDs() {
        // Needs init. A non-null response replaces the model list and is saved before the switch
        // maps are built, so even an empty list overwrites the cache.
        mHttpTask.startTaskThred(HttpManager.getInstance().ModelInfos(), new Consumer<ModelInfosResInfo>() {
            @Override
            public void accept(ModelInfosResInfo info) throws Exception {
                if (info != null) {
                    modelInfosResInfo = info;
                    SharedPreUtil.put(BaseApplication.context(), SP_KEY_MODEL_INFOS, JsonUtil.toJson(modelInfosResInfo));
                    // With no models there are no switch maps to build, and existing modelID_dict
                    // entries stay as they were.
                    if (Util.isCollectionEmpty(modelInfosResInfo.ModelInfos))//为空
                    {
                        return;
                    }
                    for (ModelInfo modelInfo : modelInfosResInfo.ModelInfos) {
                        try {
                            // Each model's Switch string is a JSON object mapping a code to a
                            // status. A model whose string fails to parse is logged and skipped,
                            // keeping any older map for that id.
                            JSONObject object = new JSONObject(modelInfo.Switch);
                            HashMap<String, Integer> map = toMap(object);
                            modelID_dict.put(modelInfo.ID, map);
                        } catch (JSONException e) {
                            MLog.error("PreManager", e);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error("PreManager", throwable);
            }
        });
    }

    /**
     * 是否允许升级
     *
     * @param modelid 机型id
     * @return AllowUpgrade 为 1 时返回 true
     */
    public boolean isAllowUpDate(long modelid) {
        // The first model with a matching id decides, and only AllowUpgrade 1 gives true. No data
        // or an unknown id gives false.
        boolean status = false;
        if (this.modelInfosResInfo == null || Util.isCollectionEmpty(this.modelInfosResInfo.ModelInfos))
            return status;

        for (ModelInfo modelInfo : this.modelInfosResInfo.ModelInfos) {
            if (modelInfo.ID == modelid)
                return modelInfo.AllowUpgrade == 1;
        }

        return status;
    }

    public boolean isGroupModelID(long modelID, long groupID) {
        // Needs a model that matches both the id and the group id. Such a model's answer is its
        // "100501" switch.
        if (this.modelInfosResInfo == null || Util.isCollectionEmpty(this.modelInfosResInfo.ModelInfos))
            return false;

        for (ModelInfo modelInfo : this.modelInfosResInfo.ModelInfos) {
            if (modelInfo.ID == modelID && modelInfo.GroupID == groupID) {
                return getModelIdFunction(modelID, "100501");//是否允许使用云手机码流
            }
        }
        return false;
    }

    public boolean isHuaweiDevice(long modelID) {
        // True only for ids 6 and 12.
        return modelID == 6 || modelID == 12;
    }

    public boolean isMainSmallADClose() {
        return isMainSmallADClose;
    }

    public boolean isPreConnectDevice(long modelId, String modelName) {
        // Accepts ids 2, 3 and 9 or the names "T30" and "T50", always with a non-empty name.
        return isT50(modelId, modelName) || isT30(modelId, modelName);
    }

    /**
     * Works out the user's line type, saving it per user, and maps it to both the return value and
     * the Control agent switch.
     */
    public boolean isRtc(){
        List<ChangeLineBean> lineList = getInstance().getLineList(BaseApplication.context());
        // A stored value of 0 or less counts as no line chosen yet.
        int mType = SharedPreUtil.getInt(BaseApplication.context(), SP_LAST_CONNECT_LINE_TYPE_PREFIX +
                UserManager.getInstance().getUserId());
        // With no line chosen, the first open line in list order is picked and saved. If no line
        // is open, mType stays as read and the default case below applies.
        if (mType <= 0) {
            for (ChangeLineBean info : lineList) {
                if (info.isOpen) {//打开最先的那个
                    mType = info.mType;
                    SharedPreUtil.put(BaseApplication.context(), SP_LAST_CONNECT_LINE_TYPE_PREFIX +
                            UserManager.getInstance().getUserId(), mType);
                    break;
                }
            }
        } else {
            // isDismiss becomes true when the stored type is any listed line, open or not.
            boolean isDismiss = false;
            int lastConnectLineType = 0;
            for (ChangeLineBean info : lineList) {
                if (info.mType == mType) {
                    isDismiss = true;
                }
                // The loop overwrites this, so it ends as the last open line in the list, or 0
                // when none is open.
                if (info.isOpen) {
                    lastConnectLineType = info.mType;
                }
            }
            if (!isDismiss) {
                mType = lastConnectLineType;
                SharedPreUtil.put(BaseApplication.context(), SP_LAST_CONNECT_LINE_TYPE_PREFIX +
                        UserManager.getInstance().getUserId(), lastConnectLineType);
            }
        }

        boolean isRes=false;
        // Types 1 and 3 return true. Types 1 and 2 turn Control on, and 3 and 4 turn it off. Any
        // other value, including 0, returns false with Control on.
        switch (mType) {
            case 1:
                isRes=true;
                RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control, true);
                break;
            case 2:
                isRes=false;
                RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control, true);
                break;
            case 3:
                isRes= true;
                RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control, false);
                break;
            case 4:
                isRes=false;
                RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control, false);
                break;
            default:
                isRes=false;
                RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control, true);
                break;
        }
        return isRes;
    }

    public boolean isShowCustomServerIcon() {
        // Returns false when there is no init data.
        SysInitRespInfo sysInitRespInfo = getSysInitRespInfo();
        return sysInitRespInfo != null ? sysInitRespInfo.IsShowCustomerServiceIcon : false;
    }

    public boolean isT30and10(long modelId) {
        // Checks the id only, with no name test: ids 2, 3, 9 and 11.
        return modelId == 3 || modelId == 2 || modelId == 9 || modelId == 11;
    }

    public boolean isT50(long modelId, String modelName) {
        // An empty name gives false even for id 9; otherwise id 9 or the name "T50" gives true.
        if (TextUtils.isEmpty(modelName)) return false;
        return modelId == 9 || modelName.equals("T50");

    }

    public boolean isUploadFileHint() {
        // Reads switch code 2001 through openCode.
        return openCode(2001);
    }

    public boolean openCode(int configCode) {
        // The first SwitchConfigs entry with a matching code decides. Absent data, list or code
        // gives false. It goes through getSysInitRespInfo, so it can start a load.
        SysInitRespInfo respInfo = getSysInitRespInfo();
        if (respInfo != null) {
            List<SwitchConfig> configs = respInfo.SwitchConfigs;
            if (configs != null) {
                for (SwitchConfig config : configs) {
                    if (configCode == config.ConfigCode) {
                        return config.IsOpen;
                    }
                }
            }
        }
        return false;
    }

    public void setMainSmallADClose(boolean mainSmallADClose) {
        isMainSmallADClose = mainSmallADClose;
    }

    /**
     * Changes only the in-memory init data and is not saved, so a later reload from cache brings
     * back the saved notice. Ignored when no data is held.
     */
    public void setNoticeMsg(MsgInfo info) {
        if (sysInitRespInfo != null) {
            sysInitRespInfo.NoticeMsg = info;
        }
    }


    public void toBindPushToken() {
        // Does nothing when the push token is blank. Needs init. The bind result and any error are
        // ignored.
        String token = LocalVariant.UMGetPushToken();
        if (StringUtil.isBlank(token)) {
            return;
        }
        mHttpTask.startTask(HttpManager.getInstance().pushTokenBind(token), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public void toGetChatConfig() {
        // Needs init. A null response keeps the previous config, and errors are ignored.
        mHttpTask.startTask(HttpManager.getInstance().GetChatTemplateConfig(), new Consumer<GetChatTemplateConfigRespInfo>() {
            @Override
            public void accept(GetChatTemplateConfigRespInfo getChatTemplateConfigRespInfo) throws Exception {
                if (getChatTemplateConfigRespInfo != null) {
                    chatTemplateConfigRespInfo = getChatTemplateConfigRespInfo;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public SysInitRespInfo toGetInitData() {
       // Same as getSysInitRespInfo, including the load started when the field is null.
       return getSysInitRespInfo();
    }

    public void toGetSysInit(final PreListener preListener) {
        // Needs init. The listener is notified from the callbacks below.
        this.preListener = preListener;
        mHttpTask.startTask(HttpManager.getInstance().getSysInit(), new Consumer<SysInitRespInfo>() {
            @Override
            public void accept(SysInitRespInfo info) throws Exception {

                MLog.d("预制接口返回回来=" + (info == null));

                // When the body is null, onPre is not called at all.
                if (info != null) {
                    sysInitRespInfo = info;
                    SharedPreUtil.put(BaseApplication.context(), SysInitRespInfo.class.getSimpleName(),
                            JsonUtil.toJson(sysInitRespInfo));
                    // The response is saved to preferences before onPre runs.
                    preListener.onPre(sysInitRespInfo);

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the last saved init data is reloaded if present. onPre is then called
                // with whatever the field holds, which may be null.
                String json = SharedPreUtil.getString(BaseApplication.context(), SysInitRespInfo.class.getSimpleName(), "");
                if (!StringUtil.isBlank(json)) {
                    sysInitRespInfo = (SysInitRespInfo) JsonUtil.parseToGson(json, SysInitRespInfo.class);
                }
                preListener.onPre(sysInitRespInfo);
                MLog.error("PreManager", throwable);


            }
        },3);

        // A second, independent request that starts whatever the outcome of the init request. Its
        // AccessToken is saved under its own preference key, and failures are ignored.
        mHttpTask.startTask(HttpManager.getInstance().getChannelToken(1), new Consumer<ChannelTokenResponse>() {
            @Override
            public void accept(ChannelTokenResponse channelTokenResponse) throws Exception {
                if (channelTokenResponse != null) {
                    SharedPreUtil.put(BaseApplication.context(), "sp_vivo_token", channelTokenResponse.AccessToken);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });


    }

    public void toSetVipIcon(Context context, ImageView imageView, long modelId) {

        // A non-blank icon URL from the model data goes straight to Glide; otherwise a bundled
        // drawable is picked by model id.
        String icon = PreManager.getInstance().getModelIDIcon(modelId);
        if (!StringUtil.isBlank(icon)) {
            try {
                Glide.with(context).load(icon).into(imageView);
            } catch (Exception e) {
                MLog.error("PreManager", e);
            }
        } else {
            // icon is blank in this branch, so for the listed ids the setImageResource call is the
            // one that runs.
            if (modelId == 6)//华为
            {
                if (!StringUtil.isBlank(icon)) {
                    try {
                        Glide.with(context).load(icon).placeholder(R.drawable.icon_h07).error(R.drawable.icon_h07).into(imageView);
                    } catch (Exception e) {
                        MLog.error("PreManager", e);
                    }
                } else {
                    imageView.setImageResource(R.drawable.icon_h07);
                }
            } else if (modelId == 9) {
                if (!StringUtil.isBlank(icon)) {
                    try {
                        Glide.with(context).load(icon).placeholder(R.drawable.icon_t50).error(R.drawable.icon_t50).into(imageView);
                    } catch (Exception e) {
                        MLog.error("PreManager", e);
                    }
                } else {
                    imageView.setImageResource(R.drawable.icon_t50);
                }

            } else if (modelId == 3 || modelId == 2 || modelId == 12 || modelId == 11) {
                if (!StringUtil.isBlank(icon)) {
                    try {
                        Glide.with(context).load(icon).placeholder(R.drawable.icon_t30).error(R.drawable.icon_t30).into(imageView);
                    } catch (Exception e) {
                        MLog.error("PreManager", e);
                    }
                } else {
                    imageView.setImageResource(R.drawable.icon_t30);

                }
            } else if (modelId == 4 || modelId == 1) {
                if (!StringUtil.isBlank(icon)) {
                    try {
                        Glide.with(context).load(icon).placeholder(R.drawable.icon_t10).error(R.drawable.icon_t10).into(imageView);
                    } catch (Exception e) {
                        MLog.error("PreManager", e);
                    }
                } else {
                    imageView.setImageResource(R.drawable.icon_t10);
                }
            } else {
                // Ids not listed above pass the blank string to Glide.
                try {
                    Glide.with(context).load(icon).into(imageView);
                } catch (Exception e) {
                    MLog.error("PreManager", e);
                }
            }
        }
    }

    public void updateChannelShieldAppMarketPackages() {
        // Does nothing before init. Only ChannelShieldAppMarketPackages is copied into the held
        // init data, in memory only. If no data is held, getSysInitRespInfo is called and can
        // start a load.
        if (mHttpTask != null) {
            mHttpTask.startTaskThred(HttpManager.getInstance().toShieldAppPackages(), new Consumer<SysInitRespInfo>() {
                @Override
                public void accept(SysInitRespInfo sysInitRespInfo) throws Exception {
                    if (sysInitRespInfo != null) {
                        SysInitRespInfo originSysInitRespInfo = getSysInitRespInfo();
                        if (originSysInitRespInfo != null) {
                            originSysInitRespInfo.ChannelShieldAppMarketPackages
                                    = sysInitRespInfo.ChannelShieldAppMarketPackages;
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.error("PreManager", throwable);
                }
            });

        }
    }

    public void updateSwitchConfigs(List<SwitchConfig> configList) {
        // Replaces SwitchConfigs in memory only; ignored when either the data or the list is null.
        if (sysInitRespInfo != null && configList != null) {
            sysInitRespInfo.SwitchConfigs = configList;
        }
    }

}

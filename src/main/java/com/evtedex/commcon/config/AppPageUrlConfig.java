package com.evtedex.commcon.config;

import com.almenia.data.bean.resp.AppOpenPageUrlInfo;
import com.almenia.data.bean.resp.GgyunSysInitRespInfo;
import com.almenia.data.bean.resp.LineConfigInfo;
import com.almenia.data.bean.resp.ModelInfo;
import com.evtedex.utils.SharedPreUtil;
import com.google.gson.Gson;
import com.lib.base.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The system settings the service sends at start (page urls by page code, phone models, lines,
 * WebRTC addresses), kept in memory and saved so that init() finds them on the next start.
 */
public class AppPageUrlConfig {

    private static final String KEY_SYS_INIT = "app_page_url_config";

    private static final AppPageUrlConfig INSTANCE = new AppPageUrlConfig();

    private GgyunSysInitRespInfo sysInit;

    public static AppPageUrlConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the settings saved by the last saveSysInitInfo.
     */
    public synchronized void init() {
        String json = SharedPreUtil.getString(BaseApplication.context(), KEY_SYS_INIT);
        if (json != null && !json.isEmpty()) {
            sysInit = new Gson().fromJson(json, GgyunSysInitRespInfo.class);
        }
    }

    public synchronized void saveSysInitInfo(GgyunSysInitRespInfo info) {
        sysInit = info;
        SharedPreUtil.put(BaseApplication.context(), KEY_SYS_INIT, info == null ? "" : new Gson().toJson(info));
    }

    public synchronized List<AppOpenPageUrlInfo> getPageUrlInfos() {
        if (sysInit == null || sysInit.AppOpenPageUrls == null) {
            return new ArrayList<>();
        }
        return sysInit.AppOpenPageUrls;
    }

    /**
     * The url of a page code, or "" when the service gave none.
     */
    public String getPageUrl(long pageCode) {
        for (AppOpenPageUrlInfo info : getPageUrlInfos()) {
            if (info != null && info.PageCode == pageCode) {
                return info.OpenUrl == null ? "" : info.OpenUrl;
            }
        }
        return "";
    }

    public String getUrl(long pageCode) {
        return getPageUrl(pageCode);
    }

    public String getValue(long pageCode) {
        return getPageUrl(pageCode);
    }

    public String getAppOpenPageUrl(long pageCode) {
        return getPageUrl(pageCode);
    }

    public String getPageUrls(long pageCode) {
        return getPageUrl(pageCode);
    }

    public synchronized List<LineConfigInfo> getLineConfigs() {
        if (sysInit == null || sysInit.ExportIP == null) {
            return new ArrayList<>();
        }
        return sysInit.ExportIP;
    }

    public List<LineConfigInfo> getLineConfigList() {
        return getLineConfigs();
    }

    /**
     * The signalling (WebSocket) address the cloud-phone connections start from.
     */
    public synchronized String getBaseUrl() {
        return sysInit == null || sysInit.WebRtcs == null || sysInit.WebRtcs.WebSoket == null ? "" : sysInit.WebRtcs.WebSoket;
    }

    public String getWebSocketUrl() {
        return getBaseUrl();
    }

    /**
     * The WebRTC (turn) service handed to the peer connection.
     */
    public synchronized String getConnectParam() {
        return sysInit == null || sysInit.WebRtcs == null || sysInit.WebRtcs.WebRtcDomain == null ? "" : sysInit.WebRtcs.WebRtcDomain;
    }

    private synchronized ModelInfo findModel(long modelId) {
        if (sysInit == null || sysInit.ModelInfos == null) {
            return null;
        }
        for (ModelInfo modelInfo : sysInit.ModelInfos) {
            if (modelInfo != null && modelInfo.ID == modelId) {
                return modelInfo;
            }
        }
        return null;
    }

    public String getModelIcon(long modelId) {
        ModelInfo modelInfo = findModel(modelId);
        return modelInfo == null || modelInfo.IconPath == null ? "" : modelInfo.IconPath;
    }

    public String getModelIconUrl(long modelId) {
        return getModelIcon(modelId);
    }

    public String getModelLogoUrl(long modelId) {
        return getModelIcon(modelId);
    }

    public String getModelBackgroundUrl(long modelId) {
        ModelInfo modelInfo = findModel(modelId);
        return modelInfo == null || modelInfo.BackgroundImgUrl == null ? "" : modelInfo.BackgroundImgUrl;
    }

    public String getModelIDBackIcon(long modelId) {
        return getModelBackgroundUrl(modelId);
    }
}

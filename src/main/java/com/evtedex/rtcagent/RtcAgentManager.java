/*
 * Keeps per-network ping results for agent IPs and routes agent selection to one of two
 * WebRtcAgent instances. IPs handed in through addWebRtcAgents are queued onto a single background
 * PingTask that pings each one, stores the result in the current IP-to-PingInfo map and passes it
 * to every callback bound to that IP. Network changes go through onNetworkStatusChanged, which
 * notifies listeners and asks PingUtils for client IP details. The reply runs switchNetWork, which
 * swaps in the result map kept for that network and re-pings, then looks up the ISP from a
 * persisted cache or an HTTP query. init should run first so the stored strategy and ISP cache are
 * loaded.
 */
package com.evtedex.rtcagent;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.ArraySet;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.rtcagent.bean.ClientAgentIPBean;
import com.evtedex.rtcagent.bean.ClientNetInfo;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.rtcagent.callback.OnNetworkStatusChangedListener;
import com.evtedex.rtcagent.callback.PingCallBack;
import com.evtedex.rtcagent.callback.PingCallBackImpl;
import com.evtedex.rtcagent.utils.OnNetworkResponseListener;
import com.evtedex.rtcagent.utils.PingUtils;
import com.evtedex.utils.QueueHelp;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.google.gson.reflect.TypeToken;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;
import com.almenia.data.bean.resp.IpDataCloudRespInfo;
import com.almenia.data.model.UserManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RtcAgentManager {
    /**
     * Lazily created singleton, published through the volatile field so the double-checked read in
     * getInstance sees a fully built instance.
     */
    private static volatile RtcAgentManager manager;
    private static final String CACHE_NAME = "ip_isp_cache";
    /**
     * One entry per ClientNetInfo.query value, each holding the ping map and creation time for
     * that network, so returning to a known network reuses its results.
     */
    private final Map<String, ClientAgentIPBean> mClientAgentIPs = new HashMap<>();
    /**
     * A plain list: null is ignored on add, duplicates are kept and each copy is notified.
     */
    private final List<OnNetworkStatusChangedListener> mOnNetworkStatusChangedListeners = new ArrayList<>();

    private final WebRtcAgent mControlAgent;
    private final WebRtcAgent mWebRtcAgent;
    /**
     * Every agent IP seen so far; switchNetWork re-pings the whole set whenever the network
     * changes.
     */
    private final Set<String> mAllIPSets = new ArraySet<>();

    /**
     * Callback wrappers keyed by the caller's hashCode, guarded together with mPingHashCodeMaps by
     * the mPingHashCodeMaps lock.
     */
    private final Map<Integer, PingCallBackImpl> pingCallBackMaps = new HashMap<>();
    private final Map<String, List<Integer>> mPingHashCodeMaps = new HashMap<>();
    /**
     * IP to ISP type, saved as JSON under CACHE_NAME by saveISP and read back by loadISP.
     */
    private final Map<String, Integer> mIpToIspCache = new ConcurrentHashMap<>();
    private final HttpTask httpTask = new HttpTask();

    /**
     * Not final: switchNetWork replaces it with the map of the current network, so PingTask writes
     * each new result into whichever map is current when that ping finishes.
     */
    private Map<String, PingInfo> mAgentIPMaps = new ConcurrentHashMap<>();

    /**
     * -1 until the first onNetworkStatusChanged call; afterwards 1 is Wi-Fi, 2 is mobile data and
     * 3 is anything else.
     */
    private int mNetworkType = -1;

    private ClientNetInfo mClientNetInfo = ClientNetInfo.createDefault();
    private PingTask mPingTask;

    /**
     * Drains a queue of IPs on a cached thread, pinging each and fanning the result out to bound
     * callbacks; it ends when the queue is empty and is reused by createTask while still running.
     */
    public class PingTask extends ThreadUtils.SimpleTask<Boolean> {
        QueueHelp<String> urls = new QueueHelp<>();
        private boolean isSuccess = false;
        private boolean isForce = false;

        private PingTask() {
        }

        @Override
        public Boolean doInBackground() {
            // Polling and the empty check share the class lock with createTask, so a task cannot
            // be judged unfinished and handed new IPs after it has already decided to stop.
            while (!isSuccess) {
                String poll;
                synchronized (RtcAgentManager.class) {
                    poll = urls.poll();
                    isSuccess = TextUtils.isEmpty(poll);
                }
                if (isSuccess) {
                    continue;
                }

                PingInfo pingValue = mAgentIPMaps.get(poll);
                // Without force, an IP whose stored result has a positive code is skipped; for
                // example a retry with force false leaves an IP with code 1 untouched.
                if (pingValue != null && pingValue.code > 0 && !isForce) {
                    MLog.d("RtcAgent", "PingTask doInBackground exist ping " + " size:" + mAgentIPMaps.size());
                    continue;
                }
                PingInfo ping = PingUtils.ping(poll, 3);
                mAgentIPMaps.put(poll, ping);
                // Callbacks are looked up under the same lock used by register and unregister, so
                // a wrapper removed there is not notified afterwards.
                synchronized (mPingHashCodeMaps) {
                    if (mPingHashCodeMaps.containsKey(poll)) {
                        List<Integer> hashCodeList = mPingHashCodeMaps.get(poll);
                        if (hashCodeList != null && !hashCodeList.isEmpty()) {
                            for (int hashCode : hashCodeList) {
                                PingCallBackImpl pingCallBack = pingCallBackMaps.get(hashCode);
                                if (pingCallBack == null) {
                                    continue;
                                }
                                pingCallBack.onValue(ping);
                            }
                        }
                    }
                }
                MLog.d("RtcAgent", "PingTask doInBackground ping: " + ping.dump() + " " + " size:" + mAgentIPMaps.size());
            }
            MLog.d("RtcAgent", "PingTask doInBackground isSuccess end: " + isSuccess);
            return isSuccess;
        }

        @Override
        public void onSuccess(Boolean result) {
            // Resetting force here keeps a later reuse of this object from re-pinging IPs that
            // already have results unless it is asked to again.
            isSuccess = result;
            isForce = false;

        }

        public void addUrl(String url) {
            urls.put(url);
        }

        public void addUrls(Set<String> urls) {
            MLog.d("RtcAgent", "PingTask addUrls: " + urls.size());
            for (String url : urls) {
                this.urls.put(url);
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            isForce = false;
            MLog.d("RtcAgent", "PingTask cancel: ");
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setForce(boolean force) {
            isForce = force;
        }
    }



    public enum AgentType {
        WebRtc, Control
    }

    /**
     * switchNetWork must run before the field is replaced, because it returns early when the new
     * query equals the stored one; queryISP runs last so the ISP is parsed into the new info.
     */
    private final OnNetworkResponseListener mNetworkResponseListener = clientNetInfo -> {
        MLog.error("RtcAgent", "当前客户端网络信息是 : " + clientNetInfo);
        switchNetWork(clientNetInfo);
        mClientNetInfo = clientNetInfo;
        queryISP(ReqCfg.IP);
    };

    /**
     * Reuses the running task when it has not drained its queue, otherwise creates a new one;
     * force is OR-ed so an earlier forced request is not downgraded by a later unforced one.
     */
    private void createTask(boolean force, Set<String> urls) {
        MLog.d("RtcAgent", "RtcAgentManager createTask: ");
        synchronized (RtcAgentManager.class) {
            if (mPingTask == null || mPingTask.isSuccess) {
                MLog.d("RtcAgent", "RtcAgentManager createTask: new");
                mPingTask = new PingTask();
            }
            mPingTask.setForce(mPingTask.isForce || force);
            mPingTask.addUrls(urls);
            ThreadUtils.executeByCached(mPingTask);
        }
    }

    private void createTask(boolean force, String url) {
        MLog.d("RtcAgent", "RtcAgentManager createTask: ");
        synchronized (RtcAgentManager.class) {
            if (mPingTask == null || mPingTask.isSuccess) {
                MLog.d("RtcAgent", "RtcAgentManager createTask: new");
                mPingTask = new PingTask();
            }
            mPingTask.setForce(mPingTask.isForce || force);
            mPingTask.addUrl(url);
            ThreadUtils.executeByCached(mPingTask);
        }
    }

    /**
     * Null or empty sets are ignored, so no task is created for them.
     */
    private void requestPing(Set<String> urls, boolean force) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        MLog.d("RtcAgent", "RtcAgentManager requestPing: " + urls.size());
        createTask(force, urls);
    }

    private void requestPing(String ip, boolean force) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        createTask(force, ip);
        mPingTask.addUrl(ip);
    }


    public void registerPingCallback(List<AgentWebInfo> infos, PingCallBack callback) {
        registerPingCallback(infos, false, callback);
    }
    /**
     * Wrappers are keyed by hashCode, so registering the same callback again reuses the first
     * wrapper and the new infos are not passed to it. The wrapper is handed the shared IP-to-hash
     * map and the current results; with current set, its IPs are pinged with force.
     */
    public void registerPingCallback(List<AgentWebInfo> infos, boolean current, PingCallBack callback) {
        if (callback == null) return;
        int hashCode = callback.hashCode();
        MLog.d("RtcAgent", "RtcAgentManager registerPingCallback hashCode: " + hashCode);
        PingCallBackImpl pingCallBackImpl;
        synchronized (mPingHashCodeMaps) {
            if (!pingCallBackMaps.containsKey(hashCode)) {
                pingCallBackImpl = new PingCallBackImpl(infos, callback);
                pingCallBackMaps.put(hashCode, pingCallBackImpl);
            } else {
                pingCallBackImpl = pingCallBackMaps.get(hashCode);
            }
            if (pingCallBackImpl == null) return;
            pingCallBackImpl.bindUrl(mPingHashCodeMaps);
            pingCallBackImpl.initPingValue(mAgentIPMaps);
        }
        // 立即执行 ping 请求
        if (current) {
            requestPing(pingCallBackImpl.getIPSets(), true);
        }
        MLog.d("RtcAgent", "RtcAgentManager registerPingCallback: " + pingCallBackMaps.size());
    }

    /**
     * Looks the wrapper up by the same hashCode used at registration; an unknown callback is a
     * no-op apart from the log line.
     */
    public void unregisterPingCallback(PingCallBack callBack) {
        if (callBack == null) return;
        synchronized (mPingHashCodeMaps) {
            PingCallBackImpl remove = pingCallBackMaps.remove(callBack.hashCode());
            if (remove != null) {
                remove.unbindUrl(mPingHashCodeMaps);
                remove.clear();
            }
        }
        MLog.d("RtcAgent", "RtcAgentManager unregisterPingCallback: " + pingCallBackMaps.size());
    }

    /**
     * Returns the SSID without surrounding quotes, or null when Wi-Fi is off, not associated
     * (network id -1) or any call throws.
     */
    private String getCurrentWifiSsid() {
        try {
            WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
                    return wifiInfo.getSSID().replace("\"", "");
                }
            }
        } catch (Exception e) {
            MLog.error("RtcAgentManager", e);
        }
        return null;
    }

    public RtcAgentManager() {
        mControlAgent = new WebRtcAgent(AgentType.Control);
        mWebRtcAgent = new WebRtcAgent(AgentType.WebRtc);
    }

    /**
     * The local copy means only one volatile read is needed on the common path once the instance
     * exists.
     */
    public static RtcAgentManager getInstance() {
        RtcAgentManager localRef = manager;
        if (localRef == null) {
            synchronized (RtcAgentManager.class) {
                localRef = manager;
                if (localRef == null) {
                    manager = localRef = new RtcAgentManager();
                }
            }
        }

        return localRef;
    }

    /**
     * Any value other than WebRtc, null included, selects the control agent.
     */
    private WebRtcAgent getRtcAgent(AgentType agentType) {
        if (agentType == AgentType.WebRtc) {
            return mWebRtcAgent;
        }
        return mControlAgent;
    }

    private void initNetWorkType() {
        PingUtils.getIpDetails(mNetworkResponseListener);
    }

    /**
     * Merges the saved JSON into the cache; a missing or malformed value, or a null result that
     * makes putAll throw, is logged and leaves the cache as it was.
     */
    private void loadISP() {
        try {
            String ipData = AppDataStore.with("spUtils").getString(CACHE_NAME);
            Type type = new TypeToken<Map<String, Integer>>() {
            }.getType();
            Map<String, Integer> map = GsonUtils.fromJson(ipData, type);

            mIpToIspCache.putAll(map);
        } catch (Exception e) {
            MLog.error("RtcAgentManager", e);
        }
    }

    /**
     * A cached ISP type is applied straight to mClientNetInfo; otherwise the HTTP result is
     * parsed, cached under this ip and the whole cache persisted, and empty ISP text changes
     * nothing.
     */
    private void queryISP(String ip) {
        try {
            if (!TextUtils.isEmpty(ip)) {

                Integer isp = mIpToIspCache.get(ip);
                if (isp != null) {
                    MLog.d("RtcAgent", "使用缓存的ISP信息: " + isp);
                    mClientNetInfo.parseIsp(isp);

                } else {
                    // Subscribing before each request allows queries again after destory has
                    // unsubscribed.
                    httpTask.subscribe();
                    httpTask.startTask(
                            HttpManager.getInstance().IpDataCloud(),
                            ipDataCloudRespInfo -> {
                                MLog.d("RtcAgent", "queryISP: " + GsonUtils.toJson(ipDataCloudRespInfo));
                                String ipData = ipDataCloudRespInfo.location.getIsp();
                                MLog.d("RtcAgent", "isp: " + ipData);
                                if (!TextUtils.isEmpty(ipData)) {

                                    mClientNetInfo.parseIsp(ipData);
                                    mIpToIspCache.put(ip, mClientNetInfo.ispType);
                                    MLog.d("RtcAgent", "saveISP  query: " + ip
                                            + "  ispType:" + mClientNetInfo.ispType);

                                    saveISP();

                                    MLog.d("RtcAgent", "queryISP mClientNetInfo: " + mClientNetInfo.toString());
                                }
                            },
                            throwable -> MLog.error("RtcAgentManager", throwable));
                }
            }
        } catch (Exception e) {
            MLog.error("RtcAgentManager", e);
        }
    }

    /**
     * Writes the entire cache each time, replacing the stored JSON.
     */
    private void saveISP() {
        try {

            String json = GsonUtils.toJson(mIpToIspCache);
            AppDataStore.with("spUtils").put(CACHE_NAME, json);
        } catch (Exception e) {
            MLog.error("RtcAgentManager", e);
        }


    }

    /**
     * Only non-empty IPs without a result in the current map are queued, and only those are added
     * to mAllIPSets.
     */
    private void startRequestPing(List<AgentWebInfo> webInfos) {
        MLog.d("RtcAgent", "RtcAgentManager startRequestPing: " + webInfos.size());
        Set<String> urls = new ArraySet<>();
        for (AgentWebInfo webInfo : webInfos) {
            if (TextUtils.isEmpty(webInfo.Ip)) {
                continue;
            }
            if (mAgentIPMaps.containsKey(webInfo.Ip)) {
                continue;
            }
            urls.add(webInfo.Ip);
        }

        mAllIPSets.addAll(urls);

        requestPing(urls, false);
    }

    public void addNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        mOnNetworkStatusChangedListeners.add(listener);
    }

    public void addWebRtcAgents(List<AgentWebInfo> webInfos) {
        startRequestPing(webInfos);
    }


    /**
     * Only stops the HTTP task; ping work and registered callbacks are left as they are.
     */
    public void destory() {
        httpTask.unsubscribe();
    }

    /**
     * Returns the live map of the current network; switchNetWork replaces the field, so a held
     * reference stops receiving new results after a switch.
     */
    public Map<String, PingInfo> getAgentIPMaps() {
        return mAgentIPMaps;
    }

    public ClientNetInfo getClientNetInfo() {
        return mClientNetInfo;
    }

    public String getLastSelect() {
        int lastSelect = getLastSelectType();
        return getLastSelect(lastSelect);
    }

    /**
     * Codes 1, 2 and 3 map to their labels; 0 and any other value give the automatic label.
     */
    public String getLastSelect(int lastSelect) {
        switch (lastSelect) {
            case 3:
                return "联通";
            case 1:
                return "移动";
            case 2:
                return "电信";
        }
        return "自动";
    }

    public int getLastSelectType() {
      // The stored selection is per user id and defaults to 0 when nothing is saved.
      return SharedPreUtil.getInt(Utils.getApp(), "sp_last_connect_line_op" + UserManager.getInstance().getUserId(), 0);
    }

    public AgentInfo getOperatorAgentInfo(AgentType agentType, List<AgentWebInfo> webInfos) {
        WebRtcAgent rtcAgent = getRtcAgent(agentType);
        return rtcAgent.getBestOperator(webInfos);
    }

    public AgentInfo getOperatorAgentInfoWithSwitch(AgentType agentType, List<AgentWebInfo> webInfos) {
        WebRtcAgent rtcAgent = getRtcAgent(agentType);
        return rtcAgent.getBestOperatorFirst(webInfos);
    }

    public AgentInfo getRtcAgentInfo(AgentType agentType, List<AgentWebInfo> webInfos) {
        WebRtcAgent rtcAgent = getRtcAgent(agentType);
        return rtcAgent.getAgentInfo(webInfos);
    }

    /**
     * Applies the saved line choice to both agents before loading the ISP cache.
     */
    public void init() {
        int lastSelect = getLastSelectType();
        setCurrentStrategy(lastSelect);
        loadISP();
    }

    public void onNetworkStatusChanged() {
        int networkNewType;
        if (NetworkUtils.isWifiConnected()) {
            networkNewType = 1;
        } else if (NetworkUtils.isMobileData()) {
            networkNewType = 2;
        } else {
            networkNewType = 3;
        }

        // The first call only records the type; listeners hear about a change only when a later
        // type differs, e.g. 1 then 2 calls onConnectedMobile while 2 then 3 calls
        // onConnectedWIFI.
        if (mNetworkType == -1) {
            mNetworkType = networkNewType;
        } else if (networkNewType != mNetworkType) {
            if (networkNewType == 2) {
                onNetworkStatusChangedMobile();
            } else {
                onNetworkStatusChangedWIFI();
            }
            mNetworkType = networkNewType;
        }

        // Runs on every call, changed or not, so client IP details are fetched again and reach
        // switchNetWork through the response listener.
        initNetWorkType();
    }

    public void onNetworkStatusChangedMobile() {
        for (OnNetworkStatusChangedListener listener : mOnNetworkStatusChangedListeners) {
            listener.onConnectedMobile();
        }
    }

    public void onNetworkStatusChangedWIFI() {
        for (OnNetworkStatusChangedListener listener : mOnNetworkStatusChangedListeners) {
            listener.onConnectedWIFI();
        }
    }

    public void removeNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        mOnNetworkStatusChangedListeners.remove(listener);
    }

    /**
     * Affects only the agent chosen by agentType, whereas the strategy setters update both.
     */
    public void setAgentAllSwitch(AgentType agentType, boolean code) {
        MLog.eTag("setAgentAllSwitch type:"+agentType+"  openCode:"+code);
        getRtcAgent(agentType).setAgentAllSwitch(code);
    }

    public void setCurrentStrategy(int strategy) {
        mControlAgent.setCurrentStrategy(strategy);
        mWebRtcAgent.setCurrentStrategy(strategy);
    }

    public void setSwitch(AgentType agentType,  boolean isOpenLine) {
        getRtcAgent(agentType).setSwitch( isOpenLine);
    }

    public void setUserSelectStrategy(int strategy) {
        mControlAgent.setUserSelectStrategy(strategy);
        mWebRtcAgent.setUserSelectStrategy(strategy);
    }

    /**
     * Null info, an empty query or the same query as the current info leave state unchanged.
     */
    public void switchNetWork(ClientNetInfo info) {
        if (info == null) {
            return;
        }

        if (TextUtils.isEmpty(info.query)) {
            return;
        }
        if (mClientNetInfo != null) {
            if (info.query.equals(mClientNetInfo.query)) {
                return;
            }
        }
        MLog.d("RtcAgent", "RtcAgentManager switchNetwork: 2.5");

        ClientAgentIPBean ipBean = mClientAgentIPs.get(info.query);
        if (ipBean != null) {
            MLog.d("RtcAgent", "RtcAgentManager switchNetwork: 3");
            // When the entry has timed out, its stored map is restored and renewed, and the forced
            // results are written into it.
            if (ipBean.isTimeout()) {
                MLog.d("RtcAgent", "RtcAgentManager switchNetwork: 3.5");
                mAgentIPMaps = ipBean.queryMaps;
                ipBean.createTime = System.currentTimeMillis();
                requestPing(mAllIPSets, !mAllIPSets.isEmpty());
            } else {
                // Not timed out: the unforced request pings only IPs that lack a positive result
                // in the restored map.
                mAgentIPMaps = ipBean.queryMaps;
                requestPing(mAllIPSets, false);
            }
        } else {
            // First visit to this network: a fresh map is stored under the query so later switches
            // back can reuse it, and all known IPs are pinged into it.
            Map<String, PingInfo> map = new ConcurrentHashMap<>();
            ipBean = new ClientAgentIPBean();
            ipBean.queryMaps = map;
            ipBean.createTime = System.currentTimeMillis();
            mClientAgentIPs.put(info.query, ipBean);
            mAgentIPMaps = map;
            MLog.d("RtcAgent", "RtcAgentManager switchNetwork: 4");
            if (!mAllIPSets.isEmpty()) {
                requestPing(mAllIPSets, false);
            }
        }
        // Set here as well as in the response listener, so direct callers also update the current
        // info.
        mClientNetInfo = info;
    }

}

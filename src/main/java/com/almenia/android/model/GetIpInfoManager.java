package com.almenia.android.model;

import android.text.TextUtils;

import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.NetWorkModel;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.IpDataCloud;
import com.almenia.data.bean.resp.IpDataCloudRespInfo;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;

public class GetIpInfoManager {
    private static final String TAG = "GetIpInfoManager";
    private static volatile GetIpInfoManager manager;
    private final HttpTask httpTask = new HttpTask();

    public static GetIpInfoManager getInstance() {
        if (manager == null) {
            synchronized (GetIpInfoManager.class) {
                if (manager == null) {
                    manager = new GetIpInfoManager();
                }
            }
        }
        return manager;
    }

    /**
     * 获取ip地址信息
     */
    public void fetchIpInfo(String ip, NetWorkModel.OnNetworkResponseListener listener) {
        // ReqCfg.IP is updated before the cache check, so it changes on cache hits as well.
        ReqCfg.IP = ip;
        // The cache key is the IP string itself, and the cached value is the location JSON written
        // by requestIpInfo.
        String ipInfo = AppDataStore.with(AppUtils.getAppPackageName()).getString(ip);
        // A blank ip always goes to the network, even if something is stored under that key.
        if (!StringUtil.isBlank(ipInfo) && !ip.isBlank()) {
            MLog.i(TAG, "命中缓存，直接解析");
            parseAndNotify(ip, ipInfo, listener);
        } else {
            MLog.i(TAG, "未命中缓存，发起请求");
            requestIpInfo(ip,listener);
        }
    }


    private void requestIpInfo(String ip, NetWorkModel.OnNetworkResponseListener listener) {
        httpTask.subscribe();
        httpTask.startTask(HttpManager.getInstance().IpDataCloud(), (IpDataCloudRespInfo info) -> {
            // 请求成功
            MLog.d(TAG, "IpDataCloud: " + GsonUtils.toJson(info));
            String jsonStr = JsonUtil.toJson(info.location);
            MLog.d(TAG, "jsonStr: " + jsonStr);

            // Only non-empty location JSON is cached and passed on. A failed request is only
            // logged, and the listener is not called.
            if (!TextUtils.isEmpty(jsonStr)) {
                AppDataStore.with(AppUtils.getAppPackageName()).put(ip, jsonStr);
                parseAndNotify(ip, jsonStr, listener);
            }
        }, e -> {
            // 请求失败
            MLog.error(TAG, e);
        });
    }

    // 解析IP数据并通知监听器
    public void parseAndNotify(String ip, String ipInfoStr, NetWorkModel.OnNetworkResponseListener listener) {
        // A parse failure or a null result ends without calling the listener.
        try {
            IpDataCloud ipDataCloud = JsonUtil.parsData(ipInfoStr, IpDataCloud.class);
            if (ipDataCloud != null) {
                String city = ipDataCloud.getCity();
                String province = ipDataCloud.getProvince();

                // This fills in the shared CommonConstant.netWorkIpInfo object itself. Every
                // listener gets that same instance, and country is always cleared.
                NetWorkModel.NetWorkIpInfo netWorkIpInfo = CommonConstant.netWorkIpInfo;
                netWorkIpInfo.city = city;
                netWorkIpInfo.regionName = province;
                netWorkIpInfo.country = "";
                netWorkIpInfo.query = StringUtil.isBlank(ip) ? "" : ip;

                if (listener != null) {
                    listener.onNetworkResponse(netWorkIpInfo);
                }
            }
        } catch (Exception e) {
        }
    }
}

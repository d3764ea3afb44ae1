/*
 * Fetches a domain configuration from a list of config servers tried in order, builds one URL per
 * key to check, probes every built URL, and reports the outcome through a weakly held callback.
 * init must run before start, because it creates the HttpTask, the server list and the key list.
 * start hands the server at mIndex to prop, which resets the per-server counters, stores the
 * fetched config in HttpManager and fires one cProp probe per key. Each probe result decrements
 * mCount, and the last one decides the outcome: any failed probe moves on to next, otherwise the
 * URL map is pushed to HttpManager and success is called. next advances mIndex and calls error
 * once every server has been tried; with an empty key list no probe runs and neither callback
 * fires.
 */
package com.evtedex.api.api;

import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.DomainInfo;
import com.almenia.data.bean.resp.DomainItemInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/*
 * 获取域名，集中管理
 * */
public class DomainModel  {
    /**
     * Config servers in fallback order; mIndex points at the one in use.
     */
    private List<String>  mDomainUrls;


    private HttpTask mHttpTask;

    /**
     * Probes still outstanding for the current server; set to the key count in prop, and the probe
     * that brings it to 0 decides the outcome.
     */
    private int mCount;

    /**
     * Set by any failed probe of the current server and read only when the last probe finishes.
     */
    private boolean mHasError;

    /**
     * Key to built URL for the current server; handed to updateDomain only when every probe
     * succeeded.
     */
    private Map<String,String> mResultUrlMaps;

    /**
     * Weak, so this model does not keep the callback alive; if it has been collected, success and
     * error are silently dropped.
     */
    private WeakReference<DomainModelCallBack> mDomainModelCallBack;

    /**
     * 当前第几个获取
     */
    private int mIndex;

    /**
     *需要检测的域名
     */
    private List<String> mDetectionDomains;


    public void init(DomainModelCallBack domainModelCallBack, List<String> detectionDomains) {
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();

        mDomainModelCallBack = new WeakReference<>(domainModelCallBack);

        mDomainUrls = new ArrayList<>();
        mDomainUrls.add("https://domain-bucket.example/");
        mDomainUrls.add("https://domain.example/");
        mDomainUrls.add("http://203.0.113.10:8008");

        mDetectionDomains = detectionDomains;
    }


    /**
     * Only unsubscribes the task; mIndex and the other state are left unchanged.
     */
    public void onDestoy() {
        if (mHttpTask != null) {
            mHttpTask.unsubscribe();
        }
    }

    /**
     * 开始请求
     */
    public void start() {
        // Uses the current mIndex, so next reuses this method to retry with the following server.
        prop(mDomainUrls.get(mIndex));
    }

    /**
     *获取域名配置，并检测需要检测的域名
     */
    private   void prop(String domainServiceurl){
        // Reset per server so results left over from an earlier server are not counted.
        mCount=0;
        mHasError = false;
        mResultUrlMaps = new HashMap<>();
        mHttpTask.startTask(HttpManager.getInstance().loadDomainService(domainServiceurl), new Consumer<DomainInfo>() {
            @Override
            public void accept(DomainInfo domainInfo) throws Exception {
                MLog.d("域名 prop success");
                HttpManager.getInstance().setDomainStr(JsonUtil.toJson(domainInfo));
                // Set before any probe starts; with 3 keys the third result brings it to 0.
                mCount = mDetectionDomains.size();
                //遍历检测域名
                if (!Util.isCollectionEmpty(mDetectionDomains)) {
                    for (String item : mDetectionDomains) {
                        String url = bindDomainItem(domainInfo, item);
                        mResultUrlMaps.put(item,url);
                        cProp(url);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.d(" 域名 prop"+throwable.getMessage());
                // A failed config fetch skips the probes and goes straight to the next server.
                next();
            }
        });
    }


    private void cProp(String basurl){
        mHttpTask.startTaskThred(HttpManager.getInstance().loadCDomain(basurl), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.d("域名 cPropsuccess");
                mCount--;
                // E.g. keys a and b: a fails (error set, count 1), then b succeeds (count 0), so
                // the next server is tried and updateDomain is skipped.
                if (mCount==0 && mHasError){
                    next();
                } else if (mCount==0){
                    if (mDomainModelCallBack != null && mDomainModelCallBack.get() != null) {
                        HttpManager.getInstance().updateDomain(mResultUrlMaps);
                        mDomainModelCallBack.get().success();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.d("域名 cProp"+throwable.getMessage());
                mHasError = true;
                mCount--;
                // The failure path handles the case where the last result to arrive is itself a
                // failure.
                if (mCount==0){
                    next();
                }
            }
        });
    }

    /**
     * 开始请求下一个域名
     */
    private void next() {
        // Past the last server the error callback is called; otherwise start runs prop again with
        // the new index.
        mIndex++;
        if (mIndex >= mDomainUrls.size()) {
            //结束
            if (mDomainModelCallBack != null && mDomainModelCallBack.get() != null) {
                mDomainModelCallBack.get().error();
            }
        } else {
            start();
        }
    }

    /**
     * 根据域名配置拼接检测域名的地址，优先使用特殊配置
     */
    private String bindDomainItem(DomainInfo domainInfo,String item) {
        // The first SpecialSet entry whose key equals the item wins over DefaultSet.
        DomainItemInfo domainItemInfo = null;
        if (!Util.isCollectionEmpty(domainInfo.SpecialSet)) {
            for (DomainItemInfo itemDomain : domainInfo.SpecialSet) {
                if (itemDomain.key.equals(item)) {
                    domainItemInfo = itemDomain;
                    break;
                }
            }
        }

        String res = "";
        if (domainItemInfo != null) {
            res = domainItemInfo.Protocol + "://" + domainItemInfo.SLD + "." + domainItemInfo.Domain;
        } else {
            DomainItemInfo defaultset = domainInfo.DefaultSet;
            res = defaultset.Protocol + "://" + item + "." + defaultset.Domain;
        }

        return res;
    }
}

/*
 * Looks up the "app" entry from config servers tried in order, and stores the built URL in
 * HttpManager once a probe to it succeeds. start creates the task and calls fetchNext at index 0.
 * A failed fetch, a blank entry or a failed probe each advance mIndex and call fetchNext again.
 * Running past the list logs and finishes without setting a domain. finish unsubscribes and nulls
 * mHttpTask, which ends the run and lets a later start begin again.
 */
package com.evtedex.api.api;

import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.DomainInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 拉取 app 域名，按 {@link #mDomainUrls} 顺序尝试，任一配置地址拉取并连通成功即视为完成。
 */
public class GuaguaDomainModel {

    private static final String GUAGUA_KEY = "app";

    private final List<String> mDomainUrls = new ArrayList<>(Arrays.asList(
            "https://static-bucket.example/"
    ));

    private HttpTask mHttpTask;
    private int mIndex = 0;

    public void start() {
        // A non-null task means a run is in progress, so a second start is ignored.
        if (mHttpTask != null) {
            return;
        }
        mIndex = 0;
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
        fetchNext();
    }

    private void fetchNext() {
        if (mIndex >= mDomainUrls.size()) {
            MLog.d("guagua domain: all fallbacks failed, keep default http://app.fallback.example/");
            finish();
            return;
        }

        final String baseUrl = mDomainUrls.get(mIndex);
        mHttpTask.startTaskThred(HttpManager.getInstance().loadDomainService(baseUrl), new Consumer<DomainInfo>() {
            @Override
            public void accept(DomainInfo domainInfo) throws Exception {
                String guaguaUrl = parseGuaguaUrl(domainInfo);
                // A config without a usable "app" entry counts as a failure of this server.
                if (StringUtil.isBlank(guaguaUrl)) {
                    MLog.d("guagua domain: no app item from " + baseUrl);
                    mIndex++;
                    fetchNext();
                    return;
                }
                cProp(baseUrl, guaguaUrl);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.d("guagua domain fetch failed: " + baseUrl + " -> " + throwable.getMessage());
                mIndex++;
                fetchNext();
            }
        });
    }

    private String parseGuaguaUrl(DomainInfo domainInfo) {
        if (domainInfo == null) {
            return null;
        }
        String url = HttpManager.getInstance().bindDomainItem(domainInfo, GUAGUA_KEY);
        if (url != null && !url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    private void cProp(final String fromBaseUrl, final String guaguaUrl) {
        mHttpTask.startTaskThred(HttpManager.getInstance().loadCDomain(guaguaUrl), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.d("guagua domain connect ok: " + guaguaUrl + " (from " + fromBaseUrl + ")");
                // The domain is stored only after the probe to it has succeeded.
                HttpManager.getInstance().setGuaguaDomain(guaguaUrl);
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.d("guagua domain connect failed: " + guaguaUrl + " -> " + throwable.getMessage());
                mIndex++;
                fetchNext();
            }
        });
    }

    private void finish() {
        if (mHttpTask != null) {
            mHttpTask.unsubscribe();
            // Cleared so that start can run again.
            mHttpTask = null;
        }
    }
}

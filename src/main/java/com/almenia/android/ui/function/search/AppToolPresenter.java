/*
 * Runs the app search and the tool search for the screen and pushes each result into
 * AppToolActivity. searchKey resets both page counters to 1, stores the key and starts both
 * requests on one shared HttpTask; loadMoreApps and loadMoreTools reuse that stored key. Each page
 * counter is raised before its request, replaced by the server's CurrentPage on success and
 * lowered again on failure. onDestroy unsubscribes and nulls the task, so no request method may be
 * called after it.
 */
package com.almenia.android.ui.function.search;

import android.text.TextUtils;

import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.almenia.data.bean.resp.AppInfo;
import com.almenia.data.bean.resp.GetAppToolsResponse;
import com.almenia.data.bean.resp.GetAppsResponse;
import com.almenia.data.bean.resp.Pages;
import com.almenia.data.bean.resp.ToolInfo;

import java.util.ArrayList;
import java.util.List;

public class AppToolPresenter {
    private final String TAG = AppToolPresenter.class.getSimpleName();
    private AppToolActivity mView;


    private HttpTask mHttpTask;

    /**
     * Last app page requested or confirmed by the server; reset to 1 by each new search.
     */
    private int CurPageApp = 1;

    private int CurPageTool = 1;

    /**
     * Null until the first accepted searchKey call; the load-more requests send whatever is stored
     * here.
     */
    private String CurSearchKey;

    /**
     * Subscribing here is paired with unsubscribe in onDestroy.
     */
    public AppToolPresenter(AppToolActivity mView) {
        this.mView = mView;

        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
    }

    public void initData() {
        mView.bindHotLabel();
    }

    public void loadMoreApps() {
        // Example: after the first page the counter is 1, so page 2 is requested; on failure it
        // drops back to 1, so the next tap asks for page 2 again.
        CurPageApp++;
        mHttpTask.startTask(HttpManager.getInstance().SearchApps(CurSearchKey, CurPageApp),
                (GetAppsResponse getAppsResp) -> {

                    Pages page = getAppsResp.Page;
                    CurPageApp = page.CurrentPage;

                    mView.loadMoreAppData(getAppsResp.AppInfos, page.IsLastPage);
                }, ex -> {
                    CurPageApp--;
                });
    }

    public void loadMoreTools() {
        CurPageTool++;
        mHttpTask.startTask(HttpManager.getInstance().SearchAppTools(CurSearchKey, CurPageTool),
                (GetAppToolsResponse resp) -> {
                    Pages page = resp.Page;
                    CurPageTool = page.CurrentPage;

                    mView.loadMoreToolData(resp.ToolInfos, page.IsLastPage);
                }, ex -> {
                    CurPageTool--;
                });
    }

    public void onDestroy() {
        if (mHttpTask != null) {
            mHttpTask.unsubscribe();
            mHttpTask = null;
        }
    }

    /** TRUE-搜索执行 */
    public boolean searchKey(String key) {
        // Null, "" or a blank string such as "   " returns false before any state changes or
        // request is sent.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(key.trim())) {
            return false;
        }

        CurPageApp = 1;
        CurPageTool = 1;
        CurSearchKey = key;

        // Only the app callback chooses between the results panel and the empty panel; the tool
        // callback below just sets the tool section.
        mHttpTask.startTask(
                HttpManager.getInstance().SearchApps(key, CurPageApp),
                (GetAppsResponse resp) -> {

                    Pages page = resp.Page;
                    CurPageApp = page.CurrentPage;

                    List<AppInfo> appList = resp.AppInfos;
                    boolean hasData = appList != null && appList.size() > 0;
                    if (hasData) {
                        mView.bindSearchAppData(appList, page.IsLastPage);
                    } else {
                        mView.showSearchEmpty();
                    }
                }, ex -> {
                    StringBuilder error = new StringBuilder("searchApp error:");
                    error.append(ex.getMessage());
                    mView.showSearchEmpty();
                });
        mHttpTask.startTask(HttpManager.getInstance().SearchAppTools(key, CurPageTool),
                (GetAppToolsResponse resp) -> {

                    Pages page = resp.Page;
                    CurPageTool = page.CurrentPage;

                    List<ToolInfo> toolList = resp.ToolInfos;
                    mView.bindSearchToolData(toolList, page.IsLastPage);

                }, ex -> {
                    StringBuilder error = new StringBuilder("searchTool error:");
                    error.append(ex.getMessage());
                    // After a failure the tool list is cleared and the section and its more button
                    // are hidden.
                    mView.bindSearchToolData(new ArrayList<>(), true);
                });

        // True means both requests were started, not that either one succeeded.
        return true;
    }
}

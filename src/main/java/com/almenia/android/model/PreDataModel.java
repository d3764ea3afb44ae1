/*
 * Keeps one shared, paged list of the user's cloud phone devices in memory and reports each page
 * to a single PreDataModelCallBack. getPhoneList, getNextData and toMovePos all go through
 * toGetGroupYunPhoneList, which requests a page and filters out hidden devices. It then updates
 * error times through ErrorManager, asks TokensManager and RtcAgentManager to prepare the listed
 * device ids, and fills the page counters. A reply for page 1 resets list and tokens, and a mostly
 * hidden page pulls the next one at once. For the default view, page 1 is also written to a
 * per-user disk cache, which loadDevicesCache reads back.
 */
package com.almenia.android.model;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.AgentWebInfo;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.AppUtils;
import io.reactivex.functions.Consumer;

/**
 * 预加载设备model
 */
public class PreDataModel {
    //设备列表的内存预加载模型
    private static volatile PreDataModel instance;

    /**
     * Set by init and replaced on each call, so only the latest caller gets page, failure and end
     * events.
     */
    private PreDataModelCallBack callBack;
    //条件
    private String keyword = "";
    //分组信息
    public GroupInfo groupInfo;

    //当前第几页,即请求第几页数据
    private int currentPage = 1;
    //总数据
    public long DataCount = 0;
    //展示的数据
    public long ShowCount = 0;
    //总页码数
    private long PageCount = 0;
    /**
     * Mirrors DataCount as an int; both are rewritten from every reply's Page block.
     */
    private int totalDataCount = 0;
    /**
     * Taken from the server's IsLastPage flag and decides whether a thin page triggers another
     * fetch.
     */
    public boolean isLastPage = false;

    /**
     * Shared accumulated list handed to callBack.skipPos; cleared on a page-1 reply and appended
     * to on later pages.
     */
    public List<UserMobileDevice> list = new ArrayList<>();


    /**
     * Stamped by getPhoneList with the time of the latest request.
     */
    private long lastReqTime = 0l;

    /**
     * True from sending a page request until its success or failure handler runs; toMovePos checks
     * it so scrolling starts no second load while one is pending.
     */
    private boolean isLoadingPage = false;

    /**
     * Sort settings reloaded from AppDataStore in init, defaulting to 0 and 3.
     */
    private int sort = 0;
    private int sortType = 3;

    /**
     * 设备本地缓存 key, 按用户隔离
     */
    private static final String SP_KEY_DEVICE_CACHE = "tx_device_cache_v1";

    /**
     * Per-user key, e.g. user 42 gives "tx_device_cache_v1_42", so accounts on one install never
     * read each other's cache.
     */
    private String cacheKey(long userId) {
        return SP_KEY_DEVICE_CACHE + "_" + userId;
    }

    /**
     * 清除当前已登录用户的设备本地缓存
     */
    private void clearDevicesCache() {
        // Without a logged-in user (id 0 or below) there is no key to clear.
        long userId = com.almenia.data.model.UserManager.getInstance().getUserId();
        if (userId <= 0) {
            return;
        }
        // Writes an empty string rather than removing the key; loadDevicesCache treats empty as no
        // cache.
        AppDataStore.with(AppUtils.getAppPackageName()).put(cacheKey(userId), "");
    }

    /**
     * Double-checked locking on the volatile field creates one instance even if two threads call
     * at once.
     */
    public static PreDataModel getInstance() {
        if (instance == null) {
            synchronized (PreDataModel.class) {
                if (instance == null) {
                    instance = new PreDataModel();
                }
            }
        }
        return instance;
    }

    /**
     * Created lazily and subscribed once, by whichever of init, the fetch methods or the agent
     * lookup runs first; all requests share it.
     */
    private HttpTask mHttpTask;

    /**
     * Asks for the agents serving the given device ids and registers them with RtcAgentManager.
     */
    private void getMobileDeviceWebRtcAgent(List<Long> ids) {
        if (mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
        // The two agent lists in the reply are merged into one list, so a device reachable either
        // way is registered in a single call.
        mHttpTask.startTask(HttpManager.getInstance().GetComputerroomAgent(ids), (data) -> {
                    long cur = System.currentTimeMillis();

                    if (data != null) {
                        //合并 ip agent 与 webrtc agent
                        List<AgentWebInfo> IpList = new ArrayList<>();
                        // Either list may be null or empty; if both are, nothing is registered.
                        if (data.IpList != null && !data.IpList.isEmpty()) {
                            IpList.addAll(data.IpList);
                        }
                        if (data.WebRtcIpList != null && !data.WebRtcIpList.isEmpty()) {
                            IpList.addAll(data.WebRtcIpList);
                        }



                        if (!IpList.isEmpty()){
                            RtcAgentManager.getInstance().addWebRtcAgents(IpList);
                        }
                    }

                }
                , (throwable) -> {
                    // A failed agent lookup is only printed; the device list and callbacks do not
                    // depend on it.
                    throwable.printStackTrace();
                });
    }


    /**
     * Must run before loading so the callback and HTTP task exist; the fetch methods create the
     * task themselves if it is missing.
     */
    public void init(PreDataModelCallBack callBack) {
        this.callBack = callBack;
        if (this.mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }

        // Restores the saved sort settings each time init runs.
        sort=AppDataStore.with(AppUtils.getAppPackageName()).getInt( "pre_device_sort",0);
        sortType=AppDataStore.with(AppUtils.getAppPackageName()).getInt( "pre_device_sort_type",3);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;


    }




    /**
     * Both branches pass the current groupInfo field, so every page request goes through the group
     * endpoint, with group id 0 when no group is set.
     */
    public void getPhoneList(int CurrentPage, int skiPos) {
        long current = System.currentTimeMillis();
        lastReqTime = current;
        if (groupInfo != null) {
            toGetGroupYunPhoneList(groupInfo, CurrentPage, skiPos);
        } else {
            toGetGroupYunPhoneList(null, CurrentPage, skiPos);
        }
    }


    /**
     * Advances only while the local page number is below the server's PageCount; otherwise it just
     * reports the end.
     */
    public void getNextData(int skipPos) {
        // E.g. currentPage 3 with PageCount 3 goes to simpleLoadEnd without a request.
        if (this.currentPage < PageCount) {
            this.currentPage++;
            getPhoneList(this.currentPage, skipPos);
        } else {
            if (callBack != null) {
                callBack.simpleLoadEnd();
            }
        }
    }

    /**
     * 获取所有的云手机列表
     *
     * @param CurrentPage
     * @param skipPos
     */
    public void toGetAllYunPhoneList(int CurrentPage, int skipPos) {
        // Same flow as toGetGroupYunPhoneList but on the all-devices endpoint; unlike it, this
        // path never writes the disk cache.
        if (this.mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
        // The success and failure handlers both reset this flag.
        isLoadingPage = true;
        mHttpTask.startTask(HttpManager.getInstance().getYunPhoneListPre(CurrentPage, keyword), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse data) throws Exception {
                isLoadingPage = false;
                // A page-1 reply starts a fresh list, and the old tokens go with it.
                if (CurrentPage == 1) {
                    list.clear();
                    TokensManager.getInstance().toClearTokens();
                }
                if (data != null) {

                    List<UserMobileDevice> tempList = new ArrayList<>();
                    //Token
                    List<Long> DeviceOrderIDs = new ArrayList<>();
                    // Hidden devices are left out of tempList, but their DeviceOrderID still goes
                    // into DeviceOrderIDs, so tokens and agents are fetched for them too.
                    if (data.UserPhones != null) {
                        for (UserMobileDevice item : data.UserPhones) {
                            MobileDevice d = item.MobileDeviceInfo;
                            d.DeviceOrderID = item.DeviceOrderID;
                            // Visible devices update ErrorManager: state 5 refreshes the stored
                            // time and may replace the item, health 1 with job 0 drops the entry,
                            // and any other state saves the current JobState.
                            if (!item.IsHide) {
                                //如果状态是错误
                                if (d.HealthState == 5) //错误
                                {

                                    // The item returned here, not the original, is the one added
                                    // to the list.
                                    item = ErrorManager.getInstance().updateJobStateTime(item);
                                } else if (d.HealthState == 1 && d.JobState == 0) {
                                    ErrorManager.getInstance().removeJobStateTime(item.DeviceOrderID);
                                } else {
                                    ErrorManager.getInstance().saveJobStateTime(item.DeviceOrderID, item.MobileDeviceInfo.JobState);
                                }
                                tempList.add(item);
                            }
                            // Every returned device id goes here, hidden or not.
                            DeviceOrderIDs.add(item.DeviceOrderID);
                        }
                        ErrorManager.getInstance().saveJobStateTimeSp();
                    }
                    list.addAll(tempList);
                    // Tokens and agents are requested only for a non-empty page.
                    if (DeviceOrderIDs.size() > 0) {
                        TokensManager.getInstance().toGetTokens(DeviceOrderIDs);
                    }
                    if (DeviceOrderIDs.size() > 0){
                        getMobileDeviceWebRtcAgent(DeviceOrderIDs);
                    }

                    // ShowCount is taken even when the reply has no Page block; the counters and
                    // callbacks below need Page.
                    ShowCount = data.ShowCount;
                    if (data.Page != null) {
                        DataCount = data.Page.DataCount;
                        totalDataCount = data.Page.DataCount;
                        PageCount = data.Page.PageCount;
                        // The server's page number replaces the local one, so later
                        // getNextData/toMovePos calls step from what was actually returned.
                        currentPage = data.Page.CurrentPage;
                        isLastPage = data.Page.IsLastPage;

                        if (callBack != null) {
                            callBack.skipPos(skipPos, currentPage, tempList, list);
                        }


                        // A thin page pulls the next one at once with skipPos -1. E.g. 10 devices
                        // with 8 hidden leaves 2 visible, so page 2 is requested.
                        if (!isLastPage && tempList.size() <= 2) {
                            currentPage++;
                            toGetAllYunPhoneList(currentPage, -1);
                        } else {
                            if (callBack != null) {
                                callBack.simpleLoadEnd();
                            }
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                isLoadingPage = false;
                if (callBack != null) {
                    callBack.onLoadFailed(throwable.getMessage() != null && !throwable.getMessage().isEmpty() ?
                            throwable.getMessage() : "设备加载失败");
                }
            }
        });
    }

    /**
     * 根据条件获取云手机列表数据(包含云文件夹的内容)
     *
     * @param CurrentPage
     * @param skipPos
     */
    public void toGetGroupYunPhoneList(GroupInfo groupInfo, int CurrentPage, int skipPos) {
        // Also stores the group in the field, so later paging through getPhoneList stays in this
        // group until toSetGroupInfo changes it.
        this.groupInfo = groupInfo;
        if (this.mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
        // No group means id 0, the ungrouped query.
        long groupID = 0;
        if (groupInfo != null) {
            groupID = groupInfo.ID;
        }
        isLoadingPage = true;
        // The -1 argument is passed through unchanged on every call.
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhone(groupID, -1, CurrentPage,keyword),
                new Consumer<YunPhoneListResponse>() {
                    @Override
                    public void accept(YunPhoneListResponse data) throws Exception {
                        isLoadingPage = false;
                        if (data != null) {
                            // Unlike the all-devices path, a null reply leaves the existing list
                            // and tokens untouched.
                            if (CurrentPage == 1) {
                                list.clear();
                                TokensManager.getInstance().toClearTokens();
                            }


                            //把获取到的数据缓存
                            List<UserMobileDevice> tempList = new ArrayList<>();

                            //Token
                            List<Long> DeviceOrderIDs = new ArrayList<>();
                            if (data.UserPhones != null) {
                                for (UserMobileDevice item : data.UserPhones) {
                                    MobileDevice d = item.MobileDeviceInfo;
                                    d.DeviceOrderID = item.DeviceOrderID;
                                    if (!item.IsHide) {
                                        //如果状态是错误
                                        if (d.HealthState == 5) //错误
                                        {

                                            item = ErrorManager.getInstance().updateJobStateTime(item);
                                        } else if (d.HealthState == 1 && d.JobState == 0) {
                                            ErrorManager.getInstance().removeJobStateTime(item.DeviceOrderID);
                                        } else {
                                            ErrorManager.getInstance().saveJobStateTime(item.DeviceOrderID, item.MobileDeviceInfo.JobState);
                                        }
                                        tempList.add(item);
                                    }
                                    // Hidden devices still contribute their id here for token and
                                    // agent lookup.
                                    DeviceOrderIDs.add(item.DeviceOrderID);
                                }
                                ErrorManager.getInstance().saveJobStateTimeSp();
                            }

                            // Tokens and agents are requested before list grows, so they cover ids
                            // not yet visible to the callback.
                            if (DeviceOrderIDs.size() > 0) {
                                TokensManager.getInstance().toGetTokens(DeviceOrderIDs);
                            }
                            if (DeviceOrderIDs.size() > 0){
                                getMobileDeviceWebRtcAgent(DeviceOrderIDs);
                            }

                            // Appends the visible devices; on page 1 list was cleared above, so it
                            // then holds exactly this page.
                            list.addAll(tempList);

                            ShowCount = data.ShowCount;
                            if (data.Page != null) {
                                DataCount = data.Page.DataCount;
                                totalDataCount = data.Page.DataCount;
                                PageCount = data.Page.PageCount;
                                currentPage = data.Page.CurrentPage;
                                isLastPage = data.Page.IsLastPage;
                                if (callBack != null) {
                                    callBack.skipPos(skipPos, currentPage, tempList, list);
                                }

                                //缓存云手机列表
                                if (CurrentPage == 1
                                        && groupInfo == null
                                        && StringUtil.isBlank(keyword)) {
                                    // groupInfo in the condition above is the method parameter,
                                    // which shadows the field. Only page 1 of the unfiltered,
                                    // ungrouped view is cached, and an empty result clears the old
                                    // cache because saveDevicesCache skips empty lists.
                                    if (list.isEmpty()) {
                                        //无设备：清除旧缓存
                                        clearDevicesCache();
                                    } else {
                                        //缓存当前页设备列表
                                        saveDevicesCache(list);
                                    }
                                }

                                // On a non-last page with more than two visible devices, nothing
                                // more happens until the user scrolls. Only the last page reports
                                // simpleLoadEnd here.
                                if (!isLastPage) {
                                    //过滤后本页数据过少时，加载下一页数据
                                    if (tempList.size() <= 2) {
                                        currentPage++;
                                        getPhoneList(currentPage, -1);
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.simpleLoadEnd();
                                    }
                                }

                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isLoadingPage = false;
                        if (callBack != null) {
                            callBack.onLoadFailed(throwable.getMessage() != null && !throwable.getMessage().isEmpty() ?
                                    throwable.getMessage() : "设备加载失败");
                        }
                    }
                });
    }

    /**
     * 滑动到指定条数时, 自动加载数据
     */
    public void toMovePos(int pos) {
        // Loads ahead when the scroll position is within three rows of the end, e.g. 20 loaded
        // rows and position 17.
        if (pos >= (list.size() - 3)) {
            // The pending-load flag and PageCount bound keep rapid scroll events from stacking
            // requests or passing the last page.
            if (!isLoadingPage && this.currentPage < PageCount) {
                this.currentPage++;
                getPhoneList(this.currentPage, pos);
            }
        }

    }

    /**
     * 设置分组信息
     */
    public void toSetGroupInfo(GroupInfo groupInfo) {
        // Only stores the group; nothing reloads until the next page request.
        this.groupInfo = groupInfo;
    }

    /**
     * 加载本地缓存的设备列表
     */
    public List<UserMobileDevice> loadDevicesCache(long userId) {
        // Each failure case (no user, no stored value, null parse, parse error) returns a new
        // empty list, never null.
        if (userId <= 0) {
            return new ArrayList<>();
        }
        String json = AppDataStore.with(AppUtils.getAppPackageName()).getString(cacheKey(userId), "");
        // The empty string written by clearDevicesCache lands here.
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            //把 json 字符串解析成类的实例对象
            List<UserMobileDevice> tempList = JsonUtil.parseToList(json, UserMobileDevice.class);
            // The list is freshly parsed from JSON, so changing it does not touch the in-memory
            // list.
            return tempList == null ? new ArrayList<>() : tempList;
        } catch (Exception e) {
            MLog.e(PreDataModel.class.getSimpleName(), "读取示例设备磁盘缓存失败：" + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * 一次性将当前列表写入本地缓存
     */
    public void saveDevicesCache(List<UserMobileDevice> tempList) {
        // Saves under the logged-in user, whatever list is passed.
        long userId = com.almenia.data.model.UserManager.getInstance().getUserId();
        // Empty input is ignored, so clearing the cache has to go through clearDevicesCache.
        if (userId <= 0 || tempList == null || tempList.isEmpty()) {
            return;
        }
        try {
            //把类的实例对象序列化成 json 字符串
            AppDataStore.with(AppUtils.getAppPackageName()).put(cacheKey(userId), JsonUtil.toJson(tempList));
        } catch (Exception e) {
            MLog.e(PreDataModel.class.getSimpleName(), "保存示例设备磁盘缓存失败：" + e.getMessage());
        }
    }
}

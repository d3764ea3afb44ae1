/*
 * Drives the AI purchase-search screen, which searches for products from a photo the user picks
 * and tracks those searches per device order. initData reads the device from the launch bundle and
 * picks a direct or agent route for it. It then starts a background handler thread, opens a TCP
 * command client and loads the search log to build the top list and choose the current task.
 * addPic hashes the photo, uploads it unless the server already holds it, reports the upload and
 * starts a search task. The task's progress is followed by the shared runnable, which polls for
 * results and opens an SSE stream, and by SSE callbacks that reload the log or schedule a retry.
 * The callbacks share currentTaskInfo, topList, currentResultList, isAiSearch, isNotData and
 * maxSseTimes, and initData must run before the other calls because it sets the device and the
 * handler.
 */
package com.almenia.android.ui.function.ai.buy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.base.cmd.CmdAnnotation;
import com.base.cmd.connect.client.CmdClientAiManager;
import com.base.cmd.connect.client.CmdClientModel;
import com.base.cmd.connect.client.CmdStateRespInfo;
import com.base.cmd.data.CmdWrapModel;
import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.MD5Util;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.renmedor.obs.task.callback.ObsCallBack;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.application.BaseApplication;
import com.qiniu.android.http.ResponseInfo;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.AiInitBean;
import com.almenia.data.bean.buildbean.CmdMultiAutoNaiScriptProductInfo;
import com.almenia.data.bean.buildbean.CmdMultiAutoNaiScriptStartEndReqInfo;
import com.almenia.data.bean.buildbean.TjBean;
import com.almenia.data.bean.resp.AIBuyInfo;
import com.almenia.data.bean.resp.AIBuySearchReSultInfo;
import com.almenia.data.bean.resp.AIBuySearchResultRespInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.GetAIBuyLogResInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.SearchApp;
import com.almenia.data.bean.resp.StartAIBuySearchReqInfoResInfo;
import com.almenia.data.bean.resp.UploadFileSuccessRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;


import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

/**
 * mView and mHttpTask are not declared here, so they come from the contract's base presenter;
 * every HTTP call below goes through mHttpTask.startTask with a success consumer and an error
 * consumer.
 */
public class AiBuyPresenter extends AiBuyContract.Presenter {


    /**
     * Created and connected in initData and destroyed in unsubscribe; send() silently drops a
     * message while this is still null.
     */
    private CmdClientModel cmdClientModel;

    /**
     * Holds a host:port string read from a system property with a fixed fallback; initData
     * overwrites it with the chosen agent's message URL before the command client connects, and
     * ip() and port() split it on its colon.
     */
    private String mMsgUrlbj = System.getProperty("aibuy.msg.url", "172.27.11.195:15261");

    /**
     * Filled by initAgentInfo, which always leaves it non-null because it falls back to a
     * direct-connection AgentInfo; initData then reads its message URL.
     */
    private AgentInfo mAgentInfo;
    /**
     * Set from the launch bundle in initData; almost every request keys on its DeviceOrderID, so
     * the other methods assume initData has already stored it.
     */
    private UserMobileDevice userMobileDevice;

    /**
     * When built by initData or the SSE event handler, index 0 is a placeholder entry with isAdd
     * set, followed only by log entries in state 2; getResult indexes straight into this list.
     */
    private final List<AIBuyInfo> topList = new ArrayList<>();

    /**
     * Keeps the newest MD5 pipeline only; addPic and toUpSuccess both replace it and the
     * disposable that goes with it.
     */
    private Observable observable;

    /**
     * Receives the subscription of whichever MD5 pipeline started last; unsubscribe disposes only
     * that one.
     */
    private Disposable disposable;

    /**
     * Starts true and is changed through setNotData; while it is false the wait state and the
     * failure dialog are shown, and back() uses it to leave that view before it closes the screen.
     */
    private boolean isNotData = true;

    private int currentPos = -1;

    /**
     * Holds the results shown for the selected task; whenever it is filled, the first entry gets
     * itemType 1 and the rest 0, so for three results the types are 1, 0, 0.
     */
    private List<AIBuySearchReSultInfo> currentResultList = new ArrayList<>();


    /**
     * Stored by toGetInitStatus and called from the 100080 reply handler; a reply that arrives
     * before any listener is set is only logged.
     */
    private AiBuyInitListener aiBuyInitListener;

    /**
     * Also decides whether an SSE disconnect or failure schedules another poll: the poll is
     * reposted only while this is true.
     */
    private boolean isAiSearch = false;//是否在进行AI搜索中

    /**
     * Kept after addPic because toUpSuccess hashes the same file again and sends its name and size
     * with the upload report.
     */
    private Photo currentUpPhoto;


    /**
     * States 0 and 1 count as still running; it is nulled when results arrive or a cancel
     * succeeds, and hasAiSearchOrSuccessCount and toShowAiWait read its State.
     */
    private AIBuyInfo currentTaskInfo;//当前正在进行中的消息

    /**
     * Runs on mHandlerThread's looper; it is created in initData and nulled in unsubscribe, which
     * is why each post is guarded. Every post is preceded by removeCallbacksAndMessages(null), so
     * at most one poll is queued at a time.
     */
    private Handler handler;

    /**
     * Started once in initData and quit in unsubscribe; a Thread cannot be started twice, so
     * initData must not run again on the same presenter.
     */
    private HandlerThread mHandlerThread = new HandlerThread("handlerThread");
    /**
     * The poll retry budget. It is reset to 5 by a new task, an SSE event, selecting a running
     * task and back(), and it drops by one for each poll. Starting from 5, polls run at 5, 4, 3,
     * 2, 1 and 0, which is six in all, and the next run at -1 finishes the screen.
     */
    private int maxSseTimes = 5;
    /**
     * The poll and reconnect step, posted to the background handler. It fetches the current task's
     * result, reopens SSE while the task still runs, and otherwise settles the wait state and the
     * result list from whatever the server returned.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A budget that has dropped below zero ends the screen without another request.
            if (maxSseTimes < 0) {
                MLog.e("WYCSSE", "都失败结束");
                mView.finish();
            } else {
                MLog.e("WYCSSE", "进入重连");
                // The budget is spent even when currentTaskInfo is null and no request is made.
                maxSseTimes--;
                if (currentTaskInfo != null) {
                    mHttpTask.startTask(HttpManager.getInstance().AIBuySearchResult(currentTaskInfo.TaskID), new Consumer<AIBuySearchResultRespInfo>() {
                        @Override
                        public void accept(AIBuySearchResultRespInfo aiBuySearchResultRespInfo) throws Exception {
                            if (aiBuySearchResultRespInfo != null) {
                                // States 0 and 1 mean the search is still running, so the stream
                                // is reopened instead of polling again right away; this pairs with
                                // the SSE disconnect and fail callbacks, which post this runnable
                                // again.
                                if (aiBuySearchResultRespInfo.State == 0 || aiBuySearchResultRespInfo.State == 1) {
                                    toSse();
                                } else {
                                    isAiSearch = false;
                                    mView.setSearchWait(isAiSearch);
                                    mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
                                    // Results exist: the current task is cleared and the list is
                                    // rebuilt with the header type on its first entry before it is
                                    // shown.
                                    if (!Util.isCollectionEmpty(aiBuySearchResultRespInfo.AIBuySearchReSultList)) {
                                        currentTaskInfo = null;
                                        currentResultList.clear();
                                        for (int i = 0; i < aiBuySearchResultRespInfo.AIBuySearchReSultList.size(); i++) {
                                            aiBuySearchResultRespInfo.AIBuySearchReSultList.get(i).itemType = i == 0 ? 1 : 0;
                                            currentResultList.add(aiBuySearchResultRespInfo.AIBuySearchReSultList.get(i));
                                        }
                                        mView.setAiResultList(currentResultList);
                                        mView.setSearchState(true);
                                    } else {
                                        // No results: the final state is copied onto the current
                                        // task so that toShowAiWait can later pick the failure
                                        // dialog for states 4 and 5.
                                        if (currentTaskInfo != null) currentTaskInfo.State = aiBuySearchResultRespInfo.State;
                                        currentResultList.clear();
                                        mView.setAiResultList(currentResultList);
                                        mView.setSearchState(false);
                                        try {
                                            // Reloads the log to see whether the newest task ended
                                            // in state 4 or 5; dialog type 4 is shown only while
                                            // the detail view is active (isNotData false), and a
                                            // failed request is ignored.
                                            mHttpTask.startTask(HttpManager.getInstance().GetAIBuyLog(userMobileDevice.DeviceOrderID), new Consumer<GetAIBuyLogResInfo>() {
                                                @Override
                                                public void accept(GetAIBuyLogResInfo resInfo) throws Exception {
                                                    if (!Util.isCollectionEmpty(resInfo.AIBuyList)) {
                                                        if ((resInfo.AIBuyList.get(0).State == 4 || resInfo.AIBuyList.get(0).State == 5)) {
                                                            if (!isNotData) {
                                                                mView.showClickDlg(4, resInfo.AIBuyList.get(0).TaskID, resInfo.AIBuyList.get(0).NoLoginPlatformList);
                                                            }
                                                        }

                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {

                                                }
                                            });
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // A failed poll ends the wait and empties the results without retrying;
                        // only SSE disconnects and failures spend the retry budget.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            isAiSearch = false;
                            mView.setSearchWait(isAiSearch);
                            currentResultList.clear();
                            mView.setAiResultList(currentResultList);
                            mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
                            mView.setSearchState(false);
                        }
                    });
                }
            }
        }
    };


    /**
     * Builds the init request from the search-app list parsed from a constant JSON, the device
     * order and the user id, then sends it as command 100080 with the device's access token. The
     * reply arrives through the annotated overload below, and nothing is sent while the command
     * client is null.
     */
    @Override
    public void toGetInitStatus(AiBuyInitListener aiBuyInitListener) {
        this.aiBuyInitListener = aiBuyInitListener;
        AiInitBean aiInitBean = new AiInitBean();
        aiInitBean.SearchAppList = JsonUtil.parseToList(CommonConstant.AIBuySearchAppListJson, SearchApp.class);
        aiInitBean.DeviceOrderID = userMobileDevice.DeviceOrderID;
        aiInitBean.UserID = UserManager.getInstance().getUserId();
        send(CmdWrapModel.createCmdWrapReqInfoForStr(100080, JsonUtil.toJson(aiInitBean), getCurrentToken()));
    }

    /**
     * ai传送回来的初始化状态get
     *
     * @param info
     * @param message
     */
    @CmdAnnotation(cmdCode = 100080)
    public void toGetInitStatus(CmdStateRespInfo info, String message) {
        // Handles the reply to command 100080 and passes the raw message to the listener stored by
        // the other overload.
        MLog.e("cmd_1000080==>", message);
        if (aiBuyInitListener != null) {
            aiBuyInitListener.status(message);
        }
    }


    /**
     * 进行ai购买操作
     *
     * @param tjBean
     */
    private void buyAction(TjBean tjBean) {
        CmdMultiAutoNaiScriptStartEndReqInfo cmdMultiAutoNaiScriptStartEndReqInfo = new CmdMultiAutoNaiScriptStartEndReqInfo();
        cmdMultiAutoNaiScriptStartEndReqInfo.type = 0;
        cmdMultiAutoNaiScriptStartEndReqInfo.scriptType = 1;
        cmdMultiAutoNaiScriptStartEndReqInfo.isRun = true;
        cmdMultiAutoNaiScriptStartEndReqInfo.appName = tjBean.appName;
        cmdMultiAutoNaiScriptStartEndReqInfo.appPackageName = tjBean.appPackageName;
        cmdMultiAutoNaiScriptStartEndReqInfo.openAppUrl = tjBean.link;
        cmdMultiAutoNaiScriptStartEndReqInfo.storeName = tjBean.shopName;
        cmdMultiAutoNaiScriptStartEndReqInfo.productPurchases = new ArrayList<>();
        CmdMultiAutoNaiScriptProductInfo cmdMultiAutoNaiScriptProductInfo = new CmdMultiAutoNaiScriptProductInfo();
        cmdMultiAutoNaiScriptProductInfo.name = tjBean.title.replaceAll("[+]", "");
        cmdMultiAutoNaiScriptProductInfo.count = 1;
        cmdMultiAutoNaiScriptStartEndReqInfo.productPurchases.add(cmdMultiAutoNaiScriptProductInfo);
        CmdClientAiManager.getInstance().send(mMsgUrlbj, CmdWrapModel.createCmdWrapReqInfoForStr(130008, JsonUtil.toJson(cmdMultiAutoNaiScriptStartEndReqInfo)));
        mView.setToast("丫丫这就为你下单");
        mView.showDown();
    }

    /**
     * Looks up the token object twice and falls back to an empty token when the device has none
     * stored.
     */
    private String getCurrentToken() {
        return TokensManager.getInstance().getTokenObject(userMobileDevice.DeviceOrderID) != null ? TokensManager.getInstance().getTokenObject(userMobileDevice.DeviceOrderID).AccessToken : "";
    }

    private void goApp(String packageName) {
        // A blank package name returns without launching anything.
        if (StringUtil.isBlank(packageName)) {
            return;
        }
        AppUtils.launchApp(packageName);

    }

    /**
     * 初始化获取代理信息
     */
    private void initAgentInfo() {
        // The preference key is built from the user id and the device order id, so each user and
        // device pair remembers its own network line type.
        MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
        int sp_agent_type = SharedPreUtil.getInt(BaseApplication.context(), "sp_currrent_network_line_" + UserManager.getInstance().getUserId() + "_" + mobileDevice.DeviceOrderID);
        // A positive stored type is taken as a cached choice and matched against the device's
        // IpList by Type. If nothing matches, mAgentInfo stays as it was and the direct-connection
        // fallback below applies.
        if (sp_agent_type > 0) {
            //有缓存拿缓存
            if (!Util.isCollectionEmpty(mobileDevice.IpList)) {
                for (AgentWebInfo info : mobileDevice.IpList) {
                    if (info.Type == sp_agent_type) {
                        mAgentInfo = new AgentInfo(info);
                        break;
                    }
                }
            }
        } else {
            //重新找
            mAgentInfo = RtcAgentManager.getInstance().getRtcAgentInfo(RtcAgentManager.AgentType.Control, mobileDevice.IpList);
            if (mAgentInfo != null) {
                //保存
                SharedPreUtil.put(BaseApplication.context(), "sp_currrent_network_line_" + UserManager.getInstance().getUserId() + "_" + mobileDevice.DeviceOrderID, mAgentInfo.Type);
            }

        }
        //获取到的ai代理空，则直连
        if (mAgentInfo == null) {
            //获取为空
            MLog.eTag("RtcAgent 获取可用的代理地址 webRtcInfo null 直连");
            // Direct connection: the agent info is built from the device's own IP, local IP,
            // message port and control port.
            mAgentInfo = new AgentInfo(mobileDevice.IP, mobileDevice.LocalIP, mobileDevice.MessagePort, mobileDevice.ControlPort);
        } else {
            //代理
            MLog.eTag("RtcAgent 获取可用的代理地址 代理 webRtcInfo:" + mAgentInfo);
            // Agent route: the device's own addresses are still attached through setLocalInfo.
            mAgentInfo.setLocalInfo(mobileDevice.IP, mobileDevice.LocalIP, mobileDevice.MessagePort, mobileDevice.ControlPort);
        }
        //webrtc 代理 一样的逻辑
        AgentWebInfo agentWebInfo = RtcAgentManager.getInstance().getRtcAgentInfo(RtcAgentManager.AgentType.WebRtc, mobileDevice.WebRtcIpList);
        if (agentWebInfo == null) {
            //获取为空
            MLog.eTag("RtcAgent 获取webRtc null webrtc 直连");
            mAgentInfo.setWebRtcInfo(mobileDevice.WebRTCIP, mobileDevice.WebRTCPort);
        } else {
            //代理
            MLog.eTag("RtcAgent 获取webRtc webrtc 代理 webRtcInfo start：" + agentWebInfo);
            // An agent entry without an IP takes the device's WebRTC IP before it is applied.
            if (TextUtils.isEmpty(agentWebInfo.Ip)) {
                agentWebInfo.Ip = mobileDevice.WebRTCIP;
            }
            mAgentInfo.setWebRtcInfo(agentWebInfo.Ip, mobileDevice.WebRTCPort);
            MLog.eTag("RtcAgent 获取webRtc webrtc 代理 webRtcInfo：" + agentWebInfo);
        }
    }

    /**
     * Returns the host only when there is exactly one colon: host:8080 gives host, while a string
     * with no colon or with two gives an empty string.
     */
    private String ip(String msgUrl) {
        String[] banSub = msgUrl.split(":");
        if (banSub.length == 2) {
            return banSub[0];
        }
        return "";
    }


    /**
     * Parses the text after the single colon: host:8080 gives 8080. A string without exactly one
     * colon gives 0, and a non-numeric port gives 0 after the parse exception is caught.
     */
    private int port(String msgUrl) {
        try {
            String[] banSub = msgUrl.split(":");
            if (banSub.length == 2) {
                return Integer.valueOf(banSub[1]);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void send(String message) {
        if (cmdClientModel != null) cmdClientModel.send(message);
    }

    /**
     * Loads the results of a task already known to be done (state 2) and handles them like the
     * runnable's terminal branch, except that an empty result does not copy a state onto
     * currentTaskInfo.
     */
    private void toGetAiResult(long taskID) {
        mHttpTask.startTask(HttpManager.getInstance().AIBuySearchResult(taskID), new Consumer<AIBuySearchResultRespInfo>() {
            @Override
            public void accept(AIBuySearchResultRespInfo aiBuySearchResultRespInfo) throws Exception {
                isAiSearch = false;
                mView.setSearchWait(isAiSearch);
                mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
                if (aiBuySearchResultRespInfo != null && !Util.isCollectionEmpty(aiBuySearchResultRespInfo.AIBuySearchReSultList)) {
                    currentTaskInfo = null;
                    currentResultList.clear();
                    for (int i = 0; i < aiBuySearchResultRespInfo.AIBuySearchReSultList.size(); i++) {
                        aiBuySearchResultRespInfo.AIBuySearchReSultList.get(i).itemType = i == 0 ? 1 : 0;
                        currentResultList.add(aiBuySearchResultRespInfo.AIBuySearchReSultList.get(i));
                    }
                    mView.setAiResultList(currentResultList);
                    mView.setSearchState(true);
                } else {

                    currentResultList.clear();
                    mView.setAiResultList(currentResultList);
                    mView.setSearchState(false);
                    try {
                        // Same failure check as in the runnable: the newest log entry in state 4
                        // or 5 brings up dialog type 4, but only in the detail view.
                        mHttpTask.startTask(HttpManager.getInstance().GetAIBuyLog(userMobileDevice.DeviceOrderID), new Consumer<GetAIBuyLogResInfo>() {
                            @Override
                            public void accept(GetAIBuyLogResInfo resInfo) throws Exception {
                                if (!Util.isCollectionEmpty(resInfo.AIBuyList)) {
                                    if ((resInfo.AIBuyList.get(0).State == 4 || resInfo.AIBuyList.get(0).State == 5)) {
                                        if (!isNotData) {
                                            mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
                                            mView.showClickDlg(4, resInfo.AIBuyList.get(0).TaskID, resInfo.AIBuyList.get(0).NoLoginPlatformList);
                                        }
                                    }

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                    } catch (Exception e) {

                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a failed request the wait is ended and the results are emptied, so the screen
                // shows the no-result state.
                throwable.printStackTrace();
                isAiSearch = false;
                mView.setSearchWait(isAiSearch);
                mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
                currentResultList.clear();
                mView.setAiResultList(currentResultList);
                mView.setSearchState(false);
            }
        });
    }

    /**
     * 开启sse
     */
    private void toSse() {
        // Needs a current task; the stream URL is the API base followed by /Sse/AIBuySearchResult/
        // and the task id, and nothing happens when no task is set.
        if (currentTaskInfo != null) {
            String url = HttpManager.getInstance().getApiStr() + "/Sse/AIBuySearchResult/" + currentTaskInfo.TaskID;
            SseClient.getInstance().connect(url, new SseClient.Listener() {
                @Override
                public void connect() {
                    MLog.d("SSE:connect");
                }

                @Override
                public void disconnect() {
                    MLog.d("SSE:disconnect");
                    // A dropped stream during an active search queues one poll, which spends one
                    // retry and either reopens SSE or settles the result.
                    if (isAiSearch && handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler.post(runnable);
                    }
                }

                @Override
                public void event(@Nullable String lastEventId) {

                    MLog.d("SSE:event " + lastEventId);
                    // Any event is treated as the end of the search: a queued poll is cancelled,
                    // the retry budget is restored and the log is reloaded to learn the outcome.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    maxSseTimes = 5;
                    isAiSearch = false;

                    if (mHttpTask != null)
                        mHttpTask.startTask(HttpManager.getInstance().GetAIBuyLog(userMobileDevice.DeviceOrderID), new Consumer<GetAIBuyLogResInfo>() {
                            @Override
                            public void accept(GetAIBuyLogResInfo resInfo) throws Exception {
                                // Rebuilds topList from scratch. For example, a log of [task 9 in
                                // state 1, task 8 in state 2, task 7 in state 4] makes task 9
                                // current and posts a poll, and leaves topList as [placeholder,
                                // task 8].
                                topList.clear();
                                currentTaskInfo = null;
                                AIBuyInfo defaultAIBuyInfo = new AIBuyInfo();
                                defaultAIBuyInfo.isAdd = true;
                                topList.add(defaultAIBuyInfo);
                                if (resInfo != null && !Util.isCollectionEmpty(resInfo.AIBuyList)) {
                                    boolean isSelect = true;
                                    for (AIBuyInfo info : resInfo.AIBuyList) {
                                        //只有第一条才会执行这个逻辑
                                        if (isSelect) {
                                            if (info.State == 0 || info.State == 1) {
                                                currentTaskInfo = info;
                                                if (handler != null) {
                                                    handler.removeCallbacksAndMessages(null);
                                                    handler.post(runnable);
                                                }
                                                isAiSearch = true;
                                                if (!isNotData) mView.setSearchWait(isAiSearch);
                                            } else if (info.State == 2) {
                                                currentTaskInfo = info;
                                                info.isSelect = true;
                                                isAiSearch = false;
                                                mView.setSearchWait(isAiSearch);
                                                toGetAiResult(info.TaskID);
                                            } else {
                                                currentTaskInfo = info;
                                                isAiSearch = false;
                                                mView.setSearchWait(isAiSearch);
                                            }
                                            isSelect = false;
                                        }
                                        // Every entry in state 2, including the first, is added
                                        // after the placeholder.
                                        if (info.State == 2) {
                                            topList.add(info);
                                        }
                                    }
                                }
                                mView.setTopList(topList);
                                mView.setNotData(isNotData);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the existing list is kept, and the placeholder is
                                // added only when the list is empty.
                                AIBuyInfo defaultAIBuyInfo = new AIBuyInfo();
                                defaultAIBuyInfo.isAdd = true;
                                if (Util.isCollectionEmpty(topList)) topList.add(defaultAIBuyInfo);
                                mView.setTopList(topList);
                                mView.setNotData(isNotData);
                            }
                        });
                }

                @Override
                public void fail(@Nullable String errorMsg) {
                    MLog.d("SSE:fail " + errorMsg);
                    if (isAiSearch && handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler.post(runnable);
                    }
                }
            });
        }
    }

    /**
     * Starts a search for an uploaded file id. On success a local current task is created in state
     * 1 with the returned TaskID, existing entries are deselected and the results are emptied. The
     * wait state is then set and a poll is queued with a fresh budget, which in turn opens SSE.
     */
    private void toStartAiTask(long fileId) {
        mHttpTask.startTask(HttpManager.getInstance().StartAIBuySearch(userMobileDevice.DeviceOrderID, fileId, ""), new Consumer<StartAIBuySearchReqInfoResInfo>() {
            @Override
            public void accept(StartAIBuySearchReqInfoResInfo startAIBuySearchReqInfoResInfo) throws Exception {
                currentTaskInfo = new AIBuyInfo();
                currentTaskInfo.State = 1;
                currentTaskInfo.TaskID = startAIBuySearchReqInfoResInfo.TaskID;
                // Guarantees the placeholder entry before the list is trimmed or shown.
                if (Util.isCollectionEmpty(topList)) {
                    AIBuyInfo defaultAIBuyInfo = new AIBuyInfo();
                    defaultAIBuyInfo.isAdd = true;
                    topList.add(defaultAIBuyInfo);
                }
                // A list of four entries is cut to three by dropping its last entry.
                if (topList.size() == 4) {
                    topList.remove(topList.size() - 1);
                }
                // The placeholder keeps its flags; only real task entries are deselected.
                if (topList.size() > 1) {
                    for (AIBuyInfo info : topList) {
                        if (!info.isAdd) {
                            info.isSelect = false;
                        }
                    }
                }
                mView.setTopList(topList);
                currentResultList.clear();
                mView.setAiResultList(currentResultList);
                mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
                isAiSearch = true;
                if (!isNotData) mView.setSearchWait(isAiSearch);
                //sse
                maxSseTimes = 5;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.post(runnable);
                }
                //sse end
                mView.setNotData(isNotData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Startup failure leaves the current task unchanged and resets the search state
                // shown by the view.
                throwable.printStackTrace();
                Toaster.show("AI搜索启动失败，请重试");
                mView.setSearchState(false);
            }
        });
    }

    /**
     * Only a successful upload continues the flow, to toUpSuccess with the stored key; start,
     * progress and error are ignored, so a failed upload leaves the view as addPic left it.
     */
    private ObsCallBack obsCallBack = new ObsCallBack() {
        @Override
        public void start(String path) {
        }

        @Override
        public void onProgress(String path, String key, double percent, int completeCount, int errorCount) {

        }

        @Override
        public void sucess(String key) {
            toUpSuccess(key);
        }

        @Override
        public void error(String path, ResponseInfo responseInfo) {

        }
    };

    /**
     * Runs after an upload finishes or when the server already has the file. It hashes
     * currentUpPhoto again on the io scheduler and reports name, key, MD5 and size on the main
     * thread. The returned UploadFileId starts the search, and a null photo, a blank MD5, a null
     * response or a failed report stops the chain silently.
     */
    private void toUpSuccess(String key) {
        if (currentUpPhoto != null) {
            (observable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    String fileMD5 = MD5Util.getFileMD5(new File(currentUpPhoto.path));
                    e.onNext(fileMD5);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(String md5) {
                    if (StringUtil.isBlank(md5)) {
                        return;
                    }
                    //计算的md5
                    if (currentUpPhoto != null) {
                        mHttpTask.startTask(HttpManager.getInstance().UploadFileSuccessAi(currentUpPhoto.name, key, md5, currentUpPhoto.size), new Consumer<UploadFileSuccessRespInfo>() {
                            @Override
                            public void accept(UploadFileSuccessRespInfo uploadFileSuccessRespInfo) throws Exception {
                                if (uploadFileSuccessRespInfo != null) {
                                    //通知上传成功
                                    toStartAiTask(uploadFileSuccessRespInfo.UploadFileId);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Order matters: the device comes first, since initAgentInfo reads its MobileDeviceInfo.
        // Next the agent yields the message URL, then the handler thread starts before its looper
        // is used, then the command client connects with the host and port parsed from that URL,
        // and last the log is loaded.
        if (bundle != null) {
            userMobileDevice = bundle.getParcelable("userMobileDevice");
            // A bundle without the device shows an error toast and skips the rest of setup.
            if (userMobileDevice == null) {
                Toaster.show("数据错误");
                return;
            }
        }
        initAgentInfo();
        mMsgUrlbj = mAgentInfo.getMsgUrl();
        mHandlerThread.start();//开启现线程
        handler = new Handler(mHandlerThread.getLooper());
        cmdClientModel = new CmdClientModel();
        cmdClientModel.init();
        cmdClientModel.setId(mMsgUrlbj + "_main");
        cmdClientModel.registerCallBack(this);
        cmdClientModel.connect(ip(mMsgUrlbj), port(mMsgUrlbj), "tcp", UserManager.getInstance().getUserId());
        mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
        //设置当前
        mHttpTask.startTask(HttpManager.getInstance().GetAIBuyLog(userMobileDevice.DeviceOrderID), new Consumer<GetAIBuyLogResInfo>() {
            @Override
            public void accept(GetAIBuyLogResInfo resInfo) throws Exception {
                AIBuyInfo defaultAIBuyInfo = new AIBuyInfo();
                defaultAIBuyInfo.isAdd = true;
                topList.add(defaultAIBuyInfo);
                if (resInfo != null && !Util.isCollectionEmpty(resInfo.AIBuyList)) {
                    boolean isSelect = true;
                    for (AIBuyInfo info : resInfo.AIBuyList) {
                        //只有第一条才会执行这个逻辑
                        if (isSelect) {
                            if (info.State == 0 || info.State == 1) {
                                currentTaskInfo = info;
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                    handler.post(runnable);
                                }
                                isAiSearch = true;
                                if (!isNotData) mView.setSearchWait(isAiSearch);
                            } else if (info.State == 2) {
                                currentTaskInfo = info;
                                info.isSelect = true;
                                isAiSearch = false;
                                mView.setSearchWait(isAiSearch);
                                toGetAiResult(info.TaskID);
                            } else {
                                currentTaskInfo = info;
                                isAiSearch = false;
                            }
                            isSelect = false;
                        }
                        if (info.State == 2) {
                            topList.add(info);
                        }
                    }
                }
                mView.setTopList(topList);
                mView.setNotData(isNotData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the placeholder is shown, so the top list is never empty after
                // startup.
                AIBuyInfo defaultAIBuyInfo = new AIBuyInfo();
                defaultAIBuyInfo.isAdd = true;
                topList.add(defaultAIBuyInfo);
                mView.setTopList(topList);
                mView.setNotData(isNotData);
            }
        });


    }


    @Override
    public void unsubscribe() {
        // Tears down in a set order: the MD5 pipeline, queued polls with the handler nulled so
        // later callbacks skip posting, the command client, event registration, the background
        // thread, and the SSE stream.
        super.unsubscribe();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            observable = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (cmdClientModel != null) {
            cmdClientModel.onDestroy();
        }
        Event.unregister(this);
        if (mHandlerThread != null) {//关闭线程
            mHandlerThread.quit();
            mHandlerThread = null;
        }
        SseClient.getInstance().close();

    }

    /**
     * Records an acknowledgement flag of 1 per device order and task id. toShowAiWait and
     * toShowCurrentDlg check this flag and stop offering dialog type 4 for that task. The cancel
     * request uses the given task id.
     */
    @Override
    public void toSaveErrorTaskID(long taskID) {
        // Ends the wait before the cancel request is sent. This cancel passes 2 as its last
        // argument where toCancelAi passes 1, and on success the current task moves to state 6,
        // which toShowCurrentDlg answers by opening the picker.
        isAiSearch = false;
        mView.setSearchWait(isAiSearch);
        //取消ai
        SharedPreUtil.put(BaseApplication.context(), "sp_is_read_error_ai_" + userMobileDevice.DeviceOrderID + "_" + taskID, 1);

        mHttpTask.startTask(HttpManager.getInstance().CancelAIBuySearch(taskID, 0L, 2), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                if (currentTaskInfo != null) {
                    currentTaskInfo.State = 6;
                }
                mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }


    /**
     * Reply to command 130008, which is only logged.
     */
    @CmdAnnotation(cmdCode = 130008)
    public void aiStartEnd(CmdStateRespInfo cmdStateRespInfo, String message) {
        MLog.d("AI收消息" + message);

    }

    /**
     * Progress text from command 130009 is reposted through EventBus, so it reaches the view on
     * the main thread through AiToast, but only after subscribe() has registered this presenter.
     */
    @CmdAnnotation(cmdCode = 130009)
    public void aiGoing(CmdStateRespInfo cmdStateRespInfo, String message) {
        MLog.d("AI吐司的消息" + message);
        EventBus.getDefault().post(new Event.AiToast(message));
    }

    /**
     * Receives the text relayed by aiGoing and shows it as the view's toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AiToast(Event.AiToast aiToast) {
        mView.setToast(aiToast.text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showList(Event.showAiList aiList) {

    }


    @Override
    public void subscribe() {
        // Registering here is what lets the AiToast subscriber receive the messages that aiGoing
        // relays.
        super.subscribe();
        Event.register(this);
    }

    @Override
    public void toApp(int position) {
        // Positions beyond the result list are ignored. With a package name the app is launched
        // and StoreUrl is copied to the clipboard; without one the view opens StoreUrl.
        if (currentResultList != null && currentResultList.size() > position) {
            AIBuySearchReSultInfo info = currentResultList.get(position);
            if (info != null) {
                if (!StringUtil.isBlank(info.AppPackage)) {
                    goApp(info.AppPackage);
                    ((ClipboardManager) BaseApplication.context().getSystemService(Context.CLIPBOARD_SERVICE)).setText(info.StoreUrl);
                } else {
                    mView.toLink(info.StoreUrl);
                }
            }
        }
    }

    @Override
    public void setNotData(boolean notData) {
        // Only stores the flag; the view is updated by whichever later call reads it.
        isNotData = notData;
    }

    @Override
    public void back() {
        // Back works in two steps: from the detail view it returns to the empty view and restores
        // the retry budget, and a second back finishes the screen.
        if (isNotData) {
            mView.finish();
        } else {
            isNotData = true;
            maxSseTimes = 5;
            mView.setNotData(isNotData);
        }
    }


    /**
     * result must be a valid topList index. Exactly that entry is selected, and its state decides
     * the next step: 0 or 1 resumes polling, 2 loads results, and 3, 4 or 5 show a toast and clear
     * the list.
     */
    @Override
    public void getResult(int result) {
        //先设置全部值 然后设置当前
        for (int i = 0; i < topList.size(); i++) {
            if (i == result) {
                topList.get(i).isSelect = true;
            } else {
                topList.get(i).isSelect = false;
            }
        }
        mView.setTopList(topList);
        // Selecting a running task makes it current and restarts polling with a full budget; the
        // wait state and toast appear only in the detail view.
        if (topList.get(result).State == 0 || topList.get(result).State == 1) {
            //设置当前
            currentTaskInfo = topList.get(result);
            //sse
            maxSseTimes = 5;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.post(runnable);
            }
            isAiSearch = true;
            if (!isNotData) {
                mView.setSearchWait(isAiSearch);
                mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
            }
            //sse end
            currentResultList.clear();
            mView.setAiResultList(currentResultList);
        } else {
            if (topList.get(result).State == 2) {
                // For a finished task, an empty result or a failed request leaves the previous
                // results on screen.
                mHttpTask.startTask(HttpManager.getInstance().AIBuySearchResult(topList.get(result).TaskID), new Consumer<AIBuySearchResultRespInfo>() {
                    @Override
                    public void accept(AIBuySearchResultRespInfo aiBuySearchResultRespInfo) throws Exception {
                        if (aiBuySearchResultRespInfo != null && !Util.isCollectionEmpty(aiBuySearchResultRespInfo.AIBuySearchReSultList)) {
                            currentTaskInfo = null;
                            currentResultList.clear();
                            for (int i = 0; i < aiBuySearchResultRespInfo.AIBuySearchReSultList.size(); i++) {
                                aiBuySearchResultRespInfo.AIBuySearchReSultList.get(i).itemType = i == 0 ? 1 : 0;
                                currentResultList.add(aiBuySearchResultRespInfo.AIBuySearchReSultList.get(i));
                            }
                            mView.setAiResultList(currentResultList);
                            mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
            } else {
                if (topList.get(result).State == 3) {
                    Toaster.show("任务已取消");
                } else if (topList.get(result).State == 4) {
                    Toaster.show("脚本失败");
                } else if (topList.get(result).State == 5) {
                    Toaster.show("其他失败");
                }
                // Other states, including ones without a toast here, also empty the results.
                currentResultList.clear();
                mView.setAiResultList(currentResultList);
                mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
            }
        }
    }

    @Override
    public void addPic(Photo resultPhotos) {
        // The search state is set at once so the view reacts before hashing and uploading finish;
        // failed signing resets it to false.
        mView.setSearchState(true);
        currentUpPhoto = resultPhotos;
        (observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String fileMD5 = MD5Util.getFileMD5(new File(resultPhotos.path));
                e.onNext(fileMD5);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(String md5) {
                if (StringUtil.isBlank(md5)) {
                    return;
                }
                //计算的md5
                List<String> list = new ArrayList<>();
                // The storage key is built from the user id and the file's MD5, so the same image
                // uploaded again gets the same key.
                list.add("public/ai/" + UserManager.getInstance().getUserId() + "/" + md5 + ".png");

                List<String> md5s = new ArrayList<>();
                md5s.add(md5);
                if (mHttpTask != null)
                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(list, "Put", md5s, null), new Consumer<CreateSignUrlResponse>() {
                        @Override
                        public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                            if (createSignUrlResponse != null) {
                                if (createSignUrlResponse.SignFilePaths != null && createSignUrlResponse.SignFilePaths.get(0) != null) {
                                    //取第一个
                                    if (createSignUrlResponse.SignFilePaths.get(0).FileExists) {
                                        toUpSuccess(createSignUrlResponse.SignFilePaths.get(0).Key);
                                    } else {
                                        //拼接图片地址
                                        String key = createSignUrlResponse.SignFilePaths.get(0).Key;
                                        String filePath1 = createSignUrlResponse.SignFilePaths.get(0).FilePath;
                                        File file = new File(resultPhotos.path);
                                        // Otherwise the file is uploaded to the signed path, and
                                        // obsCallBack continues with the same key once the upload
                                        // succeeds.
                                        ObsManager.getInstance().upLoadImage(file, key, filePath1, obsCallBack);
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Toaster.show("图片上传失败，请重试");
                            mView.setSearchState(false);
                        }
                    });
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void collectData(String s) {
        // Forwards the given string to the statistics manager for collection.
        StatisticsManager.getInstance().toCollectUserData(s);
    }

    @Override
    public void toInitOk() {
        // Hands the device stored by initData to the view.
        mView.initOk(userMobileDevice);
    }

    @Override
    public UserMobileDevice getUserMobileDevice() {
        return userMobileDevice;
    }

    @Override
    public boolean hasAiSearchOrSuccessCount() {
        // A running current task counts first. Otherwise any topList entry counts, and once the
        // startup log load has returned, the list always holds at least the placeholder.
        if (currentTaskInfo != null && (currentTaskInfo.State == 0 || currentTaskInfo.State == 1)) {
            return true;
        }
        return topList.size() > 0;
    }

    @Override
    public void toShowAiWait() {
        // Running tasks show the wait state. States 4 and 5 show dialog type 4 only in the detail
        // view and only when toSaveErrorTaskID has not stored the flag for this device and task.
        if (currentTaskInfo != null) {

            if (currentTaskInfo.State == 0 || currentTaskInfo.State == 1) {
                mView.setSearchWait(true);
            } else {
                //显示中断抓取的样式
                if ((currentTaskInfo.State == 4 || currentTaskInfo.State == 5)) {
                    if (SharedPreUtil.getInt(BaseApplication.context(), "sp_is_read_error_ai_" + userMobileDevice.DeviceOrderID + "_" + currentTaskInfo.TaskID) != 1) {
                        if (!isNotData) {
                            mView.showClickDlg(4, currentTaskInfo.TaskID, currentTaskInfo.NoLoginPlatformList);
                        }
                    }

                }
            }
        }
    }

    @Override
    public boolean isAiSearch() {
        // Reading the flag also shows a toast while a search is in progress, so callers use it as
        // a guard before starting a new search.
        if (isAiSearch) {
            Toaster.show("当前正在AI搜索中");
        }
        return isAiSearch;
    }

    @Override
    public void toShowCurrentDlg() {
        try {
            // Decides from the newest log entry: state 0 or 1 gives dialog type 1, and state 2 or
            // 6 opens the picker. State 4 or 5 opens the picker if acknowledged, else dialog type
            // 4 in the detail view and type 1 outside it. An empty log opens the picker, and a
            // failed request does nothing.
            mHttpTask.startTask(HttpManager.getInstance().GetAIBuyLog(userMobileDevice.DeviceOrderID), new Consumer<GetAIBuyLogResInfo>() {
                @Override
                public void accept(GetAIBuyLogResInfo resInfo) throws Exception {
                    if (!Util.isCollectionEmpty(resInfo.AIBuyList)) {
                        if (resInfo.AIBuyList.get(0).State == 0 || resInfo.AIBuyList.get(0).State == 1) {
                            mView.showClickDlg(1, resInfo.AIBuyList.get(0).TaskID, resInfo.AIBuyList.get(0).NoLoginPlatformList);
                        }
                        if (resInfo.AIBuyList.get(0).State == 2 || resInfo.AIBuyList.get(0).State == 6) {
                            mView.toaddPic();
                        }
                        if ((resInfo.AIBuyList.get(0).State == 4 || resInfo.AIBuyList.get(0).State == 5)) {
                            if (SharedPreUtil.getInt(BaseApplication.context(), "sp_is_read_error_ai_" + userMobileDevice.DeviceOrderID + "_" + resInfo.AIBuyList.get(0).TaskID) == 1) {
                                mView.toaddPic();
                            } else {
                                if (!isNotData) {
                                    mView.showClickDlg(4, resInfo.AIBuyList.get(0).TaskID, resInfo.AIBuyList.get(0).NoLoginPlatformList);
                                } else {
                                    mView.showClickDlg(1, resInfo.AIBuyList.get(0).TaskID, resInfo.AIBuyList.get(0).NoLoginPlatformList);
                                }
                            }
                        }
                    } else {
                        mView.toaddPic();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    public void toCancelAi(boolean isAddPic) {
        // Reads currentTaskInfo without a null check, so it must only be called while a task is
        // current; the last argument of the cancel request is 1 here.
        mHttpTask.startTask(HttpManager.getInstance().CancelAIBuySearch(currentTaskInfo.TaskID, 0L, 1), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                // On success all tracking stops: the current task is cleared, queued polls are
                // removed and SSE is closed before isAiSearch is cleared, so the stream's
                // callbacks find no search running and post nothing.
                currentTaskInfo = null;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                SseClient.getInstance().close();
                isAiSearch = false;
                mView.setSearchWait(isAiSearch);
                if (isAddPic) {
                    mView.toaddPic();
                }
                mView.setToast("请点击左上角\"➕\"选择您要查询的物品图片");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Command 999997 reports a message-connection error, shown as a toast; any exception from the
     * toast call is swallowed.
     */
    @CmdAnnotation(cmdCode = 999997)
    public void connectError(CmdStateRespInfo cmdStateRespInfo, String s1) {
        try {
            Toaster.show("消息连接错误");
        } catch (Exception e) {
        }

    }
}

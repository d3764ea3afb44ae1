/*
 * Presenter for the cloud-phone list screen. It loads the user's devices page by page, either all
 * devices filtered by keyword or one group's devices, into mapList keyed by page number. Ad
 * entries and a trailing placeholder bean flagged isAdd are appended as each loader decides, and
 * the map is pushed to the view. A Handler runs self-rescheduling one-minute jobs: a cover
 * refresh, a message check and a heartbeat poll that re-fetches queued device ids and merges the
 * changes into the shown beans. EventBus subscribers patch single beans or trigger reloads;
 * subscribe must run before events arrive, and unsubscribe stops every timer.
 */
package com.almenia.android.ui.function.yunphone;

import android.os.Handler;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.RandomUtils;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.almenia.ad.AdManager;
import com.almenia.ad.data.inf.NewUserResponseListener;
import com.almenia.android.PreManager;
import com.almenia.android.model.CmdPreClientManager;
import com.almenia.android.model.RenewActManager;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.android.model.vpnstate.VPNStatusManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.AgentWebInfo;
import com.almenia.data.bean.resp.DeviceGroupListResponse;
import com.almenia.data.bean.resp.GetUserDeviceResponse;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.bean.resp.MsgListRespInfo;
import com.almenia.data.bean.resp.UserDeviceRenewActRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  云手机界面  ---
 *
 */
@Deprecated
public class YunPhoneFragmentPresenter extends YunPhoneContractFragment.Presenter {

    private List<Object> banner = new ArrayList<>();
    /**
     * Filled only by toGetDeviceGroupList, which clears and refills it from each successful
     * response.
     */
    private List<GroupInfo> groupInfoList = new ArrayList<>();//分组列表
    /**
     * Type-8 ads from AdManager, cleared and refilled on every getAdList call.
     */
    private List<AdInfo> adList8 = new ArrayList<>();//广部插页

    private long DataCount = 0;
    /**
     * ShowCount from the latest list response; read by getAllDeviceCount and by the banner counter
     * when no group is selected.
     */
    private int ShowDataCount = 0;//总的手机数量
    /**
     * Page count from the latest response; toGetNextYunPhoneList and getSimpleNext refuse pages
     * beyond it.
     */
    private long PageCount = 0;//总页数
    private int totalDataCount = 0;//总数据数
    /**
     * Highest page stored from a response, or pre-incremented by getSimpleNext; loaders use it to
     * skip pages that are already loaded.
     */
    private int currentPage = 1;//当前页数
    /**
     * Chooses between the all-devices loaders and the group loaders inside toGetNextYunPhoneList;
     * group loads set it false and all-device loads set it true.
     */
    private boolean isAllDevice = true;


    //显示手机列表
    private volatile HashMap<Integer, List<TxAdDeviceBuildBean>> mapList = new HashMap<>();
    /**
     * Selected group, or null for all devices; while it is non-null, the all-device entry points
     * delegate to the group loader.
     */
    private GroupInfo groupInfo;
    /**
     * Pager position set by the view; coverRunnable passes it to toRefreshCover.
     */
    private int vpPos = 0;
    /**
     * Search text sent with every all-devices request; setKeyword replaces it.
     */
    private String keyword = "";
    /**
     * Stored and echoed to the view by setSearchStatus.
     */
    private boolean isOpenSearch = false;//是否是打开搜索模式

    /**
     * Set from ChatYTran events; while true, the heartbeat run sends no device poll and skips the
     * token and switch-config refresh.
     */
    private boolean isPopup = false;//是否正在打开对话且
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this presenter.
     * unsubscribe sets it to null, so entry points that check for null do nothing afterwards.
     */
    private Handler handler = new Handler();
    /**
     * Last index passed to UpDateBannerCount; reused when a ChatYTran event refreshes the banner
     * item.
     */
    private int currentBannerPos = 0;
    /**
     * Asks the view to refresh the cover of the current pager page, then schedules itself again
     * after 60 seconds. Removing pending callbacks first keeps exactly one chain alive even if
     * toCoverHeart already posted one.
     */
    private Runnable coverRunnable = new Runnable() {
        @Override
        public void run() {
            MLog.d("去截图","心跳截图发送vppos==>"+vpPos);
            mView.toRefreshCover(vpPos);
            if (handler != null) {
                handler.removeCallbacks(coverRunnable);
                handler.postDelayed(coverRunnable, 1000 * 60);
            }
        }
    };

    /**
     * Posted once, 200 ms after each toCoverHeart call.
     */
    private Runnable mainAdRunnable = new Runnable() {
        @Override
        public void run() {
            mView.showMainAd();
        }
    };
    /**
     * Polls the message list once a minute to drive the unread red point on the view.
     */
    private Runnable msgRunnable = new Runnable() {
        @Override
        public void run() {
            mHttpTask.startTask(HttpManager.getInstance().getMsgList(1,1),
                    new Consumer<MsgListRespInfo>() {
                        @Override
                        public void accept(MsgListRespInfo msgList) throws Exception {
                            // The hide event goes out first, so the red point clears unless the
                            // check below finds a newer message and posts the show event right
                            // after.
                            EventBus.getDefault().post(new Event.toShowMsgCount(false,false,new MsgInfo()));
                            if(msgList!=null) {
                                if(msgList.MsgData!=null && msgList.MsgData.size()>0) {
                                    MsgInfo msgInfo = msgList.MsgData.get(0);
                                    if(msgInfo!=null) {
                                        // The last seen message id is stored per user, under a key
                                        // made of a fixed prefix plus the user id.
                                        long last = SharedPreUtil.getLong(BaseApplication.context(),"splastmsgid" +UserManager.getInstance().getUserId());
                                        // Only a newer id shows the point. For example, stored 40
                                        // and newest ID 42 posts the show event, while stored 42
                                        // posts nothing more.
                                        if(last < msgInfo.ID) {
                                            EventBus.getDefault().post(new Event.toShowMsgCount(false,true,msgInfo));
                                        }
                                    }

                                }

                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
            // Rescheduled right after the asynchronous request starts, whatever its outcome, so a
            // failing request still repeats every minute.
            handler.postDelayed(msgRunnable, 1000 * 60);
        }
    };

    /**
     * DeviceOrderIDs waiting for a heartbeat poll. Being a Set, repeated adds of one id are sent
     * once, and ids are removed only when a matching device comes back in a poll response.
     */
    private Set<Long> resetPhoneIds = new HashSet<>();
    /**
     * Heartbeat run. It first queues every displayed real device, meaning any bean with a device
     * that is not the isAdd placeholder; ad beans have no userMobileDevice and are skipped. It
     * then polls the queued ids and merges the results.
     */
    private Runnable heartSeRunnable = new Runnable() {
        @Override
        public void run() {
            //排除广告 添加的数据
            Iterator<List<TxAdDeviceBuildBean>> iterator = mapList.values().iterator();
            while (iterator.hasNext()) {
                List<TxAdDeviceBuildBean> phoneList = iterator.next();
                for (TxAdDeviceBuildBean buildBean : phoneList) {
                    // The placeholder bean made by the loaders has isAdd true and no
                    // MobileDeviceInfo, so it is excluded here.
                    if (buildBean.userMobileDevice != null && !buildBean.userMobileDevice.isAdd) {
                        if (buildBean.userMobileDevice.MobileDeviceInfo != null) {
                            resetPhoneIds.add(buildBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                        }
                    }
                }
            }
            // An empty queue or an open popup skips both the poll and the token and switch
            // refresh, but the run is still rescheduled below.
            if (resetPhoneIds.size() > 0 && !isPopup) {
                // The set is copied into a list for GetUserDevice; later adds to the set do not
                // change this request.
                List<Long> deviceOrderIDs = new ArrayList<>();
                deviceOrderIDs.addAll(resetPhoneIds);
                // Runs after the network call returns, so mapList may have been replaced by a
                // reload in the meantime; only beans still present are updated.
                mHttpTask.startTask(HttpManager.getInstance().GetUserDevice(deviceOrderIDs),
                        new Consumer<GetUserDeviceResponse>() {
                            @Override
                            public void accept(GetUserDeviceResponse response) throws Exception {
                                if (response != null) {
                                    if (response.UserPhones != null) {
                                        // Every shown bean is matched against every returned
                                        // device, so the cost is shown beans times returned
                                        // devices.
                                        Iterator<List<TxAdDeviceBuildBean>> iterator = mapList.values().iterator();
                                        while (iterator.hasNext()) {
                                            List<TxAdDeviceBuildBean> phoneList = iterator.next();
                                            for (TxAdDeviceBuildBean buildBeanOn : phoneList) {
                                                if (buildBeanOn.userMobileDevice != null) {
                                                    //排除广告 添加的数据
                                                    for (UserMobileDevice userMobileDevice : response.UserPhones) {
                                                        // Copies the outer DeviceOrderID into
                                                        // MobileDeviceInfo, as the list loaders do, because
                                                        // all matching below compares
                                                        // MobileDeviceInfo.DeviceOrderID.
                                                        userMobileDevice.MobileDeviceInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;
                                                        // The contains test makes each returned device merge
                                                        // into at most one bean: once merged, its id is
                                                        // removed, and later beans with the same id in this
                                                        // pass are left as they are.
                                                        if (resetPhoneIds.contains(userMobileDevice.MobileDeviceInfo.DeviceOrderID)
                                                                && userMobileDevice.MobileDeviceInfo.DeviceOrderID == buildBeanOn.userMobileDevice.MobileDeviceInfo.DeviceOrderID
                                                        ) {
                                                            // Must be computed before the fields below are
                                                            // overwritten, because HeartStateDiff compares the
                                                            // held bean with the new one.
                                                            boolean isChanged = HeartStateDiff.changeReason(buildBeanOn.userMobileDevice, userMobileDevice) != null;
                                                            //覆盖前比较VPN配置是否变化
                                                            boolean isVpnChanged = userMobileDevice.UserVpnConfigID != buildBeanOn.userMobileDevice.UserVpnConfigID;
                                                            // Only these fields are replaced. MobileDeviceInfo
                                                            // is swapped as a whole object, while other local
                                                            // fields of the held device, such as IsHide or
                                                            // isOpenFunction, keep their values.
                                                            buildBeanOn.userMobileDevice.MobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
                                                            buildBeanOn.userMobileDevice.ExpireTime = userMobileDevice.ExpireTime;
                                                            buildBeanOn.userMobileDevice.ImageType = userMobileDevice.ImageType;
                                                            buildBeanOn.userMobileDevice.DeviceSystemInfo = userMobileDevice.DeviceSystemInfo;

                                                            buildBeanOn.userMobileDevice.UserVpnConfigID = userMobileDevice.UserVpnConfigID;
                                                            buildBeanOn.userMobileDevice.UserVpnConfigName = userMobileDevice.UserVpnConfigName;

                                                            // Refresh and screenshot events go out only when
                                                            // HeartStateDiff reports a change; unchanged devices
                                                            // cause no UI work.
                                                            if (isChanged) {
                                                                Event.post(new Event.toRefreshItem(buildBeanOn.userMobileDevice.MobileDeviceInfo));
                                                                Event.post(new Event.UpdateScrencap(buildBeanOn.userMobileDevice.MobileDeviceInfo.DeviceOrderID));
                                                            }


                                                            // The VPN event carries the new config id and name,
                                                            // the order id and the current JobState, so
                                                            // listeners need no extra lookup.
                                                            if (isVpnChanged) {
                                                                EventBus.getDefault().post(new Event.VPNChangedEvent(userMobileDevice.UserVpnConfigID
                                                                        , userMobileDevice.UserVpnConfigName
                                                                        , userMobileDevice.DeviceOrderID
                                                                        , userMobileDevice.MobileDeviceInfo.JobState));
                                                            }


                                                            // Ids of devices that did not come back stay queued
                                                            // and are sent again next run; displayed devices are
                                                            // re-queued at the start of every run anyway.
                                                            resetPhoneIds.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);

                                                        }

                                                    }


                                                }
                                            }


                                        }
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                //主动去请求一次
                TokensManager.getInstance().toRefreshToken();
                // Token refresh and switch configs are requested once per heartbeat run that sends
                // a poll, not once per device.
                PreManager.getInstance().getSwitchConfigs();
            }
            // Next run in 60 seconds.
            handler.postDelayed(heartSeRunnable, 1000 * 60);
        }
    };


    /**
     * Registers the Event subscribers below; events posted before this call are not received.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    /**
     * Stops every pending runnable on the handler (cover, message, heartbeat, main ad and the
     * delayed refresh), then drops the handler so the null-checked restart methods become no-ops.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        Event.unregister(this);
    }


    @Override
    public void setVpPos(int vpPos) {
        this.vpPos = vpPos;
    }

    /**
     * Returns the ShowCount of the latest list response, whichever mode loaded it.
     */
    @Override
    public int getAllDeviceCount() {
        return ShowDataCount;
    }

    /**
     * Removing before posting restarts the message chain immediately without leaving a second
     * chain running.
     */
    @Override
    public void getMsgCount() {
        if (handler != null) {
            handler.removeCallbacks(msgRunnable);
            handler.post(msgRunnable);
        }
    }


    /**
     * Same remove-then-post restart for the heartbeat chain; the first poll happens at once
     * instead of after a minute.
     */
    @Override
    public void getHeartPhoneIds() {
        if (handler != null) {
            handler.removeCallbacks(heartSeRunnable);
            handler.post(heartSeRunnable);
        }
    }

    /**
     * Queues one id for the next heartbeat poll.
     */
    @Override
    public void addHeartPhoneIds(long DeviceOrderID) {
        resetPhoneIds.add(DeviceOrderID);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    /**
     * List mode shows no arrows. Otherwise, up is shown for any position but the first, and down
     * while position+1 < count: position 0 of 3 shows only down, and position 2 of 3 shows only
     * up.
     */
    private void setRichBannerIcon(long currentBannerPos, long count) {
        if (isSimple()) {
            return;
        }
        mView.setBannerUpIcon(currentBannerPos != 0);
        mView.setBannerDownIcon(currentBannerPos + 1 < count);
    }

    /**
     * Shows a 1-based "current / total" counter split over three lines. The total is the device
     * count plus 1, or plus 2 when AdManager has event data. For example, ShowDataCount 5 with
     * event data at index 2 gives "3 / 7" with both arrows.
     */
    @Override
    public void UpDateBannerCount(int count) {
        currentBannerPos = count;
        int needCount = 0;
        if (AdManager.getInstance().hasEventData()) { //如果有活动数据
            //多一个
            if (groupInfo == null) {
                needCount = ShowDataCount + 2;
                mView.setRichBannerCount((count + 1) + "\n/\n" + needCount);
                setRichBannerIcon(count, needCount);
            } else {
                // With a group selected, the group's own DeviceCount is used instead of
                // ShowDataCount.
                needCount = groupInfo.DeviceCount + 2;
                mView.setRichBannerCount((count + 1) + "\n/\n" + needCount);
                setRichBannerIcon(count, needCount);
            }

        } else { //如果没有活动数据
            if (groupInfo == null) {
                needCount = ShowDataCount + 1;
                mView.setRichBannerCount((count + 1) + "\n/\n" + needCount);
                setRichBannerIcon(count, needCount);
            } else {
                needCount = groupInfo.DeviceCount + 1;
                mView.setRichBannerCount((count + 1) + "\n/\n" + needCount);
                setRichBannerIcon(count, needCount);
            }
        }
    }

    /**
     * Reads the persisted "spislistmode" flag, default false; changeStyle treats true as list
     * mode.
     */
    @Override
    public boolean isSimple() {
        return SharedPreUtil.getBoolean(BaseApplication.context(), "spislistmode", false);
    }

    /**
     * Flips and persists the mode flag, tells the view, then records a statistics event.
     */
    @Override
    public void changeStyle() {
        boolean isList = SharedPreUtil.getBoolean(BaseApplication.context(), "spislistmode", false);
        isList = !isList;
        SharedPreUtil.put(BaseApplication.context(), "spislistmode", isList);
        mView.showSimple(isList, false);
        collectData("Phone_list");
    }

    @Override
    public void collectData(String s) {
        StatisticsManager.getInstance().toCollectUserData(s);
    }

    /**
     * With the group cleared, the next toGetYunPhoneList takes the all-devices path with the
     * current keyword.
     */
    @Override
    public void resetGroupInfo() {
        groupInfo = null;
    }

    /**
     * Prefetch for the banner pager. It walks pages in key order, keeping a running item count,
     * and when the current index is the second-to-last item of a page, it asks for the following
     * page. For example, a first page of 10 items triggers page 2 at index 8. The index doubles as
     * the skip position, so any index above 0 selects a Skip loader.
     */
    @Override
    public void richPreNext(int currentBannerCount) {
        int simpleCount = 0;
        //这里要做判断如果当前的item数比viewpager的item数倒数2个多的时候就去自动请求下一页
        for (int index = 1; index <= mapList.entrySet().size(); index++) {
            // Keys 1 to the map size are looked up; a key with no entry returns null and is passed
            // over by the check below.
            List<TxAdDeviceBuildBean> adDeviceBuildBeans = mapList.get(index);
            if (adDeviceBuildBeans != null && adDeviceBuildBeans.size() > 0) {
                simpleCount += adDeviceBuildBeans.size();
                if (currentBannerCount == simpleCount - 1 - 1) {
                    int nextPage = index + 1;
                    toGetNextYunPhoneList(nextPage, currentBannerCount);
                    return;
                }
            }
        }
    }

    //还要过滤一下 防止已经到最后一页还去获取下一页数
    @Override
    public void getSimpleNext() {
        // Runs only while pages remain; with currentPage 5 and PageCount 5 the view is told
        // loading has ended.
        if (currentPage < PageCount) {
            MLog.d("wyc", "currentPage==>" + currentPage + "PageCount==>" + PageCount);
            // Pre-increments before the request, so overlapping calls ask for successive pages.
            // For example, currentPage 2 requests 3, and the error path sets currentPage back to
            // 2.
            int nextPage = ++currentPage;
            // Group mode reuses the group loader, which stores the page and may chain further
            // auto-loads.
            if (groupInfo != null) {
                toGetGroupYunPhoneList(groupInfo, nextPage);
            } else {
                MLog.d("wyc", "简约模式请求下一页数据");
                // Sends the already incremented currentPage with the current keyword. This path
                // only appends the page: it does not clear the map, fetch tokens or agents, or add
                // event ads.
                mHttpTask.startTask(HttpManager.getInstance().getYunPhoneList(currentPage, keyword),
                        new Consumer<YunPhoneListResponse>() {
                            @Override
                            public void accept(YunPhoneListResponse response) throws Exception {
                                if (response != null) {
                                    // Placeholder entry, flagged isAdd and carrying an empty
                                    // device; it is appended only on the last page, so it ends the
                                    // list.
                                    TxAdDeviceBuildBean buildBean_ = new TxAdDeviceBuildBean();
                                    buildBean_.userMobileDevice = new UserMobileDevice();
                                    buildBean_.userMobileDevice.isAdd = true;
                                    if (response.Page != null) {
                                        DataCount = response.Page.DataCount;
                                        totalDataCount = response.Page.DataCount;
                                        PageCount = response.Page.PageCount;
                                        // The server's page numbers replace the local counter,
                                        // keeping it in step even if the request was for another
                                        // page.
                                        currentPage = response.Page.CurrentPage;

                                    }
                                    List<TxAdDeviceBuildBean> mobild = new ArrayList<>();
                                    if (response.UserPhones != null) {
                                        for (UserMobileDevice userMobileDevice : response.UserPhones) {
                                            // Hidden devices are left out, so a stored page can
                                            // hold fewer items than the server sent.
                                            if (userMobileDevice.IsHide) {
                                                continue;
                                            }
                                            TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
                                            // Mirrors the order id into MobileDeviceInfo, which
                                            // the heartbeat and event handlers match on.
                                            userMobileDevice.MobileDeviceInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;
                                            buildBean.userMobileDevice = userMobileDevice;
                                            mobild.add(buildBean);
                                        }
                                    }

                                    if (response.Page.IsLastPage) {
                                        mobild.add(buildBean_);
                                    }
                                    // Keyed by the server's page number, so fetching the same page
                                    // again replaces its entry instead of adding a second one.
                                    mapList.put(response.Page.CurrentPage, mobild);
                                    mView.showPhoneMapList(null, mapList, response.Page, 0);
                                    // Keeps loading while the screen is not yet full; see
                                    // toAutoGetNext.
                                    if (!response.Page.IsLastPage) {
                                        toAutoGetNext();
                                    }

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                // Undoes the pre-increment so the same page can be requested
                                // again.
                                currentPage = nextPage - 1;
                            }
                        });
            }
        } else {
            mView.simpleLoadEnd();
        }
    }

    /**
     * Counts every stored item, ads and placeholder included. Below 12 it calls getSimpleNext,
     * whose callback comes back here, so pages chain until at least 12 items are held or the last
     * page arrives. For example, with 5 items per page, pages 2 and 3 are fetched automatically,
     * giving 15.
     */
    private void toAutoGetNext() {
        //这里判断内容不足一屏的时候会去获取下一页
        long allitemCount = 0;
        for (List<TxAdDeviceBuildBean> list : mapList.values()) {
            if (list != null && list.size() > 0) {
                allitemCount += list.size();
            }
        }
        if (allitemCount < 12) { //如果当前的item数小于一屏幕的时候
            getSimpleNext();
        }
    }

    /**
     * Loads the group list behind a wait dialog that both callbacks dismiss. The summed
     * DeviceCount gives the all-groups total shown with the list, and the selected group is passed
     * so the view can mark it.
     */
    @Override
    public void toGetDeviceGroupList() {
        mView.showWait();

        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupList(),
                new Consumer<DeviceGroupListResponse>() {
                    @Override
                    public void accept(DeviceGroupListResponse response) throws Exception {
                        mView.dismissWait();
                        // A null response or group list keeps the previous groupInfoList
                        // untouched.
                        if (response == null || response.GroupDatas == null) {
                            return;
                        }
                        groupInfoList.clear();
                        groupInfoList.addAll(response.GroupDatas);
                        int phoneCount = 0;
                        // The loop variable shadows the field, so the groupInfo passed to the view
                        // below is still the selected group.
                        for (GroupInfo groupInfo : groupInfoList) {
                            phoneCount += groupInfo.DeviceCount;
                        }
                        mView.showDeviceGroupList(groupInfoList, phoneCount, groupInfo);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
        // The statistics event is recorded when the request starts, whether or not it succeeds.
        collectData("Phone_all");
    }

    /**
     * Loads one page of a group and switches the presenter into group mode before the request, so
     * paging and heartbeat reloads follow the group even if this request fails.
     */
    @Override
    public void toGetGroupYunPhoneList(GroupInfo groupInfo, int CurrentPage) {
        isAllDevice = false;
        this.groupInfo = groupInfo;
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhone(groupInfo.ID, 0, CurrentPage, ""),
                new Consumer<YunPhoneListResponse>() {
                    @Override
                    public void accept(YunPhoneListResponse response) throws Exception {
                        if (response != null) {
                            // Page 1 is a fresh load: the old pages and device tokens are dropped
                            // before this page is stored and its tokens fetched.
                            if (CurrentPage == 1) {//第一页数据,清空上次的数据
                                mapList.clear();

                                TokensManager.getInstance().toClearTokens();
                            }
                            ShowDataCount = response.ShowCount;

                            TxAdDeviceBuildBean buildBean_ = new TxAdDeviceBuildBean();
                            buildBean_.userMobileDevice = new UserMobileDevice();
                            buildBean_.userMobileDevice.isAdd = true;
                            if (response.Page != null) {
                                DataCount = response.Page.DataCount;
                                PageCount = response.Page.PageCount;
                                currentPage = response.Page.CurrentPage;

                                // The pager is rebuilt only on the first page, with this group's
                                // ShowCount.
                                if (currentPage == 1) {//第一页数据
                                    mView.showVp(ShowDataCount, false, groupInfo);
                                }
                            }
                            List<TxAdDeviceBuildBean> mobild = new ArrayList<>();
                            List<Long> deviceOrderIDs = new ArrayList<>();
                            if (response.UserPhones != null) {
                                for (UserMobileDevice userMobileDevice : response.UserPhones) {
                                    if (userMobileDevice.IsHide) {
                                        continue;
                                    }
                                    TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
                                    userMobileDevice.MobileDeviceInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;
                                    buildBean.userMobileDevice = userMobileDevice;
                                    mobild.add(buildBean);
                                    deviceOrderIDs.add(userMobileDevice.DeviceOrderID);
                                }
                            }
                            // Tokens and agent addresses are requested only for the visible
                            // devices of this page, and not at all for an empty page.
                            if (deviceOrderIDs.size() > 0) {
                                TokensManager.getInstance().toGetTokens(deviceOrderIDs);
                            }
                            if (deviceOrderIDs.size() > 0) {
                                getMobileDeviceWebRtcAgent(deviceOrderIDs);
                            }
                            // On the last page, the new-user event ads come first and the
                            // placeholder last, so the placeholder always ends the list.
                            if (response.Page.IsLastPage) {

                                if (AdManager.getInstance().hasEventData()) {
                                    List<AdInfo> adList13 = AdManager.getInstance().getAdvertiseNewUser13();
                                    for (AdInfo adInfo : adList13) {
                                        TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
                                        buildBean.adInfo = adInfo;
                                        mobild.add(buildBean);
                                    }
                                }
                                mobild.add(buildBean_);
                            }
                            mapList.put(response.Page.CurrentPage, mobild);
                            // Skip position 0 tells the view not to jump.
                            mView.showPhoneMapList(null, mapList, response.Page, 0);
                            // Refresh is re-enabled on success and on error so the pull gesture
                            // cannot stay locked.
                            mView.enableRefresh(true);
                            if (!response.Page.IsLastPage) {
                                toAutoGetNext();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.enableRefresh(true);
                    }
                });

    }

    /**
     * Group loader used when the view wants to land on a given item. Unlike
     * toGetGroupYunPhoneList, it adds event ads on page 1, forwards SkipPositon to the view, and
     * never auto-loads further pages.
     */
    @Override
    public void toGetGroupYunPhoneListSkip(GroupInfo groupInfo, int CurrentPage, int SkipPositon) {
        isAllDevice = false;
        this.groupInfo = groupInfo;
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhone(groupInfo.ID, 0, CurrentPage, ""),
                new Consumer<YunPhoneListResponse>() {
                    @Override
                    public void accept(YunPhoneListResponse response) throws Exception {
                        if (response != null) {
                            if (CurrentPage == 1) {//第一页数据,清空上次的数据
                                mapList.clear();

                                TokensManager.getInstance().toClearTokens();
                            }

                            ShowDataCount = response.ShowCount;

                            TxAdDeviceBuildBean buildBean_ = new TxAdDeviceBuildBean();
                            buildBean_.userMobileDevice = new UserMobileDevice();
                            buildBean_.userMobileDevice.isAdd = true;
                            if (response.Page != null) {
                                DataCount = response.Page.DataCount;
                                PageCount = response.Page.PageCount;
                                currentPage = response.Page.CurrentPage;

                                if (currentPage == 1) {//第一页数据
                                    mView.showVp(ShowDataCount, false, groupInfo);
                                }
                            }
                            List<TxAdDeviceBuildBean> mobild = new ArrayList<>();
                            List<Long> deviceOrderIDs = new ArrayList<>();
                            if (response.UserPhones != null) {
                                for (UserMobileDevice userMobileDevice : response.UserPhones) {
                                    if (userMobileDevice.IsHide) {
                                        continue;
                                    }
                                    userMobileDevice.MobileDeviceInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;


                                    TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
                                    buildBean.userMobileDevice = userMobileDevice;
                                    mobild.add(buildBean);
                                    deviceOrderIDs.add(userMobileDevice.DeviceOrderID);
                                }
                            }
                            if (deviceOrderIDs.size() > 0) {
                                TokensManager.getInstance().toGetTokens(deviceOrderIDs);
                            }
                            if (deviceOrderIDs.size() > 0) {
                                getMobileDeviceWebRtcAgent(deviceOrderIDs);
                            }

                            // Event ads are attached to the first page here, not the last.
                            if (CurrentPage == 1) {
                                if (AdManager.getInstance().hasEventData()) {
                                    List<AdInfo> adList13 = AdManager.getInstance().getAdvertiseNewUser13();
                                    for (AdInfo adInfo : adList13) {
                                        TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
                                        buildBean.adInfo = adInfo;
                                        mobild.add(buildBean);
                                    }
                                }
                            }

                            // The placeholder is added in three cases: an empty first page that is
                            // also the last, a non-empty last page, or a requested page beyond the
                            // updated PageCount, for example page 4 when PageCount is 3.
                            if (response.UserPhones != null && response.UserPhones.size() == 0 && response.Page.CurrentPage == 1 && response.Page.IsLastPage) {
                                mobild.add(buildBean_);
                            } else if (response.UserPhones != null && response.UserPhones.size() > 0 && response.Page.IsLastPage) {
                                mobild.add(buildBean_);
                            } else if (CurrentPage > PageCount) {
                                mobild.add(buildBean_);
                            }

                            mapList.put(response.Page.CurrentPage, mobild);
                            // Passes the target position so the view can scroll to it once the
                            // data is shown.
                            mView.showPhoneMapList(null, mapList, response.Page, SkipPositon);
                            mView.enableRefresh(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.enableRefresh(true);
                    }
                });
    }

    /**
     * Central paging entry point. Page 1 always passes, as a refresh. Later pages are dropped if
     * already loaded or beyond PageCount: with currentPage 2 and PageCount 3, a request for page 2
     * is ignored, page 3 loads and page 4 is ignored.
     */
    @Override
    public void toGetNextYunPhoneList(int nextPage, int skipPosition) {
        if (nextPage > 1 && currentPage >= nextPage) {
            return;
        }
        if (nextPage > 1 && nextPage > PageCount) {
            return;
        }
        // The mode flag and skip position together pick one of four loaders; in group mode without
        // a selected group nothing is requested.
        if (isAllDevice) {
            if (skipPosition > 0) {
                toGetYunPhoneListSkip(nextPage, skipPosition);
            } else {
                toGetYunPhoneList(nextPage);
            }
        } else {
            if (groupInfo != null) {
                if (skipPosition > 0) {
                    toGetGroupYunPhoneListSkip(groupInfo, nextPage, skipPosition);
                } else {
                    toGetGroupYunPhoneList(groupInfo, nextPage);
                }
            }
        }
    }

    /**
     * Collects the plain IP list and the WebRTC IP list into one list and hands it to
     * RtcAgentManager, only when at least one entry exists. Errors are printed.
     */
    private void getMobileDeviceWebRtcAgent(List<Long> IDs) {
        mHttpTask.startTask(HttpManager.getInstance().GetComputerroomAgent(IDs), response -> {
            if (response != null) {
                List<AgentWebInfo> mAgentWebInfos = new ArrayList<>();
                if (response.IpList != null && !response.IpList.isEmpty()) {
                    mAgentWebInfos.addAll(response.IpList);
                }
                if (response.WebRtcIpList != null && !response.WebRtcIpList.isEmpty()) {
                    mAgentWebInfos.addAll(response.WebRtcIpList);
                }
                if (!mAgentWebInfos.isEmpty()) {
                    RtcAgentManager.getInstance().addWebRtcAgents(mAgentWebInfos);
                }
            }
        }, Throwable::printStackTrace);
    }


    /**
     * All-devices loader for one page, filtered by keyword; it delegates to the group loader while
     * a group is selected. The try block covers only the synchronous setup, since the callbacks
     * run later.
     */
    @Override
    public void toGetYunPhoneList(int CurrentPage) {
        try {
            // Refuses pages already loaded but re-enables refresh so a pull gesture is released.
            if (CurrentPage > 1 && currentPage >= CurrentPage) {
                mView.enableRefresh(true);
                return;
            }
            if (groupInfo != null) {//如果分组不等于空
                toGetGroupYunPhoneList(groupInfo, CurrentPage);
            } else {
                isAllDevice = true;
                groupInfo = null;
                mHttpTask.startTask(HttpManager.getInstance().getYunPhoneList(CurrentPage, keyword),
                        new Consumer<YunPhoneListResponse>() {
                            @Override
                            public void accept(YunPhoneListResponse response) throws Exception {
                                if (response != null) {
                                    // Page 1 resets the stored pages and the token cache before
                                    // anything from the new response is stored.
                                    if (CurrentPage == 1) {//第一页数据,清空上次的数据
                                        mapList.clear();
                                        TokensManager.getInstance().toClearTokens();
                                    }

                                    ShowDataCount = response.ShowCount;

                                    TxAdDeviceBuildBean buildBean_ = new TxAdDeviceBuildBean();
                                    buildBean_.userMobileDevice = new UserMobileDevice();
                                    buildBean_.userMobileDevice.isAdd = true;
                                    if (response.Page != null) {
                                        DataCount = response.Page.DataCount;
                                        totalDataCount = response.Page.DataCount;
                                        PageCount = response.Page.PageCount;
                                        currentPage = response.Page.CurrentPage;
                                        // All-devices mode rebuilds the pager with flag true and
                                        // no group.
                                        if (currentPage == 1) {//第一页数据
                                            mView.showVp(ShowDataCount, true, null);
                                        }
                                    }
                                    List<TxAdDeviceBuildBean> mobild = new ArrayList<>();
                                    List<Long> deviceOrderIDs = new ArrayList<>();
                                    if (response.UserPhones != null) {
                                        for (UserMobileDevice userMobileDevice : response.UserPhones) {
                                            if (userMobileDevice.IsHide) {
                                                continue;
                                            }
                                            TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
                                            // Besides wrapping each visible device, the loop
                                            // records every device's preview switch with
                                            // ScreencapManager, keyed by its order id as a string.
                                            userMobileDevice.MobileDeviceInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;
                                            buildBean.userMobileDevice = userMobileDevice;
                                            mobild.add(buildBean);
                                            deviceOrderIDs.add(userMobileDevice.DeviceOrderID);
                                            //预览开关
                                            ScreencapManager.getInstance().setDeviceStatus(String.valueOf(userMobileDevice.DeviceOrderID), userMobileDevice.IsOpenPreview);
                                        }
                                        //设置VPN开关
                                        if (CurrentPage == 1) {
                                            // The first page replaces the VPN state and later
                                            // pages add to it. The full UserPhones list is passed,
                                            // hidden devices included.
                                            VPNStatusManager.getInstance().setEnabledVPN(response.UserPhones);
                                        } else {
                                            VPNStatusManager.getInstance().updateEnabledVPNs(response.UserPhones);
                                        }
                                    }

                                    if (deviceOrderIDs.size() > 0) {
                                        TokensManager.getInstance().toGetTokens(deviceOrderIDs);
                                    }
                                    if (deviceOrderIDs.size() > 0) {
                                        getMobileDeviceWebRtcAgent(deviceOrderIDs);
                                    }


                                    // Event ads are added only when the last page arrives, before
                                    // the placeholder added just below.
                                    if (response.Page.IsLastPage) {

                                        if (AdManager.getInstance().hasEventData()) {
                                            List<AdInfo> adList13 = AdManager.getInstance().getAdvertiseNewUser13();
                                            for (AdInfo adInfo : adList13) {
                                                TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
                                                buildBean.adInfo = adInfo;
                                                mobild.add(buildBean);
                                            }
                                        }
                                    }


                                    if (response.Page.IsLastPage) {
                                        mobild.add(buildBean_);
                                    }
                                    // Stored under the server's page number, then the whole map is
                                    // handed to the view.
                                    mapList.put(response.Page.CurrentPage, mobild);
                                    mView.showPhoneMapList(null, mapList, response.Page, 0);

                                    mView.enableRefresh(true);
                                    // Pulls further pages until a screenful is held; see
                                    // toAutoGetNext.
                                    if (!response.Page.IsLastPage) {
                                        toAutoGetNext();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.enableRefresh(true);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * All-devices loader that lands on a given item. A page 1 request turns pager scrolling off
     * before loading. With a group selected, it calls the plain group loader, so the skip position
     * is not forwarded.
     */
    @Override
    public void toGetYunPhoneListSkip(int CurrentPage, int SkipPositon) {

        // Already loaded pages are refused, as in toGetYunPhoneList.
        if (CurrentPage > 1 && currentPage >= CurrentPage) {
            mView.enableRefresh(true);
            return;
        }
        if (CurrentPage == 1) {
            mView.vpSetScrollable(false);
        }
        if (groupInfo != null) {//如果分组不等于空
            toGetGroupYunPhoneList(groupInfo, CurrentPage);
        } else {
            isAllDevice = true;
            groupInfo = null;
            mHttpTask.startTask(HttpManager.getInstance().getYunPhoneList(CurrentPage, keyword),
                    new Consumer<YunPhoneListResponse>() {
                        @Override
                        public void accept(YunPhoneListResponse response) throws Exception {
                            if (response != null) {
                                if (CurrentPage == 1) {//第一页数据,清空上次的数据
                                    mapList.clear();
                                    TokensManager.getInstance().toClearTokens();
                                }
                                ShowDataCount = response.ShowCount;

                                TxAdDeviceBuildBean buildBean_ = new TxAdDeviceBuildBean();
                                buildBean_.userMobileDevice = new UserMobileDevice();
                                buildBean_.userMobileDevice.isAdd = true;
                                if (response.Page != null) {
                                    DataCount = response.Page.DataCount;
                                    totalDataCount = response.Page.DataCount;
                                    PageCount = response.Page.PageCount;
                                    currentPage = response.Page.CurrentPage;
                                    if (currentPage == 1) {//第一页数据
                                        mView.showVp(ShowDataCount, true, null);
                                    }
                                }
                                List<TxAdDeviceBuildBean> mobild = new ArrayList<>();
                                List<Long> deviceOrderIDs = new ArrayList<>();
                                if (response.UserPhones != null) {
                                    for (UserMobileDevice userMobileDevice : response.UserPhones) {
                                        if (userMobileDevice.IsHide) {
                                            continue;
                                        }
                                        TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
                                        userMobileDevice.MobileDeviceInfo.DeviceOrderID = userMobileDevice.DeviceOrderID;
                                        buildBean.userMobileDevice = userMobileDevice;
                                        mobild.add(buildBean);
                                        deviceOrderIDs.add(userMobileDevice.DeviceOrderID);
                                    }
                                }
                                if (deviceOrderIDs.size() > 0) {
                                    TokensManager.getInstance().toGetTokens(deviceOrderIDs);
                                }
                                if (deviceOrderIDs.size() > 0) {
                                    getMobileDeviceWebRtcAgent(deviceOrderIDs);
                                }
                                // Event ads go on the first page here, matching the group Skip
                                // loader rather than the plain loader.
                                if (CurrentPage == 1) {
                                    if (AdManager.getInstance().hasEventData()) {
                                        List<AdInfo> adList13 = AdManager.getInstance().getAdvertiseNewUser13();
                                        for (AdInfo adInfo : adList13) {
                                            TxAdDeviceBuildBean buildBean = new TxAdDeviceBuildBean();
                                            buildBean.adInfo = adInfo;
                                            mobild.add(buildBean);
                                        }
                                    }
                                }
                                // Same three placeholder cases as the group Skip loader; only the
                                // first condition checks Page for null.
                                if (response.UserPhones != null && response.UserPhones.size() == 0 && response.Page != null && response.Page.CurrentPage == 1 && response.Page.IsLastPage) {
                                    mobild.add(buildBean_);
                                } else if (response.UserPhones != null && response.UserPhones.size() > 0 && response.Page.IsLastPage) {
                                    mobild.add(buildBean_);

                                } else if (CurrentPage > PageCount) {
                                    mobild.add(buildBean_);

                                }
                                mapList.put(response.Page.CurrentPage, mobild);
                                // Forwards the skip position; no auto-loading follows in this
                                // path.
                                mView.showPhoneMapList(null, mapList, response.Page, SkipPositon);
                                mView.enableRefresh(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.enableRefresh(true);
                        }
                    });
        }
    }

    /**
     * Full refresh. Renewal data is reloaded, and the page 1 request waits for the ad list to
     * complete so the event ads added on the last page are current.
     */
    @Override
    public void toGetYunPhoneListWithAd() {
        toRefreshRenewData();

        AdManager.getInstance().toReqAdList(UserManager.getInstance().getUserId(), new NewUserResponseListener() {
            @Override
            public void onComplete() {
                toGetYunPhoneList(1);
            }
        });
    }

    @Override
    public void toGetNewUserEvent(AdInfo adInfo) {
        // Sends the ad's JumpUrl; on success a dialog is shown and the whole list reloads with
        // ads. Failures are ignored.
        mHttpTask.startTask(HttpManager.getInstance().getNewUserEvent(adInfo.JumpUrl),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.showGetNewEventDlg();
                        toGetYunPhoneListWithAd();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Also refreshes renewal data, then pushes the type-2 ads to the banner and the type-8 ads to
     * the view when any exist.
     */
    @Override
    public void getAdList() {
        toRefreshRenewData();

        //阔视几个广告 在线客服 购买指定链接
        List<AdInfo> adList = AdManager.getInstance().getAdList(2);
        if (adList != null) {
            mView.setBannerData(adList);
        }
        // Cleared before refill so ads from an earlier call do not pile up.
        adList8.clear();
        adList8.addAll(AdManager.getInstance().getAdList(8));
        if (adList8 != null && adList8.size() > 0) {
            mView.setAd8(adList8);
        }
    }

    /**
     * Runs on an EventBus background thread. The flag pauses or resumes the heartbeat poll, and
     * closing the popup in banner mode redraws the banner item at the last known position.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void toChatYTran(Event.ChatYTran tran) {
        MLog.d("wyc", "客服移动？" + tran.isTran);
        this.isPopup = tran.isTran;
        if (!isPopup && !isSimple()) {
            if (mView != null) {
                mView.toRefreshBannerItem(mapList, currentBannerPos);
            }

        }
    }

    /**
     * Restarts the cover chain so its next run is 60 seconds away; unlike the message and
     * heartbeat restarts, nothing fires at once. The main ad follows 200 ms later.
     */
    @Override
    public void toCoverHeart() {
        if (handler != null) {
            handler.removeCallbacks(coverRunnable);
            handler.postDelayed(coverRunnable, 1000 * 60);
            handler.postDelayed(mainAdRunnable, 200);
        }
    }

    /**
     * Builds the customer-service page URL from a page id chosen by RandomUtils.getNum(2001,
     * 2010). The request parameters are appended, and mapJsonForWeb is told whether the base URL
     * already contains '?'.
     */
    @Override
    public void toCustomService() {
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        int num = RandomUtils.getNum(2001, 2010);
        String url = PreManager.getInstance().getAppOpenPageUrl(num) + webViewReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(num).contains("?"));
        mView.toCustomService(url);
    }

    /**
     * Same URL building with page id 1000, opened in the buy web view, followed by a statistics
     * event.
     */
    @Override
    public void toBuy() {
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        long appOpenPageUrl = 1000L;
        String url = PreManager.getInstance().getAppOpenPageUrl(appOpenPageUrl) + webViewReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(appOpenPageUrl).contains("?"));
        mView.toBuyWeb(url);
        collectData("Phone_buy_new");
    }

    /**
     * Page id 1001 in the buy web view, with its own statistics tag.
     */
    @Override
    public void toRenew() {
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        long appOpenPageUrl = 1001L;
        String url = PreManager.getInstance().getAppOpenPageUrl(appOpenPageUrl) + webViewReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(appOpenPageUrl).contains("?"));
        mView.toBuyWeb(url);
        collectData("Phone_buy_renew");

    }

    /**
     * Page id 1006; the statistics event is recorded straight through StatisticsManager, which
     * collectData also calls.
     */
    @Override
    public void toUpdate() {
        WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
        long appOpenPageUrl = 1006L;
        String url = PreManager.getInstance().getAppOpenPageUrl(appOpenPageUrl) + webViewReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(appOpenPageUrl).contains("?"));
        mView.toBuyWeb(url);
        StatisticsManager.getInstance().toCollectUserData("Phone_buy_upgrade");
    }

    /**
     * JumpType 1 opens the service view and 2 the buy web view; any other value or a null banner
     * opens nothing, but the statistics event is still recorded.
     */
    @Override
    public void bannerToJump(AdInfo banner) {
        if (banner != null) {
            switch (banner.JumpType) {
                case 1:
                    mView.toCustomService(banner.JumpUrl);
                    break;
                case 2:
                    mView.toBuyWeb(banner.JumpUrl);
                    break;
            }
        }
        collectData("Phone_chart");
    }


    /**
     * Clears the selected group so the keyword search covers all devices, then optionally reloads
     * from page 1.
     */
    @Override
    public void setKeyword(String keyword, boolean isRequestData) {
        this.keyword = keyword;
        resetGroupInfo();
        if (isRequestData) {
            toGetYunPhoneList(1);
        }


    }

    /**
     * Stores the search mode and mirrors it to the view.
     */
    @Override
    public void setSearchStatus(boolean isOpenSearch) {
        this.isOpenSearch = isOpenSearch;
        mView.setSearchStatus(this.isOpenSearch);
    }

    /**
     * Flattens the page map into one list ordered by page number. As a side effect, it starts a
     * pre-connection attempt for every item it adds.
     */
    @Override
    public List<TxAdDeviceBuildBean> toGetTotalList(HashMap<Integer, List<TxAdDeviceBuildBean>> mapList) {
        //排序 升序 page小的在最前面
        List<TxAdDeviceBuildBean> totalList = new ArrayList<>();
        List<Map.Entry<Integer, List<TxAdDeviceBuildBean>>> pageItems = new ArrayList<>(mapList.entrySet());
        Collections.sort(pageItems, new Comparator<Map.Entry<Integer, List<TxAdDeviceBuildBean>>>() {
            //升序排列
            @Override
            public int compare(Map.Entry<Integer, List<TxAdDeviceBuildBean>> a, Map.Entry<Integer, List<TxAdDeviceBuildBean>> b) {
                // Subtraction is enough here because page keys are small positive numbers.
                return a.getKey() - b.getKey();
            }
        });

        for (Map.Entry<Integer, List<TxAdDeviceBuildBean>> mapping : pageItems) {
            for (TxAdDeviceBuildBean item : mapping.getValue()) {
                totalList.add(item);
                // Called for ad and placeholder items too; preConnectDevice catches their
                // exceptions, so the flattening loop runs to the end.
                preConnectDevice(item);
            }
        }
        return totalList;
    }

    /**
     * Fetches renewal activity data and hands it to RenewActManager; errors are ignored, leaving
     * the previous data in place.
     */
    public void toRefreshRenewData() {
        mHttpTask.startTask(HttpManager.getInstance().UserDeviceRenewAct(),
                new Consumer<UserDeviceRenewActRespInfo>() {
                    @Override
                    public void accept(UserDeviceRenewActRespInfo renewActResp) throws Exception {
                        //存储
                        RenewActManager.getInstance().init(renewActResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 预连接设备
     *
     * @param item
     */
    private void preConnectDevice(TxAdDeviceBuildBean item) {

        // Pre-connects only when PreManager allows the device's model and MultiMode is 1. Any
        // exception, such as one from an item without device data, is printed and swallowed.
        try {
            UserMobileDevice userMobileDevice = item.userMobileDevice;
            MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;

            boolean preConnectDevice = PreManager.getInstance().isPreConnectDevice(userMobileDevice.ModelID, userMobileDevice.ModelName);
            if (preConnectDevice && mobileDeviceInfo.MultiMode == 1) {
                CmdPreClientManager.getInstance().startPreConnect(AgentUtils.getMsgAgentInfo(mobileDeviceInfo));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void toGetPhonesPic(List<UserMobileDevice> userPhones) {

    }

    @Override
    @Deprecated
    public void toChangeMobile(UserMobileDevice userMobileDevice) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AdItemClick(Event.AdItemClick adItemClick) {
    }

    /**
     * Renames the first shown bean with the given order id and refreshes that item only; later
     * duplicates are not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDeviceItem(Event.RefreshDeviceItem refreshDeviceItem) {
        if (refreshDeviceItem != null) {
            Iterator<List<TxAdDeviceBuildBean>> iterator = mapList.values().iterator();
            while (iterator.hasNext()) {
                List<TxAdDeviceBuildBean> phoneList = iterator.next();
                for (TxAdDeviceBuildBean buildBean : phoneList) {
                    if (buildBean.userMobileDevice != null && buildBean.userMobileDevice.MobileDeviceInfo != null
                            && buildBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID == refreshDeviceItem.DeviceOrderID
                    ) {
                        buildBean.userMobileDevice.MobileDeviceInfo.MobileName = refreshDeviceItem.MobileName;
                        mView.toRefreshItem(buildBean.userMobileDevice.MobileDeviceInfo);
                        return;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toBatchSetPhoneSwitchEvent(Event.toBatchSetPhoneSwitch tbsps) {
        if (tbsps != null) {
            // OptType 2 reloads the whole list with ads instead of patching a bean.
            if (tbsps.OptType == 2) {
                toGetYunPhoneListWithAd();
                return;
            }
            if (tbsps.userMobileDevice != null) {
                Iterator<List<TxAdDeviceBuildBean>> iterator = mapList.values().iterator();
                while (iterator.hasNext()) {
                    List<TxAdDeviceBuildBean> phoneList = iterator.next();
                    for (TxAdDeviceBuildBean buildBean : phoneList) {
                        if (buildBean.userMobileDevice != null && buildBean.userMobileDevice.MobileDeviceInfo != null
                                && buildBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID == tbsps.userMobileDevice.DeviceOrderID
                        ) {
                            // Case 1 copies the switch value onto the first matching device before
                            // that item is refreshed.
                            switch (tbsps.OptType) {
                                case 1:// 安全替换码
                                    buildBean.userMobileDevice.IsOpenSecurityCode = tbsps.IsOpen;
                                    break;
                                case 2: /*开启是否隐藏*/
                                    buildBean.userMobileDevice.IsHide = !tbsps.IsOpen;
                                    break;
                            }
                            mView.toRefreshItem(buildBean.userMobileDevice.MobileDeviceInfo);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the new JobState on the first matching bean and refreshes only that item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toBackupOrRecoverItem(Event.toChangeDeviceState tcds) {
        if (tcds != null) {
            Iterator<List<TxAdDeviceBuildBean>> iterator = mapList.values().iterator();
            while (iterator.hasNext()) {
                List<TxAdDeviceBuildBean> phoneList = iterator.next();
                for (TxAdDeviceBuildBean buildBean : phoneList) {
                    if (buildBean.userMobileDevice != null &&
                            buildBean.userMobileDevice.MobileDeviceInfo != null
                            && buildBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID == tcds.DeviceOrderID
                    ) {
                        buildBean.userMobileDevice.MobileDeviceInfo.JobState = tcds.changeState;
                        mView.toRefreshItem(buildBean.userMobileDevice.MobileDeviceInfo);
                        return;
                    }

                }
            }
        }
    }

    /**
     * Renames in the view only when the renamed group is the one on screen, compared by ID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toChangeGroupName(Event.toChangeGroupName changeGroupName) {
        if (changeGroupName != null) {
            GroupInfo changedGroup = changeGroupName.groupInfo;
            if (changedGroup != null && this.groupInfo != null && changedGroup.ID == this.groupInfo.ID) {
                mView.setGroupChangeName(changedGroup, changeGroupName.name);
            }
        }
    }

    /**
     * Marks a device as waiting for a server state change. The state is set on the event's device,
     * its id is queued for the heartbeat poll, and every matching shown bean is updated, with no
     * early return. Each match closes its function panel and posts a refresh event, which
     * toRefreshItem below forwards to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toAddHeartPhoneIds(Event.toAddHeartPhoneIds addHeartPhoneIds) {
        if (addHeartPhoneIds != null) {
            if (addHeartPhoneIds.mobileDevice != null) {
                MobileDevice mobileDevice = addHeartPhoneIds.mobileDevice;
                //设置状态给 设备
                mobileDevice.JobState = addHeartPhoneIds.JobState;
                addHeartPhoneIds(mobileDevice.DeviceOrderID);
                Iterator<List<TxAdDeviceBuildBean>> iterator = mapList.values().iterator();
                while (iterator.hasNext()) {
                    List<TxAdDeviceBuildBean> phoneList = iterator.next();
                    for (TxAdDeviceBuildBean buildBean : phoneList) {
                        if (buildBean.userMobileDevice != null && buildBean.userMobileDevice.MobileDeviceInfo != null
                                && buildBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID == mobileDevice.DeviceOrderID
                        ) {
                            MobileDevice mobileDeviceInfo = buildBean.userMobileDevice.MobileDeviceInfo;
                            mobileDeviceInfo.JobState = addHeartPhoneIds.JobState;
                            mobileDeviceInfo.IsRoot = addHeartPhoneIds.mobileDevice.IsRoot;
                            // Clearing isOpenFunction closes the item's expanded function area
                            // while the state changes.
                            buildBean.userMobileDevice.isOpenFunction = false;
                            if (mobileDeviceInfo.JobState == 19) {//正在分配，同步 ExtendJson
                                mobileDeviceInfo.ExtendJson = addHeartPhoneIds.mobileDevice.ExtendJson;
                            }
                            Event.post(new Event.toRefreshItem(mobileDeviceInfo));

                        }

                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshAll(Event.toRefreshAll refreshAll) {
        toGetYunPhoneListWithAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshItem(Event.toRefreshItem refreshItem) {
        if (refreshItem != null && refreshItem.mobileDeviceInfo != null) {
            mView.toRefreshItem(refreshItem.mobileDeviceInfo);
        }
    }

    /**
     * Handles a batch command on selected ids. For commands 3 and 8 the local JobState becomes 3,
     * for 4 it becomes 6, and 25 leaves it; each match posts toAddHeartPhoneIds, so the device is
     * queued for the next heartbeat poll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshList(Event.toRefreshList refreshList) {
        if (refreshList != null && refreshList.selectIds != null) {
            Iterator<List<TxAdDeviceBuildBean>> iterator = mapList.values().iterator();
            while (iterator.hasNext()) {
                List<TxAdDeviceBuildBean> phoneList = iterator.next();
                for (TxAdDeviceBuildBean buildBean : phoneList) {
                    if (buildBean.userMobileDevice != null) {
                        for (Long selectId : refreshList.selectIds) {
                            MobileDevice mobileDeviceInfo = buildBean.userMobileDevice.MobileDeviceInfo;
                            if (mobileDeviceInfo != null && mobileDeviceInfo.DeviceOrderID == selectId.longValue()) {
                                switch (refreshList.Command) {
                                    case 3:
                                    case 8:
                                        buildBean.userMobileDevice.MobileDeviceInfo.JobState = 3;
                                        buildBean.userMobileDevice.isOpenFunction = false;
                                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(buildBean.userMobileDevice.MobileDeviceInfo, 3));
                                        break;
                                    case 4:
                                        buildBean.userMobileDevice.MobileDeviceInfo.JobState = 6;
                                        buildBean.userMobileDevice.isOpenFunction = false;
                                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(buildBean.userMobileDevice.MobileDeviceInfo, 6));
                                        break;
                                    case 25:
                                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(buildBean.userMobileDevice.MobileDeviceInfo, 0));
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards the restart or reset request to the view when a device is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRestartOrResetEvent(Event.toRestartOrResetEvent restartOrResetEvent) {
        if (restartOrResetEvent != null && restartOrResetEvent.userMobileDevice != null && mView != null) {
            mView.toRestartOrResetEvent(restartOrResetEvent.userMobileDevice, restartOrResetEvent.CommandCfg);
        }
    }

    /**
     * The dialog is given the device's current name from MobileDeviceInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowChangeNameDialog(Event.ChangeNameEvent changeNameEvent) {
        if (changeNameEvent != null && changeNameEvent.userMobileDevice != null && mView != null) {
            mView.toShowChangeNameDialog(changeNameEvent.userMobileDevice, changeNameEvent.userMobileDevice.MobileDeviceInfo.MobileName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowMsgCount(Event.toShowMsgCount showMsgCount) {
        // Events flagged isRefreshContent do not touch the red point here.
        if (showMsgCount != null && !showMsgCount.isRefreshContent) {

            mView.showMsgRedPoint(showMsgCount.show, showMsgCount.msgInfo);
        }
    }

    /**
     * Delays the full reload by 500 ms; after unsubscribe the handler is null and nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshMain(Event.RefreshMainDevice device) {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toGetYunPhoneListWithAd();
                }
            }, 500);
        }

    }

    /**
     * Renames through toSetFunction with function 1 behind a wait dialog; on success page 1
     * reloads so the new name comes from the server.
     */
    @Override
    public void toChangeName(UserMobileDevice userMobileDevice, String newname) {
        mView.showWait();
        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
        mHttpTask.startTask(HttpManager.getInstance().toSetFunction(mobileDeviceInfo.MobileDeviceID, mobileDeviceInfo.DeviceOrderID, 1, newname, mobileDeviceInfo.JobState),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.dismissWait();
                        toGetYunPhoneList(1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void toRestart(UserMobileDevice userMobileDevice) {
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();

        // Each list holds exactly the one device, so the command never goes out with null lists.
        commandInfo.MobileDeviceIDs = new ArrayList<>();//为了确保一定是有数据的
        commandInfo.MobileDeviceIDs.add(userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);


        // Command channel 3; on success the local JobState is set to 3 and the heartbeat event
        // queues the device so later polls report its real state.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.dismissWait();
                        userMobileDevice.MobileDeviceInfo.JobState = 3;
                        userMobileDevice.isOpenFunction = false;
                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 3));
                        MLog.d("重启");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                        MLog.d("重启失败");
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toShowDeviceInfoDlg(Event.toShowDeviceInfoDlg toShowDeviceInfoDlg) {
        if (toShowDeviceInfoDlg != null) {
            UserMobileDevice userMobileDevice = toShowDeviceInfoDlg.device;
            if (userMobileDevice != null && mView != null) {
                mView.showDeviceInfoDlg(userMobileDevice, toShowDeviceInfoDlg.vpnIsConnect);
            }
        }
    }

    /**
     * Same flow as toRestart, with command channel 4 and local JobState 6.
     */
    @Override
    public void toReset(UserMobileDevice userMobileDevice) {
        mView.showWait();

        CommandInfo commandInfo = new CommandInfo();

        commandInfo.MobileDeviceIDs = new ArrayList<>();//为了确保一定是有数据的
        commandInfo.MobileDeviceIDs.add(userMobileDevice.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);


        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(4, commandInfo),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.dismissWait();
                        userMobileDevice.MobileDeviceInfo.JobState = 6;
                        userMobileDevice.isOpenFunction = false;
                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(userMobileDevice.MobileDeviceInfo, 6));
                        MLog.d("恢复出场设置");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }


    /**
     * Any VPN update reloads page 1, which clears the stored pages and tokens first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdateVPNEvent(Event.VPNUpdateEvent vpnStatusEvent) {
        if (vpnStatusEvent != null) {
            //刷新UI
            MLog.d("toUpdateVPNEvent", "currentPage:" + currentPage);
            toGetYunPhoneList(1);
        }
    }


}

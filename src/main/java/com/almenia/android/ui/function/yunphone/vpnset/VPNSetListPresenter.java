/*
 * Drives a screen listing a cloud device's VPN configurations: it loads the list from the server,
 * starts or stops one VPN on the device, and lets the user select, delete or edit entries. Entries
 * with VpnScheme 2 are kept in a separate list and always placed ahead of the rest in
 * mUserVPNInfos, the list every view refresh shows. getUserVPNList must run first because it
 * stores mDevice, which the start/stop path reads without a null check. isStartVpning and a 1.5
 * second minimum interval serialise start/stop requests, and lastRunVPNInfo records which entry
 * the device is running so a tap on it stops it instead. unsubscribe drops pending delayed
 * refreshes and status callbacks.
 */
package com.almenia.android.ui.function.yunphone.vpnset;

import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.model.vpnstate.VPNStatusManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.DeviceOrderVpnInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.UserVPNInfo;
import com.almenia.data.bean.resp.UserVPNListResponse;
import com.almenia.data.bean.resp.VpnClassifyInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Holds all list state in memory; every change mutates the shared UserVPNInfo objects and then
 * pushes the same list to mView.
 */
public class VPNSetListPresenter extends VPNSetListActivityContract.Presenter {

    /**
     * Shown list: the scheme 2 entries followed by the remaining server entries, rebuilt by
     * updateUserVPNList.
     */
    private List<UserVPNInfo> mUserVPNInfos = new ArrayList<>();
    /**
     * Scheme 2 entries from the latest server list; kept apart so updateUserVPNList can put them
     * first whatever list it is given.
     */
    private List<UserVPNInfo> mUserBindVPNInfos = new ArrayList<>();

    /**
     * Categories from the last load, handed to the edit view for both add and edit.
     */
    private List<VpnClassifyInfo> vpnClassifyInfos = new ArrayList<>();

    /**
     * Toggled by toSelectAll, so repeated taps alternate between selecting and clearing.
     */
    private boolean isSelectAll = false;

    /**
     * True from a start/stop request until its refresh runs; while set, further start/stop taps
     * are rejected.
     */
    private boolean isStartVpning = false;

    /**
     * Whether the list is in manage (selection) mode; passed with every list refresh.
     */
    private boolean isManage = false;

    /**
     * Device set by getUserVPNList; its UserVpnConfigID/Name are updated in place after a
     * successful start or stop.
     */
    private UserMobileDevice mDevice;

    /**
     * Created with the no-argument constructor, so delayed runnables run on the looper of the
     * thread that built the presenter.
     */
    private Handler handler = new Handler();

    /**
     * Entry the device is currently running; a start/stop tap on this same entry sends the stop
     * command.
     */
    private UserVPNInfo lastRunVPNInfo;

    /**
     * Runs the runnable once at least 1500 ms have passed since startTime. Example: a reply after
     * 400 ms posts it with a 1100 ms delay; a reply after 2000 ms runs it at once.
     */
    private void checkTimeOffest(long startTime, Runnable runnable) {
        long timePass = System.currentTimeMillis() - startTime;
        //最少多久操作一次
        long controlTime = 1500;
        if (timePass > controlTime) {
            runnable.run();
        } else {
            handler.postDelayed(runnable, controlTime - timePass);
        }
    }

    /**
     * Saves the device, then loads its VPN list; a null response only dismisses the wait dialog
     * and leaves the list unchanged.
     */
    @Override
    public void getUserVPNList( UserMobileDevice device,boolean isRefresh) {
        this.mDevice = device;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetUserVPNList(device.DeviceOrderID)
                , new Consumer<UserVPNListResponse>() {
                    @Override
                    public void accept(UserVPNListResponse response) throws Exception {
                        mView.dismissWait();
                        if (response != null) {
                            // Categories are replaced before the list is built so the edit view
                            // receives the set matching the shown entries.
                            vpnClassifyInfos = response.VpnClassifyList;
                            showServerList(response.UserVpnList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mView.dismissWait();
                    }
                }
        );
    }

    /**
     * Splits the server list by scheme and rebuilds the shown list. Example: [A(scheme 2), B(1),
     * C(2)] gives bound [A, C] and shown [A, C, B].
     */
    private void showServerList(List<UserVPNInfo> list) {
        mUserBindVPNInfos.clear();
        List<UserVPNInfo> tempList = new ArrayList<>();
        for (UserVPNInfo userVPNInfo : list) {
            if (userVPNInfo.VpnScheme == 2) {
                mUserBindVPNInfos.add(userVPNInfo);
            } else {
                tempList.add(userVPNInfo);
            }
        }
        // Clearing the bound list first means entries from an older load are not carried over.
        updateUserVPNList(tempList);
    }


    /**
     * Starts the tapped entry, or stops it when it is already the running one; index must be
     * within mUserVPNInfos, otherwise nothing happens.
     */
    @Override
    public void startOrEndVpn( int index) {
        // Rejects the tap while an earlier start/stop has not finished its refresh.
        if (isStartVpning) {
            //操作过于频繁
            Toaster.show(R.string.operation_error);
            return;
        }
        if (mUserVPNInfos != null && mUserVPNInfos.size() > index) {
            UserVPNInfo curInfo = mUserVPNInfos.get(index);
            //刷新状态
            curInfo.isRunState = 2;//正在切换中
            // Marks only the tapped entry as switching and every other one as off, including the
            // previously running entry, which the failure paths restore to 1.
            for (UserVPNInfo info : mUserVPNInfos) {
                if (info.ID != curInfo.ID) {
                    info.isRunState = 0;
                } else {
                    info.isRunState = 2;
                }
            }
            mView.showUserVPNList(mUserVPNInfos, isManage);
            // Set before the request so a second tap during the request is refused; cleared only
            // in the delayed refresh or on error.
            isStartVpning = true;
            long startTime = System.currentTimeMillis();
            //启动选中的vpn
            CommandInfo info = new CommandInfo();
            //关闭
            if (lastRunVPNInfo != null && lastRunVPNInfo.ID == curInfo.ID) {
                // Stop command 22 names only the device order; no configuration ID is sent.
                List<Long> ids = new ArrayList<>();
                ids.add(mDevice.DeviceOrderID);
                info.DeviceOrderIDs = ids;
                mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(22,info)
                        , new Consumer<BaseWrapperResInfo>() {
                            @Override
                            public void accept(BaseWrapperResInfo wrapperResInfo) throws Exception {
                                mView.dismissWait();
                                MLog.d("关闭vpn");
                                // Code 0 means the stop succeeded: the entry is off, nothing is
                                // remembered as running and the device record is cleared.
                                if (wrapperResInfo.Code == 0) {
                                    mUserVPNInfos.get(index).isRunState = 0;
                                    long vpnId = mUserVPNInfos.get(index).ID;
                                    //刷新上一个的vpn状态
                                    lastRunVPNInfo = null;
                                    mDevice.UserVpnConfigID = 0;
                                    mDevice.UserVpnConfigName = "";
                                    //更新云机的状态
                                    VPNStatusManager.getInstance().updateEnabledVPN(vpnId,mDevice);
                                    //vpn状态改变事件
                                    Event.post(new Event.VPNChangedEvent(curInfo.ID,curInfo.Name,mDevice.DeviceOrderID,22));

                                } else {
                                    // On a rejected stop the entry is shown as still running.
                                    mUserVPNInfos.get(index).isRunState = 1;
                                    Toaster.show(R.string.vpn_set_useing_fail);
                                }
                                //保证一秒半的完成间隔
                                checkTimeOffest(startTime, () -> {
                                    //刷新vpn列表
                                    isStartVpning = false;
                                    mView.showUserVPNList(mUserVPNInfos, isManage);
                                });

                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.dismissWait();
                                // A network error leaves the entry running and clears the busy
                                // flag at once, without the 1.5 second wait.
                                mUserVPNInfos.get(index).isRunState = 1;
                                mView.showUserVPNList(mUserVPNInfos, isManage);
                                isStartVpning = false;
                            }
                        }
                );
            } else {
                //启动
                List<DeviceOrderVpnInfo> orderVpnInfos = new ArrayList<>();
                // Start command 21 pairs the device order with the chosen configuration ID.
                DeviceOrderVpnInfo orderVpnInfo = new DeviceOrderVpnInfo();
                orderVpnInfo.DeviceOrderID = mDevice.DeviceOrderID;
                orderVpnInfo.UserVpnConfigID = curInfo.ID;
                orderVpnInfos.add(orderVpnInfo);
                info.SetDeviceOrderVpn = orderVpnInfos;
                mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(21,info)
                        , new Consumer<BaseWrapperResInfo>() {
                            @Override
                            public void accept(BaseWrapperResInfo wrapperResInfo) throws Exception {
                                mView.dismissWait();
                                MLog.d("启动vpn");
                                if (wrapperResInfo.Code == 0) {
                                    mUserVPNInfos.get(index).isRunState = 1;
                                    // The previous running ID is read before lastRunVPNInfo is
                                    // overwritten; 0 is passed when no entry was running.
                                    long lastVPNId = lastRunVPNInfo != null ? lastRunVPNInfo.ID:0;
                                    lastRunVPNInfo = mUserVPNInfos.get(index);
                                    //更新当前正在使用vpn的云机
                                    mDevice.UserVpnConfigID = curInfo.ID;
                                    mDevice.UserVpnConfigName = curInfo.Name;
                                    //更新上一个vpn的云机
                                    VPNStatusManager.getInstance().updateEnabledVPN(lastVPNId,mDevice);
                                    //vpn状态改变事件
                                    Event.post(new Event.VPNChangedEvent(curInfo.ID,curInfo.Name,mDevice.DeviceOrderID,21));
                                } else {
                                    // On a rejected start the tapped entry goes back to off and
                                    // the previously running entry, if any, is shown as running
                                    // again.
                                    mUserVPNInfos.get(index).isRunState = 0;
                                    if (lastRunVPNInfo != null) {
                                        lastRunVPNInfo.isRunState = 1;
                                    }
                                    Toaster.show(R.string.vpn_set_useing_fail);
                                }
                                //保证一秒半的完成间隔
                                checkTimeOffest(startTime, () -> {
                                    //刷新vpn列表
                                    isStartVpning = false;
                                    mView.showUserVPNList(mUserVPNInfos, isManage);
                                });
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.dismissWait();
                                // Same rollback as a rejected start, but the list is refreshed and
                                // the busy flag cleared immediately.
                                mUserVPNInfos.get(index).isRunState = 0;
                                //刷新上一个的vpn状态
                                if (lastRunVPNInfo != null) {
                                    lastRunVPNInfo.isRunState = 1;
                                }
                                mView.showUserVPNList(mUserVPNInfos, isManage);
                                isStartVpning = false;
                            }
                        }
                );
            }

        }
    }

    /**
     * Rebuilds the shown list as the bound entries followed by vpnInfos, then marks the device's
     * current configuration as running.
     */
    @Override
    public void updateUserVPNList(List<UserVPNInfo> vpnInfos) {
        this.mUserVPNInfos.clear();
        if (!mUserBindVPNInfos.isEmpty()) {
            this.mUserVPNInfos.addAll(mUserBindVPNInfos);
        }
        this.mUserVPNInfos.addAll(vpnInfos);


        // A UserVpnConfigID of 0 means the device has no VPN set, so no entry is marked and
        // lastRunVPNInfo keeps its value.
        if (mDevice != null && mDevice.UserVpnConfigID != 0) {
            //查询上次正在运行的vpn
            for (UserVPNInfo vpnInfo : mUserVPNInfos) {
                if (vpnInfo.ID == mDevice.UserVpnConfigID) {
                    vpnInfo.isRunState = 1;
                    lastRunVPNInfo = vpnInfo;
                }
            }
        }
        mView.showUserVPNList(mUserVPNInfos, isManage);

    }

    /**
     * 返回取消选择
     */
    @Override
    public void toCancelSelect() {
        // Leaves manage mode and clears every selection, including scheme 2 entries.
        isSelectAll = false;
        isManage = false;
        if (mUserVPNInfos != null && mUserVPNInfos.size() > 0) {
            for (UserVPNInfo info : mUserVPNInfos) {
                info.isSelect = false;
            }
        }
        mView.showUserVPNList(mUserVPNInfos, isManage);
    }

    /**
     * 删除
     */
    @Override
    public void toDeleteSelect() {
        // Collects selected entries that are not running; a single selected running entry aborts
        // the whole delete before any request.
        List<UserVPNInfo> userVPNInfos = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        if (mUserVPNInfos != null && mUserVPNInfos.size() > 0) {
            for (UserVPNInfo info : mUserVPNInfos) {
                if (info.isSelect) {
                    if (info.isRunState != 1) {//不能删除已经被云机使用的vpn配置
                        ids.add(info.ID);
                        userVPNInfos.add(info);
                    } else {
                        //当前vpn配置信息被云机使用，不能删除
                        Toaster.show(R.string.vpn_set_useing_can_not_del);
                        return;
                    }
                }
            }
        }
        // Nothing selected, or the list empty, ends here with a toast.
        if (ids.isEmpty()) {
            //没有选择删除项目
            Toaster.show(R.string.vpn_set_no_select_del_item);
            return;
        }
        mView.showWait();
        //检测vpn状态，是否有被云机使用
        VPNStatusManager.getInstance().reqVpnStatus(ids,new VPNStatusManager.VPNStatusCallback<List<Long>>(){
            @Override
            public void onCompleted(List<Long> vpnIds) {
                if(vpnIds!= null && vpnIds.size()>0) {
                    //当前vpn配置信息被云机使用，不能删除
                    mView.dismissWait();
                    Toaster.show(R.string.vpn_set_useing_can_not_del);
                    return;
                }
                if(vpnIds!= null){
                    for(long id:vpnIds){
                        for(UserVPNInfo info:userVPNInfos){
                            if(id == info.ID){
                                userVPNInfos.remove(info);
                                break;
                            }
                        }
                    }
                }
                MLog.d("VPNStatusManager","userVPNInfos:"+userVPNInfos.size());
                // With nothing left to delete the wait dialog is closed and no request is sent.
                if(userVPNInfos.isEmpty()){
                    mView.dismissWait();
                    return;
                }
                // Operation 2 on OpUserVpn removes the remaining selected entries; the other
                // screens are told through VPNUpdateEvent.
                mHttpTask.startTask(HttpManager.getInstance().OpUserVpn(2, userVPNInfos)
                        , new Consumer<UserVPNListResponse>() {
                            @Override
                            public void accept(UserVPNListResponse response) throws Exception {
                                mView.dismissWait();
                                if (response != null) {
                                    // The server's reply list becomes the shown list, split like
                                    // the load path so its scheme 2 entries are put in front.
                                    showServerList(response.UserVpnList);
                                    Event.post(new Event.VPNUpdateEvent());
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.dismissWait();
                            }
                        }
                );
            }
        });


    }

    /**
     * 编辑 -1 添加
     * @param index
     */
    @Override
    public void toEditIndex(int index) {
        // Index -1 opens the editor empty to add a new configuration.
        if (index == -1) {
            mView.showVPNEditView(null, vpnClassifyInfos);
        } else {
            if (mUserVPNInfos != null && mUserVPNInfos.size() > index) {
                UserVPNInfo curInfo = mUserVPNInfos.get(index);
                // A locally running entry is refused at once; otherwise the server is asked
                // whether any device uses it before the editor opens.
                if(curInfo.isRunState == 1){
                    Toaster.show(R.string.vpn_set_useing_can_not_edit);
                }else{
                    mView.showWait();
                    VPNStatusManager.getInstance().reqVpnStatus(curInfo.ID,new VPNStatusManager.VPNStatusCallback<Boolean>(){
                        @Override
                        public void onCompleted(Boolean aBoolean) {
                            mView.dismissWait();
                            MLog.d("VPNStatusManager","onCompleted:"+aBoolean);
                            // True means the configuration is in use, so editing is refused.
                            if(aBoolean){
                                Toaster.show(R.string.vpn_set_useing_can_not_edit);
                            }else {
                                mView.showVPNEditView(mUserVPNInfos.get(index), vpnClassifyInfos);
                            }
                        }
                    });

                }
            }

        }
    }

    /**
     * 进入管理状态
     */
    @Override
    public void toManager() {
        isManage = true;
        mView.showUserVPNList(mUserVPNInfos, isManage);

    }

    /**
     * 全选
     */
    @Override
    public void toSelectAll() {
        // Flips the shared flag and applies it to every entry except scheme 2 ones, which
        // select-all never changes.
        isSelectAll = !isSelectAll;
        if (mUserVPNInfos != null && mUserVPNInfos.size() > 0) {
            for (UserVPNInfo info : mUserVPNInfos) {
                if (info.VpnScheme != 2) {
                    info.isSelect = isSelectAll;
                }
            }
        }
        mView.showUserVPNList(mUserVPNInfos, isManage);
    }

    /**
     * 点击选择
     *
     */
    @Override
    public void toSelectIndex(int index) {
        // Toggles one entry's selection and refreshes only that row; an index past the list end is
        // ignored.
        if (mUserVPNInfos != null && mUserVPNInfos.size() > index) {
            boolean isSelect = mUserVPNInfos.get(index).isSelect;
            mUserVPNInfos.get(index).isSelect = !isSelect;
            mView.notifyItemState(index);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Removing all handler messages cancels any pending delayed refresh so it cannot reach a
        // detached view.
        handler.removeCallbacksAndMessages(null);
        // Drops callbacks still registered with VPNStatusManager so pending status replies no
        // longer reach this presenter.
        VPNStatusManager.getInstance().clearCallbacks();
    }
}

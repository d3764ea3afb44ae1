/*
 * Backs the screen that picks phones for message sync. One request loads every group and phone,
 * and groups are rebuilt from it. While phones are matched to groups, ErrorManager's job-state
 * cache is updated. Each group keeps only phones that are not hidden, not GetType 4 and pass the
 * model check. Selection lives in selectIds and selectBeanMap, both keyed by DeviceOrderID, and is
 * cleared on each reload. toNext sends the selected phones to the view. Between subscribe and
 * unsubscribe, a FinishSelectDevices event closes the view.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.almenia.android.PreManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class BatchMsgSynDevicesPresenter extends BatchMsgSynDevicesContract.Presenter{

    private List<NewGroupManagerListBean> list = new ArrayList<>();
    /**
     * True until the first successful load, so that load alone tells the view it is the first
     * fill.
     */
    private boolean isFirst = true;
    /**
     * Whole-list toggle, flipped on every setGroupAllSelect call whatever the single groups were
     * set to in between.
     */
    private boolean isGroupSelectAll = false;
    /**
     * Passed as-is to every setGroupList call.
     */
    private int allDeviceCount = -1; //总机器显示数量
    /**
     * Selected DeviceOrderIDs; add and remove go through this set and selectBeanMap together so
     * both hold the same keys.
     */
    private Set<Long> selectIds = new HashSet<>();
    private HashMap<Long,MobileDevice> selectBeanMap = new HashMap<>();
    //获取分组列表
    @Override
    public void getGroupList() {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance()
                        .getDeviceGroupPhoneAll(0,-1),
                new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse yunPhoneListResponse) throws Exception {
                mView.dismissWait();
                if(yunPhoneListResponse != null) {
                    // The list is rebuilt from scratch, so beans and their isSelect flags from an
                    // earlier load are dropped.
                    list.clear();
                    if(yunPhoneListResponse.GroupDevices != null) {
                        for (GroupInoAggData groupDevice : yunPhoneListResponse.GroupDevices) {
                            NewGroupManagerListBean bean = new NewGroupManagerListBean();
                            bean.groupInfo = groupDevice;
                            // The server count is zeroed and counted again below, so it only
                            // counts phones that pass the filters.
                            bean.groupInfo.DeviceCount = 0;
                            bean.userMobileDeviceList = new ArrayList<>();
                            // A group with no IDs, or a response with no phones, still gets a
                            // bean, with an empty list and a count of 0.
                            if (groupDevice.DeviceOrderIDs != null && yunPhoneListResponse.UserPhones!=null) {
                                // Every phone is scanned once per group, so the cache steps below
                                // run once per phone for each group that has IDs.
                                for (UserMobileDevice msp : yunPhoneListResponse.UserPhones) {
                                    //更新和保存缓存
                                    MobileDevice mobileDevice = msp.MobileDeviceInfo;
                                    if (mobileDevice == null) {
                                        continue;
                                    }
                                    // Copies the order ID onto the device info, which the ID match
                                    // below and all selection keys read.
                                    mobileDevice.DeviceOrderID = msp.DeviceOrderID;
                                    if (mobileDevice.HealthState == 5) {
                                        // updateJobStateTime returns the phone object that is used
                                        // from here on, in place of the one from the response.
                                        msp = ErrorManager.getInstance().updateJobStateTime(msp);
                                    } else if (mobileDevice.HealthState == 1 && mobileDevice.JobState == 0) {
                                        //去除对应缓存
                                        ErrorManager.getInstance().removeJobStateTime(msp.DeviceOrderID);
                                    } else {
                                        //保存最新时间
                                        ErrorManager.getInstance().saveJobStateTime(msp.DeviceOrderID, msp.MobileDeviceInfo.JobState);
                                    }
                                    // A phone joins this group once for each match among the
                                    // group's positive IDs, so an ID listed twice adds it and
                                    // counts it twice; IDs of 0 or less are skipped.
                                    for (long s : groupDevice.DeviceOrderIDs) {
                                        if (s > 0) {
                                            if (msp.MobileDeviceInfo != null && msp.MobileDeviceInfo.DeviceOrderID == s) {
                                                //筛选隐藏
                                                //筛选功能
                                                if (!msp.IsHide && msp.GetType != 4 ) {
                                                    if(PreManager.getInstance().getModelIdFunction(msp.ModelID,"100206")){
                                                        bean.userMobileDeviceList.add(msp);
                                                        bean.groupInfo.DeviceCount++;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                //保存缓存
                                ErrorManager.getInstance().saveJobStateTimeSp();
                            }
                            list.add(bean);
                        }
                    }
                    // A reload drops all selection, and the view count goes back to 0 before the
                    // new list is shown.
                    selectIds.clear();
                    selectBeanMap.clear();
                    mView.setSelectCount(0);
                    if(isFirst) {
                        isFirst = false;
                        mView.setGroupList(list,allDeviceCount,true);
                    }else{
                        mView.setGroupList(list,allDeviceCount,false);
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error only the wait dialog closes; the list and selection stay as they were.
                mView.dismissWait();
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public Set<Long> selectIds() {
        // Returns the live set, not a copy, so the caller sees later changes.
        return selectIds;
    }

    @Override
    public void setGroupAllSelect() {
        isGroupSelectAll = !isGroupSelectAll;
        if(list != null) {
            for (NewGroupManagerListBean bean : list) {
                bean.isSelect = isGroupSelectAll;
                if(bean.userMobileDeviceList != null) {
                    for(UserMobileDevice device: bean.userMobileDeviceList){
                        if(isGroupSelectAll){
                            // MobileDeviceInfo is non-null here because phones only enter a
                            // group's list after that check passed.
                            selectIds.add(device.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.put(device.MobileDeviceInfo.DeviceOrderID,device.MobileDeviceInfo);
                        }else{
                            selectIds.remove(device.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.remove(device.MobileDeviceInfo.DeviceOrderID);
                        }
                    }
                }
            }
            mView.setAdapterSelectIds(selectIds);
            mView.setSelectCount(selectIds.size());
            // Passes isFirst, which is already false after any successful load.
            mView.setGroupList(list, allDeviceCount, isFirst);
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    @Override
    public void toChangeChildStatus(int groupPosition, int devicePosition) {
        // Only opens app selection for that one phone; selectIds is not changed.
        if(list != null && list.get(groupPosition) != null && list.get(groupPosition).userMobileDeviceList!= null
                && list.get(groupPosition).userMobileDeviceList.get(devicePosition)!= null){
            mView.toSelectApp(list.get(groupPosition).userMobileDeviceList.get(devicePosition));

        }
    }
    //更新父分组选中状态
    @Override
    public void toChangeGroupSelectStatus(int position) {
        // Since IDs are shared across groups, turning one group off also drops a phone that
        // another selected group holds.
        list.get(position).isSelect = !list.get(position).isSelect;
        if(list.get(position).userMobileDeviceList != null){
            if(list.get(position).isSelect) {
                for (UserMobileDevice device : list.get(position).userMobileDeviceList) {
                    selectIds.add(device.MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.put(device.MobileDeviceInfo.DeviceOrderID, device.MobileDeviceInfo);
                }
            }else{
                for (UserMobileDevice device : list.get(position).userMobileDeviceList) {
                    selectIds.remove(device.MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.remove(device.MobileDeviceInfo.DeviceOrderID);
                }
            }
        }
        mView.setSelectCount(selectIds.size());
        mView.setAdapterSelectIds(selectIds);
        // Only this group's row is refreshed.
        mView.setItemData(position,list.get(position));

    }

    /**
     * The chosen phones, each once, go to the sync screen together, which saves their switches
     * through SetAppSwitch as it does for one phone.
     */
    @Override
    public void toNext() {
        // Groups and their phones are walked in list order, and added keeps a phone in two groups
        // from appearing twice. Example: phone 7 in groups A and B, selected, gives one entry,
        // taken from A. With nothing selected the list is empty.
        ArrayList<UserMobileDevice> chosen = new ArrayList<>();
        Set<Long> added = new HashSet<>();
        for (NewGroupManagerListBean bean : list) {
            if (bean.userMobileDeviceList != null) {
                for (UserMobileDevice device : bean.userMobileDeviceList) {
                    long id = device.MobileDeviceInfo.DeviceOrderID;
                    if (selectIds.contains(id) && added.add(id)) {
                        chosen.add(device);
                    }
                }
            }
        }
        mView.toSyncApps(chosen);
    }

    @Override
    @Deprecated
    public void toSave() {
        // Same result as toNext.
        toNext();
    }



    @Override
    public void unsubscribe() {
        // Unregisters before the base teardown, the reverse of subscribe.
        Event.unregister(this);
        super.unsubscribe();
    }

    //完成返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toFinish(Event.FinishSelectDevices event){
        // Skipped when no view is attached.
        if(mView != null){
            mView.toFinish();
        }
    }
}

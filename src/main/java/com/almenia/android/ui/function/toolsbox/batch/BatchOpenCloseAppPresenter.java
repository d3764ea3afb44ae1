/*
 * Lets the user pick cloud-phone devices, grouped by device group, for a batch action chosen by an
 * integer type from the launch bundle. getGroupList fetches every group and phone in one request,
 * attaches each visible phone to the groups listing its order ID, and records job-state timing
 * through ErrorManager along the way. The toggle methods keep selectIds and selectBeanMap in step
 * with the shared group list and push counts and rows to the view. toNext hands the selected
 * devices on only for types 4, 5 and 8, and a FinishSelectDevices event closes the screen while
 * the presenter is registered between subscribe and unsubscribe.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import com.lib.base.mvp.view.BaseView2;

import android.os.Bundle;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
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

public class BatchOpenCloseAppPresenter extends BatchOpenCloseAppContract.Presenter {

    /**
     * Groups shown by the view; selection toggles index into it by group and child position, so it
     * must match what the adapter displays.
     */
    private List<NewGroupManagerListBean> list = new ArrayList<>();
    /**
     * Batch action kind from the bundle; 10 also admits hidden phones, and 4, 5 and 8 enable the
     * device map and toNext.
     */
    private int type = 0;

    /**
     * Passed to the view's setGroupList flag; it is true only for the first successful load.
     */
    private boolean isFirst = true;

    //全选
    private boolean isGroupSelectAll = false;

    /**
     * Never reassigned here, so the view always receives -1.
     */
    private int allDeviceCount = -1;

    /**
     * Order IDs of selected devices; the same set instance is handed to the adapter and returned
     * by selectIds().
     */
    private Set<Long> selectIds = new HashSet<>();


    /**
     * Selected devices keyed by order ID; toNext reads only this map, not selectIds.
     */
    private HashMap<Long,MobileDevice> selectBeanMap = new HashMap<>();

    @Override
    public void getGroupList() {
        // The wait dialog is dismissed in both the success and the error consumer.
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0L, -1L),
                new Consumer<YunPhoneListResponse>() {
                    @Override
                    public void accept(YunPhoneListResponse response) throws Exception {
                        mView.dismissWait();
                        if (response != null) {
                            if (response.GroupDevices != null) {
                                for (GroupInoAggData aggData : response.GroupDevices) {
                                    NewGroupManagerListBean newGroupManagerListBean = new NewGroupManagerListBean();
                                    newGroupManagerListBean.groupInfo = aggData;
                                    // groupInfo is the response object itself, so its DeviceCount
                                    // is reset here and recounted from the phones actually
                                    // attached below.
                                    newGroupManagerListBean.groupInfo.DeviceCount = 0;
                                    newGroupManagerListBean.userMobileDeviceList = new ArrayList<>();
                                    if (aggData.DeviceOrderIDs != null) {
                                        if (response.UserPhones != null) {
                                            for (UserMobileDevice device : response.UserPhones) {

                                                MobileDevice mobileDevice = device.MobileDeviceInfo;
                                                // Phones without device info are skipped entirely,
                                                // including the job-state bookkeeping.
                                                if (mobileDevice == null) {
                                                    continue;
                                                }
                                                // The match below compares against the info's
                                                // DeviceOrderID, so the phone-level ID is copied
                                                // onto it first.
                                                mobileDevice.DeviceOrderID = device.DeviceOrderID;

                                                //更新时间处理    只存储包含是允许中任务
                                                if (mobileDevice.HealthState == 5) { //处理中二级判定
                                                    // The returned device replaces the loop variable, so
                                                    // the match and the add below use ErrorManager's
                                                    // result.
                                                    device = ErrorManager.getInstance().updateJobStateTime(device);
                                                } else if (mobileDevice.HealthState == 1 && mobileDevice.JobState == 0) {
                                                    //空闲状态  开始移除
                                                    ErrorManager.getInstance().removeJobStateTime(device.DeviceOrderID);
                                                } else {
                                                    //保存   存在目前记录有限
                                                    ErrorManager.getInstance().saveJobStateTime(device.DeviceOrderID, device.MobileDeviceInfo.JobState);
                                                }
                                                // Example: group IDs [12, 0, 15] and phones 12
                                                // (hidden), 15 and 20. With type 0 only 15 is added
                                                // and DeviceCount becomes 1; with type 10, 12 and 15
                                                // are added and it becomes 2. The 0 is skipped by
                                                // the positive check.
                                                for (Long deviceOrderId : aggData.DeviceOrderIDs) {
                                                    if (deviceOrderId > 0) {
                                                        // MobileDeviceInfo is checked again because device
                                                        // may have been replaced by updateJobStateTime.
                                                        if (device.MobileDeviceInfo != null && device.MobileDeviceInfo.DeviceOrderID == deviceOrderId) {
                                                            //只要不是隐藏数据的话
                                                            if (type == 10 ||  !device.IsHide) {
                                                                newGroupManagerListBean.userMobileDeviceList.add(device);
                                                                newGroupManagerListBean.groupInfo.DeviceCount++;
                                                            }
                                                        }
                                                    }
                                                }

                                            }

                                            //保存上次移动中临时数据
                                            ErrorManager.getInstance().saveJobStateTimeSp();


                                        }
                                    }
                                    // Groups are appended to the existing list rather than
                                    // replacing it.
                                    list.add(newGroupManagerListBean);
                                }

                            }
                            // The count shown resets to 0 while selectIds itself is left
                            // unchanged.
                            mView.setSelectCount(0);
                            if (isFirst){
                                isFirst = false;
                                mView.setGroupList(list, allDeviceCount,true);
                            }else {
                                mView.setGroupList(list, allDeviceCount,false);

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list and selections stay as they were.
                        mView.dismissWait();
                    }
                });

    }

    @Override
    public void init(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, which matches none of the special types.
        type = bundle.getInt("type");
        mView.initType(type);
    }

    @Override
    public Set<Long> selectIds() {
        // Returns the live set, so callers see later toggles.
        return selectIds;
    }

    @Override
    public void setGroupAllSelect() {
        //改变状态
        isGroupSelectAll = !isGroupSelectAll;
        if (list != null) {
            for (NewGroupManagerListBean groupManagerListBean: list){
                // Every group follows the single global flag, whatever its previous individual
                // state.
                groupManagerListBean.isSelect = isGroupSelectAll;
                if (groupManagerListBean.userMobileDeviceList != null) {
                    for (UserMobileDevice device : groupManagerListBean.userMobileDeviceList) {

                       // Unlike the per-group toggle, the device map is updated here for every
                       // type.
                       if (isGroupSelectAll) {
                            selectIds.add(device.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.put(device.MobileDeviceInfo.DeviceOrderID,device.MobileDeviceInfo);
                       }else {
                            selectIds.remove(device.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.remove(device.MobileDeviceInfo.DeviceOrderID);
                        }
                    }
                }
            }
            mView.setAdapterSelectIds(selectIds);
            mView.setSelectCount(selectIds.size());
            // Passes isFirst, which is false once a load has succeeded.
            mView.setGroupList(list, allDeviceCount,isFirst);
        }
    }


    @Override
    public void subscribe() {
        super.subscribe();

        Event.register(this);
    }

    @Override
    public void toChangeChildStatus(int groupPosition, int childPosition) {
        // Positions come from the view; list.get throws rather than returning null for an index
        // outside the list.
        if (list != null && list.get(groupPosition) != null) {
            if (list.get(groupPosition).userMobileDeviceList != null && list.get(groupPosition).userMobileDeviceList.get(childPosition) != null) {
                    // A device already in selectIds is deselected; otherwise it is selected,
                    // updating both the set and the map.
                    if (!selectIds.contains(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID)){
                        selectIds.add(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
                        selectBeanMap.put(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID,list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo);

                    }else {
                        selectIds.remove(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
                        selectBeanMap.remove(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);

                    }
                mView.setSelectCount(selectIds.size());
                mView.setAdapterSelectIds(selectIds);
                // Only the affected group row is refreshed, not the whole list.
                mView.setItemData(groupPosition,list.get(groupPosition));
            }


        }

    }

    @Override
    public void toChangeGroupSelectStatus(int groupPosition) {
        // Flipping the group flag decides whether all its devices are added or removed, regardless
        // of their current individual states.
        list.get(groupPosition).isSelect = !list.get(groupPosition).isSelect;

        if (list.get(groupPosition).userMobileDeviceList != null) {
            if (list.get(groupPosition).isSelect) {
                for (UserMobileDevice device : list.get(groupPosition).userMobileDeviceList) {
                    selectIds.add(device.MobileDeviceInfo.DeviceOrderID);
                    // The map is only maintained for the types toNext handles.
                    if (type == 5
                            || type == 4
                            || type == 8){
                        selectBeanMap.put(device.MobileDeviceInfo.DeviceOrderID,device.MobileDeviceInfo);
                    }
                }
            } else {
                for (UserMobileDevice device : list.get(groupPosition).userMobileDeviceList) {
                    selectIds.remove(device.MobileDeviceInfo.DeviceOrderID);

                    if (type == 5
                            || type == 4
                            || type == 8){
                        selectBeanMap.remove(device.MobileDeviceInfo.DeviceOrderID);
                    }
                }
            }
        }
        mView.setSelectCount(selectIds.size());
        mView.setAdapterSelectIds(selectIds);
        mView.setItemData(groupPosition,list.get(groupPosition));
    }

    /**
     * Runs on the main thread, and only while registered through subscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toFinish(Event.FinishSelectDevices data) {
        // The view may already be detached when the event arrives.
        if (mView != null) {
            mView.toFinish();
        }
    }

    @Override
    public void toNext() {

        if (type == 4
                || type == 5
                || type == 8){
            ArrayList<MobileDevice> selectBeans = new ArrayList<>();
            // HashMap iteration order is unspecified, so the devices reach the next screen in no
            // particular order.
            for (MobileDevice bean: selectBeanMap.values() ){
                selectBeans.add(bean);
            }
            mView.toNextActivity(selectBeans,type);
        }

    }

    @Override
    public void unsubscribe() {
        // Unregistering before the base teardown stops finish events from arriving during it.
        Event.unregister(this);
        super.unsubscribe();
    }
}

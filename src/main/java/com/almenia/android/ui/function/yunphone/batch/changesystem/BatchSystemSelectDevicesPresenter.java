/*
 * Loads all of the user's device groups and phones and keeps in each group only the phones that
 * hold an unused image of the requested image series. The user can then select phones one at a
 * time, by group or all at once. init must run first, because it builds the group list that every
 * click handler indexes by position and it clears the shared selection. Selection is a set of
 * device order IDs shared by all handlers, so a phone listed in several groups is selected or
 * cleared everywhere at once. toCommit sends that set with the image series and, on a non-null
 * reply, posts a device refresh and closes the page.
 */
package com.almenia.android.ui.function.yunphone.batch.changesystem;

import android.os.Bundle;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.utils.Util;
import com.hjq.toast.Toaster;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BatchSystemSelectDevicesPresenter extends BatchSystemSelectDevicesContract.Presenter {

    // 当前系统切换的 ImageSeries
    public long currentImageSeries = 0;

    /**
     * Groups built by init, in display order; view positions index into this list.
     */
    private List<NewGroupManagerListBean> list = new ArrayList<>();
    // 是否全选，false 未全选，true 全选
    private boolean isGroupSelectAll = false;

    /**
     * Selected devices keyed by DeviceOrderID, so a duplicate add or a missing remove changes
     * nothing.
     */
    private Set<Long> selectIds = new HashSet<>();

    /**
     * Kept in step with selectIds: every add or remove on the set is mirrored here with the same
     * key.
     */
    private HashMap<Long,MobileDevice> selectBeanMap = new HashMap<>();

    @Override
    public void init(Bundle bundle) {
        if(bundle!=null){
            // Without a bundle the series stays 0, and only images of series 0 are matched below.
            currentImageSeries = bundle.getLong("ImageSeries");
        }
        mView.setSelectCount(0);
        mView.showWait();
        //获取用户的所有系统列表，分组列表
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0L, -1L), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse response) throws Exception {
                mView.dismissWait();
                // Clearing first means a reload starts with an empty selection and rebuilds every
                // group from the response.
                list.clear();
                selectIds.clear();
                selectBeanMap.clear();
                if (response == null) return;
                if (response.GroupDevices != null) {
                    for (GroupInoAggData item : response.GroupDevices) {
                        NewGroupManagerListBean managerListBean = new NewGroupManagerListBean();
                        managerListBean.groupInfo = item;
                        // The count from the server is discarded and rebuilt from the phones that
                        // pass the filter below.
                        item.DeviceCount = 0;
                        managerListBean.userMobileDeviceList = new ArrayList<>();
                        if (item.DeviceOrderIDs != null) {
                            if (response.UserPhones != null)
                                for (UserMobileDevice iii : response.UserPhones) {
                                    if (iii.MobileDeviceInfo == null) continue;
                                    // Copies the order ID into the device info because selection
                                    // and commit read it from MobileDeviceInfo.
                                    iii.MobileDeviceInfo.DeviceOrderID = iii.DeviceOrderID;
                                    // Job-state bookkeeping runs once per phone for every group
                                    // that has order IDs, not once per phone overall.
                                    if (iii.MobileDeviceInfo.JobState == 0 && iii.MobileDeviceInfo.HealthState == 5) {
                                        // The loop variable is replaced with the returned object,
                                        // so the matching below uses that object.
                                        iii = ErrorManager.getInstance().updateJobStateTime(iii);
                                    } else if (iii.MobileDeviceInfo.HealthState == 1 && iii.MobileDeviceInfo.JobState == 0) {
                                        //本地删除
                                        ErrorManager.getInstance().removeJobStateTime(iii.DeviceOrderID);
                                    } else {
                                        //本地存储数据
                                        ErrorManager.getInstance().saveJobStateTime(iii.DeviceOrderID, iii.MobileDeviceInfo.JobState);
                                    }
                                    for (long orderid : item.DeviceOrderIDs) {
                                        // Non-positive order IDs in a group are skipped.
                                        if(orderid<=0){
                                            continue;
                                        }
                                        //判断是否拥有这台系统
                                        if (iii.MobileDeviceInfo != null && !iii.IsHide
                                                && iii.MobileDeviceInfo.DeviceOrderID == orderid
                                                && iii.DeviceSystemInfo!=null) {
                                            if(!Util.isCollectionEmpty(iii.DeviceSystemInfo.DeviceSystemImageList)){
                                                for (DeviceSystemImageListBean systemImageListBean : iii.DeviceSystemInfo.DeviceSystemImageList) {
                                                    // For example, with currentImageSeries 3, a phone
                                                    // whose images are {series 3, in use} and {series 5,
                                                    // unused} is not added, while one with {series 3,
                                                    // unused} is added once, thanks to the break.
                                                    if(!systemImageListBean.IsUseImage && systemImageListBean.ImageSeries == currentImageSeries){
                                                        managerListBean.userMobileDeviceList.add(iii);
                                                        managerListBean.groupInfo.DeviceCount++;
                                                        break;
                                                    }
                                                }
                                            }


                                        }
                                    }
                                }
                        }
                        list.add(managerListBean);
                    }
                    // Job-state changes are stored only after all groups are processed, and only
                    // when GroupDevices is present.
                    ErrorManager.getInstance().saveJobStateTimeSp();
                }
                mView.setSelectCount(0);
                mView.setGroupList(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }

    @Override
    public Set<Long> selectIds() {
        // Returns the live set itself, so callers see later changes and can alter the selection.
        return selectIds;
    }

    /**
     * 全选
     */
    @Override
    public void setGroupAllSelect() {
        // One flag for the whole screen: the first call selects every listed phone and the next
        // clears them all, whatever the state of single groups.
        isGroupSelectAll = !isGroupSelectAll;
        //改变所有的数据源
        if (list != null) {
            for (NewGroupManagerListBean listBean : list) {
                listBean.isSelect = isGroupSelectAll;
                if (listBean.userMobileDeviceList != null)
                    for (UserMobileDevice mobileDevice : listBean.userMobileDeviceList) {
                        if(isGroupSelectAll) {
                            selectIds.add(mobileDevice.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.put(mobileDevice.MobileDeviceInfo.DeviceOrderID,mobileDevice.MobileDeviceInfo);
                        }else {
                            selectIds.remove(mobileDevice.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.remove(mobileDevice.MobileDeviceInfo.DeviceOrderID);
                        }
                    }
            }
            // The view first gets the selection and the count, then the whole list is redrawn.
            mView.setAdapterSelectIds(selectIds);
            mView.setSelectCount(selectIds.size());
            mView.setGroupList(list);
        }
    }

    /**
     * 子项点击
     */
    @Override
    public void toChangeChildStatus(final int pos, final int childPos) {
        // The null checks do not cover out-of-range indexes, which throw from List.get.
        if (list != null && list.get(pos) != null && list.get(pos).userMobileDeviceList != null && list.get(pos).userMobileDeviceList.get(childPos) != null) {
            // Toggles by order ID, so tapping a phone that is also listed in another group changes
            // its state there too.
            if (!selectIds.contains(list.get(pos).userMobileDeviceList.get(childPos).MobileDeviceInfo.DeviceOrderID)) {
                selectIds.add(list.get(pos).userMobileDeviceList.get(childPos).MobileDeviceInfo.DeviceOrderID);
                selectBeanMap.put(list.get(pos).userMobileDeviceList.get(childPos).MobileDeviceInfo.DeviceOrderID,list.get(pos).userMobileDeviceList.get(childPos).MobileDeviceInfo);
            } else {
                selectIds.remove(list.get(pos).userMobileDeviceList.get(childPos).MobileDeviceInfo.DeviceOrderID);
                selectBeanMap.remove(list.get(pos).userMobileDeviceList.get(childPos).MobileDeviceInfo.DeviceOrderID);
            }
            mView.setSelectCount(selectIds.size());
            mView.setAdapterSelectIds(selectIds);
            // Only this group's item is redrawn.
            mView.setItemData(pos, list.get(pos));
        }
    }

    /**
     * 组的点击
     */
    @Override
    public void toChangeGroupSelectStatus(int position) {
        // The group flag flips first and decides whether all of its phones are added or removed.
        // For example, if phone 42 sits in groups A and B, selecting A and then deselecting B
        // leaves 42 unselected.
        list.get(position).isSelect = !list.get(position).isSelect;
        // 如果当前选择的是 分组
        if (list.get(position).userMobileDeviceList != null)
            if (list.get(position).isSelect) {
                for(UserMobileDevice userMobileDevice : list.get(position).userMobileDeviceList ){
                    selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID,userMobileDevice.MobileDeviceInfo);
                }
            } else {
                for(UserMobileDevice userMobileDevice : list.get(position).userMobileDeviceList ){
                    selectIds.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                }
            }
        // The count reflects distinct order IDs, so a phone shared by two selected groups counts
        // once.
        mView.setSelectCount(selectIds.size());
        mView.setAdapterSelectIds(selectIds);
        mView.setItemData(position, list.get(position));
    }

    @Override
    public void toCommit() {
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        // IDs are copied from a HashSet, so their order in the request is not fixed.
        commandInfo.DeviceOrderIDs.addAll(selectIds);
        commandInfo.ImageSeries = currentImageSeries;

        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(30,
                commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo deviceResponseBeanBaseWrapperResInfo) throws Exception {
                mView.dismissWait();
                // A null reply only dismisses the wait dialog and keeps the page open.
                if (deviceResponseBeanBaseWrapperResInfo != null) {
                    Toaster.show("批量系统切换中");
                    // Tells any EventBus subscribers to reload their device lists before this page
                    // closes.
                    EventBus.getDefault().post(new Event.RefreshMainDevice());
                    mView.toFinish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the selection is kept so the user can retry.
                mView.dismissWait();
            }
        });

    }
}

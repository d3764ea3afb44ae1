/*
 * Holds the selection state for a screen that lists devices by group and lets the user tick them
 * one at a time, a group at a time, or all at once. init reads the screen options from the Bundle,
 * and getGroupList then fetches the groups with their devices and rebuilds list. Each toggle
 * method updates selectIds and selectMobileDevices together, keyed by DeviceOrderID. It then sends
 * the ID set, the count and the changed rows to the view. toCommit posts the selected IDs with the
 * page type and closes the screen.
 */
package com.almenia.android.ui.function.yunphone.restartset;

import android.os.Bundle;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectDevicesActivityPresenter extends SelectDevicesActivityContract.Presenter {

    /**
     * Groups in display order. The group and child positions passed in from the view index into
     * this list, so they must match what the view last received through setGroupList.
     */
    private final List<NewGroupManagerListBean> list = new ArrayList<>();

    /**
     * Passed to the view as the total count on every setGroupList call; its value is fixed at -1.
     */
    private final int allDeviceCount = -1;
    //选择的设备id
    private final Set<Long> selectIds = new HashSet<>();
    //选择的设备总数据
    private final HashMap<Long, MobileDevice> selectMobileDevices = new HashMap<>();

    //是否是第一次进入
    private boolean isFirst = true;
    //是否是分组全选
    private boolean isGroupSelectAll = false;
    //是否可以多选
    private boolean isMulti = true;

    //页面类型 为10时也显示隐藏的设备
    private int type = 0;

    @Override
    public void setGroupAllSelect() {
        // Flips the screen-wide flag, so successive calls alternate between selecting every device
        // in every group and clearing them all.
        isGroupSelectAll = !isGroupSelectAll;
        setGroupAllSelect(isGroupSelectAll);
    }

    /**
     * Sets each group's isSelect to isAll and adds or removes each listed device in both selection
     * structures. A device that sits in several groups stays a single entry because the set and
     * map are keyed by ID. The whole list is then sent again, with isFirst as the refresh flag,
     * which is false once the first load has finished.
     */
    public void setGroupAllSelect(boolean isAll) {
        if (list != null) {
            for (NewGroupManagerListBean grouplist : list) {
                grouplist.isSelect = isAll;
                if (grouplist.userMobileDeviceList != null) {
                    for (UserMobileDevice child : grouplist.userMobileDeviceList) {
                        if (isAll) {
                            selectIds.add(child.MobileDeviceInfo.DeviceOrderID);
                            selectMobileDevices.put(child.MobileDeviceInfo.DeviceOrderID, child.MobileDeviceInfo);
                        } else {
                            selectIds.remove(child.MobileDeviceInfo.DeviceOrderID);
                            selectMobileDevices.remove(child.MobileDeviceInfo.DeviceOrderID);
                        }
                    }
                }
            }
            mView.setAdapterSelectIds(selectIds);
            mView.setSelectCount(selectIds.size());
            mView.setGroupList(list, allDeviceCount,  isFirst);
        }
    }


    /**
     * Groups from the response replace the contents of list.
     */
    @Override
    public void getGroupList() {
        mView.showWait();
        // On success the list is rebuilt from scratch. On error only the wait dialog is closed, so
        // the previous list and the current selection stay as they were.
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0L, -1L),
                response -> {
                    mView.dismissWait();
                    if (response != null) {
                        list.clear();
                        if (response.GroupDevices != null) {
                            for (GroupInoAggData grouplist : response.GroupDevices) {
                                NewGroupManagerListBean groupManagerList = new NewGroupManagerListBean();
                                groupManagerList.groupInfo = grouplist;
                                // The server's DeviceCount is reset here and recounted below, so
                                // it counts only the devices actually placed in this group.
                                grouplist.DeviceCount = 0;
                                groupManagerList.userMobileDeviceList = new ArrayList<>();
                                // A group that lacks either ID list, or a response without
                                // UserPhones, still gets added, but with an empty device list and
                                // a count of 0.
                                if (grouplist.MobileDeviceIDs != null && grouplist.DeviceOrderIDs != null && response.UserPhones != null) {
                                    for (UserMobileDevice userMobileDevice : response.UserPhones) {
                                            MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
                                            // Copies the outer DeviceOrderID onto
                                            // MobileDeviceInfo, because the matching below and
                                            // every selection key read
                                            // MobileDeviceInfo.DeviceOrderID.
                                            mobileDevice.DeviceOrderID = userMobileDevice.DeviceOrderID;
                                            //这里处理了任务状态的改变时间
                                            if (mobileDevice.JobState == 0 && mobileDevice.HealthState == 5) {
                                                // The returned object replaces the loop variable, so
                                                // the matching below works on the updated device.
                                                userMobileDevice = ErrorManager.getInstance().updateJobStateTime(userMobileDevice);
                                            } else if (mobileDevice.HealthState == 1 && mobileDevice.JobState == 0) {
                                                //清除保存的时间
                                                ErrorManager.getInstance().removeJobStateTime(userMobileDevice.DeviceOrderID);
                                            } else {
                                                //其他情况 保存当前任务状态
                                                ErrorManager.getInstance().saveJobStateTime(userMobileDevice.DeviceOrderID, userMobileDevice.MobileDeviceInfo.JobState);
                                            }
                                            // A device joins the group when its DeviceOrderID
                                            // equals one of the group's positive IDs, and hidden
                                            // devices are kept only when type is 10. For example,
                                            // group IDs [5, 0, 7] and phones 5 and 9 give one
                                            // device and a DeviceCount of 1.
                                            for (Long MobileDeviceID : grouplist.DeviceOrderIDs) {
                                                if (MobileDeviceID > 0 && userMobileDevice.MobileDeviceInfo != null) {
                                                    if (userMobileDevice.MobileDeviceInfo.DeviceOrderID == MobileDeviceID && (type == 10 || !userMobileDevice.IsHide)) {
                                                        groupManagerList.userMobileDeviceList.add(userMobileDevice);
                                                        //统计分组内的设备个数
                                                        groupManagerList.groupInfo.DeviceCount += 1;
                                                    }
                                                }
                                            }
                                    }
                                }
                                list.add(groupManagerList);
                            }
                            // Runs once, after every group and device in the response has been
                            // processed.
                            ErrorManager.getInstance().saveJobStateTimeSp();
                        }
                        // The count shown follows selectIds, which is left as it was.
                        mView.setSelectCount(selectIds.size());
                        // The first successful load is sent with the refresh flag true, and each
                        // later load with false.
                        if (isFirst) {
                            isFirst = false;
                            mView.setGroupList(list, allDeviceCount, true);
                        } else {
                            mView.setGroupList(list, allDeviceCount, false);
                        }
                    }
                }, e -> {
                    mView.dismissWait();
                });
    }

    @Override
    public void init(Bundle bundle) {
        // Missing keys default to empty titles, multi-select on and type 0. This should run before
        // the toggle methods, because isMulti and type change how they behave.
        String Title = bundle.getString("Title", "");
        String commitTitle = bundle.getString("CommitTitle", "");
        isMulti = bundle.getBoolean("isMultiple", true);
        this.type = bundle.getInt("type");
        mView.init(Title, commitTitle, isMulti);

    }

    @Override
    public Set<Long> selectIds() {
        return selectIds;
    }

    @Override
    public void toChangeChildStatus(int groupIndex, int position) {
        // In single-select mode every selection is cleared first, so a tap leaves only the tapped
        // device selected. Tapping the device that is already selected removes it here and then
        // adds it back below, so it stays selected.
        if (!isMulti) {
            setGroupAllSelect(false);
        }
        // List.get throws for an index out of range rather than returning null, so both positions
        // must be valid for the current list.
        if (list != null && list.get(groupIndex) != null && list.get(groupIndex).userMobileDeviceList != null && list.get(groupIndex).userMobileDeviceList.get(position) != null) {
            // Toggles the tapped device: an absent ID is added together with its device data, and
            // a present ID is removed.
            if (!selectIds.contains(list.get(groupIndex).userMobileDeviceList.get(position).MobileDeviceInfo.DeviceOrderID)) {
                selectIds.add(list.get(groupIndex).userMobileDeviceList.get(position).MobileDeviceInfo.DeviceOrderID);
                selectMobileDevices.put(list.get(groupIndex).userMobileDeviceList.get(position).MobileDeviceInfo.DeviceOrderID, list.get(groupIndex).userMobileDeviceList.get(position).MobileDeviceInfo);
            } else {
                selectIds.remove(list.get(groupIndex).userMobileDeviceList.get(position).MobileDeviceInfo.DeviceOrderID);
                selectMobileDevices.remove(list.get(groupIndex).userMobileDeviceList.get(position).MobileDeviceInfo.DeviceOrderID);
            }
            mView.setSelectCount(selectIds.size());
            mView.setAdapterSelectIds(selectIds);
            // Only this group's row is refreshed; the group's own isSelect flag is left unchanged.
            mView.setItemData(groupIndex, list.get(groupIndex));
        }
    }

    @Override
    public void toChangeGroupSelectStatus(int groupIndex) {
        // Flips the group's flag and applies it to each of its devices. Clearing a group also
        // removes any of its devices that were selected through another group, because the
        // selection is keyed by device ID.
        list.get(groupIndex).isSelect = !list.get(groupIndex).isSelect;
        if (list.get(groupIndex).userMobileDeviceList != null) {
            for (UserMobileDevice userMobileDevice : list.get(groupIndex).userMobileDeviceList) {
                if (list.get(groupIndex).isSelect) {
                    selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    selectMobileDevices.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID, userMobileDevice.MobileDeviceInfo);
                } else {
                    selectIds.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    selectMobileDevices.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                }
            }
        }
        mView.setSelectCount(selectIds.size());
        mView.setAdapterSelectIds(selectIds);
        mView.setItemData(groupIndex, list.get(groupIndex));
    }

    public void toCommit(){
        // The event carries the selected IDs together with type, so the receiver can tell which
        // page they came from.
        Event.post(new Event.SelectDeviceEvent(selectIds,type));
        mView.toFinishActivity();
    }


    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}

/*
 * Loads the cloud phones of one group and keeps them as a selectable list for the group-info
 * screen. getGroupInfoList fills the shared list and stores the group. onItemClick and toSelectAll
 * flip the isSelect flags on its entries, and toMoveOtherGroup reads those flags to pass the
 * chosen DeviceOrderIDs and the stored group to the view. The list handed to showGroupList is this
 * same field.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.utils.Util;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PhoneGroupInfoActivityPresenter extends PhoneGroupInfoActivityContract.Presenter {

    /**
     * Shared by every method; a reload clears and refills it in place rather than replacing it.
     */
    private List<UserMobileDevice> list=new ArrayList<>();
    /**
     * Stays true until the first successful response, so only that response calls showGroupList
     * with true.
     */
    private boolean isFirst = true;
    private boolean isSelectAll = false;
    /**
     * Set by getGroupInfoList and read by toMoveOtherGroup; it is null until the first load.
     */
    private GroupInfo groupInfo;
    @Override
    public void getGroupInfoList(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        // The -1L argument is passed to the request unchanged. Failures go to the empty error
        // consumer, which leaves the current list as it was.
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(groupInfo.ID,-1L), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse response) throws Exception {
                if(response !=null){
                    list.clear();
                    isSelectAll = false;
                    // An empty UserPhones or a missing Page leaves the list empty, and the view is
                    // still told to show it.
                    if(!Util.isCollectionEmpty(response.UserPhones)&&response.Page!=null){
                        for (UserMobileDevice userPhones : response.UserPhones) {
                            MobileDevice mobileDeviceInfo = userPhones.MobileDeviceInfo;
                            // Copies the order ID into the nested device so that toMoveOtherGroup
                            // can read it from MobileDeviceInfo.
                            mobileDeviceInfo.DeviceOrderID = userPhones.DeviceOrderID;
                            int jobState = mobileDeviceInfo.JobState;
                            // JobState 0 with HealthState 5 updates the timing entry; JobState 0
                            // with HealthState 1 removes it; any other pair saves the current
                            // JobState.
                            if(jobState==0&&mobileDeviceInfo.HealthState==5){
                                ErrorManager.getInstance().updateJobStateTime(userPhones);
                            }else if(mobileDeviceInfo.HealthState==1&&jobState==0) {
                                ErrorManager.getInstance().removeJobStateTime(userPhones.DeviceOrderID);
                            }else {
                                ErrorManager.getInstance().saveJobStateTime(userPhones.DeviceOrderID, userPhones.MobileDeviceInfo.JobState);

                            }
                        }
                        list.addAll(response.UserPhones);
                        // Called once, after the loop, so all entries are persisted together.
                        ErrorManager.getInstance().saveJobStateTimeSp();
                    }
                    if(isFirst){
                        //首次进入页面
                        isFirst = false;
                        mView.showGroupList(list, true);
                    }else {
                        mView.showGroupList(list, false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // position must index into list; the flag is toggled, not set.
        list.get(position).isSelect = !list.get(position).isSelect;

        // Recounts the whole list each time, so the count is correct whatever toSelectAll did
        // before.
        int count = 0;
        for (UserMobileDevice userMobileDevice : list) {
            if (userMobileDevice.isSelect) {
                count++;
            }
        }

        mView.toRefreshList(position,list.get(position));
        mView.toSetSelectCount(count);
    }

    @Override
    public void toMoveOtherGroup() {
        //移动至其他分组
        List<Long> selectList = new ArrayList<>();
        for (UserMobileDevice userMobileDevice : list) {
            if(userMobileDevice.isSelect){
                // Reads the ID copied in getGroupInfoList. With nothing selected, an empty list is
                // passed on.
                selectList.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
            }
        }

        mView.toOtherGroupActivity(selectList, groupInfo);
    }

    @Override
    public void toRefresh() {

    }

    @Override
    public void toSelectAll() {
        // The flag flips on every call, even when the list is empty, and is not reset by
        // single-item clicks; a reload clears it.
        isSelectAll = !isSelectAll;
        if (list != null&&list.size()>0) {
            for (UserMobileDevice userMobileDevice : list) {
                userMobileDevice.isSelect = isSelectAll;
            }
            mView.showGroupList(list, false);
            // Here either every item is selected or none is, so the count is the list size or 0.
            mView.toSetSelectCount(isSelectAll ? list.size() : 0);
        }else {
            mView.toSetSelectCount(0);
        }

    }
}

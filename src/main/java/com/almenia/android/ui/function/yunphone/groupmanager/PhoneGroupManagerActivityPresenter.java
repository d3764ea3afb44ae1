/*
 * Loads the cloud-phone groups and each group's devices for the group manager screen, and sends
 * create, rename and delete requests, pushing every result to the view. Each call shows a wait
 * indicator and starts a request through the inherited mHttpTask. Both the success consumer and
 * the error consumer dismiss the wait. The group list reply and the replies to all three group
 * operations carry the full group list, which is rebuilt into the shared list field and handed to
 * setGroupList. Device lists are fetched per group on demand and stored into the bean the caller
 * passes in.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.GroupManagerListBean;
import com.almenia.data.bean.resp.DeviceGroupListResponse;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PhoneGroupManagerActivityPresenter extends PhoneGroupManagerActivityContract.Presenter{

    /**
     * Reused across every reply: it is cleared and refilled rather than replaced, so the view
     * receives the same List instance each time. Each rebuild wraps every GroupInfo in a new bean
     * with an empty device list and isOpen false, which drops any devices already loaded and any
     * expanded state.
     */
    private List<GroupManagerListBean> list = new ArrayList<>();

    /**
     * Only the first successful getGroupList reply passes true to setGroupList. Later replies, and
     * every reply to a group operation, pass false. A reply with null data or GroupDatas leaves
     * the flag set.
     */
    private boolean isFirst = true;

    @Override
    public void getGroupList() {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupList(),
                new Consumer<DeviceGroupListResponse>() {
            @Override
            public void accept(DeviceGroupListResponse  data) throws Exception {
                mView.dismissWait();
                // A null body or group array leaves both the list and the view untouched; only the
                // wait is dismissed.
                if(data != null && data.GroupDatas != null){
                    list.clear();
                    for (GroupInfo groupInfo : data.GroupDatas){
                        GroupManagerListBean groupManagerListBean = new GroupManagerListBean();
                        groupManagerListBean.groupInfo = groupInfo;
                        groupManagerListBean.userMobileDeviceList = new ArrayList<>();
                        groupManagerListBean.isOpen = false;
                        list.add(groupManagerListBean);
                    }
                    if(isFirst){
                        isFirst = false;
                        mView.setGroupList(list, true);
                    }else{
                        mView.setGroupList(list, false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures only dismiss the wait: no message is shown, and the list keeps its
                // previous contents.
                mView.dismissWait();
            }
        });
    }

    @Override
    public void getGroupPhoneList(GroupManagerListBean groupManagerListBean, int position) {
        mView.showWait();
        // Needs groupManagerListBean.groupInfo and userMobileDeviceList to be non-null; beans
        // built by this presenter always start with an empty list.
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(groupManagerListBean.groupInfo.ID, -1L),
                new Consumer<YunPhoneListResponse>() {
                    @Override
                    public void accept(YunPhoneListResponse yunPhoneListResponse) throws Exception {
                        mView.dismissWait();
                        // Page is required here although it is not read afterwards, so a reply
                        // without it updates nothing.
                        if(yunPhoneListResponse != null && yunPhoneListResponse.UserPhones != null && yunPhoneListResponse.Page != null){

                            // Update the recorded job state timing of each device
                            for (UserMobileDevice userMobileDevice : yunPhoneListResponse.UserPhones){
                                MobileDevice mobileDevice =
                                        userMobileDevice.MobileDeviceInfo;
                                // The order ID is copied from the wrapper onto the device info
                                // before ErrorManager sees the device.
                                mobileDevice.DeviceOrderID = userMobileDevice.DeviceOrderID;
                                // Three cases per device. JobState 0 with HealthState 5 updates
                                // the timing. JobState 0 with HealthState 1 removes the stored
                                // timing for that order ID. Any other combination saves the
                                // current JobState under the order ID; for example, JobState 2
                                // with HealthState 1 falls to the save branch.
                                if(mobileDevice.JobState == 0
                                        && mobileDevice.HealthState == 5){
                                    ErrorManager.getInstance().updateJobStateTime(userMobileDevice);
                                }else if(mobileDevice.HealthState == 1
                                        && mobileDevice.JobState == 0){
                                    ErrorManager.getInstance().removeJobStateTime(userMobileDevice.DeviceOrderID);
                                }else{
                                    ErrorManager.getInstance().saveJobStateTime(userMobileDevice.DeviceOrderID,
                                            userMobileDevice.MobileDeviceInfo.JobState);
                                }
                            }

                            // Cleared first so that fetching the same group again replaces its
                            // devices instead of appending duplicates. Hidden devices are left out
                            // here but were still processed by the timing loop above.
                            groupManagerListBean.userMobileDeviceList.clear();
                            for (UserMobileDevice userMobileDevice : yunPhoneListResponse.UserPhones){
                                if(userMobileDevice.IsHide == false){
                                    groupManagerListBean.userMobileDeviceList.add(userMobileDevice);
                                }
                            }
                            mView.setItemData(groupManagerListBean, position);
                            // Runs once per reply, after every device has been processed and the
                            // row has been updated.
                            ErrorManager.getInstance().saveJobStateTimeSp();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void toChangeGroupName(GroupInfo groupInfo, String name) {
        mView.showWait();
        // The group operations differ only in their first argument (3 here, 1 for create, 2 for
        // delete) and in the ID and name they send; each reply is handled the same way.
        mHttpTask.startTask(HttpManager.getInstance().toDeviceGroupOp(3, groupInfo.ID, name),
                new Consumer<DeviceGroupListResponse>() {
                    @Override
                    public void accept(DeviceGroupListResponse data) throws Exception {
                        mView.dismissWait();
                        if(data != null && data.GroupDatas != null){
                            list.clear();
                            for (GroupInfo groupInfo : data.GroupDatas){
                                GroupManagerListBean groupManagerListBean = new GroupManagerListBean();
                                groupManagerListBean.groupInfo = groupInfo;
                                groupManagerListBean.userMobileDeviceList = new ArrayList<>();
                                groupManagerListBean.isOpen = false;
                                list.add(groupManagerListBean);
                            }
                            mView.setGroupList(list, false);
                            // Posted only after a successful reply. The loop variable shadows the
                            // parameter only inside the loop, so groupInfo here is the caller's
                            // object, not one from the reply, paired with the new name.
                            Event.post(new Event.toChangeGroupName(groupInfo, name));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void toCreateGroup(String name) {
        mView.showWait();
        // Sends 0L as the ID together with the new name; no event is posted for creation.
        mHttpTask.startTask(HttpManager.getInstance().toDeviceGroupOp(1, 0L, name),
                new Consumer<DeviceGroupListResponse>() {
                    @Override
                    public void accept(DeviceGroupListResponse data) throws Exception {
                        mView.dismissWait();
                        if(data != null && data.GroupDatas != null){
                            list.clear();
                            for (GroupInfo groupInfo : data.GroupDatas){
                                GroupManagerListBean groupManagerListBean = new GroupManagerListBean();
                                groupManagerListBean.groupInfo = groupInfo;
                                groupManagerListBean.userMobileDeviceList = new ArrayList<>();
                                groupManagerListBean.isOpen = false;
                                list.add(groupManagerListBean);
                            }
                            mView.setGroupList(list, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void toDelGroup(GroupInfo groupInfo) {
        mView.showWait();
        // The group's current Name is sent along with its ID.
        mHttpTask.startTask(HttpManager.getInstance().toDeviceGroupOp(2, groupInfo.ID,
                        groupInfo.Name),
                new Consumer<DeviceGroupListResponse>() {
                @Override
                public void accept(DeviceGroupListResponse data) throws Exception {
                    mView.dismissWait();
                    if(data != null && data.GroupDatas != null){
                        list.clear();
                        for (GroupInfo groupInfo : data.GroupDatas){
                            GroupManagerListBean groupManagerListBean = new GroupManagerListBean();
                            groupManagerListBean.groupInfo = groupInfo;
                            groupManagerListBean.userMobileDeviceList = new ArrayList<>();
                            groupManagerListBean.isOpen = false;
                            list.add(groupManagerListBean);
                        }
                        mView.setGroupList(list, false);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.dismissWait();
                }
            });
    }

}

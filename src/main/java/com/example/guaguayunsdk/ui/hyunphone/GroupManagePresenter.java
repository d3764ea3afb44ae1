/*
 * Loads device groups and the devices inside each group through HttpManager requests run by
 * mHttpTask, and shows the results through the YunPhoneContract group view. Every request shows a
 * wait indicator first, and both its success and error handlers dismiss it. Fetching, renaming,
 * creating and deleting groups all get the full group list back. That list rebuilds the shared
 * groupList in place, which is then handed to the view. updateGroup fills one group's device list
 * with a sorted server reply.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import com.evtedex.api.api.HttpManager;
import com.example.guaguayunsdk.cloud.DeviceCache;
import com.almenia.data.bean.buildbean.GuaguaGroupManagerListBean;
import com.almenia.data.bean.resp.DeviceGroupListResponse;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.GuaGuaYunPhoneListResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class GroupManagePresenter extends YunPhoneContract.GroupPresenter {
    /**
     * Public and handed to the view by reference: each rebuild clears and refills this same
     * instance, so the view's copy changes too.
     */
    public List<GuaguaGroupManagerListBean> groupList = new ArrayList<>();

    /**
     * Set to false only by the first getGroupList reply that passes the null checks; the other
     * group operations leave it unchanged.
     */
    public boolean firstLoad = true;
    @Override
    public void updateGroup(GuaguaGroupManagerListBean group,int positonGroup) {
        // Both consumers below call dismissWait as their first step, so the indicator closes even
        // when the reply is ignored or the request fails.
        mView.showWait();
        mHttpTask.startTask(
                HttpManager.getInstance().getGuaguaYunGroupListPre(group.groupInfo.ID),
                new Consumer<GuaGuaYunPhoneListResponse>() {
                    @Override
                    public void accept(GuaGuaYunPhoneListResponse guaGuaYunPhoneListResponse) throws Exception {
                        mView.dismissWait();
                        // All three fields must be non-null. Otherwise the group keeps its old
                        // device list and the view gets no update. Page is checked but not
                        // otherwise read.
                        if(guaGuaYunPhoneListResponse != null && guaGuaYunPhoneListResponse.UserPhones!=null && guaGuaYunPhoneListResponse.Page!=null){
                            // Clearing and refilling keeps the bean's existing list object, so
                            // anything already holding it sees the new devices, in the order
                            // DeviceCache.sortDevices returns.
                            group.userMobileDeviceList.clear();

                            group.userMobileDeviceList.addAll(DeviceCache.sortDevices(guaGuaYunPhoneListResponse.UserPhones));
                            // The position is passed through unchanged, so the view can update
                            // that row without looking the group up.
                            mView.showGroupUpdate(group,positonGroup);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure only dismisses the wait; no message is shown and the group's
                        // devices are left as they were.
                        mView.dismissWait();
                    }
                });
    }



    @Override
    public void getGroupList() {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getGuaguaDeviceGroupList(),
                new Consumer<DeviceGroupListResponse>() {
                    @Override
                    public void accept(DeviceGroupListResponse deviceGroupListResponse) throws Exception {
                        mView.dismissWait();
                        if(deviceGroupListResponse != null && deviceGroupListResponse.GroupDatas!=null){
                            // Each GroupInfo is wrapped in a new bean with an empty device list
                            // and isOpen false. Devices loaded earlier by updateGroup are
                            // therefore dropped, and every group shows as closed after a reload.
                            groupList.clear();
                            for (GroupInfo group : deviceGroupListResponse.GroupDatas) {
                                GuaguaGroupManagerListBean guaguaGroupManagerListBean = new GuaguaGroupManagerListBean();
                                guaguaGroupManagerListBean.groupInfo = group;
                                guaguaGroupManagerListBean.userMobileDeviceList = new ArrayList<>();
                                guaguaGroupManagerListBean.isOpen = false;
                                groupList.add(guaguaGroupManagerListBean);
                            }
                            // For example, the first successful reply passes true and every later
                            // one passes false. If the first request fails or returns null data,
                            // firstLoad stays true, so the next successful reply still passes
                            // true.
                            if(firstLoad){
                                firstLoad = false;
                                mView.setGroupList(groupList,true);
                            }else{
                                mView.setGroupList(groupList,false);
                            }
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
    public void toChangeGroupName(GroupInfo groupInfo, String strJson) {
        mView.showWait();
        // Uses the same group-operation request as create and delete, with a leading code, the
        // group's ID and the JSON text. The reply carries the whole group list, which replaces
        // groupList below.
        mHttpTask.startTask(HttpManager.getInstance().toGuaGuaDeviceGroupOp(3,groupInfo.ID,strJson),
                new Consumer<DeviceGroupListResponse>() {
                    @Override
                    public void accept(DeviceGroupListResponse deviceGroupListResponse) throws Exception {
                        mView.dismissWait();
                        if(deviceGroupListResponse != null && deviceGroupListResponse.GroupDatas!=null){
                            groupList.clear();
                            for (GroupInfo group : deviceGroupListResponse.GroupDatas) {
                                GuaguaGroupManagerListBean guaguaGroupManagerListBean = new GuaguaGroupManagerListBean();
                                guaguaGroupManagerListBean.groupInfo = group;
                                guaguaGroupManagerListBean.userMobileDeviceList = new ArrayList<>();
                                guaguaGroupManagerListBean.isOpen = false;
                                groupList.add(guaguaGroupManagerListBean);
                            }
                            // Always passes false, so a rename never counts as the first load,
                            // even if getGroupList has not yet succeeded.
                            mView.setGroupList(groupList,false);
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
    public void toCreateGroup(String strGroupJson) {
        mView.showWait();
        // Passes 0 as the group id, together with the JSON for the new group; the reply's group
        // list rebuilds groupList exactly as a rename does.
        mHttpTask.startTask(HttpManager.getInstance().toGuaGuaDeviceGroupOp(1,0,strGroupJson),
                new Consumer<DeviceGroupListResponse>() {
                    @Override
                    public void accept(DeviceGroupListResponse deviceGroupListResponse) throws Exception {
                        mView.dismissWait();
                        if(deviceGroupListResponse != null && deviceGroupListResponse.GroupDatas!=null){
                            groupList.clear();
                            for (GroupInfo group : deviceGroupListResponse.GroupDatas) {
                                GuaguaGroupManagerListBean guaguaGroupManagerListBean = new GuaguaGroupManagerListBean();
                                guaguaGroupManagerListBean.groupInfo = group;
                                guaguaGroupManagerListBean.userMobileDeviceList = new ArrayList<>();
                                guaguaGroupManagerListBean.isOpen = false;
                                groupList.add(guaguaGroupManagerListBean);
                            }
                            mView.setGroupList(groupList,false);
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
        // The third argument is the group's Name here, where create and rename pass JSON text.
        mHttpTask.startTask(HttpManager.getInstance().toGuaGuaDeviceGroupOp(2,groupInfo.ID,groupInfo.Name),
                new Consumer<DeviceGroupListResponse>() {
                    @Override
                    public void accept(DeviceGroupListResponse deviceGroupListResponse) throws Exception {
                        mView.dismissWait();
                        // A null reply or null GroupDatas leaves groupList, still including the
                        // deleted group, as it was, and the view is not told.
                        if(deviceGroupListResponse != null && deviceGroupListResponse.GroupDatas!=null){
                            groupList.clear();
                            for (GroupInfo group : deviceGroupListResponse.GroupDatas) {
                                GuaguaGroupManagerListBean guaguaGroupManagerListBean = new GuaguaGroupManagerListBean();
                                guaguaGroupManagerListBean.groupInfo = group;
                                guaguaGroupManagerListBean.userMobileDeviceList = new ArrayList<>();
                                guaguaGroupManagerListBean.isOpen = false;
                                groupList.add(guaguaGroupManagerListBean);
                            }
                            mView.setGroupList(groupList,false);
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

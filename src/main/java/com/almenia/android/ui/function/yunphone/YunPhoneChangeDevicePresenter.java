/*
 * Loads groups and phones in one request and turns them into the grouped rows the change-device
 * dialog shows. setInfo must run before getList, because getList reads the current device's
 * DeviceOrderID to mark it selected and to keep it out of the rows while reporting its model
 * instead. Each response rebuilds listGroup in place, updates each phone's fault record in
 * ErrorManager, then hands the selected ids and the rows to the view. Only the first delivery is
 * flagged to the view as the initial one.
 */
package com.almenia.android.ui.function.yunphone;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

public class YunPhoneChangeDevicePresenter extends YunPhoneChangeDeviceDialogContract.Presenter {
    private  List<UserMobileDevice> list = new ArrayList<>();
    /**
     * Reused across loads: it is cleared and refilled on every non-null response, and the same
     * instance is passed to the view each time.
     */
    private  List<NewGroupManagerListBean> listGroup = new ArrayList<>();
    /**
     * Gains the current device's id on each getList; being a set, repeated loads add no
     * duplicates.
     */
    private Set<Long> selectIds = new HashSet<>();
    private  MobileDevice mInfo;
    /**
     * Starts true so that only the first response is reported to the view as the initial list.
     */
    private  boolean isFirst = true;;

    @Override
    public void setInfo(MobileDevice mInfo) {
        this.mInfo = mInfo;
    }

    @Override
    public void getList(String keyword) {
        // Dereferences mInfo, so calling getList before setInfo fails here.
        selectIds.add(mInfo.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0L,-1L), new Consumer<YunPhoneListResponse>() {
                    @Override
                    public void accept(YunPhoneListResponse userMobileDeviceList) throws Exception {
                        // A null response leaves listGroup and the view untouched.
                        if(userMobileDeviceList!=null){
                            listGroup.clear();
                            // With no groups, listGroup stays cleared and the view still receives
                            // the empty list.
                            if(!Util.isCollectionEmpty(userMobileDeviceList.GroupDevices)){
                                boolean isFirts = true;
                                for (GroupInoAggData  groupInoAggData: userMobileDeviceList.GroupDevices){
                                    NewGroupManagerListBean newGroupManagerListBean = new NewGroupManagerListBean();
                                    // Only the first group starts expanded; a non-blank keyword
                                    // below opens every group so that matches are visible.
                                    if(isFirts){
                                        newGroupManagerListBean.isOpen = true;
                                        isFirts = false;
                                    }
                                    if(!StringUtil.isBlank(keyword)){
                                        newGroupManagerListBean.isOpen = true;
                                    }
                                    newGroupManagerListBean.groupInfo = groupInoAggData;
                                    // Resets the server's count so it ends equal to the rows this
                                    // group keeps after hiding and filtering, since it is
                                    // incremented with each add.
                                    groupInoAggData.DeviceCount = 0;
                                    newGroupManagerListBean.userMobileDeviceList = new ArrayList<>();
                                    // A group with no id list, or a response with no phones, still
                                    // appears as an empty group.
                                    if(groupInoAggData.DeviceOrderIDs!= null&&userMobileDeviceList.UserPhones!=null){
                                        for (UserMobileDevice  userMobileDevice: userMobileDeviceList.UserPhones){
                                            if(userMobileDevice.MobileDeviceInfo==null){
                                                continue;
                                            }
                                           // This check runs inside the group loop, so
                                           // updateCurrentModelInfo is called once per group, not
                                           // once per load.
                                           if(userMobileDevice.DeviceOrderID == mInfo.DeviceOrderID){
                                               //当前云机只更新型号信息，不加入列表
                                               mView.updateCurrentModelInfo(userMobileDevice.ModelID,userMobileDevice.MobileDeviceInfo.MobileName);
                                           }else{

                                               MobileDevice mobileDeviceT = userMobileDevice.MobileDeviceInfo;
                                               // Copies the order id into the device info because
                                               // the group match below compares
                                               // MobileDeviceInfo.DeviceOrderID, not the outer id;
                                               // this changes the response objects themselves.
                                               mobileDeviceT.DeviceOrderID = userMobileDevice.DeviceOrderID;

                                               // userMobileDevice1 may be replaced by the object
                                               // ErrorManager returns in the abnormal branch, and
                                               // that object is what gets added to the group. The
                                               // record update runs once for each group the outer
                                               // loop visits, not once per phone.
                                               UserMobileDevice userMobileDevice1 = userMobileDevice;
                                               /**
                                                * 根据云机的健康状态维护异常记录
                                                * 健康状态异常时添加异常记录
                                                * 健康状态正常时移除云机异常记录
                                                * 其余情况保存任务状态
                                                */

                                               if(mobileDeviceT.JobState ==0 && mobileDeviceT.HealthState == 5){
                                                   //表示健康状态异常
                                                   userMobileDevice1 = ErrorManager.getInstance().updateJobStateTime(userMobileDevice1);//这边添加一个异常记录
                                               }else if(userMobileDevice1.MobileDeviceInfo.HealthState == 1 && userMobileDevice1.MobileDeviceInfo.JobState == 0){
                                                   //健康状态正常
                                                   //移除云机的异常记录
                                                   ErrorManager.getInstance().removeJobStateTime(userMobileDevice1.DeviceOrderID);
                                               }else{
                                                   //更新最后一次的任务状态
                                                   ErrorManager.getInstance().saveJobStateTime(userMobileDevice1.DeviceOrderID,userMobileDevice1.MobileDeviceInfo.JobState);
                                               }
                                               // Every id in the group's list is checked. Ids that
                                               // are not positive are skipped, and an id listed
                                               // twice adds the phone twice and counts it twice.
                                               for (Long groupDevice :groupInoAggData.DeviceOrderIDs){
                                                   if(groupDevice>0){//群组云机ID必须大于0

                                                       if(userMobileDevice1.MobileDeviceInfo!=null&&userMobileDevice1.MobileDeviceInfo.DeviceOrderID==groupDevice){
                                                           // Hidden phones still match their group but are
                                                           // never added or counted.
                                                           if(userMobileDevice1.IsHide){
                                                           }else{
                                                               //筛选条件不为空的话则筛选
                                                               if(!StringUtil.isBlank(keyword)){

                                                                   // The keyword test is a case-sensitive substring
                                                                   // match on MobileName. Example: keyword "A", group
                                                                   // ids [3,5], phone 3 named "A1" and phone 5 named
                                                                   // "B2" give one row and DeviceCount 1.
                                                                   if(userMobileDevice1.MobileDeviceInfo!=null&&userMobileDevice1.MobileDeviceInfo.MobileName.contains(keyword)){
                                                                       newGroupManagerListBean.userMobileDeviceList.add(userMobileDevice1);
                                                                       newGroupManagerListBean.groupInfo.DeviceCount+=1;


                                                                   }
                                                               }else{//为空则直接添加云机信息到数据中
                                                                   newGroupManagerListBean.userMobileDeviceList.add(userMobileDevice1);
                                                                   newGroupManagerListBean.groupInfo.DeviceCount+=1;
                                                               }

                                                           }

                                                       }
                                                   }


                                               }

                                           }

                                        }
                                    }

                                    listGroup.add(newGroupManagerListBean);
                                }
                                // Saves the ErrorManager records once, after all groups are
                                // processed; this is skipped when there are no groups.
                                ErrorManager.getInstance().saveJobStateTimeSp();
                            }
                            mView.setAdapterSelectIds(selectIds);
                            // Flips only once, so later loads, such as keyword searches, report
                            // false.
                            if(isFirst){
                                isFirst = false;
                                mView.setList(listGroup,true);
                            }else{
                                mView.setList(listGroup,false);
                            }


                        }

                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void toChangeChildStatus(int groupPosition, int chilePosition) {

    }

    @Override
    public void selectItem(UserMobileDevice userMobileDevice) {
    }
}

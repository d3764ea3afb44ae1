/*
 * Loads the phones of one group into phoneList and tracks which of them are selected so they can
 * be moved to another group. getGroupInfoList remembers the group, fetches its phones and refills
 * phoneList. toSelectAll and onItemClick flip the isSelect flags on that same list and report the
 * selected count to the view. toMoveOtherGroup collects the selected order ids and sends them with
 * the stored groupInfo, so it expects getGroupInfoList to have run first.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.Util;
import com.example.guaguayunsdk.cloud.DeviceCache;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.resp.GuaGuaYunPhoneListResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class GroupPhoneListPresenter extends DeviceListContract.DeviceListPresenterBase {
    /**
     * The view is handed this same list instance, so clearing or toggling items here changes what
     * the view holds.
     */
    public List<GuaGuaUserMobileDevice> phoneList = new ArrayList<>();
    /**
     * Stays true until the first non-null response arrives; only that first showGroupList call
     * passes true.
     */
    public boolean isFirstLoad = true;

    /**
     * Flipped by toSelectAll; each successful load of the list resets it to false.
     */
    public boolean isAllSelect=false;

    /**
     * 刷新
     */
    @Override
    public void toRefresh() {

    }
    /**
     * Null until getGroupInfoList is first called; toMoveOtherGroup passes it to the view as it
     * is.
     */
    public GroupInfo groupInfo;
    @Override
    public void getGroupInfoList(GroupInfo info) {
        groupInfo=info;
        // The request is keyed by info.ID; the error consumer is empty, so on failure the list and
        // view are left as they were.
        mHttpTask.startTask(HttpManager.getInstance().getGuaguaYunGroupListPre(info.ID), new Consumer<GuaGuaYunPhoneListResponse>() {
            @Override
            public void accept(GuaGuaYunPhoneListResponse mYunPhoneListResponse) throws Exception {
                if (mYunPhoneListResponse != null) {
                    // Clearing happens only once a response arrives, so a null response keeps the
                    // old list and its selection.
                    phoneList.clear();
                    isAllSelect=false;
                    //增加数据
                    if (!Util.isCollectionEmpty(mYunPhoneListResponse.UserPhones) && mYunPhoneListResponse.Page != null) {
                        phoneList.addAll(DeviceCache.sortDevices(mYunPhoneListResponse.UserPhones));
                    }
                    if (isFirstLoad){
                        isFirstLoad=false;
                        mView.showGroupList(phoneList,true);
                    }else {
                        mView.showGroupList(phoneList,false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * 移动到其他分组设备
     */
    @Override
    public void toMoveOtherGroup(){
        List<Long> selectPhoneIdList=new ArrayList<>();
        for (GuaGuaUserMobileDevice mGuaGuaUserMobileDevice:phoneList){
            if (mGuaGuaUserMobileDevice.isSelect){
                // Order ids are collected in list order; an empty selection still opens the move screen.
                selectPhoneIdList.add(mGuaGuaUserMobileDevice.DeviceOrderID);
            }
        }
        mView.toOtherGroupActivity(selectPhoneIdList,groupInfo);
    }


    @Override
    public void toSelectAll() {
        // The flag flips before the emptiness check, so on an empty list it still toggles while
        // the reported count is 0.
        isAllSelect=!isAllSelect;

        if(phoneList != null && phoneList.size() > 0){
            int selectCount=0;
            if(isAllSelect){
                // Example: with 5 phones and the flag now true, every item is marked and the count
                // sent is 5.
                selectCount=phoneList.size();
            }else{
                selectCount=0;
            }
            for(GuaGuaUserMobileDevice mPhone:phoneList){
                mPhone.isSelect = isAllSelect;
            }
            mView.showGroupList(phoneList,false);
            mView.toSetSelectCount(selectCount);
        }else{
            mView.toSetSelectCount(0);
        }
    }

    @Override
    public void onItemClick(int position) {
        //开启关闭选择
        phoneList.get(position).isSelect = !phoneList.get(position).isSelect;
        //统计选中数量
        int selectCount=0;
        // The count is rebuilt from the whole list each click, and isAllSelect is not updated
        // here.
        for(GuaGuaUserMobileDevice mPhone:phoneList){
            if(mPhone.isSelect){
                selectCount++;
            }
        }
        mView.updateItem(position,phoneList.get(position));
        mView.toSetSelectCount(selectCount);

    }
}

/*
 * Keeps the selection state for the batch device screen and does its server calls. init reads the
 * intent extras and fetches every group and phone. It then rebuilds the group list with only the
 * phones that pass the filter for the current command type, and may preselect one. The toggle
 * methods keep selectIds and selectBeanMap in step, both keyed by DeviceOrderID, and after each
 * change push the count, the id set and the changed rows to the view. toCommit sends the selected
 * ids as one command and closes the screen on a non-null response.
 */
package com.almenia.android.ui.function.yunphone.batch.select;

import android.os.Bundle;
import android.util.ArrayMap;

import com.blankj.utilcode.util.StringUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.utils.Util;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.DeviceSystemInfoBean;
import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;
import com.almenia.data.model.DeviceHelp;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

public class BatchSelectDevicesPresenter extends BatchSelectDevicesContract.Presenter {

    /**
     * Read from CommandType in init. It picks the filter in addFilterDevice, the extra fields in
     * applyCommandInfo and the extras read in initBundle. It stays 0 when init gets no bundle,
     * which leads to the default filter.
     */
    public int mCommandType;
    /**
     * Used only for command type 30: the image series a phone must have free, also copied into the
     * command.
     */
    public long currentImageSeries = 0;
    /**
     * For command type 40, -1 accepts any model; any other value admits only phones with that
     * ModelID.
     */
    public long currentModelID = -1;
    /**
     * For command type 40, -1 accepts any image type; any other value requires a matching
     * ImageType.
     */
    public long currentSystemCode = -1;
    private List<NewGroupManagerListBean> list = new ArrayList<>();
    /**
     * Flipped by each select-all tap. Per-group and per-device toggles leave it as it is.
     */
    private boolean isGroupSelectAll = false;
    /**
     * Selected DeviceOrderIDs. Every add or remove is paired with the same key in selectBeanMap,
     * so ids and device objects stay matched.
     */
    private Set<Long> selectIds = new HashSet<>();
    private ArrayMap<Long, UserMobileDevice> selectBeanMap = new ArrayMap<>();
    private boolean isOnlySelect = false;
    /**
     * Device order id to preselect for command type 40; 0 means none.
     */
    private long lastSelectId = 0;

    @Override
    public void setGroupAllSelect() {
        isGroupSelectAll = !isGroupSelectAll;
        setGroupAllSelect(isGroupSelectAll);
    }

    /**
     * Sets every group's flag and adds or removes every listed phone, then pushes ids, count and
     * the whole list in one pass. Single-select taps also call it with false to clear everything
     * first.
     */
    public void setGroupAllSelect(boolean select) {
        if (list != null) {
            for (NewGroupManagerListBean bean : list) {
                bean.isSelect = select;
                if (bean.userMobileDeviceList != null) {
                    for (UserMobileDevice userPhone : bean.userMobileDeviceList) {
                        if (select) {
                            selectIds.add(userPhone.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.put(userPhone.MobileDeviceInfo.DeviceOrderID, userPhone);
                        } else {
                            selectIds.remove(userPhone.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.remove(userPhone.MobileDeviceInfo.DeviceOrderID);
                        }
                    }
                }
            }
            mView.setAdapterSelectIds(selectIds);
            mView.setSelectCount(selectIds.size());
            mView.setGroupList(list);
        }
    }


    /**
     * 过滤设备（过滤符合批量执行指令的设备）
     */
    private void addFilterDevice(NewGroupManagerListBean bean, GroupInoAggData groupInfo, UserMobileDevice deviceInfo) {
        // Called once per phone for each group. A phone joins a group only when one of the group's
        // positive DeviceOrderIDs equals its id and it passes the rules of the current command
        // type. Each addition raises the group's DeviceCount, which init reset to 0.
        switch (mCommandType) {
            case 30:
                for (Long id : groupInfo.DeviceOrderIDs) {
                    if (id > 0 && deviceInfo.MobileDeviceInfo != null && deviceInfo.MobileDeviceInfo.DeviceOrderID == id) {
                        if (!deviceInfo.IsHide&&deviceInfo.MobileDeviceInfo.HealthState == 1) {
                            DeviceSystemInfoBean deviceSystemInfo = deviceInfo.DeviceSystemInfo;
                            // Type 30 needs a visible phone with HealthState 1 and at least one
                            // image entry not in use whose ImageSeries matches currentImageSeries.
                            // The break stops at the first match, so the phone is added once for
                            // that id.
                            if (deviceSystemInfo != null && !Util.isCollectionEmpty(deviceSystemInfo.DeviceSystemImageList)) {
                                for (DeviceSystemImageListBean imageListBean : deviceInfo.DeviceSystemInfo.DeviceSystemImageList) {
                                    if (!imageListBean.IsUseImage && imageListBean.ImageSeries == currentImageSeries) {
                                        bean.userMobileDeviceList.add(deviceInfo);
                                        bean.groupInfo.DeviceCount += 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 39:
                for (Long id : groupInfo.DeviceOrderIDs) {
                    if (id > 0 && deviceInfo.MobileDeviceInfo != null && deviceInfo.MobileDeviceInfo.DeviceOrderID == id) {
                        // Type 39 keeps visible phones with HealthState 1 whose ModelID is not 12.
                        if (!deviceInfo.IsHide&&deviceInfo.MobileDeviceInfo.HealthState == 1&&deviceInfo.ModelID!=12) {
                            bean.userMobileDeviceList.add(deviceInfo);
                            bean.groupInfo.DeviceCount += 1;
                        }
                    }
                }
                break;
            case 40: // 批量克隆过滤掉不是要求型号 和系统

                for (Long id : groupInfo.DeviceOrderIDs) {
                    if (id > 0 && deviceInfo.MobileDeviceInfo != null && deviceInfo.MobileDeviceInfo.DeviceOrderID == id) {
                        // Type 40 also drops phones that DeviceHelp.isJob accepts, phones with
                        // GetType 4, and phones whose ExpireTime is 3600 or less.
                        if (!deviceInfo.IsHide&&deviceInfo.MobileDeviceInfo.HealthState == 1
                                &&!DeviceHelp.isJob(deviceInfo.MobileDeviceInfo)
                                &&deviceInfo.GetType != 4&&deviceInfo.ExpireTime>3600) {
                            if(currentModelID !=-1){//如果是-1 选任意机型。非-1 选取对应的机型
                                if(deviceInfo.ModelID!=currentModelID){
                                    continue;
                                }
                            }
                            // Each continue moves on to the next id, so a mismatching phone is not
                            // added. Example: with currentModelID -1 and currentSystemCode 5, a
                            // phone of ImageType 3 passes the model check but is skipped here.
                            if(currentSystemCode !=-1){
                                if(!(deviceInfo.  ImageType==currentSystemCode)){
                                    continue;
                                }
                            }

                            bean.userMobileDeviceList.add(deviceInfo);
                            bean.groupInfo.DeviceCount += 1;
                            // This preselection happens while the list is built, after init
                            // cleared the selection, so it survives into the first display.
                            if(lastSelectId !=0 &&id==lastSelectId){
                                selectIds.add(lastSelectId);
                                selectBeanMap.put(id, deviceInfo);
                            }
                             }

                    }
                }
                break;
            default:
                for (Long id : groupInfo.DeviceOrderIDs) {
                    if (id > 0 && deviceInfo.MobileDeviceInfo != null && deviceInfo.MobileDeviceInfo.DeviceOrderID == id) {
                        if (!deviceInfo.IsHide) {
                            bean.userMobileDeviceList.add(deviceInfo);
                            bean.groupInfo.DeviceCount += 1;
                        }
                    }
                }
                break;
        }


    }

    /**
     * Only command type 30 adds a field, the image series read on entry. Other types send the ids
     * alone.
     */
    private void applyCommandInfo(CommandInfo cm) {
        switch (mCommandType) {
            case 30:
                cm.ImageSeries = currentImageSeries;
                break;
        }
    }

    private void initBundle(Bundle bundle) {
        switch (mCommandType) {
            case 30:
                currentImageSeries = bundle.getLong("ImageSeries");
                break;
            case 40:
                // A missing ModelID or SystemCode gives -1, which the type 40 filter reads as no
                // restriction. A missing lastSelect gives 0, meaning no preselection.
                currentModelID = bundle.getLong("ModelID",-1);
                currentSystemCode = bundle.getLong("SystemCode",-1);
                lastSelectId = bundle.getLong("lastSelect");
                break;

        }
    }

    @Override
    public void init(Bundle bundle) {
        // Without a bundle, the title, filters and single-select flag keep their defaults, and
        // type 0 selects the default filter.
        if (bundle != null) {
            mCommandType = bundle.getInt("CommandType");
            int title = bundle.getInt("CommandTitle");
            isOnlySelect = bundle.getBoolean("isOnlySelect");
            mView.setViewTitle(title);
            initBundle(bundle);
        }
        // Resets the count label before loading and shows the wait indicator, which both response
        // handlers dismiss.
        mView.setSelectCount(0);
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0, -1),
                 new Consumer<YunPhoneListResponse>() {
                    @Override
                    public void accept(YunPhoneListResponse data) throws Exception {
                        mView.dismissWait();
                        // The list and selection are rebuilt from scratch on each response. The
                        // only selection carried into the new list is the lastSelect preselection
                        // added during filtering.
                        list.clear();
                        selectIds.clear();
                        selectBeanMap.clear();
                        if (data != null) {
                            List<GroupInoAggData> groupList = data.GroupDevices;
                            if (groupList != null) {
                                for (GroupInoAggData groupInoAggData : groupList) {
                                    NewGroupManagerListBean bean = new NewGroupManagerListBean();
                                    bean.groupInfo = groupInoAggData;
                                    // The server's DeviceCount is discarded; addFilterDevice
                                    // recounts only the phones that pass the filter.
                                    bean.groupInfo.DeviceCount = 0;
                                    bean.userMobileDeviceList = new ArrayList<>();
                                    if (groupInoAggData.DeviceOrderIDs != null) {
                                        if(data.UserPhones != null) {
                                            for (UserMobileDevice deviceInfo : data.UserPhones) {
                                                if (deviceInfo.MobileDeviceInfo == null) continue;
                                                // Copies the top-level id into MobileDeviceInfo,
                                                // where the filters, the selection keys and
                                                // DeviceHelp read it.
                                                deviceInfo.MobileDeviceInfo.DeviceOrderID = deviceInfo.DeviceOrderID;
                                                // Runs for every phone inside each group's pass, so
                                                // this bookkeeping repeats once per group. JobState
                                                // 0 with HealthState 5 goes through
                                                // updateJobStateTime, whose returned object replaces
                                                // the phone. JobState 0 with HealthState 1 removes
                                                // the stored time, and any other pair stores the
                                                // current JobState.
                                                if (deviceInfo.MobileDeviceInfo.JobState == 0&&
                                                        deviceInfo.MobileDeviceInfo.HealthState==5) {
                                                    deviceInfo = ErrorManager.getInstance().updateJobStateTime(deviceInfo);
                                                }else if(deviceInfo.MobileDeviceInfo.HealthState==1&&deviceInfo.MobileDeviceInfo.JobState==0
                                                ) {
                                                    ErrorManager.getInstance().removeJobStateTime(deviceInfo.DeviceOrderID);
                                                }else{
                                                    ErrorManager.getInstance().saveJobStateTime(deviceInfo.DeviceOrderID,deviceInfo.MobileDeviceInfo.JobState);
                                                }

                                                 addFilterDevice(bean, groupInoAggData, deviceInfo);
                                            }
                                        }
                                    }
                                    // Groups are added even when empty or lacking DeviceOrderIDs,
                                    // so positions follow the server's order.
                                    list.add(bean);
                                }
                                ErrorManager.getInstance().saveJobStateTimeSp();
                            }
                            mView.setSelectCount(selectIds.size());
                            mView.setGroupList(list);
                            if (!selectIds.isEmpty()) {
                                mView.setAdapterSelectIds(selectIds);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable data) throws Exception {
                        // A failed load only removes the wait indicator; the list and selection
                        // stay as they were.
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public ArrayList<UserMobileDevice> selectDevices() {

        // A new list of the selected device objects, in the map's iteration order rather than the
        // order they were tapped.
        return new ArrayList<>(selectBeanMap.values());
    }

    @Override
    public Set<Long> selectIds() {
        // Returns the live set, not a copy, so a caller that changes it changes the selection.
        return selectIds;
    }

    @Override
    public void toChangeChildStatus(int groupPosition, int childPosition) {

        if (list != null) {
            if (list.get(groupPosition) != null && list.get(groupPosition).userMobileDeviceList != null && list.get(groupPosition).userMobileDeviceList.get(childPosition) != null) {

                if (!selectIds.contains(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID)) {
                    // In single-select mode everything is cleared first. That clear stands even
                    // when DeviceHelp.SelectDeviceCanDoJob rejects the phone and the method
                    // returns. Example: with phone A selected, tapping B clears A and then adds B,
                    // leaving a count of 1.
                    if (isOnlySelect){
                        setGroupAllSelect(false);
                        if (!DeviceHelp.SelectDeviceCanDoJob(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo)){
                            mView.showToast("当前云手机无法操作");
                            return;
                        }
                    }

                    selectIds.add(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.put(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID, list.get(groupPosition).userMobileDeviceList.get(childPosition));
                } else {
                    selectIds.remove(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.remove(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
                }
                // Only the tapped group's row is refreshed here; a single-select reset already
                // redrew the whole list through setGroupAllSelect.
                mView.setSelectCount(selectIds.size());
                mView.setAdapterSelectIds(selectIds);
                mView.setItemData(groupPosition, list.get(groupPosition));
            }

        }
    }

    
    @Override
    public void toChangeGroupSelectStatus(int groupPosition) {
        // Turning a group off removes all its phones' ids, even those picked one by one.
        list.get(groupPosition).isSelect = !list.get(groupPosition).isSelect;
        if (list.get(groupPosition).userMobileDeviceList != null) {
            if (list.get(groupPosition).isSelect) {
                for (UserMobileDevice useDevice : list.get(groupPosition).userMobileDeviceList) {
                    selectIds.add(useDevice.MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.put(useDevice.MobileDeviceInfo.DeviceOrderID, useDevice);
                }
            } else {
                for (UserMobileDevice useDevice : list.get(groupPosition).userMobileDeviceList) {
                    selectIds.remove(useDevice.MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.remove(useDevice.MobileDeviceInfo.DeviceOrderID);
                }
            }
        }
        mView.setSelectCount(selectIds.size());
        mView.setAdapterSelectIds(selectIds);
        mView.setItemData(groupPosition, list.get(groupPosition));
    }

    @Override
    public void toCommit() {
        if (selectIds.isEmpty()) {
            mView.showToast(StringUtils.getString(R.string.please_choose_host));
            return;
        }
        mView.showWait();
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        // The command gets a copy of the ids, so later changes to selectIds do not alter it.
        commandInfo.DeviceOrderIDs.addAll(selectIds);
        applyCommandInfo(commandInfo);
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(mCommandType, commandInfo),
                 new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo data) throws Exception {
                        mView.dismissWait();
                        // A null response leaves the screen open with the selection intact.
                        if (data != null) {
                            mView.commandSuccess();
                            // For command type 39, each selected phone is posted on the EventBus
                            // as a toAddHeartPhoneIds event with type 39 before the screen closes.
                            if (mCommandType == 39) {
                                List<UserMobileDevice> pds = selectDevices();
                                for (UserMobileDevice md : pds) {
                                    EventBus.getDefault().post(new Event.toAddHeartPhoneIds(md.MobileDeviceInfo, 39));
                                }
                            }
                            mView.toFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable data) throws Exception {
                        mView.dismissWait();
                    }
                });

    }


}

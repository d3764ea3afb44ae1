/*
 * Holds the chosen clone template and target devices, reports when both are present, and submits
 * the clone request. Each setter re-checks readiness, so onSetupCompleted can fire more than once
 * as the selection changes. startCloneDevice sends the device IDs with the template's
 * UserBackupDataID. On success it switches the view to cloning, records a job-state time for each
 * device, tags each device's ExtendJson with TaskCommand "29", and posts an EventBus event for it.
 * The template getters return 0 when no template is set.
 */
package com.almenia.android.ui.function.clone;

import android.annotation.SuppressLint;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.utils.JsonUtil;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.DeviceExtendJson;
import com.almenia.data.bean.resp.CloneTemplateInfo;
import com.almenia.data.bean.resp.CloningRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class ClonePhonePresenter extends ClonePhoneContract.Presenter{
    /**
     * Order IDs sent to the server. Set together with selectedDeviceList, in the same order.
     */
    private List<Long> selectedDevices; // 选中的设备
    /**
     * Full device objects, used only after a successful start to tag and announce each device.
     */
    private ArrayList<UserMobileDevice> selectedDeviceList; // 选中的设备
    private CloneTemplateInfo mCloneTemplateInfo;

    @SuppressLint("MissingPermission")
    @Override
    public void initData() {

    }

    /**
     * Runs after each setter so the view learns when the selection first becomes usable and on
     * every later change.
     */
    private void checkAndNotify(){
        if(isSetupComplete()){
            mView.onSetupCompleted();
        }
    }

    /**
     * True only with a template and at least one device ID. A template with an empty device list
     * gives false.
     */
    public boolean isSetupComplete() {
        return mCloneTemplateInfo != null && selectedDevices != null && !selectedDevices.isEmpty();
    }

    @Override
    public void setSelectedDevices(ArrayList<Long> selectedDevices, ArrayList<UserMobileDevice> selectedDeviceList){
        this.selectedDevices = selectedDevices;
        this.selectedDeviceList = selectedDeviceList;
        checkAndNotify();
    }

    @Override
    public void setSelectedTemplate(CloneTemplateInfo cloneTemplateInfo) {
        this.mCloneTemplateInfo = cloneTemplateInfo;
        checkAndNotify();
    }

    @Override
    public long getSelectedTemplateId() {
        // 0 means no template. The fragment relies on this to block device selection.
        return mCloneTemplateInfo != null ? mCloneTemplateInfo.ID : 0;
    }

    @Override
    public long getSelectedModelID() {
        return mCloneTemplateInfo != null ? mCloneTemplateInfo.ModelId : 0;
    }

    @Override
    public long getSelectedSystemCode() {
        return mCloneTemplateInfo != null ? mCloneTemplateInfo.SystemCode : 0;
    }

    @Override
    public void startCloneDevice() {
        // 提交到后台执行
        mView.showWait();
        // The request identifies the template by its UserBackupDataID, not its ID.
        mHttpTask.startTask(HttpManager.getInstance().UserCloneReloadData(selectedDevices, mCloneTemplateInfo.UserBackupDataID),
                new Consumer<CloningRespInfo>() {
                    @Override
                    public void accept(CloningRespInfo uploadingResp) throws Exception {
                        mView.dismissWait();
                        mView.switchToCloning();
                        // 添加克隆任务倒计时显示
                        for (Long orderId : selectedDevices) {
                            ErrorManager.getInstance().saveJobStateTime(orderId, 1129);
                        }

                        if (selectedDeviceList != null && selectedDeviceList.size() > 0) {
                            for (UserMobileDevice deviceInfo : selectedDeviceList) {
                                //开始任务 把任务标记为 29
                                DeviceExtendJson extendData = new DeviceExtendJson();
                                extendData.TaskCommand = "29";
                                // Overwrites each device's ExtendJson with an object that holds
                                // only TaskCommand "29". These are the same objects the fragment's
                                // device adapter shows.
                                deviceInfo.MobileDeviceInfo.ExtendJson = JsonUtil.toJson(extendData);

                                EventBus.getDefault().post(new Event.toAddHeartPhoneIds(deviceInfo.MobileDeviceInfo, 19));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the wait indicator is hidden. The selection is kept and
                        // the start button stays enabled, so the user can submit again.
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

}

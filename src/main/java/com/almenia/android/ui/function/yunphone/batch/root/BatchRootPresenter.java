/*
 * Decides, from the devices passed to the root screen, whether the app root tab is offered and
 * which root state to show. It then sends system root open or close commands for all of those
 * devices. initData must run first, because it fills deviceList and the flags that the later
 * button handlers and view calls depend on. A successful command shows a toast, posts an EventBus
 * event so other screens refresh, and closes the screen.
 */
package com.almenia.android.ui.function.yunphone.batch.root;

import android.os.Bundle;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.Util;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class BatchRootPresenter extends BatchRootContract.Presenter {
    /**
     * Replaced in initData by the "selectId" extra; stays empty when no extras were passed.
     */
    private ArrayList<UserMobileDevice> deviceList = new ArrayList<>();
    private boolean isCanAppRoot = true;//是否可进行应用root
    private boolean isDeviceInfo = false;//是否设备详情过来的
    private int deviceIsRoot = 0;//0 为多台设备状态未知、1为已root，2为未root

    /**
     * operation is 1 to open system root and 0 to close it. Both ID lists receive every device's
     * DeviceOrderID. Errors are shown as a toast, and the screen then stays open.
     */
    private void batchRoot(int operation) {
        CommandInfo requestBatchDeviceInfo = new CommandInfo();
        requestBatchDeviceInfo.MobileDevices = new ArrayList<>();
        requestBatchDeviceInfo.DeviceOrderIDs = new ArrayList<>();
        requestBatchDeviceInfo.RootStaus = operation;
        // Each device's DeviceOrderID goes into both lists, so three devices give two three-entry
        // lists in the same order.
        if(!Util.isCollectionEmpty(deviceList)) {
            for(UserMobileDevice userMobileDevice : deviceList) {
                requestBatchDeviceInfo.MobileDevices.add(userMobileDevice.DeviceOrderID);
                requestBatchDeviceInfo.DeviceOrderIDs.add(userMobileDevice.DeviceOrderID);
            }
        }

        // 19 is passed to toCommandChannel as given. The first consumer handles the response and
        // the second handles any failure.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(19,
                requestBatchDeviceInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo obj) throws Exception {
                //拿到当前刷新的桌面ID集合
                if(obj != null) {
                    List<Long> isXpIds = new ArrayList<>();
                    if(!Util.isCollectionEmpty(deviceList)) {
                        for(UserMobileDevice userMobileDevice : deviceList) {
                            if (userMobileDevice != null){
                                isXpIds.add(userMobileDevice.DeviceOrderID);
                            }
                        }
                    }

                    Toaster.show(BaseApplication.context().getString(R.string.devices_being_root_batches_toast));

                    // Only in the single-device case opened from device info is that device's
                    // cached IsRoot set to match the operation, true for 1 and false for 0, and
                    // posted with type 3. Every other case asks the main device list to refresh.
                    if (deviceList.size()==1&&isDeviceInfo) {
                        //如果是仅一台设备且为设备信息传来的，则更新设备信息列表
                        UserMobileDevice device = deviceList.get(0);
                        device.MobileDeviceInfo.IsRoot=operation==1;
                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(device.MobileDeviceInfo,3));
                    }else {
                        EventBus.getDefault().post(new Event.RefreshMainDevice());
                    }
                    mView.toFinish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toaster.show(throwable.getMessage());
            }
        });
    }

    @Override
    public void clickSystemClose() {
        // The statistics call is wrapped so that any exception from it is dropped and the root
        // command is still sent.
        try {
            collectData("Professional_systemRoot_close");
        }catch (Exception e){

        }
        batchRoot(0);
    }

    @Override
    public void clickSystemOpen() {
        try {
            collectData("Professional_systemRoot_open");
        }catch (Exception e){

        }
        batchRoot(1);
    }

    @Override
    public void collectData(String point) {
        StatisticsManager.getInstance().toCollectUserData(point);
    }

    @Override
    public void initData(Bundle bundle) {
        // For a single device, isCanAppRoot is cleared unless its model passes the "110103" check,
        // and deviceIsRoot is set from its IsRoot flag. With several devices the state stays 0.
        if(bundle != null) {
            deviceList = bundle.getParcelableArrayList("selectId");
            isDeviceInfo = bundle.getBoolean("isDeviceInfo");
            if(!Util.isCollectionEmpty(deviceList)) {
                if(deviceList.size() == 1) {
                    boolean xpModel = PreManager.getInstance().getModelIdFunction(deviceList.get(0).ModelID,"110103");
                    if(!xpModel) {
                        isCanAppRoot = false;
                    }
                    deviceIsRoot = deviceList.get(0).MobileDeviceInfo.IsRoot ? 1 : 2;
                }

                // Every device must also pass the "100301" check. The first failure clears
                // isCanAppRoot and stops the loop, so one unsupported device in a batch of five
                // hides the app tab for all of them.
                for(UserMobileDevice curDevice : deviceList) {
                    boolean rootModel = PreManager.getInstance()
                            .getModelIdFunction(curDevice.ModelID,"100301");
                    if(!rootModel) {
                        isCanAppRoot = false;
                        break;
                    }
                }
            }
        }
        // Order matters: setView builds the fragments that setDeviceIsRoot then looks up by
        // position.
        mView.setTitle(deviceList);
        mView.setView(isCanAppRoot);
        mView.setDeviceIsRoot(deviceIsRoot,isCanAppRoot);
    }

}

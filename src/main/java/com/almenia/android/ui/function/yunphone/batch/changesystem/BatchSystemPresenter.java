/*
 * Holds the selected devices and candidate system images for a system change, and sends the change
 * request. init reads the bundle, sets the title from the device count, drops any image whose
 * series equals noShowImageID and shows the rest. When no list was supplied, it shows three
 * built-in Android images instead. toCommit sends the order IDs of all devices with the chosen
 * series over command channel 30. On a non-null response it posts a device refresh and closes the
 * view.
 */
package com.almenia.android.ui.function.yunphone.batch.changesystem;

import android.os.Bundle;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.Util;
import com.hjq.toast.Toaster;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.MobileDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

public class BatchSystemPresenter extends BatchSystemContract.Presenter {

    private ArrayList<MobileDevice> deviceList = new ArrayList<>();
    private ArrayList<DeviceSystemImageListBean> systemList = new ArrayList<>();
    /**
     * Used only to build the built-in list when the bundle supplies none.
     */
    private HashMap<Long,DeviceSystemImageListBean> systemMap = new HashMap<>();

    /**
     * Series to hide from the list. The default -1, used when the bundle lacks the key, disables
     * filtering, because only values >= 0 are checked.
     */
    private long noShowImageID = -1;

    @Override
    public ArrayList<MobileDevice> getSelectDeviceList() {
        return deviceList;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Bundle bundle) {
        if(bundle != null){
            if(!Util.isCollectionEmpty(bundle.getParcelableArrayList("selectDevices"))){
                deviceList.addAll(bundle.getParcelableArrayList("selectDevices"));
            }
            if(!Util.isCollectionEmpty(bundle.getParcelableArrayList("systemList"))){
                systemList.addAll(bundle.getParcelableArrayList("systemList"));
            }
            noShowImageID = bundle.getLong("noShowImageID",-1);
        }

        mView. setBatchTitle(deviceList.size());

        if(!Util.isCollectionEmpty(systemList)){
            if(noShowImageID>=0){
                // Iterating backwards lets remove(i) shift later items without skipping any.
                // Example: series [10, 13, 13] with noShowImageID 13 removes index 2, then index
                // 1, leaving [10].
                for(int i=systemList.size()-1;i>=0;i--){
                    if(systemList.get(i).ImageSeries==noShowImageID){
                        systemList.remove(i);
                    }
                }
            }

            // If filtering removed every image, setList is never called and the view keeps its
            // empty list.
            if(!Util.isCollectionEmpty(systemList)) {
                mView.setList(systemList);
            }
        }else{
            // Fallback when no usable image list was passed, built from series 10, 13 and 14.
            DeviceSystemImageListBean system10 = new DeviceSystemImageListBean();
            system10.ImageSeries = 10L;
            system10.SystemName = "Android10";
            systemMap.put(10L,system10);

            DeviceSystemImageListBean system13 = new DeviceSystemImageListBean();
            system13.ImageSeries = 13L;
            system13.SystemName = "Android13";
            systemMap.put(13L,system13);

            DeviceSystemImageListBean system14 = new DeviceSystemImageListBean();
            system14.ImageSeries = 14L;
            system14.SystemName = "Android14";
            systemMap.put(14L,system14);

            // HashMap iteration order is not insertion order, so the row order of these three
            // entries is not fixed by the puts above.
            for( DeviceSystemImageListBean bean :systemMap.values()){
                systemList.add(bean);
            }

            mView.setList(systemList);
        }

    }

    @Override
    public void toCommit(long imageSeries) {
        // The wait view is dismissed by both the success and the failure consumer.
        mView.showWait();
        CommandInfo info = new CommandInfo();
        List<Long> deviceOrders = new ArrayList<>();
        for( MobileDevice mobileDevice:deviceList){
            deviceOrders.add(mobileDevice.DeviceOrderID);
        }
        info.DeviceOrderIDs = new ArrayList<>();
        info.DeviceOrderIDs.addAll(deviceOrders);
        info.ImageSeries = imageSeries;
        // Each order ID of the selected devices goes into the request; with an empty selection the
        // list is sent empty.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(30, info), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo value) throws Exception {
                mView.dismissWait();
                // A null response only dismisses the wait: no toast, no refresh event, and the
                // screen stays open.
                if (value != null) {
                    Toaster.show("正在切换系统");
                    EventBus.getDefault().post(new Event.RefreshMainDevice());
                    mView.toFinish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Errors only dismiss the wait and leave the screen open.
                mView.dismissWait();
            }
        });
    }


}

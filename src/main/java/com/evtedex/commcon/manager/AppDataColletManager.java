package com.evtedex.commcon.manager;

import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Reports the steps of a cloud-phone connection (connect start, signalling and media results) to
 * the service's data collection, tagged with the device being connected (setId).
 */
public class AppDataColletManager {

    private static final AppDataColletManager INSTANCE = new AppDataColletManager();

    private HttpTask mHttpTask;
    private long deviceOrderId;
    private long mobileDeviceId;

    public static AppDataColletManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
    }

    /**
     * The device later reports belong to; 0, 0 once the screen of the device is left.
     */
    public synchronized void setId(long deviceOrderId, long mobileDeviceId) {
        this.deviceOrderId = deviceOrderId;
        this.mobileDeviceId = mobileDeviceId;
    }

    public synchronized void toAppDataCollect(String dataType, String data) {
        init();
        mHttpTask.startTask(HttpManager.getInstance().toMediaCollectData(mobileDeviceId, deviceOrderId, dataType, data), new Consumer<Object>() {
            @Override
            public void accept(Object response) throws Exception {
                MLog.d("AppDataCollect", dataType + " sent");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error("AppDataCollect", throwable);
            }
        });
    }
}

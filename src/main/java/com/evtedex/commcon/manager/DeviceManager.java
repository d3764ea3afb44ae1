package com.evtedex.commcon.manager;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.almenia.data.bean.req.CollectDataReqInfo;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Reports the phone's hardware (maker, model, board, ROM, screen) to the service's data collection
 * once at start.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    private HttpTask mHttpTask;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void upload(Context context) {
        CollectDataReqInfo info = new CollectDataReqInfo();
        info.Vendor = Build.MANUFACTURER;
        info.PhoneModel = Build.MODEL;
        info.Motherboard = Build.BOARD;
        info.CPUModel = Build.HARDWARE;
        info.RomName = Build.DISPLAY;
        info.RomVersion = Build.VERSION.RELEASE;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.Resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        if (mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
        mHttpTask.startTask(HttpManager.getInstance().toCollectData("DeviceInfo", JsonUtil.toJson(info)), new Consumer<Object>() {
            @Override
            public void accept(Object response) throws Exception {
                MLog.d("DeviceManager", "device info sent");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error("DeviceManager", throwable);
            }
        });
    }
}

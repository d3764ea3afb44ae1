/*
 * Runs a one-second countdown for renew offers attached to devices, and pushes each remaining time
 * to the listener registered for that device. init stores the offer data and restarts a
 * self-rescheduling Handler task. On every tick it decrements the first offer of each device and
 * calls that device's LessTimeListener. It also answers whether a device has an offer and records
 * devices whose offer the user closed.
 */
package com.almenia.android.model;

import android.os.Handler;

import com.evtedex.utils.Util;
import com.almenia.data.bean.resp.ActDeviceSurplusTimeData;
import com.almenia.data.bean.resp.UserDeviceRenewActRespInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 跟随设备倒计时GP续费活动的提示的管理类
 */
public class RenewActManager {

    /**
     * Double-checked locking on the volatile field yields one instance; the no-argument Handler
     * below binds to the Looper of the thread that first calls getInstance.
     */
    private static volatile RenewActManager manager;
    //获取的GP续费活动返回的数据
    private UserDeviceRenewActRespInfo renewActInfo;


    //设备ID,时间回调,
    private HashMap<Long, LessTimeListener> timeListeners = new HashMap<>();
    /**
     * Device ids the user dismissed; this class offers no way to remove them.
     */
    private Set<Long> userCloseIDs = new HashSet<>();

    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Without data the tick does nothing but still reschedules itself, so the loop keeps
            // running after init.
            if (renewActInfo != null && !Util.isCollectionEmpty(renewActInfo.Devices)) {
                for (ActDeviceSurplusTimeData act : renewActInfo.Devices) {
                    if (Util.isCollectionEmpty(act.Acts) || act.Acts.get(0) == null) {
                        continue;
                    }

                    // Counts down only while positive, so the listener stops being called at zero.
                    // E.g. 3 gives calls with 2, 1, 0 on three ticks.
                    if (act.Acts.get(0).CountDownSec > 0) {
                        act.Acts.get(0).CountDownSec--;
                        if (timeListeners.get(act.DeviceOrderId) != null) {
                            timeListeners.get(act.DeviceOrderId).time(act.Acts.get(0).CountDownSec, act.Acts.get(0).UnlimitTime, act.Acts.get(0).SaleId);
                        }
                    }
                }
            }

            // The task reposts itself every second; only init removes pending posts.
            mHandler.postDelayed(runnable, 1000);
        }
    };


    //单例
    public static RenewActManager getInstance() {
        if (manager == null) {
            synchronized (RenewActManager.class) {
                if (manager == null) {
                    manager = new RenewActManager();
                }
            }
        }
        return manager;
    }


    /**
     * Replaces the data and cancels any pending tick before posting, so repeated calls restart one
     * chain instead of running several that would count faster.
     */
    public void init(UserDeviceRenewActRespInfo info) {
        this.renewActInfo = info;

        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        mHandler.postDelayed(runnable, 1000);
    }

    /**
     * True when any entry matches the device id, even one without offers.
     */
    public boolean hasRenewAct(long deviceID) {
        if (renewActInfo != null && !Util.isCollectionEmpty(renewActInfo.Devices)) {
            for (ActDeviceSurplusTimeData act : renewActInfo.Devices) {
                if (act.DeviceOrderId == deviceID) {
                    return true;
                }
            }
        }
        return false;
    }


    //添加监听
    public void addIDListener(long deviceID, LessTimeListener listener) {
        // One listener per device; a later add replaces the earlier one.
        if (timeListeners != null) {
            timeListeners.put(deviceID, listener);
        }
    }

    /**
     * Removes the entry whatever listener holds it.
     */
    public void removeIDListener(long deviceID) {
        if (timeListeners != null) {
            timeListeners.remove(deviceID);
        }
    }

    /**
     * Removes the device's listener only while it is still the given one, so an item leaving an
     * order does not drop the listener that another item has added for it since.
     */
    public void removeIDListener(long deviceID, LessTimeListener listener) {
        if (timeListeners != null && timeListeners.get(deviceID) == listener) {
            timeListeners.remove(deviceID);
        }
    }

    /**
     * Duplicates are harmless since this is a set.
     */
    public void addUserCloseID(long deviceID) {
        if (userCloseIDs != null) {
            userCloseIDs.add(deviceID);
        }
    }

    public boolean hasUserClose(long deviceID) {
        if (userCloseIDs != null) {
            return userCloseIDs.contains(deviceID);
        }
        return false;
    }


}

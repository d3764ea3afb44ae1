/*
 * Drives countdown listeners from one shared timer that ticks every 1000 ms. Each listener
 * registers with a TimeCfgInfo wrapped in a TimeCfgModifiedModel. On each tick the map is walked,
 * and a callback is called only when its model accepts the 1000 ms step. Calls must come in order:
 * init creates the timer helper and startTimeTask schedules it. stopTimeTask drops the helper, so
 * init is needed again before a restart. Ticks run on the executor thread while register and
 * unregister come from callers, so every map access locks on this.
 */
package com.evtedex.utils.time;

import com.evtedex.utils.log.MLog;

import java.util.HashMap;
import java.util.Map;

/************************************************************
 **@description 时间倒计时模型
 ************************************************************/

public class TimeCountDownModel {
    private static final String TAG = "TimeCountDownModel";
    /**
     * Keyed by callback, so registering the same callback again replaces its model with one built
     * from the new config.
     */
    private final Map<TimeCountDownCallBack, TimeCfgModifiedModel> mCallBackMaps = new HashMap<>();
    private TimingTaskUtil timingTaskUtil;
    //$延时时常
    private static final int DEF_DEALY_TIME = 1000; //延时时常

    //$定时器函数
    private void countdownTime() throws Exception {
        // Callbacks run while the lock is held. Java monitors are reentrant, so a callback that
        // registers or unregisters changes the map mid-iteration; the iterator then throws
        // ConcurrentModificationException, which intervalAction catches and logs.
        synchronized (this) {
            for (Map.Entry<TimeCountDownCallBack, TimeCfgModifiedModel> entity : mCallBackMaps.entrySet()) {
                if (entity == null) {
                    continue;
                }
                TimeCountDownCallBack callBack = entity.getKey();
                TimeCfgModifiedModel timeCfgModifiedModel = entity.getValue();
                if (callBack == null || timeCfgModifiedModel == null) {
                    continue;
                }
                if (timeCfgModifiedModel.isLegal(DEF_DEALY_TIME)) {
                    callBack.timeCountDown(timeCfgModifiedModel.getDelayCurrCount(), timeCfgModifiedModel.getDelayCurrTime());
                }
            }
        }
    }

    private TimingTaskUtil.TimingCallback callback = new TimingTaskUtil.TimingCallback() {
        @Override
        public void intervalAction() {
            try {
                // Any exception from a tick is logged here, so it never reaches the scheduler.
                countdownTime();
            } catch (Exception e) {
                MLog.error(TAG, e);
            }
        }
    };

    /**
     * Set true by startTimeTask only when a helper exists, and false by stopTimeTask.
     */
    private boolean isRuning;

    public boolean isRuning() {
        return isRuning;
    }

    /**
     * 销毁
     */
    public void onDestory() {
        stopTimeTask();
        clear();
    }

    /**
     * 清除
     */
    public void clear() {
        synchronized (this) {
            mCallBackMaps.clear();
        }
    }

    /**
     * 初始化
     */
    public void init() {
        //$定时器初始化
        if (timingTaskUtil == null) {
            timingTaskUtil = new TimingTaskUtil();
        }
    }

    /**
     * 注册倒计时监听
     *
     * @param cfgInfo
     * @param callBack
     */
    public void registered(TimeCfgInfo cfgInfo, TimeCountDownCallBack callBack) {
        synchronized (this) {
            mCallBackMaps.put(callBack, new TimeCfgModifiedModel(cfgInfo));
        }
    }

    /**
     * 反注册
     *
     * @param callBack
     */
    public void unregistered(TimeCountDownCallBack callBack) {
        synchronized (this) {
            mCallBackMaps.remove(callBack);
        }
    }

    //$开启定时任务
    public void startTimeTask() {
        // Without a prior init this does nothing and isRuning stays false.
        if (null != timingTaskUtil) {
            this.isRuning = true;
            timingTaskUtil.startTimingTask(DEF_DEALY_TIME, callback);
        }
    }

    //$停止定时任务
    public void stopTimeTask() {
        if (null != timingTaskUtil) {
            timingTaskUtil.endTimingTask();
            // Dropping the helper means a later startTimeTask is a no-op until init runs again.
            timingTaskUtil = null;
        }
        this.isRuning = false;
    }
}

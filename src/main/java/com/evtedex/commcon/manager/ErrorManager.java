package com.evtedex.commcon.manager;

import com.almenia.data.bean.buildbean.JobStateTimeItem;
import com.almenia.data.bean.buildbean.SpJobStateTime;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers, per device order, the job state and time at which the user last acted on a faulty
 * cloud phone (restart, reset, ...). A device that still reports a fault afterwards is shown the
 * "did it help?" panel (errorStatus 1) instead of the repair choices (errorStatus 0); a healthy
 * report forgets the record. Records are kept in preferences across starts.
 */
public class ErrorManager {

    private static final String SP_KEY = "sp_job_state_time";

    /** errorStatus of a faulty device nobody has acted on yet: offer the repair choices. */
    public static final int ERROR_STATUS_REPAIR = 0;
    /** errorStatus of a faulty device the user already acted on: ask whether the repair helped. */
    public static final int ERROR_STATUS_CONFIRM = 1;

    private static final ErrorManager INSTANCE = new ErrorManager();

    private final Map<Long, JobStateTimeItem> items = new LinkedHashMap<>();

    public static ErrorManager getInstance() {
        return INSTANCE;
    }

    /**
     * Records that the device order was acted on now, in the given job state.
     */
    public synchronized void saveJobStateTime(long deviceOrderId, int jobState) {
        JobStateTimeItem item = items.get(deviceOrderId);
        if (item == null) {
            item = new JobStateTimeItem();
            item.DeviceOrderID = deviceOrderId;
            items.put(deviceOrderId, item);
        }
        item.JobState = jobState;
        item.timestamp = System.currentTimeMillis();
    }

    /**
     * The device is healthy again: its record is dropped.
     */
    public synchronized void removeJobStateTime(long deviceOrderId) {
        items.remove(deviceOrderId);
    }

    /**
     * Sets the error panel of a device reporting a fault and returns it: the confirm panel when
     * the user acted on it before (counting one more confirmation), else the repair panel.
     */
    public synchronized UserMobileDevice updateJobStateTime(UserMobileDevice device) {
        if (device == null) {
            return null;
        }
        JobStateTimeItem item = items.get(device.DeviceOrderID);
        if (item == null) {
            device.errorStatus = ERROR_STATUS_REPAIR;
        } else {
            item.FaultConfirmCount++;
            device.errorStatus = ERROR_STATUS_CONFIRM;
        }
        return device;
    }

    /**
     * Saves the records to preferences.
     */
    public synchronized void saveJobStateTimeSp() {
        SpJobStateTime sp = new SpJobStateTime();
        sp.list = new ArrayList<>(items.values());
        SharedPreUtil.saveClass(BaseApplication.context(), SP_KEY, sp);
    }

    /**
     * Loads the records saved by saveJobStateTimeSp.
     */
    public synchronized void getJobStateTime() {
        SpJobStateTime sp = SharedPreUtil.jsonToClass(BaseApplication.context(), SP_KEY, SpJobStateTime.class);
        items.clear();
        if (sp != null && sp.list != null) {
            for (JobStateTimeItem item : sp.list) {
                items.put(item.DeviceOrderID, item);
            }
        }
    }
}

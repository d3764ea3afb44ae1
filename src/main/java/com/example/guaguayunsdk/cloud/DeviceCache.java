/*
 * Fetches the cloud phone list over HTTP, sorts it by a stored preference and overlays short-lived
 * local job states. It then publishes the list to GuaGuaUserManager and, for the full list only,
 * saves it as JSON per user. requestDevices runs processDeviceList on an io thread and delivers
 * the result or error to a DeviceListCallback on the main thread. registerLocalJob keeps a target
 * job state per device id in localJobs and posts an expiry task to the main Handler.
 * syncLocalJobStates applies those states to each fetched list until the server reports the same
 * state or the job expires.
 */
package com.example.guaguayunsdk.cloud;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.reactivex.Observable;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.GuaGuaMobileDevice;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.resp.GuaGuaYunPhoneListResponse;
import com.almenia.data.model.GuaGuaUserManager;
import com.almenia.data.model.UserManager;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 瓜瓜设备缓存层
 * 负责设备列表的网络请求、排序、本地任务状态和缓存管理
 */
public class DeviceCache {

    public static final String TAG = "GGDeviceRepository";
    public static final String PERF_TAG = "GuaguaHomePerf";
    public static final int SORT_BY_ORDER_ID = 1;
    public static final int SORT_BY_NAME = 2;
    public static final int SORT_BY_EXPIRE_TIME = 3;

    public static final int SORT_ASCENDING = 0;

    public static final int SORT_DESCENDING = 1;

    public static final int DEFAULT_SORT_TYPE = SORT_BY_EXPIRE_TIME;
    public static final String PREF_KEY_SORT = "pre_device_sort";
    public static final String PREF_KEY_SORT_TYPE = "pre_device_sort_type";

    public static final String CACHE_KEY_PREFIX = "gg_device_cache_v1";

    public static final long LOCAL_JOB_TIMEOUT = 30_000L;

    /**
     * Default lifetime in milliseconds used by registerDefaultLocalJob: 10 seconds.
     */
    public static final long LOCAL_JOB_DURATION = 10_000L;

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile DeviceCache sInstance;

    /**
     * Keyed by MobileDeviceID. It is concurrent because syncLocalJobStates reads and removes
     * entries on the io thread, while expiry tasks run on the main thread.
     */
    public final Map<Long, LocalJob> localJobs = new ConcurrentHashMap<>();

    /**
     * Expiry tasks posted here run on the main looper, so expireLocalJob always executes on the
     * main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DeviceCache getInstance() {
        if (sInstance == null) {
            synchronized (DeviceCache.class) {
                if (sInstance == null) {
                    sInstance = new DeviceCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Null-tolerant key extractors for the comparators in sortDevices. A null device sorts as 0 or
     * as an empty name.
     */
    public static long getDeviceOrderId(GuaGuaUserMobileDevice device) {
        return device == null ? 0 : device.DeviceOrderID;
    }

    public static String getMobileName(GuaGuaUserMobileDevice device) {
        if (device == null || device.MobileDeviceInfo == null || device.MobileDeviceInfo.MobileName == null) {
            return "";
        }
        return device.MobileDeviceInfo.MobileName;
    }

    public static long getExpireTime(GuaGuaUserMobileDevice device) {
        return device == null ? 0L : device.ExpireTime;
    }

    /**
     * Only SORT_DESCENDING reverses the order; any other stored value sorts ascending.
     */
    public static int getSortDirection() {
        return AppDataStore.with("spUtils").getInt(PREF_KEY_SORT, SORT_ASCENDING);
    }

    /**
     * Unknown stored types fall back to expire-time order in sortDevices.
     */
    public static int getSortType() {
        return AppDataStore.with("spUtils").getInt(PREF_KEY_SORT_TYPE, DEFAULT_SORT_TYPE);
    }

    public static void saveSortPreference(int direction, int type) {
        AppDataStore.NamespaceStore store = AppDataStore.with("spUtils");
        store.put(PREF_KEY_SORT, direction);
        store.put(PREF_KEY_SORT_TYPE, type);
    }

    /**
     * Sorts a copy, so the caller's list is untouched; null or empty input yields a new empty
     * list. Example: with SORT_BY_NAME and SORT_DESCENDING, the names "b", "A", "c" become "c",
     * "b", "A", because the comparison ignores case.
     */
    public static List<GuaGuaUserMobileDevice> sortDevices(List<GuaGuaUserMobileDevice> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        List<GuaGuaUserMobileDevice> sorted = new ArrayList<>(list);

        int type = getSortType();
        java.util.Comparator<GuaGuaUserMobileDevice> comparator;
        switch (type) {
            case SORT_BY_ORDER_ID:
                comparator = java.util.Comparator.comparingLong(DeviceCache::getDeviceOrderId);
                break;
            case SORT_BY_NAME:
                comparator = java.util.Comparator.comparing(DeviceCache::getMobileName, String.CASE_INSENSITIVE_ORDER);
                break;
            case SORT_BY_EXPIRE_TIME:
            default:
                comparator = java.util.Comparator.comparingLong(DeviceCache::getExpireTime);
                break;
        }

        int direction = getSortDirection();
        // List.sort is stable and the reversed comparator still returns 0 on ties, so equal
        // devices keep their incoming order in both directions.
        if (direction == SORT_DESCENDING) {
            comparator = comparator.reversed();
        }

        sorted.sort(comparator);
        return sorted;
    }

    /**
     * Returns a copy of the list that GuaGuaUserManager holds, which processDeviceList sets. It
     * never returns null.
     */
    public List<GuaGuaUserMobileDevice> getCachedDevices() {
        List<GuaGuaUserMobileDevice> cached = GuaGuaUserManager.getInstance().getUserMobileDeviceList();
        return cached != null ? new ArrayList<>(cached) : new ArrayList<>();
    }

    public interface DeviceListCallback {
        /**
         * 数据加载成功
         *
         * @param devices 设备列表
         */
        void onSuccess(List<GuaGuaUserMobileDevice> devices);

        /**
         * 数据加载失败
         *
         * @param error 错误信息
         */
        void onFailure(String error);
    }

    /**
     * Only the full list is persisted to disk. Group lists update the in-memory list but leave the
     * disk cache alone.
     */
    public Disposable fetchPreDevices(DeviceListCallback callback) {
        return requestDevices(HttpManager.getInstance().getGuaguaYunPhoneListPre(), callback, true);
    }

    public Disposable fetchGroupDevices(long groupId, DeviceListCallback callback) {
        return requestDevices(HttpManager.getInstance().getGuaguaYunGroupListPre(groupId), callback, false);
    }

    /**
     * Sorting, the local state overlay and the disk write all run on the io scheduler before the
     * switch to the main thread. Disposing the returned Disposable stops delivery to the callback.
     */
    public final Disposable requestDevices(Observable<GuaGuaYunPhoneListResponse> observable,
                                      DeviceListCallback callback,
                                      boolean persistCache) {
        return observable
                .subscribeOn(Schedulers.io())
                .map(response -> processResponse(persistCache, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devices -> notifySuccess(callback, devices),
                        throwable -> notifyFailure(callback, throwable));
    }

    private List processResponse(boolean persistCache, GuaGuaYunPhoneListResponse response) throws Exception {
        return processDeviceList(response, persistCache);
    }

    /**
     * Runs on the io thread when called through requestDevices. Local states are overlaid after
     * sorting and before the list is published and cached, so both memory and disk hold the
     * overlaid JobState values.
     */
    public final List<GuaGuaUserMobileDevice> processDeviceList(GuaGuaYunPhoneListResponse response, boolean persistCache) {
        long totalStartTime = SystemClock.elapsedRealtime();

        // Throwing here sends a null response to notifyFailure with this message.
        if (response == null) {
            throw new IllegalStateException("设备数据为空");
        }

        long sortStartTime = SystemClock.elapsedRealtime();
        // UserPhones may be null. sortDevices then returns an empty list, which clears the disk
        // cache below when persisting.
        List<GuaGuaUserMobileDevice> processedList = sortDevices(response.UserPhones);
        long sortDuration = SystemClock.elapsedRealtime() - sortStartTime;

        long localStateStartTime = SystemClock.elapsedRealtime();
        syncLocalJobStates(processedList);
        long localStateDuration = SystemClock.elapsedRealtime() - localStateStartTime;
        GuaGuaUserManager.getInstance().setUserMobileDeviceList(processedList);

        long cacheStartTime = SystemClock.elapsedRealtime();
        if (persistCache) {
            // An empty result wipes this user's entry instead of leaving stale data, because
            // saveDeviceCache ignores empty lists.
            if (processedList.isEmpty()) {
                clearDeviceCache();
            } else {
                saveDeviceCache(processedList);
            }
        }
        long cacheDuration = SystemClock.elapsedRealtime() - cacheStartTime;
        MLog.d(PERF_TAG, "设备列表后台处理完成：total=" + (SystemClock.elapsedRealtime() - totalStartTime)
                + "ms, sort=" + sortDuration + "ms, localState=" + localStateDuration
                + "ms, cache=" + cacheDuration + "ms, count=" + processedList.size()
                + ", persistCache=" + persistCache + ", thread=" + Thread.currentThread().getName());

        return processedList;
    }

    /**
     * Runs on the main thread and logs how long the callback took. When called from
     * requestDevices, devices comes from processDeviceList and is not null.
     */
    public static void notifySuccess(DeviceListCallback callback, List<GuaGuaUserMobileDevice> devices) throws Exception {
        long start = SystemClock.elapsedRealtime();
        if (callback != null) {
            callback.onSuccess(devices);
        }
        long elapsed = SystemClock.elapsedRealtime() - start;
        MLog.d(PERF_TAG, "设备列表主线程派发完成：耗时=" + elapsed + "ms, count=" + devices.size());
    }

    /**
     * Falls back to a generic message when the throwable has a null or empty message.
     */
    public static void notifyFailure(DeviceListCallback callback, Throwable throwable) throws Exception {
        String error = throwable.getMessage();
        MLog.e(TAG, "瓜瓜设备列表请求失败：" + (error != null ? error : throwable));
        if (callback != null) {
            callback.onFailure(error == null || error.isEmpty() ? "设备加载失败" : error);
        }
    }

    /**
     * Returns without writing when the user id is not positive or the list is null or empty.
     * Serialization errors are logged, not thrown.
     */
    public void saveDeviceCache(List<GuaGuaUserMobileDevice> devices) {
        long userId = UserManager.getInstance().getUserId();
        if (userId <= 0 || devices == null || devices.isEmpty()) {
            return;
        }
        try {
            AppDataStore.with("spUtils").put(getCacheKey(userId), JsonUtil.toJson(devices));
        } catch (Exception e) {
            MLog.e(TAG, "保存瓜瓜设备磁盘缓存失败：" + e.getMessage());
        }
    }

    /**
     * Reads the JSON written by saveDeviceCache. Missing, empty, unparsable or null-parsed data
     * all yield an empty list, so callers never get null.
     */
    public List<GuaGuaUserMobileDevice> loadDeviceCache(long userId) {
        long startTime = SystemClock.elapsedRealtime();
        if (userId <= 0) {
            return new ArrayList<>();
        }
        String json = AppDataStore.with("spUtils").getString(getCacheKey(userId), "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<GuaGuaUserMobileDevice> devices = JsonUtil.parseToList(json, GuaGuaUserMobileDevice.class);
            if (devices == null) {
                devices = new ArrayList<>();
            }
            long costTime = SystemClock.elapsedRealtime() - startTime;
            MLog.d(PERF_TAG, "读取设备磁盘缓存完成：耗时=" + costTime + "ms, count=" + devices.size()
                    + ", jsonLength=" + json.length() + ", thread=" + Thread.currentThread().getName());
            return devices;
        } catch (Exception e) {
            MLog.e(TAG, "读取瓜瓜设备磁盘缓存失败：" + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Example: user 42 maps to "gg_device_cache_v1_42", so each user has a separate entry.
     */
    public final String getCacheKey(long userId) {
        return CACHE_KEY_PREFIX + "_" + userId;
    }

    /**
     * Stores an empty string rather than removing the key; loadDeviceCache treats that as having
     * no cache.
     */
    public final void clearDeviceCache() {
        long userId = UserManager.getInstance().getUserId();
        if (userId <= 0) {
            return;
        }
        AppDataStore.with("spUtils").put(getCacheKey(userId), "");
    }

    public void registerDefaultLocalJob(long deviceId) {
        registerLocalJob(deviceId, 3, LOCAL_JOB_DURATION);
    }

    /**
     * Replaces any existing job for the device and cancels its pending expiry task first.
     * Non-positive ids or durations are ignored.
     */
    public void registerLocalJob(long deviceId, int jobState, long duration) {
        if (deviceId <= 0 || duration <= 0) {
            return;
        }
        LocalJob oldJob = localJobs.remove(deviceId);
        if (oldJob != null) {
            mainHandler.removeCallbacks(oldJob.removeTask);
        }

        // expireAt uses wall-clock time while the Handler delay uses uptime. syncLocalJobStates
        // therefore checks expireAt itself and can drop a job before its timer fires.
        long expireAt = System.currentTimeMillis() + duration;
        LocalJob localJob = new LocalJob(jobState, expireAt);
        // The task captures this exact LocalJob, so on expiry it removes only this entry and not a
        // later registration for the same device.
        localJob.removeTask = () -> expireLocalJob(deviceId, localJob, jobState);
        localJobs.put(deviceId, localJob);
        mainHandler.postDelayed(localJob.removeTask, duration);
        MLog.d(TAG, "瓜瓜登记本地任务状态：deviceId=" + deviceId + ", jobState=" + jobState
                + ", duration=" + duration);
    }

    /**
     * Removes the job and its timer without posting the expiry event.
     */
    public void cancelLocalJob(long deviceId) {
        LocalJob localJob = localJobs.remove(deviceId);
        if (localJob != null) {
            mainHandler.removeCallbacks(localJob.removeTask);
        }
    }

    /**
     * Changes JobState on the given devices in place.
     */
    public final void syncLocalJobStates(List<GuaGuaUserMobileDevice> devices) {
        if (devices == null || devices.isEmpty()) {
            return;
        }

        long now = System.currentTimeMillis();
        for (GuaGuaUserMobileDevice devicePair : devices) {
            if (devicePair == null || devicePair.MobileDeviceInfo == null) {
                continue;
            }
            long deviceId = devicePair.MobileDeviceInfo.MobileDeviceID;
            LocalJob localJob = localJobs.get(deviceId);
            if (localJob == null) {
                continue;
            }
            // An expired job is dropped without an overlay and without the EventBus event that
            // expireLocalJob posts.
            if (localJob.expireAt <= now) {
                // The two-argument remove succeeds only if the map still holds this job, so a
                // newer registration made in the meantime is kept.
                if (localJobs.remove(deviceId, localJob)) {
                    mainHandler.removeCallbacks(localJob.removeTask);
                }
                continue;
            }

            // 服务端已确认本地目标状态后，由服务端状态接管展示，本地状态任务完成注销。
            if (devicePair.MobileDeviceInfo.JobState == localJob.jobState) {
                if (localJobs.remove(deviceId, localJob)) {
                    mainHandler.removeCallbacks(localJob.removeTask);
                }
                MLog.d(TAG, "瓜瓜服务端已确认状态，移交服务端管理：deviceId=" + deviceId
                        + ", jobState=" + localJob.jobState);
                continue;
            }

            // 服务端状态未跟上时继续用本地状态占位。
            devicePair.MobileDeviceInfo.JobState = localJob.jobState;
        }
    }

    /**
     * Posts the event only when this job was still the registered one, so jobs that were replaced,
     * cancelled or already removed by syncLocalJobStates stay silent.
     */
    private void expireLocalJob(long deviceId, LocalJob localJob, int fallbackJobState) {
        if (localJobs.remove(deviceId, localJob)) {
            EventBus.getDefault().post(new Event.GuaguaLocalDeviceStateExpired(deviceId));
            MLog.d(TAG, "瓜瓜本地任务状态到期移除：deviceId=" + deviceId + ", jobState=" + fallbackJobState);
        }
    }

    /**
     * Pairs a target job state with its wall-clock deadline. removeTask is set after construction
     * because its lambda needs the job itself.
     */
    public static class LocalJob {
        public final int jobState;
        public final long expireAt;
        public Runnable removeTask;

        public LocalJob(int jobState, long expireAt) {
            this.jobState = jobState;
            this.expireAt = expireAt;
        }
    }
}

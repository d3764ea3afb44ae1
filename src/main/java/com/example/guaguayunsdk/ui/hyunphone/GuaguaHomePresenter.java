/*
 * Drives the cloud-phone home screen: it initializes the SDK once, makes sure a Guagua session
 * exists for the current user, then loads the current group's devices through DeviceCache and
 * rebuilds the model-name tabs from the cache. A main-thread Handler runs a 60-second heartbeat
 * that repeats the same load while the page is visible. The loading flag and refreshDisposable
 * keep this presenter to one device fetch at a time. Device actions go through HttpManager or
 * SocketConnector and report back to the view, mostly checking first that the view is still
 * attached. unsubscribe stops the heartbeat and cancels the pending fetch before the base cleanup.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.api.HttpError;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.AppDataColletManager;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.example.guaguayunsdk.cloud.DeviceCache;
import com.guaguayun.sdk.R;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.GuaguaBootstrapState;
import com.almenia.cloud.service.GuaguaBootstrapStatus;
import com.almenia.cloud.service.GuaguaCloudProvider;
import com.almenia.cloud.service.MasterIdentity;
import com.almenia.data.bean.resp.DeviceGroupListResponse;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.GuaGuaDeviceConnectRespInfo;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;
import com.almenia.data.model.GuaGuaUserManager;
import com.almenia.data.model.UserManager;
import app.screenshot.SocketConnector;
import com.evtedex.commcon.config.AppPageUrlConfig;
import com.evtedex.commcon.manager.UserSessionStore;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GuaguaHomePresenter extends DeviceGroupContract.Presenter {
    public static final String TAG = "GuaguaHomePerf";
    /**
     * Delay between heartbeat refreshes: 60 × 1000 = 60000 ms.
     */
    public static final long HEART_INTERVAL_MS = 60L * 1000L;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public List<GroupInfo> groups = new ArrayList<>();
    /**
     * Set while a fetchDeviceList request is pending so that overlapping calls return early; both
     * callbacks and unsubscribe clear it.
     */
    public boolean loading = false;
    public io.reactivex.disposables.Disposable refreshDisposable;
    /**
     * Set only after every init step has run, so initSdk does its work once per presenter.
     */
    public boolean sdkInitialized;
    /**
     * Starts true so that initData starts the heartbeat; setSelectAll changes it.
     */
    public boolean pageVisible = true;
    /**
     * Holds the single pending heartbeat so that stopHeart can remove it from mainHandler.
     */
    public Runnable heartbeatRunnable;

    /**
     * Null means no group is chosen; fetchDeviceList then asks for group ID 0.
     */
    public GroupInfo currentGroup;

    // 心跳：页面可见时定时刷新列表
    private class MyRunnable implements Runnable {
        /**
         * Refreshes first, then posts itself again. Because it reposts the same object that
         * heartbeatRunnable holds, removeCallbacks in stopHeart also cancels the next run.
         */
        @Override
        public void run() {
            if (mView != null) {
                refreshList();
            }
            if (pageVisible && mView != null) {
                mainHandler.postDelayed(this, HEART_INTERVAL_MS);
            }
        }
    }

    private void showDeviceJobProgress(int index, int size, String name) {
        if (mView != null) {
            mView.showOperationResult(index + 1, size, name);
        }
    }

    /**
     * The two values go straight to the view's showProgress.
     */
    private void notifyProgress(int current , int max) {
        if (mView != null) {
            mView.showProgress(current, max);
        }

    }

    /**
     * Called after each per-device result; it does nothing until success plus fail reaches size.
     * For example, size 3 with 2 successes and 0 failures returns, and a third result posts the
     * totals. It passes success as the first value and fail as the second.
     */
    public final void notifyIfAllDone(int success, int fail, int size) {
        if (success + fail < size) {
            return;
        }
        mainHandler.post(() -> notifyProgress(success, fail));
    }

    public final void initSdk() {
        if (sdkInitialized) {
            return;
        }
        // Needs the view's context; without one it returns before setting sdkInitialized, so the
        // next call tries again.
        Context context = mView != null ? mView.getContext2() : null;
        if (context == null) {
            return;
        }
        long startMs = SystemClock.elapsedRealtime();
        HttpManager.getInstance().initguagua();
        //初始化URL
        AppPageUrlConfig.getInstance().init();

        GuaGuaUserManager.getInstance().init(context.getApplicationContext());

        UserSessionStore.getInstance().init();
        //初始化收集埋点
        AppDataColletManager.getInstance().init();

        sdkInitialized = true;
        MLog.d(TAG, "瓜瓜群控 SDK 初始化完成：耗时=" + (SystemClock.elapsedRealtime() - startMs) + "ms");
    }

    public final void fetchDeviceList() {
        // A second call while a fetch is pending is dropped rather than queued.
        if (loading) return;
        loading = true;

        refreshDisposable = DeviceCache.getInstance()
                .fetchGroupDevices(currentGroup ==null?0:currentGroup.ID, new DeviceCache.DeviceListCallback() {
                    @Override
                    public void onSuccess(List<GuaGuaUserMobileDevice> result) {
                        loading = false;
                        refreshDisposable = null;
                        if (mView != null) {
                            // Shows the filtered devices first. refreshGroups then reads the cache
                            // that this fetch has just filled.
                            mView.showFilteredDevices(result);
                        }
                        refreshGroups();
                    }

                    @Override
                    public void onFailure(String message) {
                        loading = false;
                        refreshDisposable = null;
                        if (mView == null) {
                            return;
                        }
                        // Shows the toast through mainHandler so that it is not tied to the thread
                        // the callback runs on.
                        mainHandler.post(() -> ToastUtils.showShort("刷新失败"));
                    }
                });
    }

    /**
     * Chooses how to load. With no provider registered, it fetches directly. If the session is
     * READY and belongs to the current user ID, it fetches directly. With a positive user ID and a
     * non-empty JWT, it bootstraps first and fetches from onBootstrapState. In every other case it
     * fetches without a session.
     */
    public final void ensureSessionAndLoad() {
        initSdk();
        GuaguaCloudProvider provider = com.almenia.cloud.service.ServiceRegistry.getInstance()
                .find(CloudProduct.GUAGUA, GuaguaCloudProvider.class);
        if (provider == null) {
            fetchDeviceList();
            return;
        }
        long currentUserId = UserManager.getInstance().getUserId();
        GuaguaBootstrapState sessionState = provider.getSessionState();
        if (sessionState != null
                && sessionState.getStatus() == GuaguaBootstrapStatus.READY
                && sessionState.getMasterUserId() == currentUserId) {
            fetchDeviceList();
            return;
        }
        String jwtToken = UserManager.getInstance().getJWTToken();
        if (currentUserId > 0L && !TextUtils.isEmpty(jwtToken)) {
            provider.bootstrap(new MasterIdentity(currentUserId, jwtToken), this::onBootstrapState);
            return;
        }
        fetchDeviceList();
    }

    /**
     * A DISABLED status only adds a toast; the device list is still fetched. Nothing happens once
     * the view is detached.
     */
    private void onBootstrapState(GuaguaBootstrapState state) {
        if (mView == null) {
            return;
        }
        if (state.getStatus() == GuaguaBootstrapStatus.DISABLED) {
            ToastUtils.showShort(R.string.guagua_account_disabled_message);
        }
        fetchDeviceList();
    }

    public final void stopHeart() {
        if (heartbeatRunnable != null) {
            mainHandler.removeCallbacks(heartbeatRunnable);
            heartbeatRunnable = null;
            MLog.d(TAG, "停止瓜瓜群控心跳");
        }
    }

    @Override
    public void moveDevices(List<GuaGuaUserMobileDevice> devices) {
        if (devices == null || devices.isEmpty()) {
            ToastUtils.showShort("请先选择设备");
            return;
        }
        int size = devices.size();
        int[] success = {0};
        int[] fail = {0};
        for (GuaGuaUserMobileDevice device : devices) {
            // This loop skips null entries. In the loop below, a null device or null info throws
            // inside the try and is counted as a failure.
            if (device == null || device.MobileDeviceInfo == null) continue;
            device.MobileDeviceInfo.JobState = 3;
            DeviceCache.getInstance()
                    .registerLocalJob(device.MobileDeviceInfo.MobileDeviceID, 3, 10_000L);

        }
        if (mView != null) {
            mView.showDevices(devices);
        }

        for (int i = 0; i < devices.size(); i++) {
            GuaGuaUserMobileDevice device = devices.get(i);
            final int index = i;
            final String name = device != null && device.MobileDeviceInfo != null ? device.MobileDeviceInfo.MobileName : "未知";
            mainHandler.post(() -> showDeviceJobProgress(index, size, name));

            try {
                String token = "";
                // Uses the second DeviceToken entry only when the list has at least two entries;
                // otherwise the token stays empty.
                if (device.MobileDeviceInfo != null
                        && device.MobileDeviceInfo.DeviceToken != null
                        && device.MobileDeviceInfo.DeviceToken.size() > 1) {
                    token = device.MobileDeviceInfo.DeviceToken.get(1).AccessToken;
                }
                SocketConnector.getInstance().connect2(
                        device.MobileDeviceInfo.MobileDeviceID,
                        device.MobileDeviceInfo.LocalIP,
                        device.MobileDeviceInfo.WebRTCPort,
                        token,
                        new SocketConnector.MessageCallback() {
                            @Override
                            public void onResult(String response) {
                                success[0]++;
                                notifyIfAllDone(success[0], fail[0], size);
                            }
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
                fail[0]++;
                notifyIfAllDone(success[0], fail[0], size);
            }
        }
    }

    @Override
    public void clearSelection() {
        // Clears nothing directly; it reruns the session check and the device load.
        ensureSessionAndLoad();
    }

    @Override
    public String getSearchKey() {
        return currentGroup != null ? currentGroup.Name : "";
    }

    @Override
    public void refreshGroups() {
        List<GuaGuaUserMobileDevice> cached =
                DeviceCache.getInstance().getCachedDevices();
        Set<String> modelNames = new LinkedHashSet<>();
        if (cached != null) {
            for (GuaGuaUserMobileDevice d : cached) {
                String name = d.ModelName;
                if (name != null && !name.isEmpty()) {
                    modelNames.add(d.ModelName);
                }
            }
        }

        List<String> groupNames = new ArrayList<>();
        groupNames.add("全部云手机");
        groupNames.addAll(modelNames);

        if (mView != null) {
            mView.showSelectedDevices(
                    groupNames,
                    0
            );
        }
    }

    @Override
    public void selectGroup(long deviceId) {

        List<GuaGuaUserMobileDevice> list = new ArrayList<>();
        List<GuaGuaUserMobileDevice> cached = DeviceCache.getInstance().getCachedDevices();
        if (cached != null) {
            for (GuaGuaUserMobileDevice device : cached) {
                if (device == null || device.MobileDeviceInfo == null) continue;
                if (device.MobileDeviceInfo.MobileDeviceID == deviceId) {
                    device.MobileDeviceInfo.JobState = 3;
                    list.add(device);
                    break;
                }
            }
        }
        if (list.isEmpty() || mView == null) {
            MLog.e("连接排查", "markDeviceRestarting 未找到设备或视图不可用：deviceId=" + deviceId);
            return;
        }
        mView.showDevices(list);
    }

    @Override
    public void deleteGroup(GroupInfo item) {

        currentGroup = item;
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        if (pageVisible == selectAll) {
            return;
        }
        pageVisible = selectAll;
        if (pageVisible) {
            startHeart();
        } else {
            stopHeart();
        }
        MLog.d(TAG, "更新瓜瓜群控可见状态：pageVisible=" + pageVisible);
    }

    @Override
    public void renameDevice(GuaGuaUserMobileDevice device, String userDefineName) {
        if (device != null && device.MobileDeviceInfo != null && !TextUtils.isEmpty(userDefineName)) {
            this.mHttpTask.startTask(HttpManager.getInstance()
                            .ChangeGuaguaName(device, userDefineName),
                    new io.reactivex.functions.Consumer<YunPhoneListResponse>() {
                        @Override
                        public void accept(YunPhoneListResponse yunPhoneListResponse) throws Exception {
                            device.MobileDeviceInfo.MobileName = userDefineName;
                            if (mView != null) {
                                mView.showDeviceDetail(device);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mView != null) {
                                mainHandler.post(() -> ToastUtils.showShort("修改名称失败"));
                            }
                        }
                    });
        }
    }


    @Override
    public void removeDevice(GuaGuaUserMobileDevice userMobileDevice) {
        if (this.mHttpTask != null) {
            this.mHttpTask.startTask(HttpManager.getInstance().toGuaGuaConnectPhone(userMobileDevice.DeviceOrderID, userMobileDevice.MobileDeviceInfo.MobileDeviceID), new io.reactivex.functions.Consumer<GuaGuaDeviceConnectRespInfo>() {
                public void accept(GuaGuaDeviceConnectRespInfo guaGuaDeviceConnectRespInfo) throws Exception {
                    if (guaGuaDeviceConnectRespInfo != null && guaGuaDeviceConnectRespInfo.MobileDeviceInfo != null) {
                        AppDataColletManager.getInstance().setId(userMobileDevice.DeviceOrderID, guaGuaDeviceConnectRespInfo.MobileDeviceInfo.MobileDeviceID);
                        mView.showDevice(userMobileDevice);
                    } else {
                        ToastUtils.showLong("设备为空请稍后再试");

                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                public void accept(Throwable throwable) throws Exception {
                    if (throwable instanceof HttpError) {
                        HttpError httpError = (HttpError) throwable;
                        if (httpError.wrapper != null && !StringUtil.isBlank(httpError.wrapper.Msg)) {
                            String str = httpError.wrapper.Msg;
                            ToastUtils.showShort(str);
                        }
                    }
                    MLog.d("进入云机接口异常" + throwable.getMessage());
                }
            });
        }

    }

    @Override
    public void initData() {
        ensureSessionAndLoad();
        if (pageVisible) {
            startHeart();
        }

    }

    @Override
    public void refreshList() {
        ensureSessionAndLoad();
    }

    public final void startHeart() {
        // Removes any earlier runnable first, so only one heartbeat is ever pending.
        stopHeart();
        if (!pageVisible || mView == null) {
            return;
        }
        heartbeatRunnable = new MyRunnable();
        mainHandler.postDelayed(heartbeatRunnable, HEART_INTERVAL_MS);
        MLog.d(TAG, "启动瓜瓜群控心跳：interval=" + HEART_INTERVAL_MS + "ms");
    }

    @Override
    public void toGetDeviceGroupList() {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getGuaguaDeviceGroupList(),
                new io.reactivex.functions.Consumer<DeviceGroupListResponse>() {
                    @Override
                    public void accept(DeviceGroupListResponse data) throws Exception {
                        mView.dismissWait();
                        if (data != null && data.GroupDatas != null) {
                            groups.clear();
                            groups.addAll(data.GroupDatas);
                            int totalCount = 0;
                            for (GroupInfo groupInfo : groups) {
                                totalCount += groupInfo.DeviceCount;
                            }
                            mView.showDeviceGroupList(groups, totalCount, currentGroup);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.dismissWait();

                    }
                });
    }

    @Override
    public void unsubscribe() {
        stopHeart();

        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        refreshDisposable = null;
        loading = false;

        super.unsubscribe();
    }


}

/*
 * Tracks which phones have a VPN configuration enabled, grouping them in a map from configuration
 * ID to device list, and answers status queries by checking that map. The map is rebuilt from a
 * full list, merged one device at a time, or changed when a device moves from one configuration ID
 * to another. A second path builds one deferred Observable per device; when subscribed, it opens a
 * command-client connection and sends a screen-capture request. It then emits the device's
 * configuration ID if the reply reports vpnstatus "1", or 0 otherwise. Those observables and their
 * client models stay in lists until clearCallbacks empties them, and a single shared instance
 * comes from getInstance.
 */
package com.almenia.android.model.vpnstate;


import com.base.cmd.connect.client.CmdClinetSimpleMoreCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleVpnModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdScreenCapInfo;
import com.base.cmd.data.resp.CmdScreenCapRespInfo;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;


/**
 * Holds its state in instance fields, so callers are expected to reach it through getInstance
 * rather than by constructing their own copies.
 */
public class VPNStatusManager {

    // 开启VPN的手机设备
    private final HashMap<Long, List<UserMobileDevice>> mYunPhoneEnabledVPNs = new HashMap<>();

    // Cmd检测的请求任务
    private final List<Observable<Long>> deviceObservables = new ArrayList<>();

    /**
     * Answers from the cached map only: true when at least one device is listed under vpnConfigId,
     * and false for a missing or empty entry.
     */
    public void reqVpnStatus(long vpnConfigId, VPNStatusCallback< Boolean> callback) {
        List<UserMobileDevice> onlineMobileDevices = this.mYunPhoneEnabledVPNs.get(vpnConfigId);
        if (onlineMobileDevices == null || onlineMobileDevices.isEmpty()) {
            if (callback != null) {
                callback.onCompleted(false);
            }
        } else if (callback != null) {
            callback.onCompleted(true);
        }
    }

    /**
     * Inserts only when the configuration ID has no list yet. When a list exists, entries with the
     * same DeviceOrderID get the new name and ID, and a device that is not already in the list is
     * not added.
     */
    public void updateEnabledVPN(UserMobileDevice device) {
        if (device == null)
            return;

        List<UserMobileDevice> devices = this.mYunPhoneEnabledVPNs.get(device.UserVpnConfigID);
        if (devices == null) {
            if (devices == null) {
                devices = new ArrayList<>();
            }
            devices.add(device);
            this.mYunPhoneEnabledVPNs.put(device.UserVpnConfigID, devices);
        } else {
            for (UserMobileDevice userMobileDevice : devices) {
                if (userMobileDevice.DeviceOrderID == device.DeviceOrderID) {
                    userMobileDevice.UserVpnConfigName = device.UserVpnConfigName;
                    userMobileDevice.UserVpnConfigID = device.UserVpnConfigID;
                }
            }
        }
    }

    /**
     * Keeps the order of ids and adds an ID once per occurrence in ids. For example, ids [3, 8]
     * where only 8 has devices gives [8]; when none have devices, the callback receives null
     * rather than an empty list.
     */
    public void reqVpnStatus(List<Long> ids, VPNStatusCallback<List<Long>> callback) {
        List<UserMobileDevice> onlineMobileDevices = new ArrayList<>();
        List<Long> vpnConfigIdsOnLine = new ArrayList<>();
        for (long vpnConfigId : ids) {
            List<UserMobileDevice> userMobileDevices = this.mYunPhoneEnabledVPNs.get(vpnConfigId);
            if (userMobileDevices != null && userMobileDevices.size() > 0) {
                onlineMobileDevices.addAll(userMobileDevices);
                vpnConfigIdsOnLine.add(vpnConfigId);
            }
        }
        if (onlineMobileDevices.size() == 0) {
            if (callback != null) {
                callback.onCompleted(null);
            }
        } else if (callback != null) {
            callback.onCompleted(vpnConfigIdsOnLine);
        }
    }

    /**
     * Moves a device between configurations. For example, order 9 moving from oldId 5 to 7 is
     * removed from 5's list, and that key is dropped if the list empties. Order 9 is then appended
     * to 7's list, or a new list is created for 7. An oldId of 0 skips the removal step.
     */
    public void updateEnabledVPN(long oldId, UserMobileDevice device) {
        if (oldId != 0) {
            List<UserMobileDevice> onlineMobileDevices = this.mYunPhoneEnabledVPNs.get(oldId);
            if (onlineMobileDevices != null) {
                for (UserMobileDevice userMobileDevice : onlineMobileDevices) {
                    if (userMobileDevice.DeviceOrderID == device.DeviceOrderID) {
                        // Removing during the for-each is followed at once by break, which keeps
                        // the iterator from being advanced after the list changed.
                        onlineMobileDevices.remove(userMobileDevice);
                        break;
                    }
                }
                if (onlineMobileDevices.size() == 0) {
                    this.mYunPhoneEnabledVPNs.remove(oldId);
                } else {
                    this.mYunPhoneEnabledVPNs.put(oldId, onlineMobileDevices);
                }
            }
        }
        List<UserMobileDevice> newDevices = device == null ? null : this.mYunPhoneEnabledVPNs.get(device.UserVpnConfigID);
        boolean listed = false;
        if (newDevices != null) {
            for (UserMobileDevice userMobileDevice : newDevices) {
                if (userMobileDevice.DeviceOrderID == device.DeviceOrderID) {
                    listed = true;
                    break;
                }
            }
        }
        if (newDevices != null && !listed) {
            newDevices.add(device);
        } else {
            // Reached when there is no list for the new ID, which creates one, or when the device
            // is already listed, which refreshes its name and ID.
            updateEnabledVPN(device);
        }
    }

    /**
     * Requests a compressed capture sized 146×259 dp converted to pixels for the current display,
     * at Definition 0.5 and Resolution 1.0, wrapped as a command string under code 100016.
     */
    private String createScreencap() {
        int width = ScreenUtil.dip2px(BaseApplication.context(), 146f);
        int height = ScreenUtil.dip2px(BaseApplication.context(), 259f);
        float Resolution = 1.0f;
        CmdScreenCapInfo cmdCapInfo = new CmdScreenCapInfo();
        cmdCapInfo.width = width;
        cmdCapInfo.height = height;
        cmdCapInfo.isZip = true;
        cmdCapInfo.Definition = 0.5f;

        cmdCapInfo.Resolution = Resolution;
        String jsonReqData = JsonUtil.toJson(cmdCapInfo);

        return CmdWrapModel.createCmdWrapReqInfoForStr(100016, jsonReqData);
    }

    // single instance
    private static volatile VPNStatusManager manager;

    // 获取单例对象
    public static VPNStatusManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second null check stops two threads that both passed the first
        // check from each creating one.
        if (manager == null) {
            synchronized (VPNStatusManager.class) {
                if (manager == null) {
                    manager = new VPNStatusManager();
                }
            }
        }
        return manager;
    }

    /**
     * Keeps each client model reachable after its request is sent; entries are only removed by
     * clearCallbacks.
     */
    private final List<CmdClinetSimpleVpnModel> mModels = new ArrayList<>();
    private <T> void reqVpnStatusWithCmdClient(String tag, List<UserMobileDevice> deviceArrayList,
                                               Function<Object[], T> function) {
        for (UserMobileDevice device : deviceArrayList) {
            if (device != null && device.MobileDeviceInfo != null) {
                // Observable.create defers the body, so no connection is made until something
                // subscribes, and each subscription sends its own request.
                Observable<Long> observable = Observable.create(emitter -> {
                    AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(device.MobileDeviceInfo);
                    String deviceId = String.valueOf(device.MobileDeviceInfo.DeviceOrderID);

                    CmdClinetSimpleVpnModel model = new CmdClinetSimpleVpnModel();
                    model.req(deviceId, agentInfo.getMsgUrl(),agentInfo.getLocalMsgUrl(), agentInfo.isProxy(), createScreencap(), new CmdClinetSimpleMoreCallBack() {
                        @Override
                        public void success(String s) {
                            MLog.d("VPNStatusManager", "success id:" + s);
                        }

                        @Override
                        public void error(String s, String result) {
                            MLog.d("VPNStatusManager", "error id:" + s);
                            // A failed request still emits 0 before completing, so anything
                            // combining the per-device results gets one value per device.
                            emitter.onNext(0L);
                            emitter.onComplete();
                        }

                        @Override
                        public void response(String s, String result, int i) {
                            MLog.d("VPNStatusManager", "response id:" + s);
                            // 解析返回结果
                            CmdScreenCapRespInfo cmdCapInfo = JsonUtil.parsData(result, CmdScreenCapRespInfo.class);
                            if (cmdCapInfo != null) {
                                // Emits the device's configuration ID only when vpnstatus is
                                // exactly the string "1"; any other value, or an unparsable reply,
                                // gives 0.
                                emitter.onNext("1".equals(cmdCapInfo.vpnstatus) ? device.UserVpnConfigID : 0L);
                            } else {
                                emitter.onNext(0L);
                            }
                            emitter.onComplete();
                        }

                        @Override
                        public void close(String s) {
                            MLog.d("VPNStatusManager", "close id:" + s);
                            // Completes without emitting, so a connection closed before any reply
                            // contributes no value.
                            emitter.onComplete();
                        }

                        @Override
                        public void disconnectForServer(String s) {

                        }

                        @Override
                        public void finalize() throws Throwable {
                            super.finalize();
                            MLog.d("VPNStatusManager", "CmdClinetSimpleVpnModel finalize");
                        }
                    });
                    mModels.add(model);
                });

                // Observables are appended across calls and never subscribed here; the list grows
                // until clearCallbacks runs.
                this.deviceObservables.add(observable);
            }
        }
        MLog.d("VPNStatusManager", "deviceObseervables:" + this.deviceObservables.size());
    }

    public void clear() {
        this.mYunPhoneEnabledVPNs.clear();
    }

    public void clearCallbacks() {
        this.deviceObservables.clear();
        this.mModels.clear();
    }

    public void setEnabledVPN(List<UserMobileDevice> userMobileDevices) {
        // An empty input returns before the clear, leaving the previous map in place.
        if (userMobileDevices.isEmpty()) return;
        this.mYunPhoneEnabledVPNs.clear();
        for (UserMobileDevice device : userMobileDevices) {
            // 按已分配的VPN配置对手机设备进行分类
            if (device.UserVpnConfigID != 0) {
                List<UserMobileDevice> onlineMobileDevices = this.mYunPhoneEnabledVPNs.get(device.UserVpnConfigID);
                if (onlineMobileDevices == null) {
                    onlineMobileDevices = new ArrayList<>();
                }
                onlineMobileDevices.add(device);
                this.mYunPhoneEnabledVPNs.put(device.UserVpnConfigID, onlineMobileDevices);
            }
        }
    }

    /**
     * Applies the single-device merge to each device, so devices whose configuration ID already
     * has a list are not added.
     */
    public void updateEnabledVPNs(List<UserMobileDevice> userMobileDevices) {
        for (UserMobileDevice device : userMobileDevices) {
            updateEnabledVPN(device);
        }
    }

    /**
     * One-shot result callback; every status method here calls it synchronously before returning,
     * and only when it is non-null.
     */
    public interface VPNStatusCallback<T> {
        void onCompleted(T result);
    }

}

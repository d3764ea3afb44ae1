/*
 * Keeps per-device screenshot previews. register stores a ScreencapInfo in mMaps, shows any cached
 * JPEG, and sends a screenshot command through a CmdClinetSimpleMoreModel when the interval
 * allows. The client callback drops the client on any reply, error or server disconnect. A reply
 * tagged 100016 updates the timestamp, hands the base64 image to the device callback and rewrites
 * the cached file. setSeconds starts a repeating timer that releases clients that hung too long
 * and requests again for devices that still have a callback but no client. init must run before
 * register, setSeconds or the getters do anything useful.
 */
package com.almenia.android.model.screencap;

import android.graphics.Bitmap;

import com.base.cmd.connect.client.CmdClinetSimpleMoreCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleMoreModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdScreenCapInfo;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.evtedex.utils.time.TimingTaskUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.model.vpnstate.VpnstatusModel;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.cfg.FileCfg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lib.base.stack.ActivityStack;
import com.blankj.utilcode.util.FileUtils;

public class ScreencapManager {
    private static final String TAG = "ScreencapManager";
    private static final long IMAGE_REFRESH_TIME = 5000;
    /**
     * Lower bound for the hang timeout in releaseHangClient.
     */
    private static final long MIN_GATE_TIMEOUT_MS = 15000;
    /**
     * Preview switch per device order id. A device with no entry is treated as open.
     */
    private final Map<String, Boolean> mDevStatusMaps = new HashMap<>();
    private static volatile ScreencapManager manager;
    /**
     * Null until init runs; until then most methods do nothing or return defaults.
     */
    private Map<String, ScreencapInfo> mMaps;

    private TimingTaskUtil mTimingTaskUtil;

    private TimingTaskUtil mTimingTaskUtil2;
    private boolean isAllSwitchPreview = true;

    /**
     * 两次截屏间隔
     */
    private long currentSeconds = 60;
    /**
     * When false, the timer still ticks but neither VPN states nor screenshots are refreshed.
     */
    private boolean isShotOut = true;

    private final TimingTaskUtil.TimingCallback mTimingCallback = new TimingTaskUtil.TimingCallback() {
        @Override
        public void intervalAction() {
            if (isShotOut) {
                VpnstatusModel.getInstance().refreshAll();
                refreshAll();
            }
        }
    };

    private void refreshAll() {
        try {
            // No background refresh runs while YunPhoneInfoActivity is on top of the stack;
            // classes are compared by simple name.
            if (!(ActivityStack.getInstance().currentActivity() != null && ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(YunPhoneInfoActivity.class.getSimpleName()))) {
                if (mMaps != null) {
                    long now = System.currentTimeMillis();
                    for (Map.Entry<String, ScreencapInfo> screencapInfoEntry : mMaps.entrySet()) {
                        if (screencapInfoEntry != null) {
                            ScreencapInfo mScreencapInfo = screencapInfoEntry.getValue();
                            // Free a hung client first so this same pass can issue a new request
                            // for the device.
                            releaseHangClient(screencapInfoEntry.getKey(), mScreencapInfo, now);
                            if (mScreencapInfo != null
                                    && mScreencapInfo.mCallBack != null && mScreencapInfo.mClinetModel == null) {
                                // Re-registering writes the same key back into mMaps. A put on an
                                // existing key does not change the map's structure, so the
                                // iteration continues.
                                register(screencapInfoEntry.getKey(), mScreencapInfo.url, mScreencapInfo.mCallBack);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception ends the rest of this pass; the next timer tick runs it again.
            e.printStackTrace();
        }
    }

    private void releaseHangClient(String screencapId, ScreencapInfo screencapInfo, long now) {
        // Only a client with a recorded start time can be released.
        if (screencapInfo == null || screencapInfo.mClinetModel == null || screencapInfo.reqTime <= 0L) {
            return;
        }
        // The timeout is twice the interval, but at least 15 s. An interval of 60 gives 120000 ms;
        // an interval of 5 gives 10000, which is raised to 15000.
        long timeout = Math.max(currentSeconds * 1000 * 2, MIN_GATE_TIMEOUT_MS);
        if ((now - screencapInfo.reqTime) < timeout) {
            return;
        }
        // Destroy and forget the client and its start time so setScreencapInfo or refreshAll may
        // create a new one.
        screencapInfo.mClinetModel.onDestory();
        screencapInfo.mClinetModel = null;
        screencapInfo.reqTime = 0L;
    }

    private ScreencapInfo getScreencapInfo(String devicename) {
        if (mMaps != null) {
            return mMaps.get(devicename);
        }
        return null;
    }

    public void init() {
        mMaps = new HashMap<>();
        mTimingTaskUtil = new TimingTaskUtil();
    }

    /**
     * Returns the path assigned at register, even before a file exists there. It returns an empty
     * string for an unknown device or before init.
     */
    public String getImage(String devicename) {
        if (mMaps != null) {
            ScreencapInfo screencapInfo = mMaps.get(devicename);
            if (screencapInfo != null) {
                String path = screencapInfo.imageFilePath;
                if (!StringUtil.isBlank(path)) {
                    return path;
                }
            }
        }
        return "";
    }

    /***
     * 获取图片的高度
     */
    public int getImageHeight(String devicename) {
        if (mMaps != null) {
            ScreencapInfo screencapInfo = mMaps.get(devicename);
            if (screencapInfo != null) {
                // Set only by setImageCache, so this is 0 until the first reply is decoded.
                return screencapInfo.height;

            }
        }

        return 0;
    }

    /***
     * 获取图片的宽度
     */
    public int getImageWidth(String devicename) {
        if (mMaps != null) {
            ScreencapInfo screencapInfo = mMaps.get(devicename);
            if (screencapInfo != null) {
                return screencapInfo.width;

            }
        }
        return 0;
    }


    /**
     * Full teardown for a device. Clearing the callback keeps refreshAll from re-registering it,
     * the in-flight client is destroyed and VPN tracking stops. The entry stays in mMaps with its
     * path.
     */
    public void unregister(String devicename) {
        if (mMaps != null) {
            ScreencapInfo screencapInfo = mMaps.get(devicename);
            if (screencapInfo != null) {
                screencapInfo.mCallBack = null;
                if (screencapInfo.mClinetModel != null) {
                    screencapInfo.mClinetModel.onDestory();
                    screencapInfo.mClinetModel = null;
                }
            }
        }
        VpnstatusModel.getInstance().unregister(devicename);
    }

    public void unregisterIfOwner(String devicename, ScreenCapCallBack callBack) {
        if (mMaps == null || devicename == null || callBack == null) {
            return;
        }
        ScreencapInfo screencapInfo = mMaps.get(devicename);
        // Identity check: only the callback currently registered for the device can remove it, so
        // an older screen cannot cancel a newer screen's registration.
        if (screencapInfo != null && screencapInfo.mCallBack == callBack) {
            unregister(devicename);
        }
    }

    /**
     * 清除内存里的截屏信息,并停止正在进行的截屏
     */
    public void clear() {
        // Callbacks are dropped and clients destroyed before the map is emptied; any later reply
        // then finds no entry for its id.
        if (mMaps != null) {
            for (Map.Entry<String, ScreencapInfo> screencapInfoEntry : mMaps.entrySet()) {
                if (screencapInfoEntry != null) {
                    ScreencapInfo mScreencapInfo = screencapInfoEntry.getValue();
                    if (mScreencapInfo != null) {
                        mScreencapInfo.mCallBack = null;
                        if (mScreencapInfo.mClinetModel != null) {
                            mScreencapInfo.mClinetModel.onDestory();
                            mScreencapInfo.mClinetModel = null;
                        }
                    }
                }
            }
            mMaps.clear();
        }

    }

    /**
     * Destroys only the client and keeps the callback, so the device stays eligible for the next
     * refreshAll request. This runs on server disconnect, error and reply.
     */
    public void unregister1(String devicename) {
        if (mMaps != null) {
            ScreencapInfo screencapInfo = mMaps.get(devicename);
            if (screencapInfo != null) {
                if (screencapInfo.mClinetModel != null) {
                    screencapInfo.mClinetModel.onDestory();
                    screencapInfo.mClinetModel = null;
                }
            }
        }
    }

    /**
     * Same as the four-argument form with forceShot false, so a cached image file is shown first.
     */
    public void register(String devicename, AgentInfo agentInfo, ScreenCapCallBack callBack) {
        register(devicename, agentInfo, callBack, false);
    }

    /**
     * 注册截屏
     *
     * @param forceShot : 强制截屏,不用读取缓存图片
     */
    public void register(String devicename, AgentInfo agentInfo, ScreenCapCallBack callBack, boolean forceShot) {
        // The VPN state is registered even when mMaps is null or the preview is off.
        VpnstatusModel.getInstance().register(devicename, agentInfo, callBack, forceShot);
        if (mMaps != null) {
            Boolean deviceState = mDevStatusMaps.get(devicename);
            // Preview switched off: the callback gets an empty image, and nothing is stored or
            // requested.
            if (deviceState != null && !deviceState) {
                callBack.image("");
            } else {
                ScreencapInfo screencapInfo = mMaps.get(devicename);
                if (screencapInfo == null) {
                    screencapInfo = new ScreencapInfo();
                }

                // One JPEG per device under SCREENCAP_PATH; the path is set again on every
                // register.
                screencapInfo.imageFilePath = FileCfg.SCREENCAP_PATH + devicename + ".jpg";
                screencapInfo.url = agentInfo;
                mMaps.put(devicename, screencapInfo);
                setScreencapInfo(devicename, agentInfo, screencapInfo, callBack, forceShot);
            }

        }
    }


    private String createScreencap(String token) {
        // Request a 146 x 259 dp thumbnail, converted to pixels for this screen, compressed and at
        // half definition.
        int screencapWidth = ScreenUtil.dip2px(BaseApplication.context(), 146);
        int screencapHeight = ScreenUtil.dip2px(BaseApplication.context(), 259);
        CmdScreenCapInfo mScreenCapInfo = new CmdScreenCapInfo();
        mScreenCapInfo.width = screencapWidth;
        mScreenCapInfo.height = screencapHeight;
        mScreenCapInfo.isZip = true;
        mScreenCapInfo.Definition = 0.5f;
        mScreenCapInfo.Resolution = 1f;
        // mClinetCallBack.response matches replies by this same tag.
        int id = 100016;

        return CmdWrapModel.createCmdWrapReqInfoForStr(id, JsonUtil.toJson(mScreenCapInfo), token);

    }


    private void setScreencapInfo(String devicename, AgentInfo url, ScreencapInfo screencapInfo, ScreenCapCallBack callBack, boolean forceShot) {
        //渲染
        screencapInfo.mCallBack = callBack;
        // Show the cached file first unless forceShot asks only for a fresh image.
        if (FileUtils.isFileExists(screencapInfo.imageFilePath) && !forceShot) {
            if (screencapInfo.mCallBack != null) {
                screencapInfo.mCallBack.imageFile(screencapInfo.imageFilePath);
            }
        }
        //开启截屏
        long current = System.currentTimeMillis();
        // Clear a hung client before deciding whether to send a request.
        releaseHangClient(devicename, screencapInfo, current);
        // Send a request when current minus capTime reaches currentSeconds, or when forceShot is
        // set. capTime is written now, so repeated registers within that window skip the request.
        if (current - screencapInfo.capTime >= currentSeconds || forceShot) {
            screencapInfo.capTime = current;
            //截屏
            if (screencapInfo.mClinetModel == null) {
                screencapInfo.mClinetModel = new CmdClinetSimpleMoreModel();
                // This start time feeds the timeout in releaseHangClient.
                screencapInfo.reqTime = current;
                // devicename must parse as a long to look up its token. With no token object, an
                // empty token is sent.
                String token = TokensManager.getInstance().getTokenObject(Long.valueOf(devicename)) != null
                        ? TokensManager.getInstance().getTokenObject(Long.valueOf(devicename)).AccessToken : "";
                screencapInfo.mClinetModel.req(devicename, url.getMsgUrl(), url.getLocalMsgUrl(), url.isProxy(), createScreencap(token), mClinetCallBack);
            }

        }
    }

    public static ScreencapManager getInstance() {
        if (manager == null) {
            synchronized (ScreencapManager.class) {
                if (manager == null) {
                    manager = new ScreencapManager();
                }
            }
        }
        return manager;
    }

    private final CmdClinetSimpleMoreCallBack mClinetCallBack = new CmdClinetSimpleMoreCallBack() {
        @Override
        public void close(String id) {

        }


        @Override
        public void disconnectForServer(String id) {
            unregister1(id);

        }

        @Override
        public void error(String id, String e) {
            unregister1(id);
        }

        @Override
        public void response(String id, String res, int tag) {
            // Each client serves one request, so it is destroyed before the reply is handled.
            unregister1(id);
            switch (tag) {
                case 100016:
                    ScreencapInfo screencapInfo = getScreencapInfo(id);
                    if (screencapInfo != null) {
                        // Setting capTime on reply measures the next interval from when the image
                        // arrived.
                        screencapInfo.capTime = System.currentTimeMillis();
                        if (screencapInfo.mCallBack != null) {
                            screencapInfo.mCallBack.image(res);

                            // The file is written only while a callback is still registered.
                            setImageCache(screencapInfo, res, true);
                        }
                    }
                    break;
            }
        }

        @Override
        public void success(String id) {

        }
    };

    /**
     * Decodes the base64 image, records its size, creates the parent directory, writes the
     * device's file and recycles the bitmap. Does nothing when reset is false or either argument
     * is null.
     */
    public void setImageCache(ScreencapInfo screencapInfo, String res, boolean reset) {
        if (screencapInfo != null && res != null && reset) {
            FileUtils.createOrExistsDir(FileUtils.getDirName(screencapInfo.imageFilePath));
            Bitmap mSaveBitmap = BitmapUtil.base64ToPicture(res);
            screencapInfo.height = mSaveBitmap.getHeight();
            screencapInfo.width = mSaveBitmap.getWidth();
            BitmapUtil.saveBitmap2file(mSaveBitmap, screencapInfo.imageFilePath);
            if (!mSaveBitmap.isRecycled()) {
                mSaveBitmap.recycle();
            }
        }
    }

    public long getCurrentSeconds() {
        return currentSeconds;
    }

    /**
     * Preview switches are keyed by DeviceOrderID as a string, the same value used as devicename
     * elsewhere.
     */
    public void initDevices(List<UserMobileDevice> devices) {
        for (UserMobileDevice device : devices) {
            String deviceOrderId = "" + device.MobileDeviceInfo.DeviceOrderID;
            boolean isOpen = device.IsOpenPreview;
            setDeviceStatus(deviceOrderId, isOpen);
        }
    }

    /**
     * isOpen is stored whether the entry is new or changed, so the end state equals a plain put.
     */
    public void setDeviceStatus(String deviceOrderId, boolean isOpen) {
        Boolean cacheState = mDevStatusMaps.get(deviceOrderId);
        if (cacheState == null) {
            mDevStatusMaps.put(deviceOrderId, isOpen);
        } else if (isOpen != cacheState) {
            mDevStatusMaps.put(deviceOrderId, isOpen);
        }
    }

    public void setSeconds(long seconds) {
        currentSeconds = seconds;
        MLog.d(TAG, "setSeconds:" + seconds);
        // Restarts the timer with the first delay and the period both equal to the new interval.
        // This needs init, because onDestory nulls mTimingTaskUtil.
        mTimingTaskUtil.startTimingTask(currentSeconds * 1000, currentSeconds * 1000, mTimingCallback);
    }


    public void removeId(String devicename) {
        if (mMaps != null) {
            ScreencapInfo mScreencapInfo = mMaps.get(devicename);
        }
    }


    public void setAllSwitchPreview(boolean isPreview) {
        isAllSwitchPreview = isPreview;
    }

    public boolean isAllSwitchPreview() {
        return isAllSwitchPreview;
    }

    /**
     * After this, init must run again before setSeconds.
     */
    public void onDestory() {
        if (mMaps != null) {
            clear();
        }
        if (mTimingTaskUtil != null) {
            mTimingTaskUtil.endTimingTask();
            mTimingTaskUtil = null;
        }
    }

    /**
     * Pauses or resumes timer-driven refreshes without stopping the timer.
     */
    public void setShotOut(boolean shotOut) {
        isShotOut = shotOut;
    }
}

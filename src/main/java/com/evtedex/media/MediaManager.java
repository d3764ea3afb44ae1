/*
 * Keeps one process-wide video session. A lazily created singleton builds a MediaRtcModel from a
 * MediaInfo and relays player events to a weakly held MediaManagerCallBack. init builds the
 * session only when none exists, and only then stores the MediaInfo that getMediaInfoData
 * serialises. onDestory drops the session but leaves the instance, the listener and the stored
 * info in place. Remote messages of types 6001, 6002 to 6004 and 6005 are mapped to listener
 * calls, and 6005 can request a restart.
 */
package com.evtedex.media;

import android.content.Context;
import android.view.View;

import com.evtedex.media.data.bean.MediaInfo;
import com.evtedex.media.data.bean.MediaMsgRespInfo;
import com.evtedex.utils.CocUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.dalberen.model.DRRtcInputParameters;
import com.dalberen.player.DRRtcPlayer;
import com.dalberen.player.IDRPlayerStatusCallback;
import com.dalberen.utils.DRSystemUtils;

import java.lang.ref.WeakReference;

public class MediaManager {
    private final static String TAG = "MediaManager";
    /**
     * volatile lets the unlocked read in getInstance see a fully constructed instance.
     */
    private static volatile MediaManager manager;
    /**
     * Held weakly, so get() in initMedia can yield null once the context has been collected.
     */
    private WeakReference<Context> mContext;
    private MediaRtcModel mMediaRtcModel;
    private WeakReference<MediaManagerCallBack> mMediaManagerCallBack;
    /**
     * Assigned only when no session is running, so it describes the active session rather than the
     * latest init call.
     */
    private MediaInfo mMediaInfo;
    private boolean isLog;//是否日志输出

    public static MediaManager getInstance() {
        MediaManager mediaManager = manager;
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (mediaManager == null) {
            synchronized (MediaManager.class) {
                mediaManager = manager;
                if (mediaManager == null) {
                    mediaManager = new MediaManager();
                    manager = mediaManager;
                }
            }
        }
        return mediaManager;
    }

    private MediaManager() {

    }

    /**
     * 媒体数据回调
     */
    private IDRPlayerStatusCallback mPlayerStatusCallback = new IDRPlayerStatusCallback() {
        @Override
        public void onInit(DRRtcPlayer iDRRtcPlayer) {

        }

        @Override
        public void onConnect(DRRtcPlayer iDRRtcPlayer) {

        }

        @Override
        public void onReceiveFirstVideoFrame(DRRtcPlayer iDRRtcPlayer, long l) {
            if (mMediaManagerCallBack != null && mMediaManagerCallBack.get() != null) {
                mMediaManagerCallBack.get().connectSuccess();
            }
            // Raw remote messages are forwarded only from session creation until this first frame.
            isLog = false;
        }

        @Override
        public void onAudioCallback(DRRtcPlayer iDRRtcPlayer, long l, long l1) {

        }

        @Override
        public void onLocalMessage(DRRtcPlayer iDRRtcPlayer, int i, int i1, float v) {
            MLog.d(TAG, "本地流回调= i" + i + "  i1=" + i1 + "    =" + v);
            if (mMediaManagerCallBack != null && mMediaManagerCallBack.get() != null) {
                mMediaManagerCallBack.get().fps(i);
            }
        }

        @Override
        public void onRemoteMessage(DRRtcPlayer iDRRtcPlayer, String s) {
            MLog.d(TAG, "视频流回调=" + s);

            MediaMsgRespInfo mediaMsgRespInfo = null;
            try {
                mediaMsgRespInfo = JsonUtil.parsData(s, MediaMsgRespInfo.class);
                if (mediaMsgRespInfo == null) {
                    return;
                }
                log(s);
                if (mMediaManagerCallBack == null || mMediaManagerCallBack.get() == null) {
                    return;
                }
                // Type 6001 is settled before the switch: an exact "ice connected" is ignored, and
                // "ice disconnected" goes to outLine. Any other 6001 text matches no case below. A
                // null msg throws and ends in the catch.
                if (mediaMsgRespInfo.type == 6001 && mediaMsgRespInfo.msg.equals("ice connected")) {
                    return;
                }
                if (mediaMsgRespInfo.type == 6001 && mediaMsgRespInfo.msg.equals("ice disconnected")) {
                    mMediaManagerCallBack.get().outLine(mediaMsgRespInfo.msg);
                    return;
                }

                switch (mediaMsgRespInfo.type) {
                    case 6002://ICE断开
                    case 6003://连接失败
                    case 6004://连接失败
                        // Compared ignoring case, "ice Connection Failed" goes to cutLine; any
                        // other text of type 6002 to 6004 goes to finsh.
                        if (mediaMsgRespInfo.msg.equalsIgnoreCase("ice Connection Failed")) {
                            mMediaManagerCallBack.get().cutLine(mediaMsgRespInfo.msg);
                        } else {
                            mMediaManagerCallBack.get().finsh(mediaMsgRespInfo.msg);
                        }
                        break;
                    case 6005:
                        //重启
                        if (mediaMsgRespInfo.msg.equals("Disconnected from server")) {
                            mMediaManagerCallBack.get().restart();
                        } else {
                            mMediaManagerCallBack.get().outLine(mediaMsgRespInfo.msg);
                        }
                        break;
                }
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onDisconnect(DRRtcPlayer iDRRtcPlayer) {
            MLog.d(TAG, "onDisconnect=");
        }
    };

    private void log(String msg) {
        if (isLog) {
            if (mMediaManagerCallBack != null && mMediaManagerCallBack.get() != null) {
                mMediaManagerCallBack.get().log(msg);
            }
        }
    }

    public void changeBitrate(int bitrate) {
        if (mMediaRtcModel != null) {
            mMediaRtcModel.changeBitrate(bitrate);
        }
    }

    public void changeFps(int fps) {
        if (mMediaRtcModel != null) {
            mMediaRtcModel.changeFps(fps);
        }
    }

    /**
     * Returns an empty string until an init has stored a MediaInfo; the stored info survives
     * onDestory.
     */
    public String getMediaInfoData() {
        if (mMediaInfo != null) {
            return JsonUtil.toJson(mMediaInfo);
        } else {
            return "";
        }
    }

    public void init(Context context, MediaInfo mediaInfo, View surface, int DeviceSource) {
        // The context is replaced on every call, but the MediaInfo and the session only when no
        // session exists. So a repeat init before onDestory changes nothing else.
        this.mContext = new WeakReference<>(context);
        if (mMediaRtcModel == null) {
            this.mMediaInfo = mediaInfo;
        }
        initMedia(surface, mediaInfo, DeviceSource);
    }

    public boolean isPlay() {
        return mMediaRtcModel != null;
    }

    /**
     * 控制静音
     *
     * @param useMute 是否静音
     */
    public void mute(boolean useMute) {
        if (mMediaRtcModel != null) {
            mMediaRtcModel.mute(useMute);
        }
    }

    /**
     * @param disconnectRTC
     * @description 画面销毁
     */
    public void onDestory(boolean disconnectRTC) {
        // Clearing the session makes isPlay false and re-enables init. disconnectRTC goes to the
        // session unchanged.
        if (mMediaRtcModel != null) {
            mMediaRtcModel.onDestory(disconnectRTC);
            mMediaRtcModel = null;
        }
    }

    /**
     * 播放 媒体
     */
    public void play() {
        if (mMediaRtcModel != null) {
            mMediaRtcModel.play();
        }
    }


    /**
     * 设备旋转方向
     *
     * @param mDeviceOrientation
     */
    public void rotateScreen(int mDeviceOrientation, int DeviceSource) {
        if (mMediaRtcModel != null) {
            // The orientation is passed with a fixed second argument of 1; DeviceSource is not
            // read.
            mMediaRtcModel.autoRotateScreen(mDeviceOrientation, 1);
        }
    }


    public void setMediaManagerModelCallBack(MediaManagerCallBack mediaManagerCallBack) {
        // Only a weak reference is kept, so the caller must hold the listener strongly for events
        // to arrive.
        this.mMediaManagerCallBack = new WeakReference<>(mediaManagerCallBack);
    }


    /**
     * media初始化
     *
     * @param surfaceView
     * @param mediaInfo
     */
    private void initMedia(View surfaceView, MediaInfo mediaInfo, int DeviceSource) {
        if (mMediaRtcModel == null) {
            isLog = true;
            DRRtcInputParameters mDRRtcInputParameters = new DRRtcInputParameters();
            // The device id is followed directly by the current milliseconds. For example, id 42
            // at 123 ms gives "42123".
            mDRRtcInputParameters.setOrderid(String.valueOf(mediaInfo.mobileDeviceID) + System.currentTimeMillis());
            mDRRtcInputParameters.setExpand("");
            mDRRtcInputParameters.setIsmgr(1);
            mDRRtcInputParameters.setWssserveraddr("");
            mDRRtcInputParameters.setWsserveraddr("");
            mDRRtcInputParameters.setTcpserveraddr("");
            mDRRtcInputParameters.setWidth(mediaInfo.width);
            mDRRtcInputParameters.setHeight(mediaInfo.height);
            mDRRtcInputParameters.setConnType(1);
            mDRRtcInputParameters.setStunserveraddr("stun:" + mediaInfo.webRTCIP + ":3478");
            mDRRtcInputParameters.setServerMsg(mediaInfo.localIP + ":" + mediaInfo.aVPort);
            // This replaces the empty value set above. The STUN address uses the same host on the
            // standard STUN port 3478.
            mDRRtcInputParameters.setWsserveraddr("ws://" + mediaInfo.webRTCIP + ":" + mediaInfo.webRTCPort);
            //websocket连接方式
            if (mediaInfo.useWebRTC) {
                mDRRtcInputParameters.setApptype("yunphone");
            } else {
                mDRRtcInputParameters.setApptype("websocket");
            }
            // 支持h265硬解且非模拟器时使用h265，否则使用h264
            if (DRSystemUtils.isH265HWDecoderSupport() && !CocUtil.isEmulator(mContext.get()) && !mediaInfo.isH264) {
                if (mMediaInfo.isNewDataType) {
                    mediaInfo.datatype = 6;
                } else {
                    mediaInfo.datatype = 2;
                }
                mDRRtcInputParameters.setVideotype(1);
            } else {
                if (mMediaInfo.isNewDataType) {
                    mediaInfo.datatype = 5;
                } else {
                    mediaInfo.datatype = 1;
                }
                mDRRtcInputParameters.setVideotype(0);
            }

            // The Java escapes produce backslash-escaped quotes, so datatype 5 and width 720
            // become \"datatype\":5,\"width\":720. Values are inserted without escaping.
            mDRRtcInputParameters.setParam(
                    "{\\\"PhoneGuid\\\":\\\"" + mediaInfo.phoneGuid
                            + "\\\",\\\"Token\\\":\\\"" + mediaInfo.token
                            + "\\\",\\\"datatype\\\":" + mediaInfo.datatype
                            + ",\\\"width\\\":" + mediaInfo.width
                            + ",\\\"height\\\":" + mediaInfo.height + ",\\\"bitrate\\\":" + mediaInfo.bitrate + ",\\\"fps\\\":" + mediaInfo.fps + ",\\\"version\\\":1}"
            );
            MLog.d(TAG, mDRRtcInputParameters.toString());
            MLog.eTag("RtcAgent" + " 当前视频地址:" + mediaInfo.webRTCIP);
            mMediaRtcModel = new MediaRtcModel();
            // Session status events come back through mPlayerStatusCallback.
            mMediaRtcModel.init(surfaceView, mDRRtcInputParameters, mPlayerStatusCallback, 1, 1);
        }
    }
}

/*
 * Builds and drives one MediaRtcModel video session from a MediaInfo and relays the player's
 * status events to a weakly held MediaManagerCallBack. init stores its inputs and, when no session
 * exists, turns the MediaInfo into DRRtcInputParameters; it picks H.265 or H.264 and writes the
 * chosen datatype back into the MediaInfo. Player callbacks update isSuccess, stop raw-message
 * forwarding at the first frame, and map remote message types to listener calls. Control methods
 * act only while a session exists, and onDestory drops it so a later init can build a new one.
 * Register the listener before init so that connection events reach it.
 */
package com.evtedex.media;

import android.content.Context;
import android.view.View;

import com.evtedex.media.data.bean.MediaInfo;
import com.evtedex.media.data.bean.MediaMsgRespInfo;
import com.evtedex.media.data.bean.MediaNetInfo;
import com.evtedex.utils.CocUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.dalberen.model.DRRtcInputParameters;
import com.dalberen.player.DRRtcPlayer;
import com.dalberen.player.IDRPlayerStatusCallback;
import com.dalberen.utils.DRSystemUtils;

import java.lang.ref.WeakReference;

public class MediaCModel {
    private static final String TAG = "MediaCModel";
    /**
     * Non-null from initMedia until onDestory. isPlay reports this, and each control method does
     * nothing while it is null.
     */
    private MediaRtcModel mMediaRtcModel;
    private Context mContext;
    /**
     * Held weakly so this model does not keep the listener alive. Each use checks both the
     * reference and get(), so events are dropped silently once the listener is collected.
     */
    private WeakReference<MediaManagerCallBack> mMediaManagerCallBack;
    private MediaInfo mMediaInfo;
    private View mRenderView;
    /**
     * Set true when a session is built and false at its first video frame, so raw remote messages
     * reach the listener only while connecting.
     */
    private boolean isLog;//是否日志输出
    private int mReConnectCount;//断开重连
    /**
     * True after the first video frame, and false again after any message of type 6002 to 6005.
     */
    private boolean isSuccess;
    private boolean isClose;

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
            isSuccess = true;
            if (mMediaManagerCallBack != null && mMediaManagerCallBack.get() != null) {
                mMediaManagerCallBack.get().connectSuccess();
            }
            isLog = false;
        }

        @Override
        public void onAudioCallback(DRRtcPlayer iDRRtcPlayer, long l, long l1) {

        }

        @Override
        public void onLocalMessage(DRRtcPlayer iDRRtcPlayer, int i, int i1, float v) {
            MLog.d(TAG, "本地流回调= i" + i + "  i1=" + i1 + "    =" + v);
            // Only the first integer reaches the listener, as the fps value; the other two values
            // are only logged.
            if (mMediaManagerCallBack != null && mMediaManagerCallBack.get() != null) {
                mMediaManagerCallBack.get().fps(i);
            }
        }

        @Override
        public void onRemoteMessage(DRRtcPlayer iDRRtcPlayer, String s) {
            MLog.d(TAG, "视频流回调=" + s);
            MediaMsgRespInfo mediaMsgRespInfo = null;
            try {
                // Any parse or handling exception ends in the outer catch and is only printed.
                // This includes a null msg in the 6002 to 6005 branches.
                mediaMsgRespInfo = JsonUtil.parsData(s, MediaMsgRespInfo.class);
                if (mediaMsgRespInfo == null) {
                    return;
                }
                MediaNetInfo mediaNetInfo;
                log(s);
                if (mMediaManagerCallBack == null || mMediaManagerCallBack.get() == null) {
                    return;
                }
                // Types 6002 to 6004 share one branch: a msg equal to "ice Connection Failed",
                // ignoring case, goes to cutLine, and any other text goes to finsh. Type 6005 goes
                // to outLine. For 6100, msg carries a nested MediaNetInfo JSON. Other types are
                // ignored.
                switch (mediaMsgRespInfo.type) {
                    case 6002://ICE断开
                    case 6003://连接失败
                    case 6004://连接失败
                        isSuccess = false;
                        if (mediaMsgRespInfo.msg.equalsIgnoreCase("ice Connection Failed")) {
                            mMediaManagerCallBack.get().cutLine(mediaMsgRespInfo.msg);
                        } else {
                            mMediaManagerCallBack.get().finsh(mediaMsgRespInfo.msg);
                        }
                        break;
                    case 6005:
                        isSuccess = false;
                        mMediaManagerCallBack.get().outLine(mediaMsgRespInfo.msg);
                        break;
                    case 6100://网络检测
                        if (StringUtil.isBlank(mediaMsgRespInfo.msg)) {
                            return;
                        }
                        // A malformed network-info payload is dropped here without printing, so it
                        // never reaches the outer catch.
                        try {
                            mediaNetInfo = JsonUtil.parsData(mediaMsgRespInfo.msg, MediaNetInfo.class);
                            if (mediaNetInfo != null) {
                                mMediaManagerCallBack.get().currentNetInfo(mediaNetInfo);
                            }
                        } catch (Exception e) {
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onDisconnect(DRRtcPlayer iDRRtcPlayer) {
            MLog.d(TAG, "onDisconnect=");
        }
    };

    public MediaCModel() {

    }

    /**
     * Returns the integer found after the first occurrence of key, up to the next newline or the
     * end of input, trimmed. Returns -1 when the key is absent or the text is not an integer.
     * Example: input "fps: 30\nbitrate: 2000" with key "fps:" gives start 4 and end 7, so the
     * substring " 30" yields 30.
     */
    public static int extractValue(String input, String key) {
        int startIndex = input.indexOf(key);
        if (startIndex == -1) {
            // 没有找到key，返回-1
            return -1;
        }

        // 从key之后开始提取数字
        startIndex += key.length();
        int endIndex = input.indexOf('\n', startIndex); // 假设数字后面跟着换行符
        if (endIndex == -1) {
            // 如果找不到换行符，可能是字符串结尾，取字符串的末尾作为结束
            endIndex = input.length();
        }

        String valueStr = input.substring(startIndex, endIndex).trim();
        try {
            return Integer.parseInt(valueStr);
        } catch (NumberFormatException e) {
            // 解析失败，返回-1
            return -1;
        }
    }

    private void log(String msg) {
        // Forwards only while isLog is on and the listener is still reachable.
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

    public void changeFps(int fps1) {
        if (mMediaRtcModel != null) {
            mMediaRtcModel.changeFps(fps1);
        }
    }

    public void init(Context context, MediaInfo mediaInfo, View surface) {
        // The fields are overwritten on every call, but initMedia builds a session only when none
        // exists. So a second init before onDestory keeps the old session while mMediaInfo points
        // at the new data.
        this.isClose = false;
        this.mContext = context;
        this.mMediaInfo = mediaInfo;
        this.mRenderView = surface;
        initMedia(surface, mediaInfo);
    }

    public boolean isPlay() {
        return mMediaRtcModel != null;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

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
        // Clearing the reference makes isPlay false and lets the next init build a fresh session.
        // disconnectRTC is passed to the session unchanged.
        this.isClose = true;
        if (this.mMediaRtcModel != null) {
            this.mMediaRtcModel.onDestory(disconnectRTC);
            this.mMediaRtcModel = null;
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
    private void initMedia(View surfaceView, MediaInfo mediaInfo) {
        // While a session exists this whole method does nothing.
        if (mMediaRtcModel == null) {
            isLog = true;
            DRRtcInputParameters mDRRtcInputParameters = new DRRtcInputParameters();
            // The order id is the device id followed directly by the current time in milliseconds.
            // For example, id 42 at 123 ms gives "42123".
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
            if (DRSystemUtils.isH265HWDecoderSupport() && !CocUtil.isEmulator(mContext) && !mediaInfo.isH264) {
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

            // The Java escapes put backslash-escaped quotes into the string, so datatype 5 and
            // width 720 become \"datatype\":5,\"width\":720. Values are concatenated as they are,
            // without escaping.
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
            // Status events from this session arrive through mPlayerStatusCallback.
            mMediaRtcModel.init(surfaceView, mDRRtcInputParameters, mPlayerStatusCallback, 1, 1);
        }
    }
}

/*
 * Drives a WebRTC stream push through a single shared instance that holds the signaling socket,
 * the rtc client, the audio and video enable flags and their configs. start stores the settings
 * and opens a WebSocket to the signaling server. The socket callback then builds the WebRtcClient,
 * and incoming messages set the remote description or add ICE candidates. Local candidates and SDP
 * go back out over the same socket, tagged with the stream's serverMsg. The toggle methods update
 * the live client, and turning both audio and video off tears everything down.
 */
package com.evtedex.camera;

import android.content.Context;

import com.evtedex.utils.log.MLog;

import java.net.URI;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * 描述：WebRTC帮助类
 */

public class CameraWebrtcHelper {

    public static final String TAG = "CameraWebrtcHelper";
    /**
     * Created lazily by getInstance, and every helper field lives on this one object.
     */
    private static CameraWebrtcHelper helper;
    private Context mAppliction;
    /**
     * Time of the last accepted start in milliseconds. It begins at 0, so the first call is never
     * throttled.
     */
    private long mStartTime;
    private WebSocketClient mWebSocketClient;

    private AudioConfig mAudioConfig;
    private final SignalMsgUtils signalMsgUtils = new SignalMsgUtils();

    private WebRtcClient rtcClient = null;
    private boolean mAudioEnabled = false;
    private boolean mVideoEnabled = false;
    private StreamConfig mStreamConfig;
    private VideoConfig mVideoConfig;
    /**
     * WebRTC客户端回调
     */
    private final WebRtcClientCallBack mWebRtcClientCallBack = new WebRtcClientCallBack() {
        @Override
        public void ice(IceCandidate iceCandidate) {
            if (mStreamConfig != null) {
                String candidateSignalData = signalMsgUtils.getCandidateSignalData(iceCandidate, mStreamConfig.serverMsg);
                MLog.d(TAG, "setData" + candidateSignalData);
                mWebSocketClient.send(candidateSignalData);
            }
        }

        @Override
        public void sdp(String s) {
            if (mStreamConfig != null) {
                String sdpSignalData = signalMsgUtils.getSdpSignalData(s, mStreamConfig.serverMsg);
                mWebSocketClient.send(sdpSignalData);
            }
        }
    };

    /**
     * Socket回调
     */
    private final WebSocketClientCallBack mCallBack = new WebSocketClientCallBack() {
        @Override
        public void createLocalPeerConnection() {
            MLog.d(TAG, "createLocalPeerConnection" + (rtcClient == null));
            // A fresh client is built on each call, using the STUN address from mStreamConfig, so
            // start must have stored a stream config first.
            rtcClient = new WebRtcClient(mAppliction
                    .getApplicationContext(), mStreamConfig.stunServerAddr);
            rtcClient.setCallBack(mWebRtcClientCallBack);
            rtcClient.initSurfaceview();

            // With no video config, a portrait 720x1280 front camera at orientation 0 is used.
            int width = 720;
            int height = 1280;
            boolean isFace = true;
            int orientation = 0;
            if (mVideoConfig != null) {
                width = mVideoConfig.width;
                height = mVideoConfig.height;
                isFace = mVideoConfig.isFace;
                orientation = mVideoConfig.orientation;
            }
            MLog.d(TAG, "5555");
            // The enable flags and audio config captured by start are applied here, before the
            // local peer connection is created.
            rtcClient.createSignalConnection(width, height, isFace, orientation, mVideoEnabled, mAudioEnabled, mAudioConfig);//待优化为对象
            rtcClient.createLocalPeerConnection();
        }

        @Override
        public void parseSignalMsgData(String msg) {
            //解析从webrtcSocketServer得到的数据 接着走创建远方链接流程
            SignalMsgUtils.SignalRecvMsg signalRecvMsg = signalMsgUtils.parseSignalMsgData(msg);
            // Code 1 carries a remote SDP whose description is first rewritten by setStartBitrate.
            // Code 2 carries an ICE candidate, and other codes are ignored. Both cases need
            // rtcClient to exist already.
            switch (signalRecvMsg.getCode()) {
                case 1:
                    String s = rtcClient.setStartBitrate(signalRecvMsg.getSdp().description);
                    SessionDescription remoteSdp = new SessionDescription(signalRecvMsg.getSdp().type, s);
                    rtcClient.setRemoteDescription(remoteSdp);
                    break;
                case 2:
                    rtcClient.addIceCandidate(signalRecvMsg.getIceCandidate());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 开启推流 (音频模式，沿用当前视频配置)
     */
    public void start(Context context, StreamConfig streamConfig, AudioConfig audioConfig) {
        // A null audio config ignores the call. Otherwise audio is forced on and the current video
        // flag and config are reused.
        if (audioConfig == null) return;
        mAudioConfig = audioConfig;
        start(context, streamConfig, mVideoEnabled, mVideoConfig, true, audioConfig);
    }

    /**
     * 开启推流 (视频模式，沿用当前音频配置)
     */
    public void start(Context context, StreamConfig streamConfig, VideoConfig videoConfig) {
        // A null video config ignores the call. Otherwise video is forced on and the current audio
        // flag and config are reused.
        if (videoConfig == null) return;
        mVideoConfig = videoConfig;
        start(context, streamConfig, true, videoConfig, mAudioEnabled, mAudioConfig);
    }

    /**
     * 开启推流 (完整参数)
     * 
     * @param streamConfig 流配置
     * @param videoEnabled 是否推视频流
     * @param videoConfig 视频配置
     * @param audioEnabled 是否推音频流
     * @param audioConfig 音频配置
     */
    public void start(Context context,
                      StreamConfig streamConfig,
                      boolean videoEnabled,
                      VideoConfig videoConfig,
                      boolean audioEnabled,
                      AudioConfig audioConfig) {
        try {
            mAppliction = context.getApplicationContext();
            // Calls within 2000 ms of the last accepted start are ignored without updating
            // mStartTime. For example, an accepted start at 10000 followed by one at 11500 gives
            // 1500 and returns, while one at 12000 gives 2000 and proceeds.
            long mLatestTime = System.currentTimeMillis();//毫秒数
            long mTime = mLatestTime - mStartTime;//获取开启时间间隔
            MLog.d(TAG, "1111");
            if (mTime < 2000) {
                MLog.d(TAG, "超过两秒");
                return;//两秒内不能重复点击
            }
            MLog.d(TAG, "2222");
            mStartTime = mLatestTime;
            // The old socket and client are torn down before the new settings are stored, so each
            // accepted start rebuilds the connection from scratch.
            if (mWebSocketClient != null) {
                mWebSocketClient.close();
                mWebSocketClient = null;
            }
            if (rtcClient != null) {
                rtcClient.destroySignalConnection();
                rtcClient = null;
            }
            MLog.d(TAG, "4444");
            this.mStreamConfig = streamConfig;
            this.mVideoConfig = videoConfig;
            this.mAudioConfig = audioConfig;
            this.mVideoEnabled = videoEnabled;
            this.mAudioEnabled = audioEnabled;
            // The peer connection is not built here. It is created later, when the socket invokes
            // createLocalPeerConnection.
            startSocket(streamConfig.signalServerAddr);
            MLog.d(TAG, "6666");
        } catch (Exception e) {
            // Any exception, such as from a null context or stream config, is logged and not
            // rethrown, so state may be only partly updated.
            MLog.error(TAG, "start error", e);
        }
    }

    /**
     * 获取单例
     */
    public static CameraWebrtcHelper getInstance() {
        if (helper == null) {
            helper = new CameraWebrtcHelper();
        }
        return helper;
    }

    /**
     * 开启Socket连接
     */
    private void startSocket(String signalServerAddr) {
        mWebSocketClient = new WebSocketClient(URI.create(signalServerAddr), mCallBack);
        mWebSocketClient.connect();
    }

    /**
     * 切换摄像头
     */
    public void change(boolean position) {
        // Delegates to the current client, so start must already have created one.
        rtcClient.change(position);
    }

    /**
     * 资源销毁
     */
    public void destory() {
        // Flags and configs are cleared so the next start begins fresh, and the rtc client is
        // released last when one exists.
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
            mWebSocketClient = null;
        }
        
        // 重置状态
        mVideoEnabled = false;
        mAudioEnabled = false;
        mVideoConfig = null;
        mAudioConfig = null;
        mStreamConfig = null;
        mAppliction = null;

        if (rtcClient == null) {
            return;
        }
        rtcClient.destroySignalConnection();
        rtcClient = null;
    }

    /**
     * 获取当前音频配置
     */
    public AudioConfig getAudioConfig() {
        // Returns the config reported by the client rather than the stored mAudioConfig, and null
        // before any client exists.
        if (rtcClient != null) {
            return rtcClient.getAudioConfig();
        }
        return null;
    }

    /**
     * 获取WebSocket连接状态
     */
    public boolean isOpen() {
        if (mWebSocketClient != null) {
            return mWebSocketClient.isOpen();
        }
        return false;
    }

    /**
     * 开启/关闭音频推流
     */
    public void setAudioEnabled(boolean enabled) {
        mAudioEnabled = enabled;

        if (rtcClient != null) {
            rtcClient.setAudioEnabled(enabled);
        }

        // 只有音频和视频都为 false 时才销毁连接，任一为 true 就保持连接
        if (!mAudioEnabled) {
            // Dropping the audio config means a later video-only start passes a null audio config
            // to the client.
            mAudioConfig = null;
        }
        if (!mAudioEnabled && !mVideoEnabled) {
            destory();
        }
    }

    /**
     * 设置音视频推流模式（统一控制）
     *
     * @param audioEnabled 是否开启音频推流
     * @param videoEnabled 是否开启视频推流
     */
    public void setStreamMode(boolean audioEnabled, boolean videoEnabled) {
        mAudioEnabled = audioEnabled;
        mVideoEnabled = videoEnabled;

        // When at least one stream stays on, the client is updated in place without reconnecting,
        // and destory resets both flags anyway.
        if (!mAudioEnabled && !mVideoEnabled) {
            // 音视频都关闭，销毁连接
            destory();
        } else {
            // 根据新状态更新 RtcClient
            if (rtcClient != null) {
                rtcClient.setStreamMode(audioEnabled, videoEnabled);
            }
        }
    }

    /**
     * 开启/关闭视频推流
     * 
     * 只有音频和视频都为 false 时才销毁连接，任一为 true 就保持连接
     */
    public void setVideoEnabled(boolean enabled) {
        mVideoEnabled = enabled;

        if (rtcClient != null) {
            rtcClient.setVideoEnabled(enabled);
        }

        // 视频关闭时清空配置
        if (!mVideoEnabled) {
            // Dropping the video config means a later audio-only start falls back to the 720x1280
            // defaults in createLocalPeerConnection.
            mVideoConfig = null;
        }
        if (!mAudioEnabled && !mVideoEnabled) {
            destory();
        }
    }
}

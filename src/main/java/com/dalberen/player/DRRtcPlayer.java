/*
 * Wraps a native player handle and connects it to a software video player, an audio track player,
 * a hardware decoder and a hardware video player, which are all passed into the native player at
 * creation. init picks H.265 or H.264 and hardware or software decoding, creates the native
 * player, sends it the input parameters and installs the message handler. play posts a connect
 * message, and the handler then restarts native playback if the player is still running. stop
 * clears pending messages, stops and destroys the native player, and sets the component fields to
 * null. Native callbacks are forwarded to the status callback, and the later ones are dropped
 * unless the player is running and not disconnecting. Call init before play and before the render
 * setup, because both depend on the decoder choice made in init.
 */
package com.dalberen.player;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

import com.dalberen.config.DRRtcConfig;
import com.dalberen.model.DRRtcInputParameters;
import com.dalberen.model.DRRtcVideoConfig;
import com.dalberen.utils.DRSystemUtils;

/**
 * DRRtcPlayer，RTC播放器，管理解码、渲染与音频播放
 */
public class DRRtcPlayer implements IDRPlayerCallback {
    // 播放器句柄
    private DRPlayerJni player = new DRPlayerJni();
    // 视频播放器
    private DRVideoPlayer videoPlayer = new DRVideoPlayer();
    // 音频播放器
    private DRAudioTrackPlayer audioPlayer = new DRAudioTrackPlayer();
    // Surface渲染器绑定
    private DRPlayerRendererBinder playerRendererBinder;
    // 硬解码
    private DRVideoHardDecoder videoHardDecoder = new DRVideoHardDecoder();
    // 硬解码播放器
    private DRVideoHardPlayer videoHardPlayer = new DRVideoHardPlayer();
    // 回调
    private IDRPlayerStatusCallback statusCallback;
    // 消息处理器
    private Handler handler = new Handler();
    // 是否运行
    private boolean isRunning = false;
    // 是否使用硬解码
    private boolean useHardDecoder = false;
    // 连接消息
    private final int MSG_CONNECT = 0;
    // 断开消息
    private final int MSG_DISCONNECT = 1;
    // 发送状态消息间隔
    private final int MSG_STATUS = 2;
    //是否在断开过程，防止反复多次断开
    private boolean isDisconnecting = false;
    //是否用h265解码, 默认h264
    private boolean useHevcDecoder;
    // 自适应分包指令
    private DRRtcVideoConfig autoAdjustVideoConfig;
    // 修改码率、帧率等指令
    private DRRtcVideoConfig changeVideoConfig;

    // 是否使用Hevc解码
    public boolean isUseHevcDecoder() {
        return useHevcDecoder;
    }

    // 设置是否使用Hevc解码
    public void setUseHevcDecoder(boolean useHevcDecoder) {
        // Sets the flag on the hardware decoder as well, because the decoder's reset reads it to
        // choose between the HEVC and AVC MIME types.
        videoHardDecoder.SetUseHevcCodec(useHevcDecoder);
        this.useHevcDecoder = useHevcDecoder;
    }

    // 指令
    private void checkVideoConfig() {
        // Creates both command objects lazily, so changeBitrate and changeFps can call setCmd on
        // them without a null check.
        if (null == autoAdjustVideoConfig) {
            autoAdjustVideoConfig = new DRRtcVideoConfig();
        }

        if (null == changeVideoConfig) {
            changeVideoConfig = new DRRtcVideoConfig();
        }
    }

    /**
     * 是否自动调节分包
     */
    public void autoAdjustCmd(boolean isAuto) {
        if (null == autoAdjustVideoConfig) {
            autoAdjustVideoConfig = new DRRtcVideoConfig();
        }

        // Command code 5000 carries 1 for automatic adjustment and 0 to turn it off. This only
        // updates the object and does not send it.
        autoAdjustVideoConfig.setCmd(5000);
        if (isAuto) {
            autoAdjustVideoConfig.setParam(1);
        } else {
            autoAdjustVideoConfig.setParam(0);
        }
    }

    /**
     * 修改码率
     */
    public void changeBitrate(int kbps) {
        // Sends two settings strings in order. For example, changeBitrate(800) first sends command
        // 5000 with param 0, and then command 5001 with param 800.
        checkVideoConfig();

        if (player != null) {
            autoAdjustCmd(false);

            //取消自动分包
            player.VideoStreamerSettings(autoAdjustVideoConfig.toString());

            //修改码率
            changeVideoConfig.setCmd(5001);
            changeVideoConfig.setParam(kbps);
            player.VideoStreamerSettings(changeVideoConfig.toString());
        }
    }

    /**
     * 修改帧率
     */
    public void changeFps(int fps) {
        // Works like changeBitrate, but sends command code 5002 with the frame rate. Both commands
        // reuse the same changeVideoConfig object.
        checkVideoConfig();

        if (player != null) {
            autoAdjustCmd(false);

            //取消自动分包
            player.VideoStreamerSettings(autoAdjustVideoConfig.toString());

            //修改帧率
            changeVideoConfig.setCmd(5002);
            changeVideoConfig.setParam(fps);
            player.VideoStreamerSettings(changeVideoConfig.toString());
        }
    }

    public void videoStreamerSettings(DRRtcVideoConfig drRtcVideoConfig)
    {
        if (player != null) {
            // Passes the config to the native player in its toString form, with no lazy creation
            // and no disabling of auto adjustment first.
            player.VideoStreamerSettings(drRtcVideoConfig.toString());
        }
    }

    public void consolePlayerInfo(boolean isConsolePlayerInfo) {
        if (player != null) {
            player.consolePlayerInfo(isConsolePlayerInfo);
        }
    }

    public void setRecordSourceVideoInDumper(String dumperPath) {
        if (player != null) {
            player.SetRecordSourceVideoInDumper(dumperPath);
        }
    }

    public void cmdConsoleRtcMsg() {
    }

    @Deprecated
    public void setCacheFrameBeforePlay(boolean isCache){
    }

    @Deprecated
    public void setIsWaitForCacheBeforeBeforePlay(boolean isWaitForCache) {
    }

    @Deprecated
    public void setSyncFrameBeforePlay(boolean isSync ) {
    }

    @Deprecated
    public void setCacheStrategyType(int cacheStrategyType) {
    }

    //修改渲染旋转角度
    @Deprecated
    public void changeRenderOrientationMode(DRRtcConfig.RenderOrientationMode renderOrientationMode) {
        if (null != playerRendererBinder) {
            playerRendererBinder.changeRenderOrientationMode(renderOrientationMode);
        }
    }

    //修改渲染旋转角度
    public void changeRenderOrientationMode(DRRtcConfig.RenderOrientationMode renderOrientationMode, int animationTime) {
        if (null != playerRendererBinder) {
            playerRendererBinder.changeRenderOrientationMode(renderOrientationMode, animationTime);
        }
    }

    //设置播放器参数。
    private void setRtcPlayerSettings(String settings) {
        player.SetRtcPlayerSettings(settings);
    }

    //播放器是否静音
    public boolean getMute() {
        return audioPlayer.getMute();
    }

    //初始化播放器
    public boolean init(IDRPlayerStatusCallback callback, DRRtcInputParameters inputParameters) {
        //默认用h264解码，若设置用h265，则判断硬件是否支持
        boolean isH265Hard = false;
        // H.265 is kept only when the device reports hardware HEVC decoding and the caller asked
        // for video type 1. Otherwise the parameters fall back to H.264.
        if (DRSystemUtils.isH265HWDecoderSupport()
                && inputParameters.getVideotype() == 1) {
            isH265Hard = true;
        }

        //不支持H265硬解时改用H264
        if (!isH265Hard) {
            // Rewrites the caller's parameters in place, setting the video type to 0 and replacing
            // the escaped datatype 2 entry in the param string with datatype 1, so the stream
            // request matches the H.264 fallback.
            inputParameters.setVideotype(0);
            inputParameters.setParam(inputParameters.getParam().replace("\\\"datatype\\\":2","\\\"datatype\\\":1"));
        }

        setUseHevcDecoder(isH265Hard);

        this.statusCallback = callback;

        // In auto mode, hardware decoding is used only if a decoder with a usable color format is
        // found. Hard mode forces it on, and any other mode leaves the current value.
        if (DRRtcConfig.decodeMode == DRRtcConfig.DecodeMode.DecodeModeAuto) {
            //优先判断是否支持硬解，硬解为首选项
            if (DRVideoHardDecoder.supportHardDecoder(isH265Hard)) {
                useHardDecoder = true;
            }
        } else if (DRRtcConfig.decodeMode == DRRtcConfig.DecodeMode.DecodeModeHard) {
            useHardDecoder = true;
        }

        //设置硬解码视频尺寸
        videoHardDecoder.setVideoWidth(inputParameters.getWidth());
        videoHardDecoder.setVideoHeight(inputParameters.getHeight());
        // Creates the native side with this object as the callback target and hands it every
        // component. Its result becomes the return value of init.
        boolean ret = player.Create(this, useHardDecoder, videoPlayer, audioPlayer, videoHardDecoder, videoHardPlayer);
        String inputStr = inputParameters.toString();
        setRtcPlayerSettings(inputStr);

        // Replaces the handler created at field initialization. The new handler is bound to the
        // looper of the thread that calls init.
        handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case MSG_CONNECT:
                        // msg.obj is this player (set in play), so this block shares a lock with
                        // play and stop. A stop that runs after the post but before handling sees
                        // isRunning cleared, and the connect is then skipped.
                        synchronized (msg.obj) {
                            if (isRunning) {
                                // 断开连接
                                player.Stop(false);
                                // 重新连接
                                start();
                            }
                        }
                        break;
                    case MSG_DISCONNECT:
                        // Clearing isDisconnecting here lets the filtered callbacks below be
                        // forwarded again.
                        player.Stop(false);
                        isDisconnecting = false;
                        break;
                    case MSG_STATUS:
                        // Copies the message and resends it after 3000 ms, so a status message,
                        // once sent, keeps repeating every 3 seconds.
                        final Message newMsg = Message.obtain(msg);
                        // 延迟3秒再次发送
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handler.sendMessage(newMsg);
                            }
                        }, 3000);
                        break;
                    default:
                        break;
                }
            }
        };

        return ret;
    }

    //开启播放器
    public boolean play() {
        synchronized (this) {
            // Only the first call after a stop schedules a connect. Later calls return false until
            // stop clears isRunning.
            if (!isRunning) {
                isRunning = true;
                final DRRtcPlayer rtcPlayer = this;
                // 使用消息处理机制连接
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable sends a separate message, so the actual connect runs
                        // in handleMessage on the handler's thread.
                        Message msg = Message.obtain();
                        msg.what = MSG_CONNECT;
                        msg.obj = rtcPlayer;
                        handler.sendMessage(msg);
                    }
                });

                return true;
            }
            return false;
        }
    }

    @Deprecated
    public void setRenderParameters(GLSurfaceView unityVideoView,
                                    final DRRtcConfig.FillMode fillMode, final DRRtcConfig.RenderOrientationMode orientationMode) {
        // The binder goes to the hardware player or to the software player depending on the
        // decoder chosen in init, so calling this before init always targets the software player.
        playerRendererBinder = new DRPlayerRendererBinder(unityVideoView, fillMode, useHevcDecoder);
        if (useHardDecoder) {
            videoHardPlayer.setRendererBinder(playerRendererBinder);
        } else {
            videoPlayer.setRendererBinder(playerRendererBinder);
        }
        //设置渲染旋转角度
        playerRendererBinder.setRenderOrientationMode(orientationMode);
    }

    //开启渲染
    public void setRenderParameters(GLSurfaceView unityVideoView,
                                    final DRRtcConfig.FillMode fillMode, final DRRtcConfig.RenderOrientationMode orientationMode, int animationTime) {
        // Same routing as the deprecated variant, but the orientation is applied with an animation
        // time.
        playerRendererBinder = new DRPlayerRendererBinder(unityVideoView, fillMode, useHevcDecoder);
        if (useHardDecoder) {
            videoHardPlayer.setRendererBinder(playerRendererBinder);
        } else {
            videoPlayer.setRendererBinder(playerRendererBinder);
        }
        //设置渲染旋转角度
        playerRendererBinder.setRenderOrientationMode(orientationMode, animationTime);
    }

    //设置渲染
    public void setRendererBinder(DRPlayerRendererBinder drPlayerRendererBinder) {
        // Attaches a binder the caller supplies, using the same hardware or software routing as
        // setRenderParameters.
        if (useHardDecoder) {
            videoHardPlayer.setRendererBinder(drPlayerRendererBinder);
        } else {
            videoPlayer.setRendererBinder(drPlayerRendererBinder);
        }
    }

    //设置静音
    public void setMute(boolean isMute) {
        audioPlayer.setMute(isMute);
    }

    // 停止播放
    public void stop(boolean isWait) {
        synchronized (this) {
            // isRunning is cleared under the lock before anything else, so connect messages that
            // are still queued and the filtered callbacks stop acting immediately.
            isRunning = false;
        }

        // 清除等待信息
        handler.removeMessages(MSG_CONNECT);
        handler.removeMessages(MSG_STATUS);

        // 停止播放
        player.Stop(isWait);

        // The audio player is stopped after the native player stops, and before the native player
        // is destroyed.
        if (null != audioPlayer) {
            audioPlayer.stop();
        }

        // After destroy, every component field is set to null, so delegating calls such as setMute
        // or getMute need a new instance.
        destroy();

        // 释放资源
        if (playerRendererBinder != null) {
            playerRendererBinder = null;
        }

        if (videoPlayer != null) {
            videoPlayer = null;
        }

        if (videoHardPlayer != null) {
            videoHardPlayer = null;
        }

        if (videoHardDecoder != null) {
            videoHardDecoder = null;
        }

        if (audioPlayer != null) {
            audioPlayer = null;
        }
    }

    // 销毁播放器
    private void destroy() {
        player.Destroy();
    }

    //开始播放，由play通过消息调用
    private boolean start() {
        // If native play fails, the handle is stopped without waiting, and false is returned to
        // the handler, which ignores it.
        boolean ret = player.Play();
        if (!ret) {
            player.Stop(false);
        }

        return ret;
    }

    //初始化回调
    @Override
    public void onInit(DRPlayerJni playerJni) {
        // Init, connect and disconnect are forwarded without checking isRunning or
        // isDisconnecting, and without taking the lock.
        if (this.statusCallback != null) {
            this.statusCallback.onInit(this);
        }
    }

    //播放连接回调
    @Override
    public void onConnect(DRPlayerJni playerJni) {
        if (this.statusCallback != null) {
            this.statusCallback.onConnect(this);
        }
    }

    //断开连接回调
    @Override
    public void onDisconnect(DRPlayerJni playerJni) {
        if (this.statusCallback != null) {
            this.statusCallback.onDisconnect(this);
        }
    }

    //收到远端消息
    @Override
    public void onPlayerRemoteMessage(DRPlayerJni playerJni, String szMsg) {
        // This filter and lock pattern, shared with the three callbacks that follow, drops events
        // after stop or while disconnecting. Holding the lock keeps the check from overlapping
        // with stop's flag update.
        synchronized (this) {
            if (!isRunning || isDisconnecting)
                return;

            if (this.statusCallback != null) {
                this.statusCallback.onRemoteMessage(this, szMsg);
            }
        }
    }

    //收到首帧回调
    @Override
    public void onPlayerReceiveFirstVideoFrame(DRPlayerJni playerJni, long timecostMs) {
        synchronized (this) {
            if (!isRunning || isDisconnecting)
                return;

            if (this.statusCallback != null) {
                this.statusCallback.onReceiveFirstVideoFrame(this, timecostMs);
            }
        }
    }

    @Override
    public void onPlayerLocalMessage(int type, int width, float fps) {
        synchronized (this) {
            if (!isRunning || isDisconnecting)
                return;

            if (this.statusCallback != null) {
                this.statusCallback.onLocalMessage(this, type, width, fps);
            }
        }
    }

    @Override
    public void onPlayerAudiocallback(DRPlayerJni playerJni, long audioSynDurationMs, long audioMsgCallbackTimeStampMs) {
        synchronized (this) {
            if (!isRunning || isDisconnecting)
                return;

            if (this.statusCallback != null) {
                this.statusCallback.onAudioCallback(this, audioSynDurationMs, audioMsgCallbackTimeStampMs);
            }
        }
    }
}

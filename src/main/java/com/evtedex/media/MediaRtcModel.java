package com.evtedex.media;

import android.opengl.GLSurfaceView;
import android.view.View;

import com.dalberen.config.DRRtcConfig;
import com.dalberen.model.DRRtcInputParameters;
import com.dalberen.player.DRRtcPlayer;
import com.dalberen.player.IDRPlayerStatusCallback;

/**
 * One DRRtcPlayer bound to a view: init builds and configures it, play connects, and the rest
 * pass bitrate, fps, mute and rotation changes on until onDestory stops it.
 */
public class MediaRtcModel {
    private DRRtcPlayer mPlayer;

    /**
     * fillMode and orientationMode are the DRRtcConfig.FillMode and RenderOrientationMode values.
     */
    public void init(View surfaceView, DRRtcInputParameters inputParameters, IDRPlayerStatusCallback callback,
                     int fillMode, int orientationMode) {
        mPlayer = new DRRtcPlayer();
        mPlayer.init(callback, inputParameters);
        if (surfaceView instanceof GLSurfaceView) {
            mPlayer.setRenderParameters((GLSurfaceView) surfaceView, DRRtcConfig.FillMode.fromValue(fillMode),
                    DRRtcConfig.RenderOrientationMode.fromValue(orientationMode), 0);
        }
    }

    public void play() {
        if (mPlayer != null) {
            mPlayer.play();
        }
    }

    public void changeBitrate(int bitrate) {
        if (mPlayer != null) {
            mPlayer.changeBitrate(bitrate);
        }
    }

    public void changeFps(int fps) {
        if (mPlayer != null) {
            mPlayer.changeFps(fps);
        }
    }

    public void mute(boolean isMute) {
        if (mPlayer != null) {
            mPlayer.setMute(isMute);
        }
    }

    public void autoRotateScreen(int orientation, int animationTime) {
        if (mPlayer != null) {
            mPlayer.changeRenderOrientationMode(DRRtcConfig.RenderOrientationMode.fromValue(orientation), animationTime);
        }
    }

    /**
     * disconnectRTC true waits for the connection to close before the player is released.
     */
    public void onDestory(boolean disconnectRTC) {
        if (mPlayer != null) {
            mPlayer.stop(disconnectRTC);
            mPlayer = null;
        }
    }
}

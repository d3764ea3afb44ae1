/*
 * Declares player status events tied to a DRRtcPlayer; unlike IDRPlayerCallback, the local-message
 * event also carries the player instance, so every method identifies its source.
 */
package com.dalberen.player;

/**
 * @brief 回调接口.
 */
public interface IDRPlayerStatusCallback {
    void    onInit(DRRtcPlayer classHandle);
    void    onConnect(DRRtcPlayer classHandle);
    void    onReceiveFirstVideoFrame(DRRtcPlayer classHandle, long renderer);
    void    onRemoteMessage(DRRtcPlayer classHandle, String message);
    void    onLocalMessage(DRRtcPlayer classHandle, int messageType, int code, float value);
    void    onAudioCallback(DRRtcPlayer classHandle, long buffer, long length);
    void    onDisconnect(DRRtcPlayer classHandle);
}

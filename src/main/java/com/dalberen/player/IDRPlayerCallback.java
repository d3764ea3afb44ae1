/*
 * Declares player event callbacks for init, connect, first video frame, remote and local messages,
 * audio buffers and disconnect; every method except the local-message one receives the DRPlayerJni
 * instance.
 */
package com.dalberen.player;

/**
 * @brief 回调接口.
 */
public interface IDRPlayerCallback {
    void    onInit(DRPlayerJni classHandle);
    void    onConnect(DRPlayerJni classHandle);
    void    onPlayerReceiveFirstVideoFrame(DRPlayerJni classHandle, long renderer);
    void    onPlayerRemoteMessage(DRPlayerJni classHandle, String message);
    void    onPlayerLocalMessage(int messageType, int code, float value);
    void    onPlayerAudiocallback(DRPlayerJni classHandle, long buffer, long length);
    void    onDisconnect(DRPlayerJni classHandle);
}

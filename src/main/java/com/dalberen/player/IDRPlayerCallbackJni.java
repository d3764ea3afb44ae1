/*
 * Declares the same player events without any player handle argument; the first-frame event passes
 * a surface handle rather than a renderer.
 */
package com.dalberen.player;

/**
 * @brief 回调接口.
 */
public interface IDRPlayerCallbackJni {
    void    onInit();
    void    onConnect();
    void    onReceiveFirstFrame(long surfaceHandle);
    void    onPlayerRemoteMessage(String message);
    void    onPlayerLocalMessage(int messageType, int code, float value);
    void    onPlayerAudioCallback(long buffer, long length);
    void    onDisconnect();
}

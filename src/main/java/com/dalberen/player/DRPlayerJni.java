/*
 * Wraps a native RTC player, held as a long handle, behind Java methods. Create stores the Java
 * callback and gets the handle from native code, where 0 means no player. Stop, Play and Destroy
 * check the handle before calling native code. Destroy releases the handle and resets it to 0.
 * Native code reports events through the IDRPlayerCallbackJni methods, which pass them to the
 * stored IDRPlayerCallback, mostly with this instance as the source.
 */
package com.dalberen.player;

import android.os.Build;
import android.view.Surface;

public class DRPlayerJni implements IDRPlayerCallbackJni {
    static {
        // Loads the four native libraries when the class is first initialised. Each call throws
        // UnsatisfiedLinkError if its library cannot be found.
        System.loadLibrary("DeerRtcKit");
        System.loadLibrary("opus");
        System.loadLibrary("yjrtc");
        System.loadLibrary("rtccommon");
    }

    /**
     * Zero marks the state where no native player exists, both before Create and after Destroy.
     */
    private final static long INVALID_CLIENT = 0;
    private long client = INVALID_CLIENT;
    /**
     * Read by every callback method. While it is null, events from native code are dropped.
     */
    public IDRPlayerCallback playerCallback = null;

    public boolean Create(IDRPlayerCallback callback,
                          boolean logLevel,
                          IDRVideoRendererJni videoRenderer,
                          IDRAudioRendererJni audioRenderer,
                          IDRVideoHardDecoderJni videoHardDecoderJni,
                          IDRVideoHardRendererJni videoHardRenderer) {
        // The callback is stored before the native Create runs, so any event the native side
        // raises during creation already finds it.
        playerCallback = callback;
        client = Create(this, logLevel, videoRenderer, audioRenderer, videoHardDecoderJni, videoHardRenderer);
        return client != INVALID_CLIENT;
    }

    public void Destroy() {
        // Reads the field into a local once, so the check and the native call use the same handle
        // value.
        long client = this.client;
        if (client != INVALID_CLIENT) {
            Destroy(client);
            // Resetting to 0 makes a second Destroy call skip the native release.
            this.client = INVALID_CLIENT;
        }
    }

    public void Stop(boolean repaint) {
        long client = this.client;
        if (client != INVALID_CLIENT) {
            Stop(client,repaint);
        }
    }

    public boolean Play() {
        long client = this.client;
        // Returns false without calling native code when no player exists.
        return client != INVALID_CLIENT ? Play(client) : false;
    }

    public void SetRecordSourceVideoInDumper(String file) {
        // Passes the handle as it stands, which is 0 if Create failed or Destroy has run.
        SetRecordSourceVideoInDumper(client,file);
    }

    public void consolePlayerInfo(boolean debug) {
        // Sends the device's Android SDK level to native code along with the debug flag.
        ConsolePlayerInfoAtDecoding(client, debug,Build.VERSION.SDK_INT);
    }

    public void ChangeBitrate(int bitrate) {
        ChangeBitrate(client, bitrate);
    }

    public void SetRtcPlayerSettings(String setting) {
        // The setting string goes unchanged to the native SetRtcInputParameters.
        SetRtcInputParameters(client,setting);
    }

    public void VideoStreamerSettings(String setting) {
        VideoStreamerSettings(client,setting);
    }





    /**
     * called from jni
     */

    @Override
    public void onConnect() {
        // Copying the field to a local means a concurrent reset to null between the check and the
        // call cannot throw. The other callbacks use the same pattern.
        IDRPlayerCallback playerCallback = this.playerCallback;
        if (playerCallback != null) {
            playerCallback.onConnect(this);
        }
    }

    @Override
    public void onDisconnect() {
        IDRPlayerCallback playerCallback = this.playerCallback;
        if (playerCallback != null) {
            playerCallback.onDisconnect(this);
        }
    }

    @Override
    public void onInit() {
        IDRPlayerCallback playerCallback = this.playerCallback;
        if (playerCallback != null) {
            playerCallback.onInit(this);
        }
    }

    @Override
    public void onReceiveFirstFrame(long elapsed) {
        IDRPlayerCallback playerCallback = this.playerCallback;
        if (playerCallback != null) {
            playerCallback.onPlayerReceiveFirstVideoFrame(this,elapsed);
        }
    }


    @Override
    public void onPlayerRemoteMessage(String message) {
        IDRPlayerCallback playerCallback = this.playerCallback;
        if (playerCallback != null) {
            playerCallback.onPlayerRemoteMessage(this, message);
        }
    }
    @Override
    public void onPlayerLocalMessage(int ctrlId, int param, float value) {
        IDRPlayerCallback playerCallback = this.playerCallback;
        if (playerCallback != null) {
            // Unlike the other forwards, this one does not pass this player as the source.
            playerCallback.onPlayerLocalMessage(ctrlId,param,value);
        }
    }
    @Override
    public void onPlayerAudioCallback(long len, long timeStamp) {
        IDRPlayerCallback playerCallback = this.playerCallback;
        if (playerCallback != null) {
            playerCallback.onPlayerAudiocallback(this, len, timeStamp);
        }
    }


    private static native void SetLogLevel(int logLevel);

    /**
     * Returns the native handle. Create treats 0 as failure.
     */
    private native long Create(IDRPlayerCallbackJni playerCallback,
                               boolean logLevel,
                               IDRVideoRendererJni videoRenderer,
                               IDRAudioRendererJni audioRenderer,
                               IDRVideoHardDecoderJni videoHardDecoderJni,
                               IDRVideoHardRendererJni videoHardRenderer);

    /**
     * Same arguments as Create, plus a Surface.
     */
    private native long CreateV2(IDRPlayerCallbackJni playerCallback,
                                 boolean logLevel,
                                 IDRVideoRendererJni videoRenderer,
                                 IDRAudioRendererJni audioRenderer,
                                 IDRVideoHardDecoderJni videoHardDecoderJni,
                                 IDRVideoHardRendererJni videoHardRenderer,
                                 Surface surface);

    private native void Destroy(long client);

    private native void Stop(long client,boolean repaint);

    private native void ConsolePlayerInfoAtDecoding(long client ,boolean info, int sdkversion);

    private native boolean Play(long client);

    private native void SetRecordSourceVideoInDumper(long client,String file);

    private native void ChangeBitrate(long client, int value);


    private native void SetRtcInputParameters(long client,String setting);

    private native void VideoStreamerSettings(long client,String setting);
}

/*
 * Switches the device audio route for call playback. setSpeakerEnable puts AudioManager in
 * communication mode and picks speaker or earpiece, and release returns it to normal mode with the
 * speaker off.
 */
package com.base.rtc.webrtc

import android.content.Context
import android.media.AudioManager
import android.os.Build

class WebRtcAudioRouteHelper(private val context: Context) {
    /**
     * Lazy, so the system service is looked up only on first use.
     */
    private val audioManager: AudioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    fun release() {
        // From API 31 (S) the mode is reset only if it is still MODE_IN_COMMUNICATION, which
        // leaves any other mode untouched; older versions reset it unconditionally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (audioManager.mode == AudioManager.MODE_IN_COMMUNICATION)
                audioManager.mode = AudioManager.MODE_NORMAL
        } else {
            audioManager.mode = AudioManager.MODE_NORMAL
        }
        audioManager.isSpeakerphoneOn = false
    }

    fun setSpeakerEnable(enable: Boolean) {
        try {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.isSpeakerphoneOn = enable
            //设置声音为1/2
            if (enable)
                // Sets the volume on the stream that matches the route, music for the speaker and
                // voice call for the earpiece; integer division rounds down, so a maximum of 15
                // gives 7, and flags 0 requests no volume UI.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
                    0
                )
            else audioManager.setStreamVolume(
                AudioManager.STREAM_VOICE_CALL,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) / 2,
                0
            )
        } catch (se: SecurityException) {
            // Failures are only printed, so a call that throws partway can leave the mode changed
            // without the speaker or volume applied, and the caller is not told.
            se.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/* Stand-in for WebRTC (org.webrtc; the served AARs need native code): the members the app calls. Renderers,
   codecs, capturers and the audio device are plain stand-ins that draw, decode and capture nothing; the peer
   connection answers SDP steps locally so the app's own signalling runs; no media flows. */
package org.webrtc.audio;

import android.content.Context;

/** The audio device: plays and records nothing in this build. */
public class JavaAudioDeviceModule implements AudioDeviceModule {
    public static class Builder {
        private boolean useHardwareAcousticEchoCanceler;
        private boolean useHardwareNoiseSuppressor;
        private boolean audioRecordContextNull;

        Builder(Context context) {
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            this.useHardwareAcousticEchoCanceler = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            this.useHardwareNoiseSuppressor = use;
            return this;
        }

        /** This build's switch that leaves the microphone closed. */
        public Builder setAudioRecordContextNull(boolean noRecord) {
            this.audioRecordContextNull = noRecord;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private boolean released;

    @Override
    public void release() {
        released = true;
    }
}

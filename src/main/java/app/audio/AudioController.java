/*
 * Wraps an AudioRecorder and forwards its data and errors to a listener held only weakly, so the
 * listener can be collected while recording goes on. The expected order is configure, then init
 * (which creates an AudioRecordImpl and configures it with the stored config), then start and
 * stop. release stops recording and drops the listener; destroy detaches the recorder and drops
 * it.
 */
package app.audio;

import java.lang.ref.WeakReference;

public class AudioController {
    public AudioRecorder recorder;
    public AudioConfig2 config;
    public WeakReference<AudioDataListener> listenerRef;

    public AudioDataListener dataListener = new AudioDataListener() {
        @Override
        public void onAudioData(byte[] data, AudioConfig2 config) {
            if (data == null) {
                return;
            }
            // Chunks reach the outer listener only when the config's bufferSize is non-zero and
            // the weak reference still holds it; otherwise they are dropped silently.
            if (config.bufferSize != 0 && listenerRef != null) {
                AudioDataListener l = listenerRef.get();
                if (l != null) {
                    l.onAudioData(data, config);
                }
            }
        }

        @Override
        public void error(String error) {
            // 通知报错
            if (AudioController.this.listenerRef != null) {
                AudioDataListener l = AudioController.this.listenerRef.get();
                if (l != null) {
                    l.error(error);
                }
            }
        }
    };

    public void configure(AudioConfig2 config, AudioDataListener listener) {
        this.config = config;
        // The listener is held weakly, so the caller must keep its own strong reference for
        // callbacks to go on arriving.
        listenerRef = new WeakReference<>(listener);

    }

    public void release() {
        if (recorder != null) {
            recorder.setStateListener(null);
            recorder.stopRecord();
        }

        // After release no callback reaches the outer listener until configure is called again.
        this.listenerRef = null;
    }

    /**
     * 初始化
     */
    public void init() {
        // init must follow configure, because AudioRecordImpl.configure reads fields of the config
        // it receives.
        recorder = new AudioRecordImpl();
        recorder.setDataListener(dataListener);
        recorder.configure(config);
    }

    /**
     * 开启
     */
    public void start() {
        if (recorder != null) {
            recorder.startRecording();
        }
    }

    /**
     * 停止
     */
    public void stop() {
        if (recorder != null) {
            recorder.stopRecord();
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (recorder != null) {
            recorder.setDataListener(null);
            recorder = null;
        }
    }
}

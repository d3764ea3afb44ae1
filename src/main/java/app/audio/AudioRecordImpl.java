/*
 * Records microphone PCM with android.media.AudioRecord and pushes fixed-size chunks to a weakly
 * held data listener from a background thread. configure builds the AudioRecord once from an
 * AudioConfig2, startRecording starts it and launches a RecordThread, and stopRecord cancels and
 * joins that thread before stopping and releasing the AudioRecord, after which configure must run
 * again before another start. The thread and the caller share audioRecord, config and the listener
 * references; running is volatile so that a cancel from another thread ends the loop.
 */
package app.audio;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Process;

import java.lang.ref.WeakReference;

/**
 * 音频录制实现类
 */

public class AudioRecordImpl implements AudioRecorder {
    public static final int MIN_BUFFER_MULTIPLIER = 2;
    public AudioRecord audioRecord = null;
    public RecordThread recordThread = null;
    public WeakReference<AudioDataListener> dataListenerRef;
    public WeakReference<StateListener> stateListenerRef;
    public AudioConfig2 config;

    /**
     * 权限申请成功才可以调用该方法
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void configure(AudioConfig2 config) {
        // An existing AudioRecord is kept, so a second configure call, even with a different
        // config, changes nothing until stopRecord clears it.
        if (this.audioRecord != null) {
            return;
        }
        this.config = config;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        // Only channelCount 2 selects stereo and only bitsPerSample 8 selects 8-bit; any other
        // value falls back to mono or 16-bit.
        if (config.channelCount == 2) {
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
        int encoding = AudioFormat.ENCODING_PCM_16BIT;
        if (config.bitsPerSample == 8) {
            encoding = AudioFormat.ENCODING_PCM_8BIT;
        }
        int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, channelConfig, encoding);
        // Unsupported parameters come back as a negative error code; the error goes to the data
        // listener, so it is only heard if setDataListener ran first, and audioRecord stays null
        // so startRecording later returns false.
        if (bufferSize == AudioRecord.ERROR_BAD_VALUE || bufferSize == AudioRecord.ERROR) {
            notifyError("声音录制异常");
            return;
        }
        // The native buffer is twice the minimum or the chunk size, whichever is larger, e.g. a
        // minimum of 3840 bytes with bufferSize 4096 gives max(7680, 4096) = 7680.
        bufferSize = Math.max(bufferSize * MIN_BUFFER_MULTIPLIER, config.bufferSize);
        try {
            if (this.audioRecord == null) {
                this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, channelConfig, encoding, bufferSize);
            }
        } catch (IllegalArgumentException ignore) {
            return;
        }
        this.audioRecord.getState();
    }

    @Override
    public void setStateListener(StateListener stateListener) {
        stateListenerRef = new WeakReference<>(stateListener);
    }

    @Override
    public void setDataListener(AudioDataListener dataListener) {
        dataListenerRef = new WeakReference<AudioDataListener>(dataListener);
    }

    /**
     * 开启音频录音
     *
     */
    @Override
    public boolean startRecording() {
        if (audioRecord == null) {
            return false;
        }
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            notifyError("声音录制异常" + e.getMessage());
            return false;
        }
        // startRecording can return without entering the recording state, so the state is checked
        // before a thread is started.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return false;
        }
        // An older thread is only flagged to stop here; it is not joined.
        if (recordThread != null) {
            recordThread.cancel();
        }
        recordThread = new RecordThread("AudioRecordJavaThread");
        recordThread.start();
        return true;
    }

    public final void notifyError(String msg) {
        if (dataListenerRef != null && dataListenerRef.get() != null) {
            dataListenerRef.get().error(msg);
        }
    }

    /**
     * 停止录音
     *
     */
    @Override
    public boolean stopRecord() {
        if (recordThread != null) {
            recordThread.cancel();
            // Joining from inside the record thread itself would wait forever, so the current
            // thread is compared first; if the join is interrupted, the interrupt flag is restored
            // and shutdown goes on.
            if (recordThread != Thread.currentThread()) {
                try {
                    recordThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            // AudioRecord.stop throws IllegalStateException on an uninitialized instance, so only
            // initialized ones are stopped; every instance is released.
            if (audioRecord.getState() != AudioRecord.STATE_UNINITIALIZED) {
                audioRecord.stop();
            }
            audioRecord.release();
            audioRecord = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 录制音频线程
     */
    public class RecordThread extends Thread {
        public volatile boolean running = true;

        public RecordThread(String name) {
            super(name);
        }

        /**
         * Loops until length bytes have arrived; it returns 0 once cancelled and a short count if
         * audioRecord is gone or a read fails, and callers drop both.
         */
        public final int readFully(byte[] bytesBuffer, int offset, int length) {
            int readBytes;
            int remainingToRead = length;
            while (remainingToRead > 0) {
                if (!running) {
                    return 0;
                }
                if (audioRecord == null) {
                    return length - remainingToRead;
                }
                // 填充音频录制数据
                readBytes = audioRecord.read(bytesBuffer, offset, remainingToRead);
                // A negative read is an AudioRecord error code; the thread cancels itself, so the
                // run loop ends after this pass.
                if (readBytes < 0) {
                    cancel();
                    return length - remainingToRead;
                }
                remainingToRead -= readBytes;
                offset += readBytes;
            }
            return length;

        }

        public void cancel() {
            this.running = false;
        }

        @Override
        public void run() {
            // Raises this thread to the urgent audio priority so that reads keep pace with
            // capture.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            if (audioRecord == null) {
                return;
            }
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return;
            }
            while (running) {
                try {
                    // A fresh array for each chunk lets a listener keep it after the callback
                    // without the next read overwriting it.
                    byte[] audioBytesBuffer = new byte[config.bufferSize];
                    int readCount = readFully(audioBytesBuffer, 0, config.bufferSize);
                    // Partial reads, after a cancel or a failure, are dropped, and running is
                    // checked again so that no chunk is delivered after cancel.
                    if (dataListenerRef != null && dataListenerRef.get() != null && readCount == config.bufferSize) {
                        if (!running) {
                            return;
                        }
                        dataListenerRef.get().onAudioData(audioBytesBuffer, config);
                    }
                } catch (Exception e) {
                    // Any exception in a pass, including one thrown by the listener, is reported
                    // as an error, and the loop goes on while running is true.
                    notifyError("读取声音输出异常" + e.getMessage());
                    e.printStackTrace();

                }
            }
        }
    }
}

package app.audio;

import android.annotation.TargetApi;

/**
 * Call configure before startRecording; AudioRecordImpl returns false from startRecording
 * otherwise.
 */
public interface AudioRecorder {
    @TargetApi(16)
    void configure(AudioConfig2 config);

    boolean startRecording();

    boolean stopRecord();

    void setStateListener(StateListener stateListener);

    void setDataListener(AudioDataListener dataListener);
}

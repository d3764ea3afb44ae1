/*
 * The contract AudioController uses to drive a recorder: configure it, then start and stop it,
 * each returning whether it took effect, with data and state listeners set apart.
 */
package app.audio;

import android.annotation.TargetApi;
import android.os.Build;

public interface AudioRecorder {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void configure(AudioConfig2 config);

    boolean startRecording();

    boolean stopRecord();

    void setStateListener(StateListener stateListener);

    void setDataListener(AudioDataListener dataListener);
}

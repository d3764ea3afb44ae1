package app.audio;

/**
 * Recorder state changes, set on an AudioRecorder through setStateListener.
 */
public interface StateListener {
}

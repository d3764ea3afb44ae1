/*
 * Receives recorded PCM chunks with the config they were read under, plus error text.
 */
package app.audio;

public interface AudioDataListener {
    void onAudioData(byte[] data, AudioConfig2 config);

    void error(String error);
}

package app.audio;

/**
 * Recording settings: PCM sample rate, channel count (1 or 2), bits per sample (8 or 16) and the
 * size in bytes of each chunk handed to AudioDataListener.
 */
public class AudioConfig2 {
    public int sampleRate = 44100;
    public int channelCount = 1;
    public int bitsPerSample = 16;
    public int bufferSize = 2048;
}

/*
 * Holds audio push parameters as mutable public fields that default to 48000 Hz, one channel and
 * 32 kbps. Setters return the same object so calls can be chained, and isStereo works out stereo
 * from the channel count.
 */
package com.evtedex.camera;

/**
 * 描述：音频配置类
 * <p>
 * 包含音频质量参数：采样率、声道数、码率
 */
public class AudioConfig {

    // Opus 编码常用采样率
    public static final int OPUS_SAMPLE_RATE = 48000;
    // 声道：1=单声道, 2=立体声
    public static final int CHANNEL_MONO = 1;
    public static final int CHANNEL_STEREO = 2;

    /** 采样率 (如 48000) */
    public int sampleRate = OPUS_SAMPLE_RATE;
    /** 声道数 (1=单声道, 2=立体声) */
    public int channelCount = CHANNEL_MONO;
    /** 码率 (kbps, 如 32/64/128) */
    public int bitrateKbps = 32;

    public AudioConfig() {
    }

    public AudioConfig(int sampleRate, int channelCount, int bitrateKbps) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrateKbps = bitrateKbps;
    }

    /**
     * 默认配置：48kHz 单声道 32kbps
     */
    public static AudioConfig defaultConfig() {
        // Each call returns a new instance, so a caller can change its copy without affecting
        // other callers.
        return new AudioConfig();
    }

    /**
     * 是否为立体声
     */
    public boolean isStereo() {
        // Any count of 2 or more counts as stereo, so 6 channels also returns true, while 1 or 0
        // returns false.
        return channelCount >= CHANNEL_STEREO;
    }

    /**
     * Setters store values without checks and return this. For example,
     * defaultConfig().setChannelCount(2).setBitrateKbps(64) gives 48000 Hz stereo at 64 kbps.
     */
    public AudioConfig setBitrateKbps(int bitrateKbps) {
        this.bitrateKbps = bitrateKbps;
        return this;
    }

    public AudioConfig setChannelCount(int channelCount) {
        this.channelCount = channelCount;
        return this;
    }

    public AudioConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    @Override
    public String toString() {
        return "AudioConfig{" +
                "sampleRate=" + sampleRate +
                ", channelCount=" + channelCount +
                ", bitrateKbps=" + bitrateKbps +
                ", stereo=" + isStereo() +
                '}';
    }
}

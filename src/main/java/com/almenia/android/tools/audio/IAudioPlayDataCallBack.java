package com.almenia.android.tools.audio;

/**
 * onAudioPlayEffect returns the buffer written to the AudioTrack; onAudioPlayDataCallBack then
 * receives that same returned buffer.
 */
public interface IAudioPlayDataCallBack {
    /**
     * @param data byte[]
     * @param length 长度
     * @param sampleRate 采样率
     * @param bitsPerSample 采样位数
     * @param channel 通道数
     *
     * 修改声音的内容
     */
    byte[] onAudioPlayEffect(byte[]data, int length, int sampleRate, int bitsPerSample, int channel);

    /**
     * @param data byte[]
     * @param length 长度
     * @param sampleRate 采样率
     * @param bitsPerSample 采样位数
     * @param channel 通道数
     *
     * 音频播放的数据
     */
    void onAudioPlayDataCallBack( byte[] data, int length, int sampleRate, int bitsPerSample, int channel);
}

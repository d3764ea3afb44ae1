package com.almenia.android.tools.audio;

/**
 * description 播放音频的回调
 */
public interface IAudioPlayScheduleCallBack
{
    /**
     * 播放开始
     */
    void start();

    /**
     * 播放完成回调 ， 不是暂停或者停止
     */
    void completed();

    /**
     * @param position 已经播放的位置
     * @param duration 总长
     * 播放回调的进度
     */
    void progress(long position,long duration);
}

/*
 * Plays an audio file or asset by pulling compressed samples from a MediaExtractor, decoding them
 * with a MediaCodec and writing 16-bit PCM into a streaming AudioTrack on a separate playback
 * thread. A start overload opens the source, reads the format of track 0, configures decoder and
 * track, then launches playTask, which loops until isRun is cleared, end of stream is reached or
 * an exception occurs, and releases all three objects in its finally block. Pause is a flag the
 * loop checks after each pass, parking on this object's monitor until star or stop notifies it.
 * Optional weakly held callbacks receive start, progress and completion events and may rewrite
 * each decoded PCM frame before it is written.
 */
package com.almenia.android.tools.audio;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * description 播放音频  根据硬件解码器 解码 播放事件
 */
public class LbhAudioPlay {
    private MediaExtractor mExtractor;
    private MediaCodec mDecoder;
    private int mSampleRate = 44100 ;
    private int mBitsPerSample = 16 ;
    private int mChannel = 2 ;
    /**
     * Total length in milliseconds: the format's KEY_DURATION, which is in microseconds, divided
     * by 1000, e.g. 3500000 gives 3500.
     */
    private long mDuration ;
    /**
     * Minimum AudioTrack buffer size for the current rate and channel mask, also used as the
     * track's buffer size.
     */
    private int mBffsize ;
    private AudioTrack mAudioTrack ;

    /**
     * Timeout in microseconds for each dequeue call, so an idle loop pass waits roughly 2 ms in
     * total.
     */
    private final static int TIMEOUT_US = 1000;
    /**
     * Callbacks are held weakly, so a listener with no other strong reference can be collected and
     * then stops receiving calls; each use checks get() before calling.
     */
    private WeakReference<IAudioPlayScheduleCallBack> mAudioPlayScheduleCallBack ;
    private WeakReference<IAudioPlayDataCallBack>  mAudioPlayDataCallBack ;

    /**
     * Last reported playback position in milliseconds, written by the playback thread in progress.
     */
    private long mCurrTime ;
    /**
     * Start offset in milliseconds, consumed once by playTask, which multiplies it by 1000 for
     * seekTo and then resets it to 0.
     */
    private long mSeekVolue ;
    private boolean isPause ;
    /**
     * volatile because stop clears it on the caller's thread while playTask polls it on the
     * playback thread.
     */
    private volatile boolean isRun = true ;
    private Thread mPlayThread ;

    /**
     * 开始播放音频数据
     * @param mp3Path
     * @throws IOException
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void start(String mp3Path) throws IOException {
        // Delegates with a zero start offset and not paused.
        start(mp3Path, 0,false);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void start(AssetFileDescriptor mp3Path) throws IOException {
        start(mp3Path, 0,false);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void start(String mp3Path, long seekVolue) throws IOException {
        start(mp3Path, seekVolue,false);
    }

    /**
     * @param mp3Path 播放的地址
     * @param seekVolue 播放的进度
     * @param pause  是否暂停
     * @throws IOException
     * 开始播放音频数据
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void start(AssetFileDescriptor mp3Path, long seekVolue,boolean pause) throws IOException {

        // Stops any running or paused session, then joins the old thread so its finally-block
        // release cannot null out the extractor, codec and track created below.
        if(isPlaying() || isPause){
            stop();
        }
        awaitPlayThread();

        // With pause true, the thread still starts the track and runs one decode pass before
        // parking at the pause check.
        isPause = pause ;

        mSeekVolue = seekVolue ;
        isRun = true ;
        try {
            mExtractor = new MediaExtractor();
            mExtractor.setDataSource(mp3Path);

            // Only track 0 is inspected; if it is not audio, rate, channels and duration keep
            // their previous values and the decoder is still created from its MIME type.
            MediaFormat mmf = mExtractor.getTrackFormat(0);
            if(mmf == null){//第一条轨道
                return;
            }
            String mime = mmf.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                mExtractor.selectTrack(0);
                mSampleRate = mmf.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                mChannel = mmf.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                //获取总时长。单位微秒
                mDuration = mmf.getLong(MediaFormat.KEY_DURATION)/1000;
            }
            mDecoder = MediaCodec.createDecoderByType(mime);
            if(mDecoder == null){
                return ;
            }
            mDecoder.configure(mmf, null, null, 0);
        } catch (IOException | RuntimeException e) {
            release();
            throw e;
        }

        //获取原始的声音数据

        if(mAudioPlayDataCallBack != null){
            // With a data callback the track is always opened mono whatever mChannel is, and the
            // loop later writes info.size / mChannel bytes of the frame the callback returns.
            mBffsize = AudioTrack.getMinBufferSize(mSampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    mBffsize, AudioTrack.MODE_STREAM);
        }else {
            // Without a callback, one channel maps to mono and any other count to stereo.
            int channelOut = mChannel == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            mBffsize = AudioTrack.getMinBufferSize(mSampleRate,
                    channelOut, AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate,
                    channelOut, AudioFormat.ENCODING_PCM_16BIT,
                    mBffsize, AudioTrack.MODE_STREAM);
        }
        // The decoder is started before the thread so playTask can dequeue buffers at once.
        mDecoder.start();
        mPlayThread = new Thread(PlayRunnable);
        mPlayThread.start();
    }

    /**
     * @param mp3Path 播放的地址
     * @param seekVolue 播放的进度
     * @param brow  是否开始就是暂停状态
     * @throws IOException
     * 开始播放音频数据
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void start(String mp3Path, long seekVolue,boolean brow) throws IOException {

        // Same sequence as the AssetFileDescriptor overload, differing only in the source passed
        // to setDataSource.
        if(isPlaying() || isPause){
            stop();
        }
        awaitPlayThread();

        isPause = brow ;

        mSeekVolue = seekVolue ;
        isRun = true ;
        try {
            mExtractor = new MediaExtractor();
            mExtractor.setDataSource(mp3Path);

            MediaFormat mmf = mExtractor.getTrackFormat(0);
            if(mmf == null){//第一条轨道
                return;
            }
            String mime = mmf.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                mExtractor.selectTrack(0);
                mSampleRate = mmf.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                mChannel = mmf.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                //获取总时长。单位微秒
                mDuration = mmf.getLong(MediaFormat.KEY_DURATION)/1000;
            }
            mDecoder = MediaCodec.createDecoderByType(mime);
            if(mDecoder == null){
                return ;
            }

            mDecoder.configure(mmf, null, null, 0);
        } catch (IOException | RuntimeException e) {
            release();
            throw e;
        }

        //获取原始的声音数据

        if(mAudioPlayDataCallBack != null){
            mBffsize = AudioTrack.getMinBufferSize(mSampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    mBffsize, AudioTrack.MODE_STREAM);
        }else {
            int channelOut = mChannel == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
            mBffsize = AudioTrack.getMinBufferSize(mSampleRate,
                    channelOut, AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate,
                    channelOut, AudioFormat.ENCODING_PCM_16BIT,
                    mBffsize, AudioTrack.MODE_STREAM);
        }
        mDecoder.start();
        mPlayThread = new Thread(PlayRunnable);
        mPlayThread.start();
    }


    /**
     * Shared by every start call; each call wraps this same runnable in a new Thread.
     */
    private Runnable PlayRunnable = new Runnable() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void run() {
            playTask() ;
        }
    };

    /**
     * 开始解码音频的数据
     *
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void playTask() {
        try {
            if(mDecoder == null){
                return ;
            }
            // Uses the array-based buffer API, where indices returned by the dequeue calls index
            // into these arrays; the output array is refreshed on INFO_OUTPUT_BUFFERS_CHANGED.
            ByteBuffer[] inputBuffers = mDecoder.getInputBuffers();
            ByteBuffer[] outputBuffers = mDecoder.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            if(mAudioTrack == null){
                return ;
            }
            // Started before any write; in streaming mode each write then blocks until the track
            // has room, which paces the decode loop to playback speed.
            mAudioTrack.play();
            if(mAudioPlayScheduleCallBack != null && mAudioPlayScheduleCallBack.get() != null){
                mAudioPlayScheduleCallBack.get().start();
            }
            //快进到指定位置
            long tmp = mSeekVolue * 1000;
            if(mExtractor == null){
                return ;
            }
            // Seeks to the nearest sync sample for the requested time, e.g. an offset of 5000 ms
            // becomes 5000000 µs; with offset 0 playback starts at the beginning.
            mExtractor.seekTo(tmp, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            mSeekVolue = 0 ;
            while (isRun) {
                if(mDecoder == null){
                    return ;
                }
                int inIndex = mDecoder.dequeueInputBuffer(TIMEOUT_US);
                // Failing to get an input buffer within TIMEOUT_US skips feeding input on this
                // pass; output is still drained below.
                if (inIndex >= 0) {
                    ByteBuffer buffer = inputBuffers[inIndex];
                    int sampleSize = mExtractor.readSampleData(buffer, 0); // 将一部分音频数据读取到ByteBuffer中
                    // A negative size means no samples remain; queuing an empty buffer with the
                    // end-of-stream flag makes the decoder flush, and the flag later comes back in
                    // info.flags.
                    if (sampleSize < 0) {
                        // 如果小于0 说明已经到了文件末尾 送入结束标志
                        mDecoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        long presentationTimeUs = mExtractor.getSampleTime();
                        mDecoder.queueInputBuffer(inIndex, 0, sampleSize, presentationTimeUs, 0);
                        mExtractor.advance(); // 移动到音频文件的下一个地址
                    }
                }

                // Negative return values are status codes handled first; only a non-negative value
                // is an index into outputBuffers.
                int outIndex = mDecoder.dequeueOutputBuffer(info, TIMEOUT_US);
                //过滤输出buffer的类型
                if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    //说明buff数发生变化  获取到最新的buff数据
                    outputBuffers = mDecoder.getOutputBuffers();
                }else if(outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED){
                    //格式发生改变  获取到最新的格式

                        MediaFormat format = mDecoder.getOutputFormat();
                    if(mAudioTrack != null){
                        // Switches the track to the decoder's reported output rate, which can
                        // differ from the rate read from the container.
                        mAudioTrack.setPlaybackRate(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                    }
                }else if(outIndex == MediaCodec.INFO_TRY_AGAIN_LATER){
                    //没有可用数据
                }
                else {
                    //outIndex 就是就是 数据
                    ByteBuffer outputBuffer = outputBuffers[outIndex];
                    // Copies exactly info.size bytes of PCM out of the codec buffer, because that
                    // buffer is handed back to the codec below.
                    byte[] pcmFrame = new byte[info.size];
                    outputBuffer.get(pcmFrame);
                    outputBuffer.clear();

                    int len = info.size ;
                    if(mAudioPlayDataCallBack != null && mAudioPlayDataCallBack.get() != null){
                        //output前使用
                        pcmFrame = mAudioPlayDataCallBack.get().onAudioPlayEffect(pcmFrame, info.size,mSampleRate,mBitsPerSample,mChannel) ;
                        // e.g. a 4096-byte frame with two channels gives len 2048 written to the
                        // mono track.
                        len = len / mChannel ;
                    }

                    if(mAudioTrack != null){
                        mAudioTrack.write(pcmFrame,0,len) ;
                    }
                    // Converts presentationTimeUs to milliseconds, e.g. 1250000 gives 1250, before
                    // reporting it.
                    progress(info.presentationTimeUs) ;

                    //将原始数据输出，output后调用
                    if(mAudioPlayDataCallBack != null && mAudioPlayDataCallBack.get() != null){
                        mAudioPlayDataCallBack.get().onAudioPlayDataCallBack(pcmFrame,len,mSampleRate,mBitsPerSample,mChannel);
                    }
                    // Returned without rendering, since the PCM was already copied and written to
                    // the AudioTrack.
                    mDecoder.releaseOutputBuffer(outIndex, false);
                }
                // All decoded frames have been rendered, we can stop playing now
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {

                    //播放完成
                    if(mAudioPlayScheduleCallBack != null && mAudioPlayScheduleCallBack.get() != null){
                        // Fires only on end of stream; a stop clears isRun and leaves the loop
                        // without calling completed.
                        mAudioPlayScheduleCallBack.get().completed();
                    }
                    break;
                }

                // Checked once per pass, so a pause takes effect after at most one more
                // input/output pass; the inner while guards against spurious wakeups.
                if(isPause){
                    try {
                        synchronized (this){
                            while(isPause){
                                wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends only this wait; if isPause is still set, the next pass
                        // parks again.
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing isRun makes isPlaying false however the thread ends, and release then frees
            // codec, extractor and track from the playback thread.
            isRun = false;
            try {
                release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //释放
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void release() {
        if (mDecoder != null) {
            try {
                // An IllegalStateException from stop is logged so that release and the nulling
                // below still happen.
                mDecoder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mDecoder.release();
            mDecoder = null;
        }
        if(mExtractor != null){
            mExtractor.release();
            mExtractor = null ;
        }
        // Each field is nulled after release so a second release call, from stop and then from the
        // playback thread's finally, skips objects already freed.
        if(mAudioTrack != null){
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null ;
        }
    }

    /**
     * Waits for the previous playback thread to finish, skipping the join when called from that
     * thread itself, where it would never return; an interrupt restores the interrupt flag and
     * stops waiting.
     */
    private void awaitPlayThread() {
        Thread old = mPlayThread;
        if (old != null && old != Thread.currentThread()) {
            try {
                old.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void progress(long time){
        mCurrTime = time / 1000 ;
        if(mAudioPlayScheduleCallBack != null && mAudioPlayScheduleCallBack.get() != null){
            mAudioPlayScheduleCallBack.get().progress(mCurrTime,mDuration);
        }
    }

    /**
     * @return 获取当前音频播放的进度
     */
    public long getCurrentPosition(){
        return mCurrTime ;
    }

    /**
     * @return 获取音频文件播放的时长
     */
    public long getDuration(){
        return mDuration ;
    }

    /**
     * 暂停开始 ，必须start之后才可以用
     */
    public void star(){
        // Resumes only a paused session by clearing isPause and waking the playback thread parked
        // in wait; otherwise does nothing.
        if(isPause){
            isPause = false ;
            synchronized (this){
                notify();
            }
        }
    }

    /**
     * 暂停  ， 必须start之后才可以用
     */
    public void pause(){
        // Only sets the flag; the playback thread parks at its next pause check.
        isPause = true ;
    }

    public boolean isPause(){
        return isPause ;
    }

    public boolean isPlaying(){
        // isRun is initialised to true, so a fresh instance reports true here before any start.
        return !isPause && isRun ;
    }

    /**
     *  stop暂停之后 是不能start的  ，要重新调用 start
     */
    public void stop(){
        // While running, clearing isRun ends the loop at its next check and playTask releases
        // resources itself; while parked in the pause wait, resources are released here and the
        // woken thread then exits the loop.
        isRun = false ;
        if(isPause){
            isPause = false ;
            release();
            synchronized (this){
                notify();
            }
        }
    }

    /**
     * @param callBack 修改声音数据的音频
     */
    public void setAudioPlayDataCallBack(IAudioPlayDataCallBack callBack){
        // The next start checks whether this reference is non-null to choose how it opens the
        // AudioTrack, so set it before start.
        mAudioPlayDataCallBack = new WeakReference<>(callBack);
    }

    /**
     * @param callBack 音频的播放进度回调
     */
    public void setAudioPlayScheduleCallBack(IAudioPlayScheduleCallBack callBack){
        // Set before start to receive the start event, which playTask sends once the track begins
        // playing.
        mAudioPlayScheduleCallBack = new WeakReference<>(callBack);
    }

}

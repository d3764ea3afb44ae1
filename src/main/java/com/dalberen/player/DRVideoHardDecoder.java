/*
 * Decodes H.264 or H.265 through Android MediaCodec with no output surface, copying each decoded
 * picture into pooled DRVideoFrame objects. A static probe, supportHardDecoder, must succeed
 * first, because it records the output color format that reset needs before it will create and
 * start the codec. Input arrives through the JNI-facing methods: a key frame feeds SPS, PPS and
 * optional SEI, each prefixed with a start code, and ordinary frames then skip a NALU header whose
 * size the key frame recorded. getDecodeVideoFrame pulls one output buffer, fills a frame taken
 * from the pool, and expects the caller to return it through releaseVideoFrame. pause stops and
 * releases the codec and empties the pool.
 */
package com.dalberen.player;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import com.dalberen.config.DRRtcConfig;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Deque;
import java.util.concurrent.LinkedBlockingDeque;

public class DRVideoHardDecoder implements IDRVideoHardDecoderJni {

    private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video
    private static final String MIME_TYPE_HEVC = "video/hevc";
    private static final int INVALID_COLOR_FORMAT = -1;
    /**
     * Static and shared by all instances. supportHardDecoder sets it, and reset refuses to build a
     * codec while it is still -1.
     */
    private static int outputColorFormat = INVALID_COLOR_FORMAT;

    /**
     * Four-byte Annex-B start code written before every NALU that is queued.
     */
    private static byte[] sync_bytes = {0x00, 0x00, 0x00, 0x01};

    private int videoWidth; // 视频宽
    private int videoHeight; // 视频高

    /**
     * 视频与编解码器相关内容
     */
    private MediaCodec videoCodec = null; // 视频解码器
    private MediaFormat videoMediaFormat = null; // Video Output Format

    private DRVideoFrame videoErrorFrame = new DRVideoFrame();

    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * LIFO pool of reusable frames, guarded by this object's monitor. Frames are taken and
     * returned at the head.
     */
    private Deque<DRVideoFrame> videoFrameDeque = null;
    private boolean userH265 = false;
    /**
     * Bytes skipped at the start of each ordinary frame. decodeVideoKeyFrame updates it from the
     * native video header size.
     */
    private int naluHeaderSize = 4;// NALU头部大小，默认4

    /**
     * Counts frames that exist across pool and callers. It grows when the pool runs dry, and
     * nothing in this class reads it.
     */
    private int decodeFrameCount = DRRtcConfig.VIDEO_DECODE_FRAME_COUNT;

    /**
     * 构造函数，初始化帧池
     */
    public DRVideoHardDecoder() {
        // Marks the shared error frame and prefills the pool with VIDEO_DECODE_FRAME_COUNT frames.
        videoErrorFrame.bError = true;
        videoFrameDeque = new LinkedBlockingDeque<DRVideoFrame>();
        for (int i = 0; i < DRRtcConfig.VIDEO_DECODE_FRAME_COUNT; i++) {
            videoFrameDeque.addFirst(new DRVideoFrame());
        }
    }

    /**
     * 判断硬解码器是否已经支持相关编解码格式
     */
    @SuppressLint("NewApi")
    public static boolean supportHardDecoder(boolean isH265Hard) {
        boolean found = false;
        String targetMimeTypeStr = isH265Hard ? MIME_TYPE_HEVC : MIME_TYPE;
        // Returns false below API 21, because this overload of MediaCodecList and getOutputBuffer
        // need Lollipop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        for (MediaCodecInfo info : codecInfos) {
            String[] types = info.getSupportedTypes();
            for (int i = 0; i < types.length; i++) {
                // Encoders are skipped type by type, so only decoder entries are matched against
                // the target MIME type.
                if (info.isEncoder()) {
                    continue;
                }

                if (types[i].equalsIgnoreCase(targetMimeTypeStr)) {
                    MediaCodec codec = null;
                    try {
                        // Probes the default decoder for the MIME type rather than the listed
                        // codec. The instance is released whether or not a format is found.
                        codec = MediaCodec.createDecoderByType(targetMimeTypeStr);
                        if (null != codec) {
                            MediaCodecInfo.CodecCapabilities capabilities = codec.getCodecInfo().getCapabilitiesForType(targetMimeTypeStr);

                            for (int j = 0; j < capabilities.colorFormats.length; j++) {
                                // 支持I420或NV12，取第一个符合的颜色格式
                                int colorFormat = capabilities.colorFormats[j];
                                // Takes the first planar or semi-planar YUV 4:2:0 format, because
                                // those are the layouts the frame copy is given.
                                if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                                        || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                                    outputColorFormat = colorFormat;
                                    found = true;
                                    break;
                                }
                            }
                            codec.release();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (null != codec) {
                            codec.release();
                        }
                    }
                    // Only the first matching type of a codec entry is probed. The outer loop
                    // moves on to the next entry unless a format was found.
                    break;
                }
            }

            if (found) {
                break;
            }
        }

        return found;
    }

    public void SetUseHevcCodec(boolean isUseHevc)
    {
        // Read only by reset, so changing it affects the next codec that is created.
        userH265 = isUseHevc;
    }

    /**
     * IDRVideoHardDecoderJni接口方法
     */
    // 解码视频帧
    @Override
    public boolean decodeVideoFrame(
            byte[] bytes,               // 视频数据帧
            int length,                 // 长度
            long timetamp               // 时间戳
    ) {
        // Ordinary frames start after the header, so a frame of length 1004 with a 4-byte header
        // queues the start code plus 1000 bytes.
        return decodeVideoFrame(bytes, naluHeaderSize, length, timetamp);
    }

    @Override
    public boolean decodeVideoKeyFrame(
            byte[] sps, int spsLength,   // SPS 数据
            byte[] pps, int ppsLength,   // PPS 数据
            byte[] sei, int seiLength,   // SEI 数据
            int videoHeaderSize,         /* 视频头信息的大小 */
            long timetamp                // 时间戳
    ) {
        // Stored before decoding, so the frames that follow this key frame use the new header
        // size.
        naluHeaderSize = videoHeaderSize;

        // SPS, PPS and then SEI are queued in that order with one timestamp, starting at offset 0,
        // and the sequence stops at the first failure. SEI is skipped when its length is 0.
        boolean ret = decodeVideoFrame(sps, 0, spsLength, timetamp);

        if (ret) {
            ret = decodeVideoFrame(pps, 0, ppsLength, timetamp);

            if (ret && seiLength > 0) {
                ret = decodeVideoFrame(sei, 0, seiLength, timetamp);

            }
        }

        return ret;
    }

    // 获取解码后的数据帧
    @Override
    public DRVideoFrame getDecodeVideoFrame() {
        // With no codec, before reset or after pause, nothing is dequeued and null is returned.
        if (videoCodec == null) {
            return null;
        }

        // 当前取出的解码后的对象
        DRVideoFrame decodeVideoFrame = null;
        // 是否成功写入解码数据
        boolean decoded = false;

        // Waits up to 500000 microseconds (0.5 s) for output. A timeout, a buffer change, a format
        // change and other negative codes all return null.
        int index = -1;
        try {
            // 获取输出对象缓冲区的索引
            index = videoCodec.dequeueOutputBuffer(bufferInfo, 500000L);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // 暂无输出
            } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // 输出缓冲区已变化
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // 输出格式变化，记录新的输出参数
                videoMediaFormat = videoCodec.getOutputFormat();
                // Stride and slice height are kept in fields and reused for every later frame. A
                // missing key makes getInteger throw, which the outer catch absorbs.
                this.width = videoMediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                this.height = videoMediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                format = videoMediaFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                stride = videoMediaFormat.getInteger(MediaFormat.KEY_STRIDE);
                sliceHeight = videoMediaFormat.getInteger(MediaFormat.KEY_SLICE_HEIGHT);
            } else if (index < 0) {
                // 其他未知状态
            } else {
                // 从帧池中取出一个帧对象
                synchronized (this) {
                    // When the pool is empty a new frame is allocated, so the pool grows under
                    // load instead of blocking.
                    if (videoFrameDeque.isEmpty()) {
                        decodeVideoFrame = new DRVideoFrame();
                        ++decodeFrameCount;
                    } else {
                        decodeVideoFrame = videoFrameDeque.removeFirst();
                    }
                }

                ByteBuffer outputBuffer = videoCodec.getOutputBuffer(index);
                if (null != outputBuffer) {
                    // Width, height and color come from the current format, which is the
                    // configured one until the codec reports an output format change.
                    int width = videoMediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                    int height = videoMediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                    int colorFormat = videoMediaFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                    if (null != decodeVideoFrame) {
                        /**
                         * 将输出缓冲区数据写入帧
                         */
                        decodeVideoFrame.updateImage(outputBuffer,
                                (int) bufferInfo.presentationTimeUs,
                                colorFormat,
                                width,
                                height,
                                stride,
                                sliceHeight);
                        // The presentation time is truncated to int when it is passed to the
                        // frame.
                        decoded = true;
                    }

                }
            }
        } catch (Exception e) {
            // 解码出错，帧对象在下面放回帧池
        } finally {
            // Any dequeued output buffer is handed back without rendering, even after an
            // exception, so the codec does not run out of output slots.
            if (index >= 0) {
                try {
                    videoCodec.releaseOutputBuffer(index, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A filled frame goes to the caller. A frame that was taken but not filled goes back to
        // the pool and null is returned.
        if (decoded || decodeVideoFrame == null || decodeVideoFrame == videoErrorFrame) {
            return decodeVideoFrame;
        }

        // 未成功写入数据，放回帧池
        synchronized (this) {
            videoFrameDeque.addFirst(decodeVideoFrame);
        }

        return null;
    }

    // 释放数据帧。
    @Override
    public void releaseVideoFrame(DRVideoFrame videoFrame) {
        if (videoFrame != null) {
            synchronized (this) {
                // Returned frames are pushed to the head and reused first. Nothing here checks for
                // the same frame being returned twice.
                videoFrameDeque.addFirst(videoFrame);
            }
        }

    }

    // 重置
    @Override
    public boolean reset() {
        String mimeTypeStr = userH265 ? MIME_TYPE_HEVC : MIME_TYPE;
        // Returns false when a codec already exists or when no color format has been probed. This
        // is the only place the codec is created.
        if (videoCodec == null && outputColorFormat != INVALID_COLOR_FORMAT) {
            try {
                videoCodec = MediaCodec.createDecoderByType(mimeTypeStr);
                if (videoCodec != null) {
                    videoMediaFormat = MediaFormat.createVideoFormat(mimeTypeStr, videoWidth, videoHeight);
                    videoMediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, outputColorFormat);

                    // Configuring with no surface and flags 0 sets the codec up as a decoder with
                    // byte-buffer output. On a RuntimeException the half-built codec is released.
                    videoCodec.configure(videoMediaFormat, null, null, 0);
                    videoCodec.start(); // start video media codec。
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
                if (videoCodec != null) {
                    videoCodec.release();
                    videoCodec = null;
                }
            }
        }

        return false;
    }

    // 暂停解码
    @Override
    public void pause() {

        synchronized (this) {
            try {
                if (videoCodec != null) {
                    videoCodec.stop(); //  停止编解码器
                    videoCodec.release();
                    videoCodec = null;

                    // 释放队列数据。
                    synchronized (this) {
                        // Each pooled frame is reset and removed, leaving the pool empty. Frames
                        // that callers still hold are added again when they are released.
                        if (videoFrameDeque.size() > 0) {
                            while (!videoFrameDeque.isEmpty()) {
                                DRVideoFrame videoFrame = videoFrameDeque.removeFirst();

                                videoFrame.reset();
                            }

                            if (!videoFrameDeque.isEmpty())
                                videoFrameDeque.clear();
                        }
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void setVideoWidth(int width) {
        videoWidth = width;
    }

    public void setVideoHeight(int height) {
        videoHeight = height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Output geometry from the last format change, used by getDecodeVideoFrame to lay out each
     * copied frame.
     */
    private int width = 0;
    private int height = 0;
    private int format = 0;
    private int stride = 0;
    private int sliceHeight = 0;

    /**
     * decodeVideoFrame方法主要解码数据数据
     */
    private boolean decodeVideoFrame(
            byte[] bytes,               // 视频数据帧
            int offset,                 // 偏移
            int length,                 // 长度
            long timetamp               // 时间戳
    ) {
        // Returns false when no codec exists. Otherwise it waits with no timeout for a free input
        // buffer.
        if (videoCodec != null) {
            // 获取输入对象缓冲区的索引
            int index = videoCodec.dequeueInputBuffer(-1);
            if (index >= 0) {
                // clear byte buffer
                ByteBuffer[] inputBuffers = videoCodec.getInputBuffers();
                // Each input buffer is cleared before writing, because the codec hands back
                // buffers that may still hold an earlier position.
                ByteBuffer byteBuffer = inputBuffers[index];
                ((Buffer) byteBuffer).clear();
                // 写入起始码和NALU数据
                byteBuffer.put(sync_bytes);
                // Writes length minus offset bytes, so length is an end index that includes any
                // skipped header. The queued size is the start code plus those bytes.
                byteBuffer.put(bytes, offset, length-offset);

                // 提交解码队列
                videoCodec.queueInputBuffer(index, 0, byteBuffer.position(), timetamp, 0);
                return true;
            }
        }

        return false;
    }
}

/*
 * Decoder factory interface whose default methods route every codec request to one fixed hardware
 * codec name. Decoding works only if an implementer overrides createLegacyDecoder, since the
 * default throws. It also reports no supported codecs unless getSupportedCodecs is overridden.
 */
package app.webrtc;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

/**
 * 需要提供一个HardwareDecoderFactory解码器工厂
 */
public interface HardwareDecoderFactory extends VideoDecoderFactory {
    @Override
    @CalledByNative
    default VideoDecoder createDecoder(VideoCodecInfo codecType) {
        //使用硬解是名字
        String HARDWARE_H264_DECODER = "OMX.hisi.video.decoder.avc";
        // The requested codec type is ignored, so every call asks for the same named decoder.
        return createLegacyDecoder(HARDWARE_H264_DECODER);
    }

    /**
     * 不实现
     *
     * @deprecated
     */
    @Deprecated
    default VideoDecoder createLegacyDecoder(String codecType) {
        // Any createDecoder call ends here with UnsupportedOperationException unless this method
        // is overridden.
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Override
    @CalledByNative
    default VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[0];
    }
}

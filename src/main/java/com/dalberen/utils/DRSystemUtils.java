package com.dalberen.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class DRSystemUtils {

    /**
     * True when the device has a hardware (non-software) H.265 decoder.
     */
    public static boolean isH265HWDecoderSupport() {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                String name = info.getName().toLowerCase();
                if (name.startsWith("omx.google.") || name.startsWith("c2.android.")) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase("video/hevc")) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return false;
    }
}

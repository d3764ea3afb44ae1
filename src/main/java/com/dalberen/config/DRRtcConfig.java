package com.dalberen.config;

/**
 * Player-wide settings: how frames are decoded, how they fill the view, which way they are
 * turned, and how many frames the hard decoder keeps in its pool.
 */
public class DRRtcConfig {

    public static final int VIDEO_DECODE_FRAME_COUNT = 4;

    public enum DecodeMode {
        DecodeModeAuto, DecodeModeHard, DecodeModeSoft
    }

    /**
     * Fit keeps the aspect ratio inside the view, Fill crops to cover it, Stretch ignores it.
     */
    public enum FillMode {
        FillModeStretch, FillModeFit, FillModeFill;

        public static FillMode fromValue(int value) {
            FillMode[] modes = values();
            return value >= 0 && value < modes.length ? modes[value] : FillModeFit;
        }
    }

    /**
     * The picture turned by 0, 90, 180 or 270 degrees clockwise.
     */
    public enum RenderOrientationMode {
        RenderOrientationMode0(0), RenderOrientationMode90(90),
        RenderOrientationMode180(180), RenderOrientationMode270(270);

        public final int degree;

        RenderOrientationMode(int degree) {
            this.degree = degree;
        }

        /**
         * Takes a Surface rotation (0 to 3) or degrees.
         */
        public static RenderOrientationMode fromValue(int value) {
            int quarter = value < 4 ? value : value / 90;
            return values()[((quarter % 4) + 4) % 4];
        }
    }

    public static DecodeMode decodeMode = DecodeMode.DecodeModeAuto;
}

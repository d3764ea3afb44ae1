/*
 * Fits the cloud video canvas to a frame's aspect ratio and tracks fold state to pick a stretch
 * mode. updateWindow records whether the fold is open, keeps a flag once it has ever opened, and
 * clears enabled on any change. stretch and requiresConfirmation read that state.
 */
package com.almenia.android.ui.function.yunphone.adaptive;

public final class FoldVideoPolicy {
    private int nativeHeight;
    private int nativeWidth;
    private boolean enabled;
    private boolean hasExpanded;
    public int[] nativeCanvas(boolean flip) {
        return flip
                   ? new int[]{nativeHeight, nativeWidth}
                   : new int[]{nativeWidth, nativeHeight};
    }

    /**
     * Worked case: sides 1080 and 2400 with inset 100 and a 720x1280 frame allocate 1080x2300.
     * That is narrower than 9:16, so height becomes ceil(1080/0.5625)=1920, giving 1080x1920.
     */
    public static int[] nativeCanvas(int shortSide, int longSide, int systemInset, int frameWidth, int frameHeight) {
        return fit(
                Math.min(shortSide,longSide),
                Math.max(shortSide,longSide)-systemInset,
                frameWidth,
                frameHeight,
                false);
    }

    /**
     * A zero or negative allocation gives 0x0, and a missing frame size returns the allocation
     * unchanged.
     */
    public static int[] fit(int allocatedWidth, int allocatedHeight, int frameWidth, int frameHeight, boolean flipFrame) {
        if (allocatedWidth <= 0 || allocatedHeight <= 0) {
            return new int[] {0, 0};
        }
        if (frameWidth <= 0 || frameHeight <= 0) {
            return new int[] {allocatedWidth, allocatedHeight};
        }
        double ratio = frameRatio(frameWidth, frameHeight, flipFrame);
        double areaRatio = allocatedWidth / (double) allocatedHeight;
        // A wider area keeps its height and trims its width; otherwise width is kept and height
        // trimmed, with min capping any round-up from ceil.
        if (areaRatio > ratio) {
            return new int[] {Math.min(allocatedWidth, (int) Math.ceil(allocatedHeight * ratio)), allocatedHeight};
        }
        return new int[] {allocatedWidth, Math.min(allocatedHeight, (int) Math.ceil(allocatedWidth / ratio))};
    }

    private static double frameRatio(int frameWidth, int frameHeight, boolean flipFrame) {
        double shortSide = Math.min(frameWidth, frameHeight);
        double longSide = Math.max(frameWidth, frameHeight);
        // The ratio ignores the frame's orientation: short over long, at most 1, or its inverse
        // when flipped.
        return flipFrame ? (longSide / shortSide) : (shortSide / longSide);
    }

    /**
     * A split-screen (multi-window) window cannot follow the cloud video's orientation, so a
     * landscape cloud video shown in a portrait window is turned 90 degrees to fill it.
     */
    public static boolean shouldRotateSmallWindow(boolean inMultiWindow, boolean cloudLandscape, int windowWidth, int windowHeight) {
        return inMultiWindow && cloudLandscape && windowWidth > 0 && windowWidth < windowHeight;
    }

    private boolean expanded;



    public boolean hasExpandedWindow() {
        return hasExpanded;
    }

    public boolean requiresConfirmation(int canvasWidth, int canvasHeight, int frameWidth, int frameHeight, boolean flipFrame) {
        boolean needConfirm = false;
        if ((expanded) && (canvasWidth > 0) && (canvasHeight > 0) && (frameWidth > 0) && (frameHeight > 0)) {
            double frameRatio = frameRatio(frameWidth, frameHeight, flipFrame);
            double canvasRatio = canvasWidth / (double) canvasHeight;
            // Coverage is the smaller ratio over the larger, in (0, 1]. A 9:16 frame against a
            // square canvas gives 0.5625, so confirmation is needed; the check runs only while
            // expanded.
            double coverage = Math.min(frameRatio / canvasRatio, canvasRatio / frameRatio);
            needConfirm = coverage < 0.8d;
        }
        return needConfirm;
    }


    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setNativeCanvas(int shortSide, int longSide) {
        nativeWidth = Math.min(shortSide,longSide);
        nativeHeight = Math.max(shortSide,longSide);
    }

    public int stretch(int fitScale, boolean useSnapshot) {
        // While expanded, or when a snapshot is used after any expansion, enabled gives 0 and
        // disabled gives 1; otherwise the caller's fitScale passes through.
        if (expanded || (useSnapshot && hasExpanded)) {
            return enabled ? 0 : 1;
        }
        return fitScale;
    }

    public void updateWindow(boolean foldExpanded) {
        if (this.expanded != foldExpanded) {
            enabled = false;
        }
        this.expanded = foldExpanded;
        hasExpanded |= foldExpanded;
    }
}

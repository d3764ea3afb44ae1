/*
 * Immutable width/height pair. fit scales the source by the smaller max/src ratio, so both sides
 * fit and the aspect ratio holds.
 */
package com.lib.base.widget;

public final class ScaledSize {
    public final int width;
    public final int height;

    public ScaledSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ScaledSize fit(int maxWidth, int maxHeight, int srcWidth, int srcHeight) {
        double scale = Math.min((double) maxWidth / srcWidth, (double) maxHeight / srcHeight);
        // Results are truncated. For example, a 400x300 max with an 800x400 source gives a scale
        // of 0.5 and a size of 400x200.
        return new ScaledSize((int) (srcWidth * scale), (int) (srcHeight * scale));
    }
}

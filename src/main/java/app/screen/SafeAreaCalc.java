/*
 * Chooses the region content may use beside a stable inset area inside a window. computeSafeRect
 * checks that the stable rectangle spans the window on one axis and leaves room at both ends of
 * the other, then returns the larger leftover strip as a RectBounds, or the whole window when
 * those checks fail.
 */
package app.screen;

import androidx.annotation.Nullable;

public final class SafeAreaCalc {

    // Picks the larger free strip beside the stable area, or the whole window when the area is unusable
    public static RectBounds computeSafeRect(
            int windowWidth,
            int windowHeight,
            @Nullable RectBounds stable,
            boolean horizontal) {
        // Vertical mode needs the stable area strictly inside top and bottom while covering the
        // full width; horizontal mode needs the reverse.
        boolean safeAreaUnavailable = stable == null
                || (!horizontal && (stable.top <= 0 || stable.bottom >= windowHeight
                        || stable.left > 0 || stable.right < windowWidth))
                || (horizontal && (stable.left <= 0 || stable.right >= windowWidth
                        || stable.top > 0 || stable.bottom < windowHeight));
        if (safeAreaUnavailable) {
            return new RectBounds(0, 0, windowWidth, windowHeight);
        }
        if (horizontal) {
            int leftEnd = stable.left;
            int rightStart = stable.right;
            // Ties go to the left strip; e.g. width 1000 with stable 300..800 compares 300 with
            // 200 and returns 0..300.
            return leftEnd >= windowWidth - rightStart
                    ? new RectBounds(0, 0, leftEnd, windowHeight)
                    : new RectBounds(rightStart, 0, windowWidth, windowHeight);
        }
        int topEnd = stable.top;
        int bottomStart = stable.bottom;
        return topEnd >= windowHeight - bottomStart
                ? new RectBounds(0, 0, windowWidth, topEnd)
                : new RectBounds(0, bottomStart, windowWidth, windowHeight);
    }

    /**
     * Immutable rectangle; width and height go negative if right or bottom is smaller.
     */
    public static final class RectBounds {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public RectBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int width() { return right - left; }
        public int height() { return bottom - top; }
    }
}

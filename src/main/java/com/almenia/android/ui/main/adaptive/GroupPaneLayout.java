/*
 * Static sizing helpers for the device group page. The card and column methods pass their
 * arguments straight to ScreenScale, and functionPane cuts a separate function strip out of a
 * landscape screen.
 */
package com.almenia.android.ui.main.adaptive;

import app.screen.ScreenScale;
import app.screen.SafeAreaCalc;

public final class GroupPaneLayout {
    public static int cardWidthDp(int screenWidthDp) {
        return ScreenScale.ratioDenominator(screenWidthDp);
    }

    public static int cardHeightDp(int screenWidthDp) {
        return ScreenScale.ratioNumerator(screenWidthDp);
    }

    public static int cardWidth(int screenWidthDp, float density, int screenWidth) {
        return ScreenScale.calcColumnCount(screenWidthDp, density, screenWidth);
    }

    public static int cardHeight(int cardWidth, int screenWidth) {
        return ScreenScale.scaleForType(cardWidth, screenWidth);
    }

    public static int columns(int screenWidthDp, boolean breakpointBelowDpi) {
        return ScreenScale.doubleIf(screenWidthDp, breakpointBelowDpi);
    }

    public static int functionColumns(int width, float density) {
        // One column per 88 dp, never fewer than one: 1000 px at density 2.75 gives 1000 / 242, so
        // 4 columns.
        return Math.max(1,
                (int) (width / (density * 88.0F)));
    }

    /** 横屏扩展布局下，按安全区位置在其上方或下方划出独立功能区；不需要时返回 null。 */
    public static SafeAreaCalc.RectBounds functionPane(int screenWidth,
                                                       int screenHeight,
                                                       SafeAreaCalc.RectBounds safeRect,
                                                       boolean insetSafeRect,
                                                       boolean expandedLayout) {
        if (!expandedLayout || insetSafeRect
                || screenWidth <= screenHeight || safeRect == null) {
            return null;
        }
        SafeAreaCalc.RectBounds content = SafeAreaCalc.computeSafeRect(
                screenWidth, screenHeight, safeRect, false);
        // When the safe content fills the full height there is no strip left; otherwise content
        // starting at the top puts the pane below safeRect, and content starting lower puts it
        // above, always spanning the full screen width.
        if (content.height() == screenHeight) return null;
        return content.top == 0
                ? new SafeAreaCalc.RectBounds(0, safeRect.bottom, screenWidth, screenHeight)
                : new SafeAreaCalc.RectBounds(0, 0, screenWidth, safeRect.top);
    }
}

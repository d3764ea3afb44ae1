/*
 * Scale and size rules for the home page: calculate wraps the whole primary area, and the viewport
 * methods turn screen pixels into scale factors against 360, 600 or 720 dp design sizes.
 */
package com.almenia.android.ui.main.adaptive;

import app.screen.AdaptWhitelist;
import app.screen.SafeAreaCalc;

public final class HomePaneLayout {
    public final SafeAreaCalc.RectBounds primary;
    public final boolean useWindowSize;

    public HomePaneLayout(SafeAreaCalc.RectBounds primary, boolean useWindowSize) {
        this.primary = primary;
        this.useWindowSize = useWindowSize;
    }

    /** 主内容区域占满整个宽高，宽度达到 600dp 时使用窗口尺寸。 */
    public static HomePaneLayout calculate(
            int primaryWidth,
            int primaryHeight,
            float windowMinWidthDp) {
        // The threshold multiplies windowMinWidthDp by 600, so with 2.0 a primary width of 1200 or
        // more sets useWindowSize.
        boolean detailVisible = primaryWidth >= windowMinWidthDp
                * 600.0F;
        return new HomePaneLayout(
                new SafeAreaCalc.RectBounds(0, 0, primaryWidth, primaryHeight), detailVisible);
    }

    public static int contentWidth(int screenWidth, float density) {
        return AdaptWhitelist.clampWidth(screenWidth, density);
    }

    /** 宽于设计尺寸时按 720dp 高度缩放，否则按 600dp 宽度缩放。 */
    public static float expandedViewportScale(
            int screenWidth,
            int screenHeight,
            float density) {
        if (AdaptWhitelist.isWiderThanDesign(screenWidth, screenHeight)) {
            // Example: a 2560x1600 screen at density 2 that AdaptWhitelist reports as wider than
            // the design gives 1600 / 1440 ≈ 1.11; otherwise the two-argument overload divides the
            // width by 600 dp.
            return screenHeight
                    / (density * 720.0F);
        }
        return expandedViewportScale(screenWidth, density);
    }

    /** 按 360dp 宽度缩放；竖屏时还要保证能放下 780dp 的高度。 */
    public static float viewportScale(
            int screenWidth,
            int screenHeight,
            float density,
            boolean portrait) {
        float widthScale = screenWidth
                / (360.0F * density);
        // At 1080x2000 and density 3 the width scale is 1.0 and the height scale 2000 / 2340 ≈
        // 0.855, so portrait returns 0.855 and landscape returns 1.0.
        return portrait
                ? Math.min(widthScale,
                screenHeight / (density * 780.0F))
                : widthScale;
    }

    /** 折叠屏模式下且屏幕高度不小于宽度时使用手机视窗。 */
    public static boolean usePhoneFoldViewport(
            int screenWidth,
            int screenHeight,
            boolean foldableMode) {
        return foldableMode && screenHeight >= screenWidth;
    }

    public static float expandedViewportScale(int screenWidth, float density) {
        return screenWidth / (density * 600.0F);
    }
}

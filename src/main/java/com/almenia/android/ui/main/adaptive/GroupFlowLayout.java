/*
 * Holds the result of calculate, which uses a 600 dp design width when AdaptWhitelist.isTablet is
 * true and 360 dp otherwise.
 */
package com.almenia.android.ui.main.adaptive;

import app.screen.AdaptWhitelist;

public final class GroupFlowLayout {
    public final int width;
    public final int height;
    public final float scale;

    private GroupFlowLayout(int width, int height, float scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    /** 计算设备组页面的视窗宽高与缩放比例。 */
    public static GroupFlowLayout calculate(int screenWidth,
                                            int screenHeight,
                                            float smallestWidthDp,
                                            float density,
                                            boolean usePhonePortrait) {
        boolean expanded = AdaptWhitelist.isTablet(screenWidth, screenHeight, smallestWidthDp);
        float designWidthDp = expanded ? 600 : 360;
        int width = (int) (designWidthDp * density);
        float scale = screenWidth / (float) width;
        if (expanded) {
            scale = HomePaneLayout.expandedViewportScale(
                    screenWidth, screenHeight, density);
            width = Math.round(screenWidth / scale);
        } else if (usePhonePortrait) {
            scale = Math.min(scale,
                    screenHeight / ((float) width / designWidthDp * 780.0F));
        }
        // The floor keeps the height division below from blowing up on a zero or negative scale.
        float clampedScale = Math.max(0.01f, scale);

        return new GroupFlowLayout(width, (int) (screenHeight / clampedScale), clampedScale);
    }
}

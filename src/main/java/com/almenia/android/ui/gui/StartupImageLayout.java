/*
 * Chooses whether welcome images are shown whole instead of filling the width.
 */
package com.almenia.android.ui.gui;

import app.screen.AdaptWhitelist;

/**
 * 按需求分辨率区份不同设备的欢迎界面图片的放置设置
 */
final class StartupImageLayout {

    /**
     * 宽度至少需要达到高度的3/4
     */
    private static final float FIT_IMAGE_WIDTH = 0.75f;

    public StartupImageLayout() {
    }

    /**
     * 判断是否应该把图片全部展示（不覆盖图片）而不是占满宽度
     */
    public static boolean fitImage(int width, int height, float density) {
        // Example: 1200×1600 passes the width test, since 1600 × 0.75 = 1200; the tablet check
        // must also pass.
        return width >= height * FIT_IMAGE_WIDTH && AdaptWhitelist.isTablet(width, height, density);
    }
}

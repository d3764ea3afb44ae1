package com.lib.base.widget;

public final class SizeClamp {
    /** 缩放基准尺寸 */
    public static final int MAX_DIMENSION = 400;

    /**
     * 取 {@code content}、{@code max(0, available)} 与 {@code round(scale * MAX_DIMENSION)} 中的最小值
     *
     * @param content   内容期望尺寸
     * @param available 可用空间上限
     * @param scale     缩放因子
     */
    public static int clamp(int content, int available, float scale) {
        // For example, content 500, available -10, scale 1.5 gives min(500, 0, 600) = 0. A
        // negative available space never yields a negative size.
        return Math.min(content, Math.min(Math.max(0, available), Math.round(scale * MAX_DIMENSION)));
    }
}

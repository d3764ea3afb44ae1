/*
 * Holds the guide items, the current page and the fit flag. With one page visible at a time, the
 * last start page is the final index.
 */
package com.almenia.android.ui.gui;

import java.util.List;

/**
 * 欢迎界面的Data类，用于统筹管理滚动状态
 */
final class WelcomePages<T> {

    /**
     * Adapter的数据
     */
    private final List<T> items;

    /**
     * 当前选择的元素
     */
    private int currentPage;

    /**
     * 图片是否为完整显示
     */
    private boolean fitImage;

    public WelcomePages(List<T> items, int currentPage) {
        this.items = items;
        // Clamps the start page into range: 7 with three items gives 2, and an empty list gives 0.
        this.currentPage = Math.max(0, Math.min(currentPage, items.size() - 1));
    }

    /**
     * 每次滚动到新的位置时记录下当前的位置
     */
    public void selectPosition(int newPosition) {
        currentPage = newPosition;
    }

    /**
     * 分页控件管理的Data
     */
    public List<T> items() {
        return items;
    }

    /**
     * 当前显示的页（
     * 这个和滑动的时候页面是联动的，
     * 所以在屏幕旋转的时候需要保存和恢复）
     */
    public int currentPage() {
        return currentPage;
    }

    /**
     * 在屏幕中同时显示的页的个数
     */
    public int visibleCount() {
        return 1;
    }

    /**
     * 第一个需要显示的页（可见）
     */
    public int firstVisible() {
        // selectPosition does not clamp, so the visible page is limited to lastStart here.
        return Math.min(currentPage, lastStart());
    }

    /**
     * 最后一个位置
     */
    public int lastStart() {
        // An empty list gives 0 rather than -1.
        return Math.max(0, items.size() - visibleCount());
    }

    /**
     * tablet中显示图片更适合的布局
     */
    public boolean fitImage() {
        return fitImage;
    }

    /**
     * 在tablet中适应布局
     */
    public void resize(int width, int height, float density) {
        fitImage = StartupImageLayout.fitImage(width, height, density);
    }

    /**
     * 一个元素的宽度
     */
    public int itemWidth(int all, int position) {
        return all;
    }
}

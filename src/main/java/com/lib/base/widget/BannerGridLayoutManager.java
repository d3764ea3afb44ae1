/*
 * Lays out every adapter item in one pass on a four-column grid of square cells whose side is a
 * quarter of the padded width. BannerPagingUtil maps each position to a cell index, and the header
 * position gets a 2x2 block. onMeasure uses the same cell side to size the view from the last
 * item. Each child is measured exactly to its cell, minus decorations and margins, before being
 * placed.
 */
package com.lib.base.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 顶部 Banner 占 2x2 格、其余 item 各占 1 格的四列网格布局管理器，格子为正方形。
 */
public class BannerGridLayoutManager extends RecyclerView.LayoutManager {

    private static final int COLUMN_COUNT = 4;

    /** 复用的装饰偏移对象，避免循环中反复分配。 */
    public final Rect decorInsets = new Rect();

    // -------------------------------------------------------------------------
    // 核心重载
    // -------------------------------------------------------------------------

    @NonNull
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // These defaults do not decide child size, because measureCell always measures children
        // with EXACTLY specs.
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        // 没有明确的宽度时，退回到最小宽度；否则使用传入的宽度。
        int width = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED
                ? getMinimumWidth() : View.MeasureSpec.getSize(widthSpec);

        // 得到格宽后按最后一项所占的行数推算内容高度。
        int cellWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / COLUMN_COUNT;
        // Example: a width of 1080 with no padding gives cellWidth 270. With 9 items the last
        // index is 8, and the height is getPageCount(8) * 270 plus vertical padding. An empty
        // adapter still uses index 0.
        int lastItemIndex = Math.max(0, state.getItemCount() - 1);
        int contentHeight = getPaddingTop() + getPaddingBottom()
                + BannerPagingUtil.getPageCount(lastItemIndex) * cellWidth;
        int height = Math.max(getMinimumHeight(), contentHeight);

        // resolveSize caps the height at an AT_MOST limit and takes the given size under EXACTLY.
        setMeasuredDimension(width, View.resolveSize(height, heightSpec));
    }

    @Override
    public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        // Everything is scrapped and re-added on each pass, so every item is bound and attached,
        // not only the visible ones.
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            return;
        }

        // 所有 item 使用同一个格宽；Banner 会通过 rect 宽高自动占用多个格子。
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMN_COUNT;
        for (int position = 0; position < state.getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);

            Rect cellRect = getCellRect(position, cellWidth);
            measureCell(view, cellRect.width(), cellRect.height());
            layoutDecoratedWithMargins(
                    view,
                    cellRect.left,
                    cellRect.top,
                    cellRect.right,
                    cellRect.bottom);
        }
    }

    // -------------------------------------------------------------------------
    // 内部工具
    // -------------------------------------------------------------------------

    /**
     * 计算指定位置的网格矩形（含 {@code getPaddingLeft/Top()} 偏移）。
     *
     * <pre>
     * cell = cell-index(position)
     * col  = cell % 4
     * row  = cell / 4
     * Banner 占 2x2 格，其余占 1 格
     * </pre>
     */
    @NonNull
    public final Rect getCellRect(int position, int cellWidth) {
        // Example with cellWidth 270 and no padding: cell index 6 gives col 2, row 1 and rect
        // (540, 270, 810, 540). The header spans two cells each way, so at cell 0 it covers (0, 0,
        // 540, 540).
        int cell = BannerPagingUtil.getPageIndex(position);
        int col = cell % COLUMN_COUNT;
        int row = cell / COLUMN_COUNT;
        int spanX = BannerPagingUtil.isHeaderPosition(position) ? 2 : 1;
        int spanY = BannerPagingUtil.isHeaderPosition(position) ? 2 : 1;

        int left = getPaddingLeft() + col * cellWidth;
        int top = getPaddingTop() + row * cellWidth;
        int right = left + spanX * cellWidth;
        int bottom = top + spanY * cellWidth;
        return new Rect(left, top, right, bottom);
    }

    /**
     * 按格子大小减去 decoration 与 margin 后，精确测量子 view。
     */
    public final void measureCell(@NonNull View view, int cellWidth, int cellHeight) {
        // Example: a 270 px cell with decoration insets of 8 + 8 and margins of 4 + 4 leaves a 246
        // px exact spec. Insets larger than the cell clamp to 0 rather than going negative.
        calculateItemDecorationsForChild(view, decorInsets);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int decorationHorizontal = decorInsets.left + decorInsets.right
                + params.leftMargin + params.rightMargin;
        int decorationVertical = decorInsets.top + decorInsets.bottom
                + params.topMargin + params.bottomMargin;

        view.measure(
                View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - decorationHorizontal),
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight - decorationVertical),
                        View.MeasureSpec.EXACTLY)
        );
    }
}

/*
 * Adds bottom spacing under each grid item except those counted in the last row, where the last
 * row is taken to be the final spanCount items.
 */
package com.almenia.android.ui.function.mime.taoxin;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 菜单RV的ItemDecoration
 * 除了最后一组
 */
public class TaoxinMenuItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacingPx;
    private final int spanCount;

    public TaoxinMenuItemDecoration(int spacingPx, int spanCount) {
        this.spacingPx = spacingPx;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 10 items and span 5 this is 5, so positions 0 to 4 get spacing; with fewer items
        // than spanCount it is negative, so no item gets any.
        int lastRowStart = itemCount - spanCount; // 最后一行起始下标（GridLayoutManager 简化）
        if (position >= 0 && position < lastRowStart) {
            outRect.bottom = spacingPx;
        }
    }
}

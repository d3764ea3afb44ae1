/*
 * Same load-more contract as CustomLoadMoreView, but the root comes from view_load_more14. The
 * lookups use the same four ids, so that layout must define load_more_loading_view,
 * load_more_load_complete_view, load_more_load_end_view and load_more_load_fail_view. Only the
 * inflated layout differs between the two classes, which is why an adapter can switch between
 * them.
 */
package com.evtedex.commcon.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.R;

import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView 条目的自定义“加载更多”视图，使用 view_load_more14 布局。
 */
public class CustomLoadMoreView14 extends BaseLoadMoreView {

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        // The parent is passed only so the layout params resolve; attachToRoot is false because
        // the adapter attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more14, parent, false);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }
}

package com.almenia.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Horizontal list that, when told to, keeps scrolling by itself and starts again from the first
 * item once it reaches the end.
 */
public class AutoLoopRecyclerView extends RecyclerView {
    private static final long FRAME_MS = 16;
    private boolean autoRun;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!autoRun) return;
            if (canScrollHorizontally(1)) {
                scrollBy(2, 0);
            } else {
                scrollToPosition(0);
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public AutoLoopRecyclerView(Context context) {
        super(context);
    }

    public AutoLoopRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAutoLoopAdapter(AutoLoopQuickAdapter<T> adapter, boolean autoRun) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        setAdapter(adapter);
        this.autoRun = autoRun && adapter.loop;
        removeCallbacks(scrollStep);
        if (this.autoRun) {
            post(scrollStep);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(scrollStep);
        if (autoRun) {
            post(scrollStep);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(scrollStep);
    }

    /** Adapter of an AutoLoopRecyclerView; loop says whether the list may run by itself. */
    public abstract static class AutoLoopQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        final boolean loop;

        public AutoLoopQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data, boolean loop) {
            super(layoutResId, data);
            this.loop = loop;
        }
    }
}

/*
 * RecyclerView that installs the banner grid layout manager when it is constructed.
 */
package com.lib.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于顶部 Banner 与四列业务网格展示的 RecyclerView，
 * 布局由 {@link BannerGridLayoutManager} 负责。
 */
public class BannerGridRecyclerView extends RecyclerView {

    public BannerGridRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public BannerGridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerGridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called by all three constructors. A null item animator means notify calls redraw without
     * animation, and overscroll effects are turned off. Calling it again replaces the layout
     * manager with a new instance.
     */
    public final void init() {
        setLayoutManager(new BannerGridLayoutManager());
        setItemAnimator(null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}

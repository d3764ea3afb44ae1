package com.almenia.android.ui.function.ai.video;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled close to its end. While a page is loading no
 * further request goes out; the owner clears the flag with setLoading(false) once the page is in.
 */
public class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    // how many items before the end start the next load
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLayoutManager;
    private final OnLoadMoreListener mListener;
    private int currentPage = 0;
    private boolean loading = false;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
        this.mLayoutManager = layoutManager;
        this.mListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        if (dy <= 0 || loading || mLayoutManager == null) {
            return;
        }
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisible = mLayoutManager.findLastVisibleItemPosition();
        if (lastVisible + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            currentPage++;
            if (mListener != null) {
                mListener.onLoadMore(currentPage, totalItemCount);
            }
        }
    }
}

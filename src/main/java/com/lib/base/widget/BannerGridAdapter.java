/*
 * Adapter base for a grid with a banner header plus data items. The final overrides translate
 * between adapter positions and data indexes through BannerPagingUtil, so subclasses create and
 * bind holders by data index only. One reserved view type marks the banner and routes holder
 * creation. The notify helpers convert data indexes back to adapter positions before telling
 * RecyclerView.
 */
package com.lib.base.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 处理顶部单个 Banner item 与四列业务网格的 RecyclerView.Adapter。
 *
 * <p>子类只需要面对 0..n-1 的数据下标，不需要自行加减偏移。</p>
 *
 * <p>局部刷新请使用 {@link #notifyDataItemChanged(int)} 等接受数据下标的版本。</p>
 */
public abstract class BannerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view type for the banner. getItemViewType rejects any data type equal to it, so the
     * two holder factories cannot be confused.
     */
    private static final int VIEW_TYPE_BANNER = Integer.MIN_VALUE;

    /** 数据条数；不包含 Banner 占位 item。 */
    public abstract int getDataItemCount();

    /**
     * 获取业务数据项的自定义 view type。
     *
     * @param dataPosition 数据条数 position，范围为 0..[getDataItemCount] - 1。
     */
    public int getDataItemViewType(int dataPosition) {
        return 0;
    }

    // -------------------------------------------------------------------------
    // 内部实现（finalを付けてサブクラスからのオーバーライドを禁止）
    // -------------------------------------------------------------------------

    @Override
    public final int getItemCount() {
        // The adapter count is derived from the data count by BannerPagingUtil; subclasses report
        // only their data items.
        return BannerPagingUtil.getAdapterItemCount(getDataItemCount());
    }

    @Override
    public final int getItemViewType(int position) {
        if (BannerPagingUtil.isHeaderPosition(position)) {
            return VIEW_TYPE_BANNER;
        }

        int viewType = getDataItemViewType(BannerPagingUtil.toDataPosition(position));
        // A data type equal to Integer.MIN_VALUE would be created as a banner holder, so it is
        // rejected with IllegalArgumentException.
        if (viewType == VIEW_TYPE_BANNER) {
            throw new IllegalArgumentException("业务 item 类型不能使用 Integer.MIN_VALUE");
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (BannerPagingUtil.isHeaderPosition(position)) {
            onBindBannerViewHolder(holder);
            return;
        }

        onBindDataViewHolder(holder, BannerPagingUtil.toDataPosition(position));
    }

    public abstract void onBindBannerViewHolder(@NonNull RecyclerView.ViewHolder holder);

    public abstract void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int dataPosition);

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateBannerViewHolder(@NonNull ViewGroup parent);

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateDataViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The banner type goes to onCreateBannerViewHolder; every other type, including the
        // default 0, goes to onCreateDataViewHolder.
        if (viewType == VIEW_TYPE_BANNER) {
            return onCreateBannerViewHolder(parent);
        }

        return onCreateDataViewHolder(parent, viewType);
    }

    /**
     * 通过 viewHolder 解析当前真实数据下标。Banner 或无效位置返回 -1。
     */
    public final int getDataPosition(@NonNull RecyclerView.ViewHolder viewHolder) {
        int adapterPosition = viewHolder.getBindingAdapterPosition();
        // NO_POSITION occurs while the holder is not bound to this adapter or an update is
        // pending. Both that case and the banner yield -1, so callers must check for it before
        // indexing their data.
        if (adapterPosition == RecyclerView.NO_POSITION || BannerPagingUtil.isHeaderPosition(adapterPosition)) {
            return -1;
        }
        return BannerPagingUtil.toDataPosition(adapterPosition);
    }

    // -------------------------------------------------------------------------
    // 接受数据下标的刷新通知，内部换算为 adapter position，避免 Banner 偏移写错
    // -------------------------------------------------------------------------

    /** 通过数据下标局部刷新业务 item。 */
    public final void notifyDataItemChanged(int dataPosition) {
        // Converted with toAdapterPosition, so callers pass the same data index their bind methods
        // receive.
        notifyItemChanged(BannerPagingUtil.toAdapterPosition(dataPosition));
    }

    /** 通过数据下标通知插入业务 item。 */
    public final void notifyDataItemInserted(int dataPosition) {
        notifyItemInserted(BannerPagingUtil.toAdapterPosition(dataPosition));
    }

    /** 通过数据下标通知删除业务 item。 */
    public final void notifyDataItemRemoved(int dataPosition) {
        notifyItemRemoved(BannerPagingUtil.toAdapterPosition(dataPosition));
    }

}

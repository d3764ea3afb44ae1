package com.lib.base.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page dots under a pager: one dot per page, the selected one white and longer, the others faded.
 */
public class IndicatorRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int count;
    private int selectedPosition;

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selectedPosition >= this.count) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        if (position == selectedPosition) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View dot = new View(parent.getContext());
        return new RecyclerView.ViewHolder(dot) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        boolean selected = position == selectedPosition;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(4 * density);
        drawable.setColor(selected ? 0xFFFFFFFF : 0x82FFFFFF);
        holder.itemView.setBackground(drawable);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (6 * density), (int) ((selected ? 12 : 6) * density));
        params.setMargins((int) (2 * density), (int) (2 * density), (int) (2 * density), (int) (2 * density));
        holder.itemView.setLayoutParams(params);
    }
}

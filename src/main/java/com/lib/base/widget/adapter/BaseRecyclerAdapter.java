package com.lib.base.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: subclasses make the item view (onCreateView), its
 * holder (createViewHolder), and bind an item (onMyBindViewHolder).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<T> data);

    public void setDatas(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void notifyDataSetChanged(List<T> datas) {
        setDatas(datas);
    }

    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void prependDataNotifyDataSetChanged(T item) {
        mDatas.add(0, item);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(onCreateView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onMyBindViewHolder(holder, position, mDatas);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}

/*
 * Shows permission items in a RecyclerView, one row per item with a name and a description. Each
 * row prefers the item's own name and remarks and falls back to text looked up from
 * PermissionGroups by the permission. The description view is hidden when neither source gives any
 * text.
 */
package com.evvario.permission.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvario.permission.R;

import java.util.List;

import com.evvario.permission.PermissionItem;
import app.permission.PermissionGroups;

public class RootPermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PermissionItem> items;
    /**
     * Captured in onCreateViewHolder and used while binding, so binding relies on a holder having
     * been created first.
     */
    public Context context;

    public RootPermissionAdapter(List<PermissionItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PermissionItem rootPermission = items.get(position);
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        //设置名字
        if (!TextUtils.isEmpty(rootPermission.name)) {
            itemViewHolder.nameView.setText(rootPermission.name);
        } else {
            itemViewHolder.nameView.setText(PermissionGroups.getPermissionGroupName(rootPermission.permission));
        }
        //设置权限描述文案
        String remarks;
        if (TextUtils.isEmpty(rootPermission.remarks)) {
            remarks = PermissionGroups.getPermissionDescription(context, rootPermission.permission);
        } else {
            remarks = rootPermission.remarks;
        }

        // Visibility is set in both branches because holders are reused: a row that hid its
        // remarks must show them again for an item that has some.
        if (TextUtils.isEmpty(remarks)) {
            itemViewHolder.remarksView.setVisibility(View.GONE);
        } else {
            itemViewHolder.remarksView.setVisibility(View.VISIBLE);
            itemViewHolder.remarksView.setText(remarks);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_root_permission, null);
        ItemViewHolder viewHolder = new ItemViewHolder(convertView);
        viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
        viewHolder.remarksView = (TextView) convertView.findViewById(R.id.tvRemarks);
        return viewHolder;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;//权限名字
        public TextView remarksView;//权限描述

        public ItemViewHolder(View convertView) {
            super(convertView);
        }
    }
}

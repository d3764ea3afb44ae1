/*
 * Shows a list of MineServiceBean items, each row putting the bean's serviceUrl text beside an
 * icon whose drawable id comes from serviceId.
 */
package com.example.guaguayunsdk.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.guaguayunsdk.bean.MineServiceBean;
import com.guaguayun.sdk.R;

public class MineServiceAdapter extends BaseQuickAdapter<MineServiceBean, MineServiceAdapter.ServiceViewHolder> {

    /**
     * Every row inflates mine_service_item, and the holder expects service_names and service_img
     * inside it.
     */
    public MineServiceAdapter() { super(R.layout.mine_service_item); }

    /**
     * Left empty because onBindViewHolder below is overridden without calling super, so the base
     * adapter never reaches this method.
     */
    @Override
    public void convert(ServiceViewHolder baseViewHolder, MineServiceBean serviceBean) {}

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        holder.nameView.setText(getData().get(position).serviceUrl);

        // -1 means no icon of its own, fall back to the launcher icon
        holder.iconView.setImageResource(getData().get(position).serviceId == -1 ?
                R.drawable.lancher_icon : getData().get(position).serviceId);
    }

    /**
     * Looks up the name and icon views once when the holder is built, so binding only sets their
     * contents.
     */
    public static class ServiceViewHolder extends BaseViewHolder {

        public Context context;
        public TextView nameView;
        public ImageView iconView;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.nameView = itemView.findViewById(R.id.service_names);
            this.iconView = itemView.findViewById(R.id.service_img);
        }
    }

}

/*
 * Holds the views of a banner row in a RecyclerView. Its public fields point at the menu, preview,
 * enter and cup images, plus the top DeviceCardView, found once when the row is built.
 */
package com.example.guaguayunsdk.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.guaguayun.sdk.R;
import com.lib.base.widget.DeviceCardView;

public class RichNewBannerHolder extends RecyclerView.ViewHolder {
    public Context context;
    public ImageView moreSetImage;
    public ImageView devicePreviewImage;
    public ImageView enterYunphoneImage;
    public ImageView cupImage;
    public DeviceCardView topCardView;
    /**
     * Starts at -1. No code in this class reads or changes it.
     */
    public long selectedId = -1;
    public RichNewBannerHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        moreSetImage = itemView.findViewById(R.id.more_set_img);
        devicePreviewImage = itemView.findViewById(R.id.iv_device_preview);
        enterYunphoneImage = itemView.findViewById(R.id.enter_yunphone);
        cupImage = itemView.findViewById(R.id.cup_img);
        topCardView = itemView.findViewById(R.id.top_lay);
    }
}

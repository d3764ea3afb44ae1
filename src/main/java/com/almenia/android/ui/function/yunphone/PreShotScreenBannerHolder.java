/*
 * Holds one banner page and finds its item view once, when the holder is created.
 */
package com.almenia.android.ui.function.yunphone;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.widget.PreShotScreenBannerItemView;

public class PreShotScreenBannerHolder extends RecyclerView.ViewHolder {

    private FrameLayout flRoot;
    public PreShotScreenBannerItemView preShotScreenBannerItemView;

    public PreShotScreenBannerHolder(@NonNull View itemView) {
        super(itemView);
        // Looked up once here so that every bind reuses the same view reference.
        preShotScreenBannerItemView = itemView.findViewById(R.id.pre_shot_screen_banner_item_view);
    }
}

/*
 * Holder for MyNewRichBannerAdapter pages; it caches the item view that the adapter binds and
 * updates with page visibility.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;

public class RichNewBannerHolder extends RecyclerView.ViewHolder {

    public BannerItemView richBannerItemView;

    public RichNewBannerHolder(@NonNull View itemView) {
        super(itemView);
        richBannerItemView = itemView.findViewById(R.id.tx_rich_banner_item_view);
    }
}
